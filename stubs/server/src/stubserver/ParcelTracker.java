package stubserver;

import static stubserver.StubServer.JSON;
import static stubserver.StubServer.find;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

/**
 * Part of the stand-in for the company's backends (for tests and local runs): the Cosmos parcel
 * tracker, under /cosmos/api/parcel-tracker/. Answers are the
 * app's Message {status, message, data}, whose status is the app's own success code.
 * Seed section "parcels": {trackingId, palletId, evriTransportNo, username, scannedAt (epoch ms)}.
 * A tracking id is known once: save-all skips the ids already known and says how many it saved.
 */
final class ParcelTracker {

    ParcelTracker(StubServer server) {
        server.on("GET", "/cosmos/api/parcel-tracker/validate", call -> JSON.createObjectNode().put("status", 200).put("message", "OK")
                .put("data", find(server.list("parcels"), "trackingId", call.query("trackingId")) != null));
        server.on("POST", "/cosmos/api/parcel-tracker/save-all", call -> {
            JsonNode list = call.body();
            ArrayNode parcels = server.list("parcels");
            int saved = 0;
            for (JsonNode parcel : list.path("parcelTrackerList")) {
                if (find(parcels, "trackingId", parcel.path("trackingId").asText()) == null) {
                    parcels.addObject().put("trackingId", parcel.path("trackingId").asText())
                            .put("palletId", parcel.path("palletId").asText(null))
                            .put("evriTransportNo", list.path("evriTransportNo").asText(null))
                            .put("username", parcel.path("username").asText(call.user()))
                            .put("scannedAt", parcel.path("scannedAt").asLong());
                    saved++;
                }
            }
            int skipped = list.path("parcelTrackerList").size() - saved;
            return JSON.createObjectNode().put("status", 201).put("message", skipped + " already known")
                    .put("data", saved + " saved");
        });
    }
}
