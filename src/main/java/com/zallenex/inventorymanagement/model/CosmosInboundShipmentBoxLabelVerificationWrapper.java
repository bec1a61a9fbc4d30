/*
 * Jackson bean that wraps a list of box-label verifications under one verifications key, so a
 * batch travels as a single JSON object.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class CosmosInboundShipmentBoxLabelVerificationWrapper {
    /**
     * Both the constructor and the setter store the list as passed in, without copying it, so
     * later changes to the caller's list show here.
     */
    private List<CosmosInboundShipmentBoxLabelVerification> verifications;

    /**
     * The no-argument constructor lets Jackson create the wrapper first and then fill the list
     * through setVerifications.
     */
    public CosmosInboundShipmentBoxLabelVerificationWrapper() {}

    public CosmosInboundShipmentBoxLabelVerificationWrapper(List<CosmosInboundShipmentBoxLabelVerification> verifications) {
        this.verifications = verifications;
    }

    public List<CosmosInboundShipmentBoxLabelVerification> getVerifications() {
        return verifications;
    }

    public void setVerifications(
            List<CosmosInboundShipmentBoxLabelVerification> verifications)
    {
        this.verifications = verifications;
    }

    @Override
    public String toString() {
        return "CosmosInboundShipmentBoxLabelVerificationWrapper{" +
                "verifications=" + verifications +
                '}';
    }
}
