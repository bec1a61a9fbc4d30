/*
 * Supplies VerificationSaveJob with the Veeqo queue, sent through the Cosmos Veeqo client's
 * saveVerifications. It reuses the ShipStation verification type and wrapper. keep is not
 * overridden, so the base class's empty keep runs after each answer. Accepted items are therefore
 * only removed from the live list in UserDataService and never written back through a setter.
 */
package com.zallenex.inventorymanagement.scheduled;

import com.zallenex.inventorymanagement.http.CosmosVeeqoOrderLabelVerificationClient;
import com.zallenex.inventorymanagement.http.CosmosVeeqoOrderLabelVerificationRestService;
import com.zallenex.inventorymanagement.model.ShipStationLabelVerification;
import com.zallenex.inventorymanagement.model.ShipStationLabelVerificationWrapper;
import com.zallenex.inventorymanagement.service.UserDataService;

import java.util.List;

import retrofit2.Call;

/**
 * Posts the Veeqo label verifications that VerifyVeeqoLabelActivity queues (in memory only).
 */
public class VeeqoLabelVerificationSaveJob extends VerificationSaveJob<ShipStationLabelVerification> {

    /**
     * This is the live list: the base class copies it for posting and removes accepted items from
     * it, and null counts as nothing queued.
     */
    @Override
    protected List<ShipStationLabelVerification> getUnPosted() {
        return UserDataService.getInstance().getUnPostedVeeqoLabelVerifications();
    }

    /**
     * The Boolean body of the answer decides the outcome: only a true body removes the batch's
     * items.
     */
    @Override
    protected Call<Boolean> post(List<ShipStationLabelVerification> verifications) {
        // The base URL is set from this service's Context before the client is fetched, on every
        // round.
        CosmosVeeqoOrderLabelVerificationClient.initializeBaseUrl(this);
        return CosmosVeeqoOrderLabelVerificationClient.getInstance(this)
                .create(CosmosVeeqoOrderLabelVerificationRestService.class)
                .saveVerifications(new ShipStationLabelVerificationWrapper(verifications));
    }
}
