/*
 * Runs the inbound-shipment verification save job against the stub server while its tokens are
 * expired, and checks that the refused verifications survive. After logging in again, the test
 * adds one more, lets the periodic job run, and checks that all three reach the server in order.
 */
package com.zallenex.inventorymanagement.scheduled;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zallenex.inventorymanagement.StubServerRule;
import com.zallenex.inventorymanagement.http.AuthInterceptor;
import com.zallenex.inventorymanagement.model.CosmosInboundShipmentBoxLabelVerification;
import com.zallenex.inventorymanagement.service.UserDataService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CosmosInboundShipmentVerificationSaveJobTest {

    @Rule
    public final StubServerRule host = new StubServerRule();

    /**
     * Refused (the session expired: 401), the items stay in the list; once the user is logged in
     * again, a later round posts them with the one added meanwhile, and the list is empty.
     */
    @Test
    public void keepsWhatTheServerRefusedForALaterRound() throws Exception {
        // Logging in first and then expiring the tokens makes the job's post get a 401 rather than
        // fail for lack of a session.
        host.logIn("alice");
        List<CosmosInboundShipmentBoxLabelVerification> unPosted = new ArrayList<>();
        unPosted.add(verification("C1"));
        unPosted.add(verification("C2"));
        // The test keeps its own reference to the handed-over list, so the later isEmpty check
        // sees the job draining this very list.
        UserDataService.getInstance().setUnPostedVerifications(unPosted);
        host.server().expireTokens();

        // One start command runs a single round.
        Robolectric.buildService(CosmosInboundShipmentVerificationSaveJob.class).create().startCommand(0, 1);
        // An activity being started marks the end of the refused round; nothing has been recorded
        // on the server yet.
        host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(0, host.state().path("inboundShipmentVerifications").size());
        unPosted.add(verification("C3"));
        host.logIn("alice");
        AuthInterceptor.resetRedirectFlag();
        host.waitFor(() -> {
            // Each poll moves the main looper on by one job period so that another round can run,
            // and it stops once the list has been emptied.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VerificationSaveJob.PERIOD_MS));
            return unPosted.isEmpty();
        });

        List<String> cartons = new ArrayList<>();
        host.state().path("inboundShipmentVerifications").forEach(posted -> cartons.add(posted.path("carton_id").asText()));
        // The refused C1 and C2 come before C3, which was added while the session was expired.
        assertEquals(List.of("C1", "C2", "C3"), cartons);
    }

    private static CosmosInboundShipmentBoxLabelVerification verification(String cartonId) {
        CosmosInboundShipmentBoxLabelVerification verification = new CosmosInboundShipmentBoxLabelVerification();
        verification.setShipmentId("S1");
        verification.setCartonId(cartonId);
        verification.setDateTimeScanned(LocalDateTime.now());
        return verification;
    }
}
