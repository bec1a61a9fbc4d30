package com.zallenex.inventorymanagement.adapters;

import android.content.Context;

import com.zallenex.inventorymanagement.model.ShipStationLabelVerification;

import java.util.List;

/**
 * The ShipStation label screens' verification list: ShipStationLabelVerificationCopyAdapter under
 * the name these screens use.
 */
public class ShipStationLabelVerificationAdapter extends ShipStationLabelVerificationCopyAdapter {

    public ShipStationLabelVerificationAdapter(Context context, List<ShipStationLabelVerification> items) {
        super(context, items);
    }
}
