package com.rallario.lazyshop.goodsdetails.attrdialog;

/**
 * Price and stock of one attribute combination in the SKU popup. Sku.skuCollection also uses it
 * for partial combinations: the summed stock and the lowest price of every SKU they cover.
 */
public class BaseSkuModel {

    private double price;
    private long stock;

    public BaseSkuModel(Double price, Long stock) {
        this.price = price;
        this.stock = stock;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    @Override
    public String toString() {
        return "BaseSkuModel{price=" + price + ", stock=" + stock + "}";
    }
}
