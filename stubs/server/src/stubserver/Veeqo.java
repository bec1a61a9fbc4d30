package stubserver;

import static stubserver.StubServer.JSON;
import static stubserver.StubServer.same;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Part of the stand-in for the company's backends (for tests and local runs): the Veeqo order
 * search that the app calls at api_base_url + /veeqo/, open to anyone
 * as Veeqo does not take the app's token, and the Cosmos save of the Veeqo label verifications.
 * Seed section "veeqoOrders": orders in Veeqo's own keys as the app reads them {id, number,
 * tracking_number, line_items [{sellable_id, quantity}], sellables [{id, sku_code}]}. The search
 * finds the orders whose tracking number or order number is the term. Posted verifications are
 * kept, as posted, with an id, in "veeqoLabelVerifications".
 */
final class Veeqo {

    Veeqo(StubServer server) {
        server.open("GET", "/veeqo/list_orders", call -> {
            String term = call.query("filter[search][all]");
            ObjectNode answer = JSON.createObjectNode();
            ArrayNode orders = answer.putArray("orders");
            for (JsonNode order : server.list("veeqoOrders")) {
                if (same(order.path("tracking_number").asText(null), term) || same(order.path("number").asText(null), term)) {
                    orders.add(order);
                }
            }
            return answer;
        });
        server.on("POST", "/cosmos/api/veeqo-order-label-verifications/verifications/edit",
                call -> CosmosLabels.record(server, call, "veeqoLabelVerifications"));
    }
}
