package stubserver;

import static stubserver.StubServer.JSON;
import static stubserver.StubServer.same;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Part of the stand-in for the company's backends (for tests and local runs): ShipStation's
 * shipment search, which the older ShipStation label screens call at
 * https://ssapi.shipstation.com/shipments, led here by HttpsFront. Open to anyone: the app sends
 * ShipStation's own key and secret, not a user of this server.
 * Seed section "shipStationShipments" (shared with CosmosLabels' label check), in ShipStation's
 * keys {trackingNumber, carrierCode, serviceCode, shipmentItems [{sku}]}. The search answers
 * {shipments, total, page, pages} with the shipments of the tracking number; their shipmentItems
 * only with includeShipmentItems=true, as ShipStation does.
 */
final class ShipStation {

    ShipStation(StubServer server) {
        server.open("GET", "/shipstation/shipments", call -> {
            ObjectNode answer = JSON.createObjectNode();
            ArrayNode shipments = answer.putArray("shipments");
            for (JsonNode shipment : server.list("shipStationShipments")) {
                if (same(shipment.path("trackingNumber").asText(null), call.query("trackingNumber"))) {
                    ObjectNode found = shipment.deepCopy();
                    shipments.add(found);
                    if (!"true".equalsIgnoreCase(call.query("includeShipmentItems"))) {
                        found.putNull("shipmentItems");
                    }
                }
            }
            return answer.put("total", shipments.size()).put("page", 1).put("pages", 1);
        });
    }
}
