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

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

/**
 * Part of the stand-in for the company's backends (for tests and local runs): pallets, what each
 * storage location holds, and the IN/OUT transactions.
 * Seed sections: "pallets" {id, serial (a UCode serial), createdBy, createdDateTime,
 * placementLocation (null = not placed), lastUpdatedBy, lastUpdatedDateTime, items [{id,
 * palletSerial, serial (model number), configId, quantity (boxes), marketPlace, sku,
 * manufactureItemId, productionFloor}]}, "boxStock" (loose boxes) {locationSerial, inventorySerial
 * (model number), configId, marketPlace, quantity, placedBy, placementDateTime}, "transactions"
 * (the keys of WMSInventoryTransaction). Location codes are those of the "locations" section.
 * A placement, move or out that can't be done answers 4xx {"message"} and changes nothing.
 */
final class Inventory {

    private final StubServer server;

    Inventory(StubServer server) {
        this.server = server;
        server.on("POST", "/wms-pallets/edit", this::savePallet);
        server.on("GET", "/wms-pallets/by-location/{serial}", call -> {
            List<ObjectNode> pallets = new ArrayList<>();
            palletsAt(location(call.path("serial"))).forEach(pallet -> pallets.add(palletView(pallet)));
            return pallets;
        });
        server.on("GET", "/wms-pallets/{serial}", call -> palletView(find(server.list("pallets"), "serial", call.path("serial"))));
        server.on("POST", "/wms-pallets/out-inventory", this::palletsOut);
        server.on("GET", "/wms-location-inventory/by-location", call -> locationInventory(location(call.query("location-code"))));
        server.on("POST", "/wms-location-inventory/edit", this::place);
        server.on("POST", "/wms-location-inventory/move-pallet-inventory", this::movePallets);
        server.on("POST", "/wms-location-inventory/move-box-inventory", this::moveBoxes);
        server.on("POST", "/wms-location-inventory/out-inventory", call -> out(call, false));
        server.on("POST", "/wms-location-inventory/unit-item/out-inventory", call -> out(call, true));
        server.on("GET", "/wms-location-inventory-boxes/by-location/{serial}",
                call -> boxesAt(location(call.path("serial")), call.query("marketplace"), false));
        server.on("GET", "/wms-location-inventory-boxes/by-location-as-boxes/{serial}",
                call -> boxesAt(location(call.path("serial")), call.query("marketplace"), true));
        // The app's interface leaves this placeholder unfilled (it sends the model as a query), so
        // the segment arrives as "{modelNumber}" and is not read.
        server.on("GET", "/wms-location-inventory-boxes/by-model/{modelNumber}", this::modelLookup);
        server.on("GET", "/wms-transactions/by-inventory-serial", call -> {
            ArrayNode transactions = server.list("transactions");
            for (int i = transactions.size() - 1; i >= 0; i--) {
                if (same(transactions.get(i).path("inventorySerial").asText(null), call.query("inventory-serial"))) {
                    return transactions.get(i);
                }
            }
            throw Reply.message(404, "No transaction for " + call.query("inventory-serial"));
        });
    }

    // ---------------- pallets ----------------

