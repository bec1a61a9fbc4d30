/*
 * Jackson bean for the outcome of a shipping-label check, read from the Message envelope's data
 * through the no-argument constructor and the setters. passed holds the verdict. The suggested
 * fields carry a sku, a model and an fnsku apart from scannedSku and actualModelNumber. Every
 * field except passed is a String and stays null when its key is absent.
 */
package com.zallenex.inventorymanagement.model.shipstation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Result of the shipping-label check, the data of its Message envelope. Keys are camelCase:
 * actualModelNumber, scannedSku, carrierCode, passed, suggestedSku, suggestedModel and
 * suggestedFnsku. Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShipmentInfoDto {

    private String actualModelNumber;
    private String scannedSku;
    private String carrierCode;
    /**
     * isPassed/setPassed make the JSON key "passed". A missing key reads as false.
     */
    private boolean passed;
    /**
     * suggestedSku, suggestedModel and suggestedFnsku are separate strings; none of them is
     * derived from the others here.
     */
    private String suggestedSku;
    private String suggestedModel;
    private String suggestedFnsku;

    public ShipmentInfoDto() {
    }

    public String getActualModelNumber() {
        return actualModelNumber;
    }

    public void setActualModelNumber(String actualModelNumber) {
        this.actualModelNumber = actualModelNumber;
    }

    public String getScannedSku() {
        return scannedSku;
    }

    public void setScannedSku(String scannedSku) {
        this.scannedSku = scannedSku;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    /**
     * Jackson reads an is-prefixed getter only for a primitive boolean, so turning passed into
     * Boolean would also need a get-prefixed getter to keep the key.
     */
    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public String getSuggestedSku() {
        return suggestedSku;
    }

    public void setSuggestedSku(String suggestedSku) {
        this.suggestedSku = suggestedSku;
    }

    public String getSuggestedModel() {
        return suggestedModel;
    }

    public void setSuggestedModel(String suggestedModel) {
        this.suggestedModel = suggestedModel;
    }

    public String getSuggestedFnsku() {
        return suggestedFnsku;
    }

    public void setSuggestedFnsku(String suggestedFnsku) {
        this.suggestedFnsku = suggestedFnsku;
    }

    @Override
    public String toString() {
        // Prints passed as true or false and never as null, since the field is primitive.
        return "ShipmentInfoDto{" +
                "actualModelNumber='" + actualModelNumber + '\'' +
                ", scannedSku='" + scannedSku + '\'' +
                ", carrierCode='" + carrierCode + '\'' +
                ", passed=" + passed +
                ", suggestedSku='" + suggestedSku + '\'' +
                ", suggestedModel='" + suggestedModel + '\'' +
                ", suggestedFnsku='" + suggestedFnsku + '\'' +
                '}';
    }
}
