/*
 * Rows are recycled through a ViewHolder stored in each view's tag, so the six child views are
 * looked up once per inflated row. Binding fills the header text from the pallet at that position
 * and then gives the row's nested ListView a new WMSPalletItemAdapter over that pallet's items.
 */
package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.WMSPallet;
import com.zallenex.inventorymanagement.model.WMSPalletItem;
import com.zallenex.inventorymanagement.utils.DateTimeUtils;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Read-only pallet list: serial, total quantity, creator, creation time, the marketplaces of its
 * items as its region, and the items themselves. The caller's list is held as given and changed
 * in place.
 */
public class WMSPalletAdapter extends BaseAdapter {

    private Context context;
    private List<WMSPallet> items;

    static class ViewHolder {
        TextView palletInfoSerial;
        TextView palletInfoTotalQuantity;
        TextView palletInfoCreatedBy;
        TextView palletInfoCreatedDateTime;
        TextView palletInfoRegion;
        ListView itemsList;
    }

    public WMSPalletAdapter(Context context, List<WMSPallet> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public WMSPallet getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Unlike a position-based id, this is the pallet's own id, so it follows the pallet rather
        // than the slot it sits in.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wms_pallet_list, parent, false);
            holder = new ViewHolder();
            holder.palletInfoSerial = convertView.findViewById(R.id.palletInfoSerial);
            holder.palletInfoTotalQuantity = convertView.findViewById(R.id.palletInfoTotalQuantity);
            holder.palletInfoCreatedBy = convertView.findViewById(R.id.palletInfoCreatedBy);
            holder.palletInfoCreatedDateTime = convertView.findViewById(R.id.palletInfoCreatedDateTime);
            holder.palletInfoRegion = convertView.findViewById(R.id.palletInfoRegion);
            holder.itemsList = convertView.findViewById(R.id.itemsList);
            convertView.setTag(holder);
        } else {
            // A reused row keeps its old values until every field below is set again, so each
            // bound field must be written on every pass, even when empty.
            holder = (ViewHolder) convertView.getTag();
        }

        WMSPallet pallet = getItem(position);
        holder.palletInfoSerial.setText(pallet.getSerial());
        // The cast to long drops any fractional part before the value becomes text.
        holder.palletInfoTotalQuantity.setText(String.valueOf((long) pallet.getTotalQuantity()));
        holder.palletInfoCreatedBy.setText(pallet.getCreatedBy());
        // A null creation time leaves the field empty; otherwise it shows month abbreviation,
        // two-digit day, year, then 12-hour time with AM/PM.
        holder.palletInfoCreatedDateTime.setText(pallet.getCreatedDateTime() != null ?
                DateTimeUtils.getFormattedDateTimeString(pallet.getCreatedDateTime(), "MMM dd, yyyy hh:mm a") : "");

        List<WMSPalletItem> palletItems = pallet.getItems();
        // Null marketplaces are skipped and repeats removed in first-seen order: items marked US,
        // null, US, CA give "US, CA". A null item list gives an empty region.
        holder.palletInfoRegion.setText(palletItems == null ? "" : palletItems.stream()
                .map(WMSPalletItem::getMarketPlace).filter(Objects::nonNull).distinct()
                .collect(Collectors.joining(", ")));
        // A new adapter on every bind keeps a recycled row from showing the previous pallet's
        // items.
        holder.itemsList.setAdapter(new WMSPalletItemAdapter(context, palletItems));

        return convertView;
    }
}
