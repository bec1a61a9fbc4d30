package stubserver;

import static stubserver.StubServer.JSON;
import static stubserver.StubServer.find;
import static stubserver.StubServer.nextId;
import static stubserver.StubServer.same;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

/**
 * Part of the stand-in for the company's backends (for tests and local runs): the Cosmos product
 * catalogue, the delivery orders and box-label prints of inbound shipments, the ShipStation label
 * check and the label verifications that the app posts. Only the endpoints that the app calls.
 * Seed sections: "products" (see Catalog; "active": false leaves one out of is-active=true),
 * "skuAliases" {marketplace, sku, actualSku} (a sales channel's SKU and the catalogue SKU it
 * stands for), "deliveryOrders" (the keys of CosmosContainerDeliveryOrder), "deliveryOrderItems"
 * (exactly the keys of CosmosContainerDeliveryOrderItem), "boxLabelPrints" (the snake_case keys of
 * CosmosInboundShipmentBoxLabelPrint; carton_id = shipment_id + 7 characters),
 * "shipStationShipments" {trackingNumber, carrierCode, serviceCode, shipmentItems [{sku}]}.
 * Posted verifications are kept as posted, with an id, in "inboundShipmentVerifications",
 * "floorLoadVerifications", "shippingMarkVerifications" and "shipStationLabelVerifications".
 */
final class CosmosLabels {

    private static final String API = "/cosmos/api/";

    private final StubServer server;

    CosmosLabels(StubServer server) {
        this.server = server;
        server.on("GET", API + "container-delivery-orders/by-appointment/{id}",
                call -> where("deliveryOrders", "appointmentId", List.of(call.path("id"))));
        server.on("GET", API + "container-delivery-orders/items",
                call -> where("deliveryOrderItems", "deliveryOrderId", call.queries("delivery-order-ids")));
        server.on("GET", API + "inbound-shipment-box-label-prints/find", call -> {
            List<JsonNode> prints = where("boxLabelPrints", "shipment_id", call.queries("shipment-ids"));
            prints.removeIf(print -> !matches(print, "marketplace", call.queries("marketplace")));
            return prints;
        });
        server.on("GET", API + "products/find", call -> {
            List<JsonNode> products = new ArrayList<>();
            for (JsonNode product : server.list("products")) {
                if (matches(product, "marketplace", call.queries("marketplace")) && matches(product, "sku", call.queries("sku"))
                        && matches(product, "modelNumber", call.queries("model-number")) && matches(product, "sku", call.queries("skus"))
                        && matches(product, "modelNumber", call.queries("model-numbers"))
                        && (call.query("is-active") == null || product.path("active").asBoolean(true) == Boolean.parseBoolean(call.query("is-active")))) {
                    products.add(product);
                }
            }
            return products;
        });
        server.on("GET", API + "products/findActualSku", call -> {
            List<ObjectNode> found = new ArrayList<>();
            for (String sku : call.queries("skus")) {
                String actualSku = actualSku(call.query("marketplace"), sku);
                if (actualSku != null) {
                    found.add(JSON.createObjectNode().put("sku", sku).put("actualSku", actualSku));
                }
            }
            return found;
        });
        server.on("GET", API + "products/find-by-model-number", call -> {
            ObjectNode product = Catalog.product(server, call.query("model-number"), call.query("marketplace"));
            if (product == null) {
                throw Reply.message(404, "No product " + call.query("model-number") + " in " + call.query("marketplace"));
            }
            return product;
        });
        server.on("POST", API + "inbound-shipments/verifications/edit", call -> record(server, call, "inboundShipmentVerifications"));
        server.on("POST", API + "floor-load/verifications/edit", call -> record(server, call, "floorLoadVerifications"));
        server.on("POST", API + "shipping-mark-verifications/edit", call -> record(server, call, "shippingMarkVerifications"));
        server.on("POST", API + "shipstation-label-verifications/edit", call -> record(server, call, "shipStationLabelVerifications"));
        server.on("POST", API + "shipstation-label-verifications/validate", this::validate);
    }

