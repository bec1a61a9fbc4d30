/*
 * Supplies VerificationSaveJob with the ShipStation queue. The base class copies the list from
 * getUnPosted and sends the copy through post. After every answer, whether accepted, refused or
 * failed, it hands the live list to keep, which writes it back through UserDataService's setter.
 * Items the server accepted have already been removed from the list by the time keep runs.
 */
package com.zallenex.inventorymanagement.scheduled;

import com.zallenex.inventorymanagement.http.ShipStationLabelVerificationClient;
import com.zallenex.inventorymanagement.http.ShipStationLabelVerificationRestService;
import com.zallenex.inventorymanagement.model.ShipStationLabelVerification;
import com.zallenex.inventorymanagement.model.ShipStationLabelVerificationWrapper;
import com.zallenex.inventorymanagement.service.UserDataService;

import java.util.List;

import retrofit2.Call;

/**
 * Posts the ShipStation label verifications that VerifyShipStationLabelActivity queues.
 */
public class ShipStationLabelVerificationSaveJob extends VerificationSaveJob<ShipStationLabelVerification> {

    /**
     * This is the live list, not a copy: the base class removes accepted items from it directly,
     * and it treats null or empty as nothing to send this round.
     */
    @Override
    protected List<ShipStationLabelVerification> getUnPosted() {
        return UserDataService.getInstance().getUnPostedShipStationLabelVerifications();
    }

    /**
     * The list given here is the base class's batch copy, so items the screen queues while the
     * request runs are not in this request.
     */
    @Override
    protected Call<Boolean> post(List<ShipStationLabelVerification> verifications) {
        // The base URL is set from this service's Context on every round, before the client is
        // fetched.
        ShipStationLabelVerificationClient.initializeBaseUrl(this);
        return ShipStationLabelVerificationClient.getInstance(this)
                .create(ShipStationLabelVerificationRestService.class)
                .save(new ShipStationLabelVerificationWrapper(verifications));
    }

    /**
     * This list alone is persisted, and only through its setter: the screen adds to it in memory.
     */
    @Override
    protected void keep(List<ShipStationLabelVerification> unPosted) {
        // This is reached from both onResponse and onFailure, so the stored list is rewritten even
        // when nothing was removed.
        UserDataService.getInstance().setUnPostedShipStationLabelVerifications(unPosted);
    }
}
