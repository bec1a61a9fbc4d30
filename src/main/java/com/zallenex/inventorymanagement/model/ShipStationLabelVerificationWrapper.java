/*
 * Carries a list of label verification records under the single snake_case JSON key verifications,
 * ignoring any other keys. Jackson creates it with the no-argument constructor and fills it
 * through setVerifications.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class ShipStationLabelVerificationWrapper {

    private List<ShipStationLabelVerification> verifications;

    /**
     * Leaves verifications null until the setter runs.
     */
    public ShipStationLabelVerificationWrapper() {
    }

    /**
     * Stores the given list reference as is, without copying it.
     */
    public ShipStationLabelVerificationWrapper(List<ShipStationLabelVerification> verifications) {
        this.verifications = verifications;
    }

    public List<ShipStationLabelVerification> getVerifications() {
        return verifications;
    }

    public void setVerifications(List<ShipStationLabelVerification> verifications) {
        this.verifications = verifications;
    }

    @Override
    public String toString() {
        return "ShipStationLabelVerificationWrapper{" +
                "verifications=" + verifications +
                '}';
    }
}
