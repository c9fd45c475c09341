package com.emarsys.predict.api.model;

/** Stand-in for the Emarsys SDK (not served): one line of a tracked cart. */
public class PredictCartItem {
    public final String itemId;
    public final float price;
    public final int quantity;

    public PredictCartItem(String itemId, float price, int quantity) {
        this.itemId = itemId;
        this.price = price;
        this.quantity = quantity;
    }
}
