package com.zallenex.inventorymanagement.scheduled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zallenex.inventorymanagement.http.CosmosInboundShipmentClient;
import com.zallenex.inventorymanagement.model.CosmosInboundShipmentBoxLabelVerification;
import com.zallenex.inventorymanagement.service.UserDataService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class CosmosInboundShipmentVerificationSaveJobTest {

    static {
        // Retrofit then runs Callbacks on the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private final List<String> posted = new ArrayList<>();
    private HttpServer server;

    @After
    public void tearDown() throws Exception {
        setCachedRetrofit(null);
        UserDataService.getInstance().setUnPostedVerifications(null);
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The first post is refused and its items stay; the next round posts them with the one added
     * meanwhile, and once accepted the list is empty.
     */
    @Test
    public void postsTheListAndKeepsWhatWasRefused() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cosmos/api/inbound-shipments/verifications/edit", exchange -> {
            byte[] answer;
            synchronized (posted) {
                posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                answer = (posted.size() == 1 ? "false" : "true").getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        CosmosInboundShipmentClient.initializeBaseUrl(app);
        Retrofit retrofit = CosmosInboundShipmentClient.getInstance(app);
        setCachedRetrofit(retrofit.newBuilder()
                .baseUrl(retrofit.baseUrl().newBuilder().port(server.getAddress().getPort()).build())
                .build());

        List<CosmosInboundShipmentBoxLabelVerification> unPosted = new ArrayList<>();
        unPosted.add(verification("C1"));
        unPosted.add(verification("C2"));
        UserDataService.getInstance().setUnPostedVerifications(unPosted);

        Robolectric.buildService(CosmosInboundShipmentVerificationSaveJob.class).create().startCommand(0, 1);
        waitForPosts(1);
        unPosted.add(verification("C3"));
        waitForPosts(2);
        for (int i = 0; i < 100 && !unPosted.isEmpty(); i++) {
            idleAWhile();
        }

        assertTrue(posted.get(0).contains("C1") && posted.get(0).contains("C2"));
        assertFalse(posted.get(0).contains("C3"));
        assertTrue(posted.get(1).contains("C1") && posted.get(1).contains("C2") && posted.get(1).contains("C3"));
        assertTrue(unPosted.isEmpty());
        assertEquals(2, posted.size());
    }

    private static CosmosInboundShipmentBoxLabelVerification verification(String cartonId) {
        CosmosInboundShipmentBoxLabelVerification verification = new CosmosInboundShipmentBoxLabelVerification();
        verification.setShipmentId("S1");
        verification.setCartonId(cartonId);
        verification.setDateTimeScanned(LocalDateTime.now());
        return verification;
    }

    /** Runs the job's rounds, a minute apart, until the server has seen that many posts. */
    private void waitForPosts(int count) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            synchronized (posted) {
                if (posted.size() >= count) {
                    return;
                }
            }
            idleAWhile();
        }
    }

    private static void idleAWhile() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VerificationSaveJob.PERIOD_MS));
        Thread.sleep(20);
    }

    private static void setCachedRetrofit(Retrofit retrofit) throws Exception {
        Field field = CosmosInboundShipmentClient.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        field.set(null, retrofit);
    }
}
