/*
 * Checks that the app's pallet client posts a pallet to the expected path and writes an item's
 * lastModified as ISO text. A loopback HttpServer records the request target and body and sends
 * the same body back as JSON. The app's Retrofit instance is rebuilt on that server's port and
 * called synchronously, so the saved pallet is the posted JSON decoded again.
 */
package com.zallenex.inventorymanagement.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;
import com.zallenex.inventorymanagement.model.WMSPallet;
import com.zallenex.inventorymanagement.model.WMSPalletItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class WMSPalletClientTest {

    /**
     * Creating a pallet sends its items' lastModified, which has no converter of its own, as ISO
     * text under the pallets' base, and reads it back from the saved pallet.
     */
    @Test
    public void createSendsAndReadsLocalDateTimes() throws Exception {
        AtomicReference<String> target = new AtomicReference<>();
        AtomicReference<String> sent = new AtomicReference<>();
        // Port 0 lets the system pick a free port; the rebuilt client reads it back from
        // getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            target.set(exchange.getRequestURI().toString());
            byte[] body = exchange.getRequestBody().readAllBytes();
            sent.set(new String(body, StandardCharsets.UTF_8));
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // Headers must be sent before the body is written; the declared length is exactly the
            // echoed byte count.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The base URL is set up before getInstance is asked for the client; only its port is
            // replaced below, so the path prefix and the converters stay as the app configured
            // them.
            WMSPalletClient.initializeBaseUrl(app);
            Retrofit retrofit = WMSPalletClient.getInstance(app);
            // The same client, on this test's port.
            retrofit = retrofit.newBuilder()
                    .baseUrl(retrofit.baseUrl().newBuilder().port(server.getAddress().getPort()).build())
                    .build();

            WMSPalletItem item = new WMSPalletItem();
            // No fraction of a second is set, so the expected wire text ends with ":30".
            item.setLastModified(LocalDateTime.of(2024, 5, 1, 10, 15, 30));
            WMSPallet pallet = new WMSPallet();
            pallet.setItems(Collections.singletonList(item));

            // The true argument shows up as the add-to-pallet=true query in the asserted target.
            WMSPallet saved = retrofit.create(WMSPalletRestService.class).create(pallet, true).execute().body();

            // The target is the path plus query exactly as the server received it.
            assertEquals("/wms-pallets/edit?add-to-pallet=true", target.get());
            assertEquals("2024-05-01T10:15:30",
                    new ObjectMapper().readTree(sent.get()).get("items").get(0).get("lastModified").asText());
            assertEquals(item.getLastModified(), saved.getItems().get(0).getLastModified());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
