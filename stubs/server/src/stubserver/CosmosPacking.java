package stubserver;

import static stubserver.StubServer.JSON;
import static stubserver.StubServer.find;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Reply;

/**
 * Part of the stand-in for the company's backends (for tests and local runs): the Cosmos packing
 * lists and warehouse containers. A container is
 * OPEN while it is packed, PACKED once its packing list is submitted, UNLOADED once the warehouse
 * has submitted its unloading report.
 * Seed section "containers": {containerId, containerNo, marketplace, status, packingList (the
 * submitted PackingListContainerSubmit), unloadReport (the submitted ContainerUnloadingReport)}.
 * The SKUs of models come from Catalog's "products".
 */
final class CosmosPacking {

    CosmosPacking(StubServer server) {
        server.on("GET", "/cosmos/api/packing-lists/containers", call -> {
            List<String> open = new ArrayList<>();
            for (JsonNode container : server.list("containers")) {
                if (container.path("status").asText().equals("OPEN")) {
                    open.add(container.path("containerNo").asText());
                }
            }
            return open;
        });
        server.on("GET", "/cosmos/api/packing-lists/{containerNo}/plItems", call -> {
            ObjectNode container = find(server.list("containers"), "containerNo", call.path("containerNo"));
            JsonNode items = container == null ? null : container.path("packingList").get("items");
            return items != null ? items : JSON.createArrayNode();
        });
        server.on("POST", "/cosmos/api/packing-lists/{containerNo}/finalize", call -> {
            ObjectNode container = container(server, "containerNo", call.path("containerNo"));
            if (container.path("status").asText().equals("UNLOADED")) {
                throw Reply.message(409, "Container " + call.path("containerNo") + " is already unloaded");
            }
            JsonNode packingList = call.body();
            if (packingList.hasNonNull("marketplace")) {
                container.set("marketplace", packingList.get("marketplace"));
            }
            container.put("status", "PACKED").set("packingList", packingList);
            return null;
        });
        server.on("POST", "/cosmos/api/products/{marketplace}/models-to-skus", call -> {
            ArrayNode skus = JSON.createArrayNode();
            for (JsonNode model : call.body().path("modelNumbers")) {
                ObjectNode product = Catalog.product(server, model.asText(), call.path("marketplace"));
                if (product != null) {
                    skus.addObject().put("modelNumber", model.asText()).set("sku", product.get("sku"));
                }
            }
            return skus;
        });
        // The containers of a status: PACKED (to unload) unless ?status= names another (OPEN, to pack).
        server.on("GET", "/cosmos/api/wh-containers", call -> {
            ArrayNode packed = JSON.createArrayNode();
            for (JsonNode container : server.list("containers")) {
                if (container.path("status").asText().equals(call.query("status") == null ? "PACKED" : call.query("status"))) {
                    packed.addObject().put("containerId", container.path("containerId").asInt())
                            .put("containerNumber", container.path("containerNo").asText())
                            .set("marketplace", container.get("marketplace"));
                }
            }
            return packed;
        });
        server.on("POST", "/cosmos/api/wh-containers/{containerId}/unload/finalize", call -> {
            ObjectNode container = container(server, "containerId", call.path("containerId"));
            if (!container.path("status").asText().equals("PACKED")) {
                throw Reply.message(409, "Container " + container.path("containerNo").asText() + " is not packed");
            }
            container.put("status", "UNLOADED").set("unloadReport", call.body());
            return null;
        });
    }

    private static ObjectNode container(StubServer server, String key, String value) {
        ObjectNode container = find(server.list("containers"), key, value);
        if (container == null) {
            throw Reply.message(404, "Container " + value + " not found");
        }
        return container;
    }
}
