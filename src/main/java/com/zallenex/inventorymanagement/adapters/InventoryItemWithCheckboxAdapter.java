/*
 * Binds a list of inventory items to rows that show the serial, the formatted type and a
 * whole-number quantity, each with a checkbox whose state is stored on the item itself. getView
 * reuses recycled rows through a ViewHolder kept in the view's tag, so the lookups by id run only
 * when a row is first inflated. Checked state lives on the InventoryItem objects in the caller's
 * list, so the caller reads selections from that same list, not from the adapter.
 */
package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.InventoryItem;
import com.zallenex.inventorymanagement.utils.NumberUtils;

import java.util.List;

public class InventoryItemWithCheckboxAdapter extends BaseAdapter {

    private Context context;
    private List<InventoryItem> inventoryItems;
    /**
     * Set once at construction; when false, every bound row's checkbox is set GONE, and getView
     * has no path that makes it visible again.
     */
    private boolean showCheckbox;

    public InventoryItemWithCheckboxAdapter(Context context, List<InventoryItem> inventoryItems, boolean showCheckbox) {
        this.context = context;
        this.inventoryItems = inventoryItems;
        this.showCheckbox = showCheckbox;
    }

    @Override
    public int getCount() {
        return inventoryItems.size();
    }

    @Override
    public InventoryItem getItem(int position) {
        return inventoryItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id matches an item only while the list keeps its
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.inventory_item_checkbox_list_item, parent, false);
            holder = new ViewHolder();
            holder.checkBox = convertView.findViewById(R.id.checkbox);
            holder.inventorySerial = convertView.findViewById(R.id.inventorySerial);
            holder.inventoryType = convertView.findViewById(R.id.inventoryType);
            holder.inventoryQuantity = convertView.findViewById(R.id.inventoryQuantity);
            convertView.setTag(holder);
        } else {
            // For a recycled row, the holder stored in the tag at inflation time supplies the
            // cached child views.
            holder = (ViewHolder) convertView.getTag();
        }

        /*
            Hide check box
         */
        if (!showCheckbox){
            holder.checkBox.setVisibility(View.GONE);
        }

        /*
            Set the item view
         */
        InventoryItem item = getItem(position);
        holder.inventorySerial.setText(item.getItemSerial());
        holder.inventoryType.setText(item.getItemTypeFormatted());
        holder.inventoryQuantity.setText(NumberUtils.formatWholeNumber(item.getQuantity()));

        /*
            Store the checkbox state on the item
         */
        // The previous row's listener is cleared before the box shows this item's state.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Without the clear above, this setChecked would fire the old listener and copy this
        // item's state onto the item the recycled row showed before.
        holder.checkBox.setChecked(item.getIsChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The captured item is the one bound at this position, so a toggle changes only
                // that item's flag.
                item.setIsChecked(b);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        CheckBox checkBox;
        TextView inventorySerial;
        TextView inventoryType;
        TextView inventoryQuantity;
    }
}
