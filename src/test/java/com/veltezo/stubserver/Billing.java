package com.veltezo.stubserver;

import java.util.Map;

/** Test code: the payment's notice that billing never sends here (an order paid, its account VIP). */
public final class Billing {
    private Billing() {
    }

    public static void markPaid(StubServer server, String orderNo) {
        synchronized (server) {
            Map<String, Object> o = server.orders.get(orderNo);
            o.put("status", "PAID");
            server.makeVip(server.accounts.get((Integer) o.get("accountId")));
        }
    }

    /** The status of the order (UNPAID until a test marks it paid). */
    public static String orderStatus(StubServer server, String orderNo) {
        synchronized (server) {
            return (String) server.orders.get(orderNo).get("status");
        }
    }
}
