package stubserver;

import static stubserver.StubServer.copy;
import static stubserver.StubServer.find;
import static stubserver.StubServer.same;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Reply;

/**
 * Part of the stand-in for the company's backends (for tests and local runs): log-in, rights,
 * the user's warehouse and the list of warehouses.
 * Seed sections: "users" {username, password, roles, rights, warehouseCode}, "locations"
 * {id, code, type (WAREHOUSE or a storage type), title, warehouseCode (of a storage location),
 * marketplace (of a warehouse)}, "settings" {tokenTtlMinutes}. Tokens go to "tokens".
 */
final class Users {

    Users(StubServer server) {
        // true when the password matches and the user holds every role asked for
        server.open("POST", "/authentication/authenticate-user", call -> {
            ObjectNode user = server.login(call.query("username"), call.query("password"));
            return user != null && texts(user.path("roles")).containsAll(call.queries("roles"));
        });
        server.open("POST", "/auth/token", call -> {
            JsonNode body = call.body();
            ObjectNode user = server.login(body.path("username").asText(null), body.path("password").asText(null));
            if (user == null) {
                throw Reply.status(401);
            }
            return server.issueToken(user.path("username").asText());
        });
        server.on("GET", "/position-rights/comma-separated-by-username/{username}",
                call -> Reply.text(String.join(",", texts(user(server, call.path("username")).path("rights")))));
        server.on("GET", "/wms-app-config/user-warehouse", call -> userWarehouse(server, user(server, call.query("username"))));
        server.on("POST", "/wms-app-config/user-warehouse/edit", call -> {
            JsonNode body = call.body();
            ObjectNode user = user(server, body.path("username").asText(call.user()));
            ObjectNode warehouse = find(server.list("locations"), "code", body.path("warehouseCode").asText(null));
            if (warehouse == null || !same(warehouse.path("type").asText(), "WAREHOUSE")) {
                throw Reply.message(400, "Unknown warehouse " + body.path("warehouseCode").asText(null));
            }
            user.put("warehouseCode", warehouse.path("code").asText());
            return userWarehouse(server, user);
        });
        server.on("GET", "/wms-locations/by-type", call -> {
            List<ObjectNode> locations = new ArrayList<>();
            for (JsonNode location : server.list("locations")) {
                if (same(location.path("type").asText(), call.query("type"))) {
                    locations.add(copy(location, "id", "code", "title"));
                }
            }
            return locations;
        });
    }

    private static ObjectNode user(StubServer server, String username) {
        ObjectNode user = find(server.list("users"), "username", username);
        if (user == null) {
            throw Reply.message(404, "No user " + username);
        }
        return user;
    }

    /** WmsAppUserWarehouse: the user's warehouse and that warehouse's marketplace. */
    private static ObjectNode userWarehouse(StubServer server, ObjectNode user) {
        ObjectNode warehouse = find(server.list("locations"), "code", user.path("warehouseCode").asText(null));
        ObjectNode answer = copy(user, "username", "warehouseCode");
        answer.set("marketplace", warehouse == null ? null : warehouse.get("marketplace"));
        return answer;
    }

    static List<String> texts(JsonNode array) {
        List<String> texts = new ArrayList<>();
        array.forEach(text -> texts.add(text.asText()));
        return texts;
    }
}
