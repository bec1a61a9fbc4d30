/*
 * Groups a list of shipping-mark verifications under one verifications key so that a batch can be
 * sent or received as a single JSON object.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.List;

/**
 * The single-word property verifications keeps its name under the snake_case strategy, and unknown
 * keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy.class)
public class CosmosShippingMarkVerificationWrapper {
    /**
     * Held by reference, and null after the no-argument constructor until it is set.
     */
    private List<CosmosShippingMarkVerification> verifications;

    public CosmosShippingMarkVerificationWrapper() {
    }

    public CosmosShippingMarkVerificationWrapper(List<CosmosShippingMarkVerification> verifications) {
        this.verifications = verifications;
    }

    public List<CosmosShippingMarkVerification> getVerifications() {
        return verifications;
    }

    public void setVerifications(List<CosmosShippingMarkVerification> verifications) {
        this.verifications = verifications;
    }

    @Override
    public String toString() {
        return "CosmosShippingMarkVerificationWrapper{" +
                "verifications=" + verifications +
                '}';
    }
}
