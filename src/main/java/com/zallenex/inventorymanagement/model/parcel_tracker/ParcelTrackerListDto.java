/*
 * Flattens pallets of boxes into a single list of ParcelTrackerDto rows tagged with a transport
 * number, through the static factory fromPallets.
 */
package com.zallenex.inventorymanagement.model.parcel_tracker;

import java.util.ArrayList;
import java.util.List;

public class ParcelTrackerListDto {
    private List<ParcelTrackerDto> parcelTrackerList;
    private String evriTransportNo;

    public ParcelTrackerListDto() {
    }

    public ParcelTrackerListDto(List<ParcelTrackerDto> parcelTrackerList, String evriTransportNo) {
        this.parcelTrackerList = parcelTrackerList;
        this.evriTransportNo = evriTransportNo;
    }

    public List<ParcelTrackerDto> getParcelTrackerList() {
        return parcelTrackerList;
    }

    public void setParcelTrackerList(List<ParcelTrackerDto> parcelTrackerList) {
        this.parcelTrackerList = parcelTrackerList;
    }

    public String getEvriTransportNo() {
        return evriTransportNo;
    }

    public void setEvriTransportNo(String evriTransportNo) {
        this.evriTransportNo = evriTransportNo;
    }

    /**
     * Produces one row per box, walking pallets in list order and each pallet's boxes in their
     * stored order, which is newest first for boxes added through Pallet.addBox. The same username
     * goes on every row, so two pallets holding 2 and 3 boxes give 5 rows. Pallets whose box list
     * is null or empty add nothing, but a null pallet entry throws NullPointerException.
     */
    public static ParcelTrackerListDto fromPallets(List<Pallet> pallets, String username, String evriTransportNo) {
        List<ParcelTrackerDto> parcelTrackerDtoList = new ArrayList<>();

        // A null or empty pallets list returns null rather than an empty DTO, so callers must
        // check for null. A non-empty list whose pallets hold no boxes still returns a DTO, with
        // an empty row list.
        if(pallets != null && !pallets.isEmpty()) {
            for (Pallet pallet: pallets ) {
                if(pallet.getBoxes() != null && !pallet.getBoxes().isEmpty()){
                    for (Box box : pallet.getBoxes()) {
                        ParcelTrackerDto parcelTrackerDto = new ParcelTrackerDto();
                        parcelTrackerDto.setTrackingId(box.getTrackingId());
                        parcelTrackerDto.setPalletId(pallet.getPalletId());
                        parcelTrackerDto.setUsername(username);
                        parcelTrackerDto.setScannedAt(box.getTimestamp());
                        parcelTrackerDtoList.add(parcelTrackerDto);
                    }
                }
            }

            return new ParcelTrackerListDto(parcelTrackerDtoList, evriTransportNo);
        }

        return null;
    }
}