    /**
     * Creates the pallet of a free UCode serial, or adds the items to the pallet that already has
     * it (add-to-pallet=true; false replaces its items). Items of the same model, configuration
     * and marketplace add up.
     */
    private Object savePallet(Call call) throws Exception {
        JsonNode body = call.body();
        ObjectNode ucode = Catalog.ucode(server, body.path("serial").asText(null));
        String serial = ucode.path("serial").asText();
        ObjectNode pallet = find(server.list("pallets"), "serial", serial);
        if (pallet == null && !absent(ucode.path("parentDocumentId"))) {
            throw Reply.message(409, "Serial " + serial + " is already assigned to a " + ucode.path("parentDocumentType").asText().toLowerCase());
        }
        if (pallet == null) {
            pallet = server.list("pallets").addObject().put("id", nextId(server.list("pallets"))).put("serial", serial)
                    .put("createdBy", body.path("createdBy").asText(call.user())).put("createdDateTime", now())
                    .putNull("placementLocation");
            pallet.putArray("items");
            ucode.put("parentDocumentType", "PALLET").put("parentDocumentId", pallet.path("id").asLong());
        } else if ("false".equals(call.query("add-to-pallet"))) {
            pallet.putArray("items");
        }
        ArrayNode allItems = JSON.createArrayNode();
        server.list("pallets").forEach(p -> allItems.addAll((ArrayNode) p.path("items")));
        long itemId = nextId(allItems);
        for (JsonNode sent : body.path("items")) {
            ObjectNode item = null;
            for (JsonNode held : pallet.path("items")) {
                if (same(held.path("serial").asText(), sent.path("serial").asText(null)) && held.path("configId").asLong() == sent.path("configId").asLong()
                        && same(held.path("marketPlace").asText(), sent.path("marketPlace").asText(null))) {
                    item = (ObjectNode) held;
                }
            }
            if (item == null) {
                item = ((ArrayNode) pallet.path("items")).addObject().put("id", itemId++).put("palletSerial", serial)
                        .put("serial", model(sent.path("serial").asText())).put("configId", sent.path("configId").asLong()).put("quantity", 0.0)
                        .put("marketPlace", sent.path("marketPlace").asText(null)).put("sku", sent.path("sku").asText(null))
                        .put("manufactureItemId", sent.path("manufactureItemId").asLong()).put("productionFloor", sent.path("productionFloor").asText(null));
            }
            item.put("quantity", item.path("quantity").asDouble() + sent.path("quantity").asDouble());
        }
        return palletView(pallet);
    }

    /** Takes the posted out quantities off pallets at the location; an emptied pallet leaves it. */
    private Object palletsOut(Call call) throws Exception {
        JsonNode body = call.body();
        String location = location(body.path("locationLabel").asText(null));
        String user = body.path("username").asText(call.user());
        for (JsonNode sent : body.path("pallets")) {
            ObjectNode pallet = find(server.list("pallets"), "serial", sent.path("serial").asText(null));
            if (pallet == null || !same(pallet.path("placementLocation").asText(null), location)) {
                throw Reply.message(400, "Pallet " + sent.path("serial").asText(null) + " is not at " + location);
            }
            double total = 0;
            for (JsonNode out : sent.path("items")) {
                double quantity = out.path("quantity").asDouble();
                ObjectNode item = find(pallet.path("items"), "id", out.path("id").asText());
                for (JsonNode held : pallet.path("items")) {
                    if (item == null && same(held.path("serial").asText(), out.path("serial").asText(null))
                            && held.path("configId").asLong() == out.path("configId").asLong()
                            && (absent(out.path("marketPlace")) || same(held.path("marketPlace").asText(), out.path("marketPlace").asText()))) {
                        item = (ObjectNode) held;
                    }
                }
                if (quantity <= 0) {
                    continue;
                }
                if (item == null || item.path("quantity").asDouble() < quantity) {
                    throw Reply.message(400, "Not enough " + out.path("serial").asText() + " on pallet " + pallet.path("serial").asText());
                }
                item.put("quantity", item.path("quantity").asDouble() - quantity);
                total += quantity;
            }
            dropEmptyItems(pallet);
            transaction(pallet.path("serial").asText(), "UCODE_BARCODE", location, null, total, "OUT",
                    remarks(body), null, body.path("parentDocumentId").asText(null), user);
        }
        return true;
    }

