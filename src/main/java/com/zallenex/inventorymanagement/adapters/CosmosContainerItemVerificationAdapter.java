package com.zallenex.inventorymanagement.adapters;

import android.content.Context;

import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListScannedItem;

import java.util.List;

/**
 * The scanned-box list of the container verification screen: the same list as the packing-list
 * create screen's, under this screen's name.
 */
public class CosmosContainerItemVerificationAdapter extends CreatePackingListItemAdapter {

    public CosmosContainerItemVerificationAdapter(Context context, List<CosmosPackingListScannedItem> items) {
        super(context, items);
    }
}
