/*
 * Joins order line items to sellables by id. For each line item that has a matching sellable it
 * emits one CosmosVeeqoOrder holding the sellable id, that sellable's sku_code and the line's
 * quantity. Line items with no match are dropped, and the result keeps the line-item order.
 */
package com.zallenex.inventorymanagement.utils;

import com.zallenex.inventorymanagement.model.CosmosVeeqoOrder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {

    public static List<CosmosVeeqoOrder> mergeLineItemsAndSellables(JSONArray lineItems, JSONArray sellables) throws JSONException {

        List<CosmosVeeqoOrder> cosmosVeeqoOrders = new ArrayList<>();

        for (int i = 0; i < lineItems.length(); i++) {
            JSONObject lineItem = lineItems.getJSONObject(i);
            // getString and getInt throw JSONException when a key is missing, so one malformed
            // entry fails the whole merge instead of being skipped.
            String sellableId   = lineItem.getString("sellable_id");
            int quantity = lineItem.getInt("quantity");

            // A linear scan for each line item, so the cost is line items times sellables; the
            // break keeps only the first sellable with that id.
            for (int j = 0; j < sellables.length(); j++) {
                JSONObject sellable = sellables.getJSONObject(j);

                if (sellable.getString("id").equals(sellableId)) {
                    String sku = sellable.getString("sku_code");

                    CosmosVeeqoOrder c1 = new CosmosVeeqoOrder();
                    c1.setId(sellableId);
                    c1.setSku(sku);
                    c1.setQuantity(quantity);

                    cosmosVeeqoOrders.add(c1);
                    break;
                }
            }

        }

        return cosmosVeeqoOrders;
    }
}
