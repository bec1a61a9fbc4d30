/*
 * Holds references to two REST client types from the http package as private fields; the class
 * declares no methods or constructors of its own.
 */
package com.zallenex.inventorymanagement.service;

import com.zallenex.inventorymanagement.http.UCodeBarcodeInventorySummaryRestService;
import com.zallenex.inventorymanagement.http.UcodeBarcodeRestService;

public class UCodeBarcodeInventorySummaryService {

    private UCodeBarcodeInventorySummaryRestService summaryRestService;
    private UcodeBarcodeRestService ucodeBarcodeRestService;
}
