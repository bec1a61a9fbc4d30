package stubserver;

import static stubserver.StubServer.JSON;
import static stubserver.StubServer.absent;
import static stubserver.StubServer.copy;
import static stubserver.StubServer.find;
import static stubserver.StubServer.nextId;
import static stubserver.StubServer.now;
import static stubserver.StubServer.same;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Reply;

/**
 * Part of the stand-in for the company's backends (for tests and local runs): item
 * configurations, UCode serials and UCode collections,
 * and the item look-ups the inventory answers use.
 * Seed sections: "items" {itemId, modelNumber, productionFloor, marketplace (its default),
 * colorCode, alphaLocations {warehouse code: location code}}, "itemConfigurations" (the keys of
 * the app's ItemConfiguration), "products" (the keys of CosmosProduct: sku, itemPerBox and
 * boxPerPallet per marketplace and model), "ucodes" (the keys of UCodeBarcode; parentDocumentId
 * null = free), "collections" {id, serial, createdBy, dateTimeCreated, items [{id, collectionId,
 * parentUcode, childUcode, itemConfigId, quantity}]}.
 */
final class Catalog {

    Catalog(StubServer server) {
        server.on("GET", "/item-configurations/all", call -> configs(server, null, null, null));
        server.on("GET", "/item-configurations/search",
                call -> configs(server, call.query("item-id"), call.query("term"), call.query("item-lookup-code")));
        server.on("GET", "/item-configurations/by-model/{modelNumber}", call -> itemDetails(server, call.path("modelNumber"), call.query("boxId")));
        server.on("GET", "/ucode-barcodes/serials", call -> {
            List<JsonNode> found = new ArrayList<>();
            for (String serial : call.queries("serials")) {
                JsonNode ucode = find(server.list("ucodes"), "serial", serial);
                if (ucode != null) {
                    found.add(ucode);
                }
            }
            return found;
        });
        server.on("GET", "/ucode-barcodes/{serial}", call -> ucode(server, call.path("serial")));
        server.on("POST", "/ucode-barcode-collections/edit", call -> createCollection(server, call));
        server.on("GET", "/ucode-barcode-collections/serial", call -> {
            List<ObjectNode> found = new ArrayList<>();
            for (String serial : call.queries("serials")) {
                ObjectNode collection = find(server.list("collections"), "serial", serial);
                if (collection != null) {
                    found.add(collectionView(server, collection));
                }
            }
            return found;
        });
        server.on("GET", "/ucode-barcode-collections/serial/{serial}",
                call -> collectionView(server, find(server.list("collections"), "serial", call.path("serial"))));
        server.on("GET", "/ucode-barcode-collections/{id}",
                call -> collectionView(server, find(server.list("collections"), "id", call.path("id"))));
    }

