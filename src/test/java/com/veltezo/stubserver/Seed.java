package com.veltezo.stubserver;

/** Test code: sets one number of the server's config (seed.json's "config") and gives back the old one. */
public final class Seed {
    private Seed() {
    }

    public static int config(StubServer server, String key, int value) {
        synchronized (server) {
            int old = server.cfg(key);
            server.seed.getAsJsonObject("config").addProperty(key, value);
            return old;
        }
    }
}
