/*
 * Carries a list of inventory summaries under the snake_case JSON key inventory_summaries,
 * ignoring other keys. Jackson uses the no-argument constructor and the setter to fill it.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class UCodeBarcodeInventorySummaryWrapper {

    private List<UCodeBarcodeInventorySummary> inventorySummaries;

    /**
     * Leaves the list null until setInventorySummaries runs.
     */
    public UCodeBarcodeInventorySummaryWrapper() {
    }

    /**
     * Keeps the given list reference without copying it, so later changes to that list show
     * through this wrapper.
     */
    public UCodeBarcodeInventorySummaryWrapper(List<UCodeBarcodeInventorySummary> inventorySummaries) {
        this.inventorySummaries = inventorySummaries;
    }

    public List<UCodeBarcodeInventorySummary> getInventorySummaries() {
        return inventorySummaries;
    }

    public void setInventorySummaries(List<UCodeBarcodeInventorySummary> inventorySummaries) {
        this.inventorySummaries = inventorySummaries;
    }

    @Override
    public String toString() {
        return "UCodeBarcodeInventorySummaryWrapper{" +
                "inventorySummaries=" + inventorySummaries +
                '}';
    }
}
