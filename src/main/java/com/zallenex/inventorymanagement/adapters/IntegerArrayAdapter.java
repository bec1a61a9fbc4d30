package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zallenex.inventorymanagement.R;

/**
 * Spinner adapter for a number range. Callers pass NumberUtils.getArrayOfRange(0, n), so a
 * position is also the value shown there.
 */
public class IntegerArrayAdapter extends ArrayAdapter<Integer> {

    public IntegerArrayAdapter(Context context, Integer[] values) {
        super(context, R.layout.integer_list_item, R.id.text1, values);
    }
}