    /** The entries of a section whose key holds one of the values. */
    private List<JsonNode> where(String section, String key, List<String> values) {
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode entry : server.list(section)) {
            if (!values.isEmpty() && matches(entry, key, values)) {
                found.add(entry);
            }
        }
        return found;
    }

    /** Whether the key holds one of the values (ignoring case), or no value is given. */
    private static boolean matches(JsonNode entry, String key, List<String> values) {
        return values.isEmpty() || values.stream().anyMatch(value -> same(entry.path(key).asText(null), value));
    }

    /** The catalogue SKU that a SKU stands for in the marketplace: its alias, or itself if it is a product's; else null. */
    private String actualSku(String marketplace, String sku) {
        for (JsonNode alias : server.list("skuAliases")) {
            if (same(alias.path("sku").asText(null), sku) && (marketplace == null || same(alias.path("marketplace").asText(null), marketplace))) {
                return alias.path("actualSku").asText();
            }
        }
        JsonNode product = product("sku", sku, marketplace);
        return product == null ? null : product.path("sku").asText();
    }

    /** The first product of the marketplace (any if null) whose key holds the text. */
    private JsonNode product(String key, String text, String marketplace) {
        for (JsonNode product : server.list("products")) {
            if (same(product.path(key).asText(null), text) && (marketplace == null || same(product.path("marketplace").asText(null), marketplace))) {
                return product;
            }
        }
        return null;
    }

    /**
     * Message&lt;ShipmentInfoDto&gt; for a shipping label and a scanned model: the scan passes when
     * its product (by model number, model number + "BOX", or FNSKU, in the warehouse's marketplace)
     * has a SKU, with or without its "BOX" suffix, among the shipment's (aliases resolved). The
     * answer suggests the shipment's SKUs, models and FNSKUs; the check is kept as a verification.
     * An unknown label answers status 404 with a message.
     */
    private Object validate(Call call) throws Exception {
        JsonNode request = call.body();
        String label = request.path("shippingLabel").asText(null);
        ObjectNode shipment = find(server.list("shipStationShipments"), "trackingNumber", label);
        ObjectNode answer = JSON.createObjectNode();
        if (shipment == null) {
            return answer.put("status", 404).put("message", "No shipment found for " + label).putNull("data");
        }
        ObjectNode warehouse = find(server.list("locations"), "code", request.path("warehouse").asText(null));
        String marketplace = warehouse == null ? null : warehouse.path("marketplace").asText(null);
        String model = request.path("modelNo").asText("").trim();
        JsonNode scanned = product("modelNumber", model, marketplace);
        scanned = scanned != null ? scanned : product("modelNumber", model + "BOX", marketplace);
        scanned = scanned != null ? scanned : product("fnsku", model, marketplace);
        String scannedSku = scanned == null ? null : scanned.path("sku").asText();

        List<String> skus = new ArrayList<>();
        List<String> models = new ArrayList<>();
        List<String> fnskus = new ArrayList<>();
        boolean passed = false;
        for (JsonNode item : shipment.path("shipmentItems")) {
            String sku = actualSku(marketplace, item.path("sku").asText());
            sku = sku != null ? sku : item.path("sku").asText();
            skus.add(sku);
            JsonNode product = product("sku", sku, marketplace);
            if (product != null) {
                models.add(product.path("modelNumber").asText());
                fnskus.add(product.path("fnsku").asText());
            }
            passed |= scannedSku != null && (same(sku, scannedSku) || same(sku, scannedSku.replaceFirst("(?i)BOX\\s*$", "")));
        }
        ObjectNode data = answer.put("status", 200).put("message", passed ? "Label matches the shipment" : "Product is not in the shipment")
                .putObject("data")
                .put("actualModelNumber", scanned == null ? model : scanned.path("modelNumber").asText())
                .put("scannedSku", scannedSku)
                .put("carrierCode", shipment.path("carrierCode").asText(null))
                .put("passed", passed)
                .put("suggestedSku", String.join(",", skus))
                .put("suggestedModel", String.join(",", models))
                .put("suggestedFnsku", String.join(",", fnskus));
        ArrayNode log = server.list("shipStationLabelVerifications");
        log.addObject().put("id", nextId(log)).put("scanned_shipping_label", label).put("scanned_model_number", model)
                .put("scanned_model_number_sku", scannedSku).put("suggested_skus", data.path("suggestedSku").asText())
                .put("is_passed", passed).put("scanned_by", request.path("username").asText(call.user()))
                .put("warehouse", request.path("warehouse").asText(null)).put("scanned_date_time", request.path("scannedDateTime").asText(null))
                .put("suggested_model_number", data.path("suggestedModel").asText())
                .put("suggested_fnsku", data.path("suggestedFnsku").asText()).put("carrier_code", data.path("carrierCode").asText(null));
        return answer;
    }

    /** Keeps each of the posted {"verifications": [...]}, as posted, with an id: true. */
    static boolean record(StubServer server, Call call, String section) throws Exception {
        ArrayNode log = server.list(section);
        for (JsonNode verification : call.body().path("verifications")) {
            log.add(((ObjectNode) verification.deepCopy()).put("id", nextId(log)));
        }
        return true;
    }
}
