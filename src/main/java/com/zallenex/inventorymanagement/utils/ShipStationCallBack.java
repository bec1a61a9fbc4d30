/*
 * Generic one-method callback that receives a single result value of type T.
 */
package com.zallenex.inventorymanagement.utils;

public interface ShipStationCallBack<T> {
    void onResult(T result);
}
