package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An inbound shipment as the Cosmos inbound-shipment service returns it. No screen reads one, so
 * no field is mapped and every key is ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CosmosInboundShipment {

    public CosmosInboundShipment() {
    }

}
