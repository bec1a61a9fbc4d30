package com.zallenex.inventorymanagement;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zallenex.inventorymanagement.activity.gin.utils.DataStorageManager;
import com.zallenex.inventorymanagement.http.AuthInterceptor;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.SessionManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import retrofit2.Retrofit;
import stubserver.StubServer;

/**
 * For tests under RobolectricTestRunner: starts the replacement server (stubs/server) on the port
 * of the app's base-URL strings, with fresh seeded state, before each test and stops it after.
 * Retrofit then runs the app's Callbacks on the main thread as on a device (java.vm.name
 * "Dalvik"), where {@link #waitFor} lets them run. The app's clients cache their Retrofit with
 * the Context of the test that first used them (and so its saved token): each test builds them anew,
 * and gets its own UserDataService and DataStorageManager, as a new process would. Sounds
 * (MediaPlayer.create) get media info, which Robolectric leaves to the host.
 */
public class StubServerRule extends ExternalResource {

    private StubServer server;

    @Override
    protected void before() throws Throwable {
        System.setProperty("java.vm.name", "Dalvik");
        resetClients();
        clearStatic(UserDataService.class, "instance");
        UserDataService.init(RuntimeEnvironment.getApplication());
        clearStatic(DataStorageManager.class, "instance");
        AuthInterceptor.resetRedirectFlag();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    /** Drops the Retrofit that each http *Client class keeps in a static field. */
    private static void resetClients() throws Exception {
        String http = "com/zallenex/inventorymanagement/http/";
        for (URL url : Collections.list(StubServerRule.class.getClassLoader().getResources(http))) {
            Path root = Path.of(url.toURI());
            List<Path> clients;
            try (Stream<Path> files = Files.walk(root)) {
                clients = files.filter(file -> file.toString().endsWith("Client.class")).toList();
            }
            for (Path client : clients) {
                String name = http + root.relativize(client).toString().replace(".class", "");
                for (Field field : Class.forName(name.replace('/', '.')).getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && field.getType() == Retrofit.class) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        }
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    @Override
    protected void after() {
        server.stop();
    }

    public StubServer server() {
        return server;
    }

    /** The server's live state (seed.json's sections, as the app's calls changed them), to read or change. */
    public ObjectNode state() {
        return server.state();
    }

    /**
     * Leaves the app as a log-in of a seeded user does (LoginActivity, then Home's warehouse
     * load): the token saved, the user's name, password and rights, warehouse and marketplace.
     * For tests of the screens behind the login; the login's own test goes through its screen.
     */
    public void logIn(String username) {
        logIn(server, username);
    }

    /** logIn on a given server, for StartApp's -Duser. */
    static void logIn(StubServer server, String username) {
        ObjectNode user = StubServer.find(server.list("users"), "username", username);
        ObjectNode token = server.issueToken(username);
        new SessionManager(RuntimeEnvironment.getApplication())
                .saveSession(token.path("token").asText(), token.path("expiresAt").asLong());
        UserDataService data = UserDataService.getInstance();
        data.setUsername(username);
        List<String> rights = new ArrayList<>();
        user.path("rights").forEach(right -> rights.add(right.asText()));
        data.setRights(rights);
        ObjectNode warehouse = StubServer.find(server.list("locations"), "code", user.path("warehouseCode").asText());
        data.setWarehouseCode(warehouse.path("code").asText());
        data.setMarketplace(warehouse.path("marketplace").asText());
        DataStorageManager.getInstance().setUserPassword(user.path("password").asText());
    }

    /**
     * Runs the paused main looper until the condition holds; fails after 10 s. The condition never
     * sees the server's state halfway through a request.
     */
    public void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean holds;
            synchronized (server) { // the server changes its state under this lock, a request at a time
                holds = condition.getAsBoolean();
            }
            if (holds) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The condition did not hold within 10 s");
            }
            Thread.sleep(10);
        }
    }
}
