package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import stubserver.StubServer.Reply;

/**
 * Part of the stand-in for the company's backends (for tests and local runs): the Gitea release
 * server that the app's update checks call. Open to anyone, as the
 * app sends only an access_token query, which is not checked.
 * A fixed Gitea URL https://HOST/api/v1/repos/OWNER/REPO/releases/latest is served here at
 * /gitea/HOST/api/v1/repos/OWNER/REPO/releases/latest, so that a front that receives the fixed
 * host's requests needs only to put "/gitea/" + the Host header before their path.
 * Seed section "releases": per release {repo: "HOST/OWNER/REPO", and Gitea's keys: id, tag_name,
 * name ("vX.Y.Z"), assets [{name, browser_download_url}]}, oldest first.
 */
final class Releases {

    Releases(StubServer server) {
        server.open("GET", "/gitea/{host}/api/v1/repos/{owner}/{repo}/releases/latest", call -> {
            String repo = call.path("host") + "/" + call.path("owner") + "/" + call.path("repo");
            JsonNode latest = null;
            for (JsonNode release : server.list("releases")) {
                if (StubServer.same(release.path("repo").asText(), repo)) {
                    latest = release;
                }
            }
            if (latest == null) {
                throw Reply.message(404, "Not Found");
            }
            ObjectNode view = latest.deepCopy();
            view.remove("repo");
            return view;
        });
    }
}
