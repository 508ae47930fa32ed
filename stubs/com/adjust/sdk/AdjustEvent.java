// Stand-in for the Adjust SDK 4.x (AdjustEvent), which is not served here.
package com.adjust.sdk;

/**
 * Unlike Adjust, it accepts any token, revenue and currency unchecked.
 */
public class AdjustEvent {
    private final String eventToken;
    private Double revenue;
    private String currency;
    private String orderId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return eventToken + (revenue == null ? "" : " " + revenue + " " + currency)
                + (orderId == null ? "" : " order " + orderId);
    }
}
