package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.ItemConfiguration;

import java.util.List;

/**
 * Spinner adapter for an item's configurations. getItemId gives the configuration's id, which
 * the rows store as their config id on selection. A null list shows nothing.
 */
public class ItemConfigurationAdapter extends BaseAdapter {

    private Context context;
    private List<ItemConfiguration> configurations;

    public ItemConfigurationAdapter(Context context, List<ItemConfiguration> configurations) {
        this.context = context;
        this.configurations = configurations;
    }

    @Override
    public int getCount() {
        return configurations == null ? 0 : configurations.size();
    }

    @Override
    public ItemConfiguration getItem(int position) {
        return configurations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    /** The position of the configuration with this id, 0 (the first) if none has it. */
    public int getPosition(long configId) {
        for (int i = 0; i < getCount(); i++) {
            if (getItemId(i) == configId) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_configuration_list_item, parent, false);
        }
        TextView configTitle = convertView.findViewById(R.id.configTitle);
        configTitle.setText(getItem(position).getFormattedTitle());
        return convertView;
    }
}
