/*
 * Holds a lazily created process-wide PayManager and the order info type that Alipay sends; pay
 * just starts the given Alipay's payment thread with that Alipay's own order.
 */
package com.veltezo.android.util.pay;

public class PayManager {

    public static class OrderInfo {
        private String info;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public static class Builder {
            private String info;

            public Builder setInfo(String info) {
                this.info = info;
                return this;
            }

            public OrderInfo build() {
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.info = this.info;
                return orderInfo;
            }
        }
    }

    /**
     * Volatile so a thread that skips the lock in getInstance never sees a partly built instance.
     */
    private static volatile PayManager instance = null;

    private static final Object lock = new Object();

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // Checked again inside the lock because another thread may have created it while
                // this one waited.
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    private OrderInfo orderInfo;

    public PayManager setOrderInfo(OrderInfo orderInfo)
    {
        this.orderInfo = orderInfo;
        return this;
    }

    public void pay(Alipay aliPay){
        aliPay.startPayTask();
    }
}
