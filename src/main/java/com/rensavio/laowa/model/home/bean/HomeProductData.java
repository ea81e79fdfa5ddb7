/*
 * Pairs a section title with a Product list, the same list type that ProductAdapter takes; both
 * fields stay null until set.
 */
package com.rensavio.laowa.model.home.bean;

import com.rensavio.laowa.model.product.bean.Product;

import java.util.ArrayList;

public class HomeProductData {
    private String title;
    private ArrayList<Product> products;

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public ArrayList<Product> getProducts() {
        return products;
    }
    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }
}
