/*
 * Wraps a list of CosmosProductBasic records under a single products property so the list can
 * travel as one object.
 */
package com.zallenex.inventorymanagement.model;

import java.util.List;

public class CosmosProductBasicWrapper {
    /**
     * Stored as given, without a copy, and null after the no-argument constructor until
     * setProducts is called.
     */
    private List<CosmosProductBasic> products;

    public CosmosProductBasicWrapper() {
    }

    public CosmosProductBasicWrapper(List<CosmosProductBasic> products) {
        this.products = products;
    }

    public List<CosmosProductBasic> getProducts() {
        return products;
    }

    public void setProducts(List<CosmosProductBasic> products) {
        this.products = products;
    }

    @Override
    public String toString() {
        return "CosmosProductBasicWrapper{" +
                "products=" + products +
                '}';
    }
}
