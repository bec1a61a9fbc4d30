/*
 * Plugs the box-label verifications into VerificationSaveJob. getUnPosted supplies the pending
 * list from UserDataService's singleton. post wraps that list and sends it through the Cosmos
 * inbound-shipment REST service, returning the Retrofit call without executing it.
 */
package com.zallenex.inventorymanagement.scheduled;

import com.zallenex.inventorymanagement.http.CosmosInboundShipmentClient;
import com.zallenex.inventorymanagement.http.CosmosInboundShipmentRestService;
import com.zallenex.inventorymanagement.model.CosmosInboundShipmentBoxLabelVerification;
import com.zallenex.inventorymanagement.model.CosmosInboundShipmentBoxLabelVerificationWrapper;
import com.zallenex.inventorymanagement.service.UserDataService;

import java.util.List;

import retrofit2.Call;

/**
 * Posts the box label verifications that VerifyBoxLabelActivity queues (in memory only).
 */
public class CosmosInboundShipmentVerificationSaveJob extends VerificationSaveJob<CosmosInboundShipmentBoxLabelVerification> {

    @Override
    protected List<CosmosInboundShipmentBoxLabelVerification> getUnPosted() {
        return UserDataService.getInstance().getUnPostedVerifications();
    }

    @Override
    protected Call<Boolean> post(List<CosmosInboundShipmentBoxLabelVerification> verifications) {
        // Runs before getInstance on every post, so the client that the service is created from
        // carries the base URL set here.
        CosmosInboundShipmentClient.initializeBaseUrl(this);
        return CosmosInboundShipmentClient.getInstance(this)
                .create(CosmosInboundShipmentRestService.class)
                .saveVerifications(new CosmosInboundShipmentBoxLabelVerificationWrapper(verifications));
    }
}
