// Stand-in for the billing service (no payments can be made here): creates an order for an item
// and answers it unpaid; only a caller's own code (a test) may set it paid.
package app.api;

import com.evdavik.liuliu.mvvm.model.bean.PayItem;

public final class BillingService {

    public static final class Order {
        public final String orderNo;
        public boolean paid;

        Order(String orderNo) {
            this.orderNo = orderNo;
        }
    }

    /** The order number is the item id and the order time (ms). */
    public static Order createOrder(PayItem item, String time) {
        return new Order(item.getId() + "-" + time);
    }
}
