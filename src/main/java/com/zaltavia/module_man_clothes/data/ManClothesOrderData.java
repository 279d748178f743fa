/*
 * Plain holder of one order. Title and price are fixed at construction; colour, size and quantity
 * are set afterwards. The confirm screen rebuilds it from JSON.
 */
package com.zaltavia.module_man_clothes.data;

/** An order of one clothes item: what the spec dialog chose, carried to the confirm-order screen. */
public class ManClothesOrderData {
    private String title;
    /**
     * Kept as text; the confirm screen parses it as a BigDecimal.
     */
    private String price;
    private String color;
    private String size;
    /**
     * Quantity. It stays 0 until setSum is called, so an order without it totals 0.
     */
    private int sum;

    public ManClothesOrderData(String title, String price) {
        this.title = title;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
