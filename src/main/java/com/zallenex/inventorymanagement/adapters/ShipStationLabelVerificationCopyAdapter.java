/*
 * Binds a list of label verification results to the rows of a list view, newest scan first. Each
 * row shows the title and a check or cross icon for its pass state. Failed rows show the suggested
 * codes in place of the carrier code. The framework calls getCount, then getItem, getItemId and
 * getView for each position. getItem sorts a fresh copy of the shared list on every call, so
 * positions refer to the sorted order, not the order the list was given in.
 */
package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.ShipStationLabelVerification;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class ShipStationLabelVerificationCopyAdapter extends BaseAdapter {
    /**
     * Held by reference and never reordered here; sorting happens only on copies.
     */
    private List<ShipStationLabelVerification> items;
    private Context context;

    static class ViewHolder {
        TextView title;
        ImageView icon;
        TextView suggestedSkus;
        TextView suggestedModel;
        TextView carrierCode;
    }

    public ShipStationLabelVerificationCopyAdapter(Context context, List<ShipStationLabelVerification> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The count comes from the unsorted list, which has the same size as its sorted copy.
        return items.size();
    }

    @Override
    public ShipStationLabelVerification getItem(int position) {
        // Position indexes the list sorted by scan time descending, rebuilt on every call.
        return getVerificationsSorted().get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if(convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.ship_station_label_verification_list_item, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.title = convertView.findViewById(R.id.title);
            viewHolder.icon = convertView.findViewById(R.id.icon);
            viewHolder.suggestedSkus = convertView.findViewById(R.id.suggestedSkus);
            viewHolder.suggestedModel = convertView.findViewById(R.id.suggestedModel);
            viewHolder.carrierCode = convertView.findViewById(R.id.txt_carrier_code);
            // The holder is stored on the row so that recycled rows skip the view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ShipStationLabelVerification verification = getItem(position);

        if(verification != null) {
            try{
                viewHolder.title.setText(verification.getTitle());

                if(verification.getCarrierCode() != null){
                    viewHolder.carrierCode.setText("Carrier Code: " + verification.getCarrierCode());
                } else {
                    viewHolder.carrierCode.setText("");
                }

                if(verification.getIsPassed()){
                    viewHolder.icon.setImageResource(R.drawable.icon_check_circle);
                } else {
                    viewHolder.icon.setImageResource(R.drawable.icon_x_circle);
                }

                // Both visibility branches are set because a recycled row keeps whatever state its
                // previous item left.
                if(!verification.getIsPassed()) {
                    // Commas become line breaks, so FNSKU "A,B" and SKUs "C" give "Suggested:
                    // \nA\nB\nC".
                    String suggestedSkus = "Suggested: " + "\n" + ((verification.getSuggestedFnsku() == null) ? "" : verification.getSuggestedFnsku().replaceAll(",", "\n") + "\n");
                    suggestedSkus += (verification.getSuggestedSkus() == null) ? "" : verification.getSuggestedSkus().replaceAll(",", "\n");

                    viewHolder.suggestedSkus.setText(suggestedSkus);
                    viewHolder.suggestedSkus.setVisibility(View.VISIBLE);
                    // On failure the carrier code text is still set above but stays hidden.
                    viewHolder.carrierCode.setVisibility(View.GONE);
                } else {
                    viewHolder.suggestedSkus.setVisibility(View.GONE);
                    viewHolder.carrierCode.setVisibility(View.VISIBLE);
                }

                if(verification.getScannedModelNumberSku() != null) {
                    viewHolder.suggestedModel.setText(verification.getScannedModelNumberSku().replaceAll(",", "\n"));
                    viewHolder.suggestedModel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.suggestedModel.setVisibility(View.GONE);
                }
            } catch(Exception ex){
                // A failure here is only logged, so the row may show a mix of new and stale
                // values.
                ex.printStackTrace();
            }
        }

        return convertView;
    }

    /**
     * The reversed natural ordering puts the latest scanned date time first.
     */
    private List<ShipStationLabelVerification> getVerificationsSorted(){
        return this.items.stream()
                .sorted(Comparator.comparing(ShipStationLabelVerification::getScannedDateTime).reversed())
                .collect(Collectors.toList());
    }
}