    /** The configurations of an item (all if null) that the term or lookup code names (all if both are null). */
    private static List<ObjectNode> configs(StubServer server, String itemId, String term, String lookupCode) {
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode config : server.list("itemConfigurations")) {
            if (itemId != null && !same(config.path("itemId").asText(), itemId)) {
                continue;
            }
            boolean named = term == null && lookupCode == null;
            for (String key : new String[] {"itemLookupCode", "itemIdentifier", "itemSerial", "sku"}) {
                named |= same(config.path(key).asText(null), term) || same(config.path(key).asText(null), lookupCode);
            }
            if (named) {
                found.add(configView(config));
            }
        }
        return found;
    }

    /**
     * WmsItemDetailsWrapper (strict: these keys only). The marketplace is boxId when that names a
     * marketplace (the box-label scan "MODEL;MARKETPLACE"), else the item's own (the pallet scan
     * "MODEL;BOX SERIAL"). An unknown model has no configs, which the app reports as not found.
     */
    private static ObjectNode itemDetails(StubServer server, String model, String boxId) {
        ObjectNode item = item(server, model);
        ObjectNode details = JSON.createObjectNode();
        if (item == null) {
            return details.putNull("sku").putNull("marketplace").put("boxPerPallet", 0)
                    .putNull("productionFloor").put("itemId", 0).set("configs", JSON.createArrayNode());
        }
        String marketplace = marketplace(server, boxId) ? boxId.trim().toUpperCase() : item.path("marketplace").asText(null);
        ArrayNode configs = activeConfigs(server, item);
        ObjectNode product = product(server, model, marketplace);
        JsonNode first = configs.path(0);
        details.put("sku", product != null ? product.path("sku").asText(null) : first.path("sku").asText(null));
        details.put("marketplace", marketplace);
        details.put("boxPerPallet", (product != null ? product : first).path("boxPerPallet").asLong());
        details.set("configs", configs);
        details.set("productionFloor", item.get("productionFloor"));
        return details.put("itemId", item.path("itemId").asLong());
    }

    private static boolean marketplace(StubServer server, String name) {
        return name != null && (find(server.list("products"), "marketplace", name) != null
                || find(server.list("items"), "marketplace", name) != null
                || find(server.list("locations"), "marketplace", name) != null);
    }

    /** UCodeBarcode; an unknown serial is a 404. */
    static ObjectNode ucode(StubServer server, String serial) {
        ObjectNode ucode = find(server.list("ucodes"), "serial", serial);
        if (ucode == null) {
            throw Reply.message(404, "UCode serial " + serial + " not found");
        }
        return ucode;
    }

    /** A free parent serial gets the collection of the posted items (snake_case UcodeBarcodeCollectionItemData). */
    private static ObjectNode createCollection(StubServer server, StubServer.Call call) throws Exception {
        ObjectNode parent = ucode(server, call.query("parent-serial"));
        if (!absent(parent.path("parentDocumentId"))) {
            throw Reply.message(409, "Serial " + parent.path("serial").asText() + " is already assigned to a "
                    + parent.path("parentDocumentType").asText().toLowerCase());
        }
        JsonNode dataList = call.body().path("dataList");
        if (dataList.isEmpty()) {
            throw Reply.message(400, "No items in the collection");
        }
        ArrayNode collections = server.list("collections");
        long id = nextId(collections);
        ArrayNode allItems = JSON.createArrayNode();
        collections.forEach(collection -> allItems.addAll((ArrayNode) collection.path("items")));
        long itemId = nextId(allItems);
        ObjectNode collection = collections.addObject().put("id", id).put("serial", parent.path("serial").asText())
                .put("createdBy", dataList.path(0).path("created_by").asText(call.user())).put("dateTimeCreated", now());
        ArrayNode items = collection.putArray("items");
        for (JsonNode data : dataList) {
            items.addObject().put("id", itemId++).put("collectionId", id).put("parentUcode", parent.path("serial").asText())
                    .put("childUcode", data.path("child_serial").asText(null)).put("itemConfigId", data.path("config_id").asLong())
                    .put("quantity", data.path("quantity").asDouble());
        }
        parent.put("parentDocumentType", "COLLECTION").put("parentDocumentId", id);
        return collectionView(server, collection);
    }

    /** UcodeBarcodeCollection with each item's configuration; none found is {id: 0, items: []}, the app's "not found". */
    private static ObjectNode collectionView(StubServer server, ObjectNode collection) {
        if (collection == null) {
            ObjectNode none = JSON.createObjectNode().put("id", 0);
            none.putArray("items");
            return none;
        }
        ObjectNode view = copy(collection, "id", "serial", "createdBy", "dateTimeCreated");
        ArrayNode items = view.putArray("items");
        for (JsonNode item : collection.path("items")) {
            ObjectNode itemView = items.addObject().setAll((ObjectNode) item);
            JsonNode config = find(server.list("itemConfigurations"), "id", item.path("itemConfigId").asText());
            if (config != null) {
                itemView.set("itemConfiguration", configView(config));
            }
        }
        return view;
    }

    // ---------------- look-ups shared with the inventory answers ----------------

    static ObjectNode item(StubServer server, String model) {
        return find(server.list("items"), "modelNumber", model);
    }

    static ObjectNode config(StubServer server, long id) {
        return find(server.list("itemConfigurations"), "id", String.valueOf(id));
    }

    /** The item's active configurations. */
    static ArrayNode activeConfigs(StubServer server, JsonNode item) {
        ArrayNode configs = JSON.createArrayNode();
        for (JsonNode config : server.list("itemConfigurations")) {
            if (item != null && config.path("itemId").asLong() == item.path("itemId").asLong() && config.path("isActive").asBoolean(true)) {
                configs.add(configView(config));
            }
        }
        return configs;
    }

    /** ItemConfiguration without addedDateTime: the app reads it but can't write it back in the bodies it re-sends. */
    static ObjectNode configView(JsonNode config) {
        ObjectNode view = config.deepCopy();
        view.remove("addedDateTime");
        return view;
    }

    static ObjectNode product(StubServer server, String model, String marketplace) {
        for (JsonNode product : server.list("products")) {
            if (same(product.path("modelNumber").asText(null), model) && same(product.path("marketplace").asText(null), marketplace)) {
                return (ObjectNode) product;
            }
        }
        return null;
    }
}