    private void dropEmptyItems(ObjectNode pallet) {
        ArrayNode items = (ArrayNode) pallet.path("items");
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).path("quantity").asDouble() <= 0) {
                items.remove(i);
            }
        }
        if (pallet.path("items").isEmpty()) {
            pallet.putNull("placementLocation");
        }
    }

    private List<ObjectNode> palletsAt(String location) {
        List<ObjectNode> pallets = new ArrayList<>();
        for (JsonNode pallet : server.list("pallets")) {
            if (same(pallet.path("placementLocation").asText(null), location)) {
                pallets.add((ObjectNode) pallet);
            }
        }
        return pallets;
    }

    /**
     * WMSPallet: its items on hand and its transactions, newest first. None found is {id: 0,
     * items: [], transactions: []}, which the app reads as "no pallet".
     */
    private ObjectNode palletView(ObjectNode pallet) {
        if (pallet == null) {
            ObjectNode none = JSON.createObjectNode().put("id", 0);
            none.putArray("items");
            none.putArray("transactions");
            return none;
        }
        ObjectNode view = copy(pallet, "id", "serial", "createdBy", "createdDateTime", "placementLocation");
        ArrayNode items = view.putArray("items");
        for (JsonNode item : pallet.path("items")) {
            ObjectNode itemView = copy(item, "id", "palletSerial", "serial", "configId", "quantity", "marketPlace", "sku",
                    "manufactureItemId", "productionFloor");
            describe(itemView, item.path("serial").asText(), item.path("configId").asLong());
            items.add(itemView);
        }
        ArrayNode transactions = view.putArray("transactions");
        for (JsonNode transaction : server.list("transactions")) {
            if (same(transaction.path("inventorySerial").asText(null), pallet.path("serial").asText())) {
                transactions.insert(0, transaction.deepCopy());
            }
        }
        return view;
    }

    /** Adds the configuration's title, the item's colour and configurations to a pallet item or box. */
    private ObjectNode describe(ObjectNode view, String model, long configId) {
        ObjectNode config = Catalog.config(server, configId);
        ObjectNode item = Catalog.item(server, model);
        view.put("configTitleFormatted", config == null ? null : config.path("title").asText(null));
        view.put("colorCode", item == null ? null : item.path("colorCode").asText(null));
        view.set("configurations", Catalog.activeConfigs(server, item));
        return view;
    }

    // ---------------- locations ----------------

    /** The code of a known location; an unknown one is a 404. */
    private String location(String code) {
        ObjectNode location = find(server.list("locations"), "code", code);
        if (location == null) {
            throw Reply.message(404, "Location " + code + " not found");
        }
        return location.path("code").asText();
    }

    /** WMSLocationInventory entries: one per pallet placed there and one per loose box row. */
    private List<ObjectNode> locationInventory(String location) {
        List<ObjectNode> entries = new ArrayList<>();
        for (ObjectNode pallet : palletsAt(location)) {
            entries.add(entry(location, pallet.path("serial").asText(), "PALLET", pallet.path("lastUpdatedBy").asText(null),
                    pallet.path("lastUpdatedDateTime").asText(null)).set("pallet", palletView(pallet)));
        }
        for (ObjectNode box : boxesAt(location, null, false)) {
            entries.add(entry(location, box.path("inventorySerial").asText(), "BOX", box.path("placedBy").asText(null),
                    box.path("placementDateTime").asText(null)).set("boxes", JSON.createArrayNode().add(box)));
        }
        return entries;
    }

    private static ObjectNode entry(String location, String serial, String type, String by, String at) {
        ObjectNode entry = JSON.createObjectNode().put("locationSerial", location).put("inventorySerial", serial)
                .put("inventoryType", type).put("lastUpdatedBy", by).put("lastUpdatedDateTime", at);
        entry.putArray("pallets");
        entry.putArray("boxes");
        return entry;
    }

    /**
     * Places what the wrapper lists: a PALLET entry puts its pallet on the location (moving it from
     * where it was), a BOX entry adds its boxes to the location's stock. Answers the wrapper with
     * what each location now holds of it.
     */
    private Object place(Call call) throws Exception {
        JsonNode body = call.body();
        String reason = body.path("reason").asText(null);
        String drNumber = body.path("drNumber").asText(null);
        ObjectNode answer = copy(body, "inventoryType", "reason", "drNumber");
        ArrayNode entries = answer.putArray("locationInventories");
        for (JsonNode sent : body.path("locationInventories")) {
            String location = location(sent.path("locationSerial").asText(null));
            String user = sent.path("lastUpdatedBy").asText(call.user());
            if ("PALLET".equalsIgnoreCase(sent.path("inventoryType").asText(body.path("inventoryType").asText()))) {
                String serial = sent.path("pallet").path("serial").asText(sent.path("inventorySerial").asText(null));
                ObjectNode pallet = find(server.list("pallets"), "serial", serial);
                if (pallet == null) {
                    throw Reply.message(404, "Pallet " + serial + " does not exist");
                }
                String from = pallet.path("placementLocation").asText(null);
                if (!same(from, location)) {
                    if (from != null) {
                        transaction(pallet.path("serial").asText(), "UCODE_BARCODE", from, null, total(pallet), "OUT", reason, null, null, user);
                    }
                    pallet.put("placementLocation", location).put("lastUpdatedBy", user).put("lastUpdatedDateTime", now());
                    transaction(pallet.path("serial").asText(), "UCODE_BARCODE", location, null, total(pallet), "IN", reason,
                            drNumber == null ? null : "DR", drNumber, user);
                }
                entries.add(entry(location, pallet.path("serial").asText(), "PALLET", user, pallet.path("lastUpdatedDateTime").asText(null))
                        .set("pallet", palletView(pallet)));
            } else {
                ObjectNode entry = entry(location, sent.path("inventorySerial").asText(null), "BOX", user, now());
                for (JsonNode box : sent.path("boxes")) {
                    double quantity = box.path("quantity").asDouble();
                    if (quantity > 0) {
                        ObjectNode row = putBoxes(location, box.path("inventorySerial").asText(), box.path("configId").asLong(),
                                box.path("marketPlace").asText(null), quantity, box.path("placedBy").asText(user));
                        transaction(row.path("inventorySerial").asText(), "MODEL_NUMBER", location, null, quantity, "IN", reason,
                                drNumber == null ? null : "DR", drNumber, user);
                        ((ArrayNode) entry.path("boxes")).add(boxView(row, row.path("inventorySerial").asText(), "BOX"));
                    }
                }
                entries.add(entry);
            }
        }
        return answer;
    }

    private static double total(JsonNode pallet) {
        double total = 0;
        for (JsonNode item : pallet.path("items")) {
            total += item.path("quantity").asDouble();
        }
        return total;
    }

    /** Moves the named pallets, all at the old location, to the new one. */
    private Object movePallets(Call call) {
        String from = location(call.query("old-location-code"));
        String to = location(call.query("new-location-code"));
        if (from.equals(to) || call.queries("pallet-codes").isEmpty()) {
            throw Reply.message(400, "Nothing to move from " + from + " to " + to);
        }
        for (String code : call.queries("pallet-codes")) {
            ObjectNode pallet = find(server.list("pallets"), "serial", code);
            if (pallet == null || !same(pallet.path("placementLocation").asText(null), from)) {
                throw Reply.message(400, "Pallet " + code + " is not at " + from);
            }
            pallet.put("placementLocation", to).put("lastUpdatedBy", call.query("user")).put("lastUpdatedDateTime", now());
            transaction(pallet.path("serial").asText(), "UCODE_BARCODE", from, null, total(pallet), "OUT", "MOVEMENT", null, null, call.query("user"));
            transaction(pallet.path("serial").asText(), "UCODE_BARCODE", to, null, total(pallet), "IN", "MOVEMENT", null, null, call.query("user"));
        }
        return true;
    }

    /** Moves the posted box quantities (WMSInventoryMoveOutItem) from the old location to the new one. */
    private Object moveBoxes(Call call) throws Exception {
        String from = location(call.query("old-location-code"));
        String to = location(call.query("new-location-code"));
        if (from.equals(to)) {
            throw Reply.message(400, "Both locations are " + from);
        }
        String user = call.query("user");
        for (JsonNode item : call.body().path("items")) {
            double quantity = item.path("quantity").asDouble();
            if (quantity > 0) {
                ObjectNode row = takeBoxes(from, item, quantity);
                putBoxes(to, row.path("inventorySerial").asText(), row.path("configId").asLong(), row.path("marketPlace").asText(null), quantity, user);
                transaction(row.path("inventorySerial").asText(), "MODEL_NUMBER", from, null, quantity, "OUT", "MOVEMENT", null, null, user);
                transaction(row.path("inventorySerial").asText(), "MODEL_NUMBER", to, null, quantity, "IN", "MOVEMENT", null, null, user);
            }
        }
        return true;
    }

    /**
     * Takes the posted quantities (WMSInventoryOut.items) out of the location: loose boxes, or
     * the contents of its pallets for items of inventoryType PALLET. In units, each quantity is
     * divided by the items per box first.
     */
    private Object out(Call call, boolean units) throws Exception {
        JsonNode body = call.body();
        String location = location(body.path("locationSerial").asText(null));
        String user = body.path("username").asText(call.user());
        if (body.path("items").findValues("quantity").stream().noneMatch(quantity -> quantity.asDouble() > 0)) {
            throw Reply.message(400, "Nothing to take out of " + location);
        }
        for (JsonNode item : body.path("items")) {
            double quantity = item.path("quantity").asDouble();
            if (quantity <= 0) {
                continue;
            }
            if (units) {
                quantity /= itemPerBox(item.path("serial").asText(), item.path("configId").asLong(), item.path("marketplace").asText(null));
            }
            if ("PALLET".equalsIgnoreCase(item.path("inventoryType").asText())) {
                takeFromPallets(location, item, quantity, body, user);
            } else {
                ObjectNode row = takeBoxes(location, item, quantity);
                transaction(row.path("inventorySerial").asText(), "MODEL_NUMBER", location, null, quantity, "OUT", remarks(body),
                        body.path("parentDocumentType").asText(null), body.path("parentDocumentId").asText(null), user);
            }
        }
        return true;
    }

    /** Takes an out item off the pallets at the location: the pallet it names (as-boxes rows), or any holding its model. */
    private void takeFromPallets(String location, JsonNode out, double quantity, JsonNode body, String user) {
        for (ObjectNode pallet : palletsAt(location)) {
            double taken = 0;
            String model = null;
            for (JsonNode held : pallet.path("items")) {
                boolean named = same(held.path("serial").asText(), out.path("serial").asText(null)) || same(pallet.path("serial").asText(), out.path("serial").asText(null));
                if (quantity > 0 && named && held.path("configId").asLong() == out.path("configId").asLong()
                        && (absent(out.path("marketplace")) || same(held.path("marketPlace").asText(), out.path("marketplace").asText()))) {
                    double take = Math.min(quantity, held.path("quantity").asDouble());
                    ((ObjectNode) held).put("quantity", held.path("quantity").asDouble() - take);
                    quantity -= take;
                    taken += take;
                    model = held.path("serial").asText();
                }
            }
            if (taken > 0) {
                dropEmptyItems(pallet);
                transaction(pallet.path("serial").asText(), "UCODE_BARCODE", location, model, taken, "OUT",
                        remarks(body), body.path("parentDocumentType").asText(null), body.path("parentDocumentId").asText(null), user);
            }
        }
        if (quantity > 0) {
            throw Reply.message(400, "Not enough " + out.path("serial").asText() + " on the pallets at " + location);
        }
    }

    // ---------------- loose boxes ----------------

    /** The stock row of a move/out item (model, configId, marketplace if given) at the location, less the quantity. */
    private ObjectNode takeBoxes(String location, JsonNode item, double quantity) {
        ArrayNode stock = server.list("boxStock");
        for (int i = 0; i < stock.size(); i++) {
            ObjectNode row = (ObjectNode) stock.get(i);
            if (same(row.path("locationSerial").asText(), location) && same(row.path("inventorySerial").asText(), item.path("serial").asText(null))
                    && row.path("configId").asLong() == item.path("configId").asLong()
                    && (absent(item.path("marketplace")) || same(row.path("marketPlace").asText(), item.path("marketplace").asText()))
                    && row.path("quantity").asDouble() >= quantity) {
                row.put("quantity", row.path("quantity").asDouble() - quantity);
                if (row.path("quantity").asDouble() <= 0) {
                    stock.remove(i);
                }
                return row;
            }
        }
        throw Reply.message(400, "Not enough " + item.path("serial").asText() + " at " + location);
    }

    private ObjectNode putBoxes(String location, String model, long configId, String marketplace, double quantity, String user) {
        for (JsonNode row : server.list("boxStock")) {
            if (same(row.path("locationSerial").asText(), location) && same(row.path("inventorySerial").asText(), model)
                    && row.path("configId").asLong() == configId && same(row.path("marketPlace").asText(""), marketplace == null ? "" : marketplace)) {
                return ((ObjectNode) row).put("quantity", row.path("quantity").asDouble() + quantity).put("placedBy", user).put("placementDateTime", now());
            }
        }
        return server.list("boxStock").addObject().put("locationSerial", location).put("inventorySerial", model(model))
                .put("configId", configId).put("marketPlace", marketplace).put("quantity", quantity).put("placedBy", user)
                .put("placementDateTime", now());
    }

    /** The model number as the items section spells it (upper case if unknown). */
    private String model(String model) {
        ObjectNode item = Catalog.item(server, model);
        return item != null ? item.path("modelNumber").asText() : model.trim().toUpperCase();
    }

    /**
     * WMSLocationInventoryBox rows of the location (of one marketplace if given). As boxes, the
     * pallets' contents too, one row per pallet item, named by the pallet's serial.
     */
    private List<ObjectNode> boxesAt(String location, String marketplace, boolean asBoxes) {
        List<ObjectNode> boxes = new ArrayList<>();
        for (JsonNode row : server.list("boxStock")) {
            if (same(row.path("locationSerial").asText(), location) && (marketplace == null || same(row.path("marketPlace").asText(), marketplace))) {
                boxes.add(boxView(row, row.path("inventorySerial").asText(), "BOX"));
            }
        }
        for (ObjectNode pallet : asBoxes ? palletsAt(location) : List.<ObjectNode>of()) {
            for (JsonNode item : pallet.path("items")) {
                if (marketplace == null || same(item.path("marketPlace").asText(), marketplace)) {
                    ObjectNode row = copy(item, "configId", "quantity", "marketPlace").put("locationSerial", location)
                            .put("inventorySerial", pallet.path("serial").asText()).put("placedBy", pallet.path("lastUpdatedBy").asText(null))
                            .put("placementDateTime", pallet.path("lastUpdatedDateTime").asText(null));
                    boxes.add(boxView(row, item.path("serial").asText(), "PALLET"));
                }
            }
        }
        return boxes;
    }

    private ObjectNode boxView(JsonNode row, String model, String inventoryType) {
        long configId = row.path("configId").asLong();
        String marketplace = row.path("marketPlace").asText(null);
        ObjectNode view = describe(copy(row, "locationSerial", "inventorySerial", "configId", "quantity", "placedBy", "placementDateTime", "marketPlace"),
                model, configId);
        ObjectNode product = Catalog.product(server, model, marketplace);
        ObjectNode config = Catalog.config(server, configId);
        ObjectNode item = Catalog.item(server, model);
        view.put("sku", product != null ? product.path("sku").asText(null) : config == null ? null : config.path("sku").asText(null));
        view.set("region", config == null ? JSON.createArrayNode() : config.path("regions").deepCopy());
        view.put("itemPerBox", itemPerBox(model, configId, marketplace));
        view.put("itemManufacturedId", item == null ? 0 : item.path("itemId").asLong());
        return view.put("inventoryType", inventoryType);
    }

    /** The product's items per box in that marketplace, else the configuration's units. */
    private long itemPerBox(String model, long configId, String marketplace) {
        ObjectNode product = Catalog.product(server, model, marketplace);
        ObjectNode config = Catalog.config(server, configId);
        long units = product != null ? product.path("itemPerBox").asLong() : config == null ? 1 : config.path("configurationUnits").asLong(1);
        return Math.max(units, 1);
    }

    /**
     * WMSModelLookup (strict: alphaLocation and locations only): the loose boxes of a model (or of
     * the model behind a product sku) at the locations of the warehouse, and the model's alpha
     * location there.
     */
    private Object modelLookup(Call call) {
        String asked = call.query("modelNumber");
        String warehouse = call.query("warehouse");
        ObjectNode item = Catalog.item(server, asked);
        JsonNode product = find(server.list("products"), "sku", asked);
        String model = item == null && product != null ? product.path("modelNumber").asText() : asked;
        item = Catalog.item(server, model);
        ArrayNode locations = JSON.createArrayNode();
        for (JsonNode row : server.list("boxStock")) {
            JsonNode location = find(server.list("locations"), "code", row.path("locationSerial").asText());
            if (same(row.path("inventorySerial").asText(), model) && (warehouse == null || warehouse.isEmpty()
                    || location != null && same(location.path("warehouseCode").asText(null), warehouse))) {
                locations.add(boxView(row, row.path("inventorySerial").asText(), "BOX"));
            }
        }
        ObjectNode answer = JSON.createObjectNode();
        answer.set("alphaLocation", item == null || warehouse == null ? null : item.path("alphaLocations").get(warehouse));
        answer.set("locations", locations);
        return answer;
    }

    // ---------------- transactions ----------------

    private void transaction(String serial, String serialType, String location, String artifact, double quantity, String type,
                             String remarks, String parentType, String parentId, String user) {
        ArrayNode transactions = server.list("transactions");
        transactions.addObject().put("id", nextId(transactions)).put("inventorySerial", serial).put("inventorySerialType", serialType)
                .put("locationSerial", location).put("additionalArtifactSerial", artifact).put("quantity", quantity).put("type", type)
                .put("remarks", remarks).put("parentDocumentType", parentType).put("parentDocumentId", parentId).putNull("machineId")
                .put("createdBy", user).put("createdDateTime", now());
    }

    /** An out's reason, with its remarks when there are some. */
    private static String remarks(JsonNode body) {
        String remarks = body.path("remarks").asText(null);
        return body.path("reason").asText(null) + (remarks == null || remarks.isEmpty() ? "" : ": " + remarks);
    }
}
