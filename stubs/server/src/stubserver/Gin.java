package stubserver;

import static stubserver.StubServer.JSON;
import static stubserver.StubServer.absent;
import static stubserver.StubServer.find;
import static stubserver.StubServer.nextId;
import static stubserver.StubServer.now;
import static stubserver.StubServer.same;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the company's backends (for tests and local runs): the ERP's GIN
 * (goods inward note) service that the GIN screens call through GINRestService, over the Gson
 * keys of the app's activity/gin/models. Open to anyone, as the app sends only a checksum header,
 * which is not checked.
 * Seed sections: "ginMaster" {companyId, functionId, locationSiteId, ginTypes [text], ginStatuses
 * [text], departments [{id, title}], suppliers [{id, title}], supplierCategories (the keys of
 * SupplierCategory), documentTypes [{id, title}]}, "dispatchRequisitions" (keys of
 * DispatchRequisitionResponse), "waterIntakeLogs" (keys of WaterIntakeLogsResponse), "gins" (the
 * saved GinRequestModel bodies with their id, code and dateGenerated).
 */
final class Gin {

    Gin(StubServer server) {
        server.open("GET", "/gin/get-gin-data", call -> {
            JsonNode master = server.state().path("ginMaster");
            ObjectNode data = JSON.createObjectNode();
            data.set("departments", master.path("departments"));
            data.set("suppliers", master.path("suppliers"));
            data.set("supplierCategory", master.path("supplierCategories"));
            data.set("ginType", master.path("ginTypes"));
            data.set("ginStatus", master.path("ginStatuses"));
            data.set("documentTypes", master.path("documentTypes"));
            data.set("companyId", master.path("companyId"));
            data.set("functionId", master.path("functionId"));
            data.set("locationSiteId", master.path("locationSiteId"));
            return data.put("serverTime", now());
        });
        server.open("GET", "/gins/suppliers/checkGinExistsAgainstSupplierAndChallan/{supplierId}/{challanId}",
                call -> JSON.createObjectNode().put("success", exists(server, call.path("supplierId"), call.path("challanId"))));
        server.open("GET", "/dispatch-requisitions/search", call -> {
            List<JsonNode> found = new ArrayList<>();
            String term = call.query("term") == null ? "" : call.query("term").trim().toLowerCase();
            for (JsonNode requisition : server.list("dispatchRequisitions")) {
                if (requisition.path("code").asText().toLowerCase().contains(term)) {
                    found.add(requisition);
                }
            }
            return found;
        });
        server.open("GET", "/gin/water-intake-logs", call -> server.list("waterIntakeLogs"));
        server.open("POST", "/gin/edit", call -> save(server, (ObjectNode) call.body()));
    }

    /** Whether a saved GIN has this supplier (blank = none) and challan number. */
    private static boolean exists(StubServer server, String supplierId, String challan) {
        for (JsonNode gin : server.list("gins")) {
            if (text(gin.path("supplierId")).equals(supplierId.trim()) && same(gin.path("deliveryChallanNumber").asText(null), challan)) {
                return true;
            }
        }
        return false;
    }

    private static String text(JsonNode node) {
        return absent(node) ? "" : node.asText().trim();
    }

    /** N5: the GIN, checked against the master data, saved under the next code; else status "false" and why. */
    private static ObjectNode save(StubServer server, ObjectNode gin) {
        JsonNode master = server.state().path("ginMaster");
        String refusal = null;
        boolean drBased = same(gin.path("ginType").asText(null), "DR-BASED");
        if (!contains(master.path("ginTypes"), gin.path("ginType").asText(null))) {
            refusal = "Unknown GIN type.";
        } else if (find(master.path("departments"), "id", text(gin.path("departmentId"))) == null) {
            refusal = "Unknown department.";
        } else if (drBased && find(server.list("dispatchRequisitions"), "code", text(gin.path("dispatchRequisitionCode"))) == null) {
            refusal = "Unknown dispatch requisition.";
        } else if (!drBased && find(master.path("suppliers"), "id", text(gin.path("supplierId"))) == null) {
            refusal = "Unknown supplier.";
        } else if (text(gin.path("deliveryChallanNumber")).isEmpty()) {
            refusal = "Challan number is required.";
        } else if (exists(server, text(gin.path("supplierId")), gin.path("deliveryChallanNumber").asText())) {
            refusal = "A GIN already exists against this supplier and challan.";
        }
        for (JsonNode document : gin.path("documents")) {
            if (refusal == null && find(master.path("documentTypes"), "id", text(document.path("typeId"))) == null) {
                refusal = "Unknown document type.";
            }
        }
        if (refusal != null) {
            return JSON.createObjectNode().put("status", "false").put("message", refusal);
        }
        long id = nextId(server.list("gins"));
        gin.put("id", id).put("code", "GIN-" + id).put("dateGenerated", now());
        server.list("gins").add(gin);
        return JSON.createObjectNode().put("status", "true").put("message", "GIN saved").put("ginCode", gin.path("code").asText());
    }

    private static boolean contains(JsonNode list, String text) {
        for (JsonNode entry : list) {
            if (same(entry.asText(), text)) {
                return true;
            }
        }
        return false;
    }
}
