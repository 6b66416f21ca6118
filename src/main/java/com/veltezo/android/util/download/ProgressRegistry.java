package com.veltezo.android.util.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Download progress listeners by URL. A ProgressResponseBody for a URL reports to the listener
 * put here for it.
 */
public final class ProgressRegistry {

    public static final Map<String, ProgressListener> listeners = new ConcurrentHashMap<>();

    private ProgressRegistry() {
    }
}
