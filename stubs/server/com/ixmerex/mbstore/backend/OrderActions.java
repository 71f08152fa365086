// Stand-in for the app's backend: buying (cart, order placing, payment); Store.orders holds the orders.
package com.ixmerex.mbstore.backend;

import java.util.Map;

public class OrderActions {
    static void register(Map<String, Handler> a) {
        // PLACEHOLDER(order): the order area adds its actions here
    }
}
