package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.widget.TableLayout;

import com.zallenex.inventorymanagement.model.WMSLocationInventoryBox;

import java.util.List;

/**
 * The location lookup's box table: WMSBoxLocationRowAdapter under the name that screen uses.
 */
public class WMSLocationInventoryBoxRowAdapter extends WMSBoxLocationRowAdapter {

    public WMSLocationInventoryBoxRowAdapter(Context context, List<WMSLocationInventoryBox> items, TableLayout tableLayout) {
        super(context, items, tableLayout);
    }
}
