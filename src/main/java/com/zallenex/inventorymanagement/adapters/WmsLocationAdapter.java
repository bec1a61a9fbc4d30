package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.WmsLocation;

import java.util.List;

/**
 * Spinner adapter for warehouses (or other locations), showing each one's title, or its code
 * when it has no title.
 */
public class WmsLocationAdapter extends BaseAdapter {

    private Context context;
    private List<WmsLocation> locations;

    public WmsLocationAdapter(Context context, List<WmsLocation> locations) {
        this.context = context;
        this.locations = locations;
    }

    /**
     * Position of the location with this code, ignoring case; 0 (the first) when the code is
     * null or not in the list.
     */
    public int getIndexByCode(String code) {
        for (int i = 0; code != null && i < locations.size(); i++) {
            if (code.equalsIgnoreCase(locations.get(i).getCode())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public WmsLocation getItem(int position) {
        return locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wms_location_list_item, parent, false);
        }
        WmsLocation location = getItem(position);
        TextView title = convertView.findViewById(R.id.title);
        title.setText(location.getTitle() != null ? location.getTitle() : location.getCode());
        return convertView;
    }
}
