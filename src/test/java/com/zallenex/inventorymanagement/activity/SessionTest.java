/*
 * Robolectric tests of how a logged-in session ends and sends the user back to the login screen.
 * One test measures idle time on the paused main looper; the other has the server reject an
 * expired token. Both log in through StubServerRule, open Home via HomeActivityTest.start and
 * check the login intent with one shared helper.
 */
package com.zallenex.inventorymanagement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zallenex.inventorymanagement.StubServerRule;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.SessionManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SessionTest {

    @Rule
    public final StubServerRule server = new StubServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The flags are compared with equals, so the login intent must carry exactly new-task plus
     * clear-task and no other flag.
     */
    private static void assertLoginScreen(Intent intent) {
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    /** 50 minutes without a touch end the session; a touch starts the count again. */
    @Test
    public void idlePastTheLimitReturnsToLogin() {
        server.logIn("alice");
        HomeActivity home = HomeActivityTest.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(40));
        home.onUserInteraction();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(40));
        // The touch at minute 40 restarts the count, so at minute 80 only 40 idle minutes have
        // passed, under the 50-minute limit, and nothing has been started.
        assertNull(shadowOf(home).getNextStartedActivity());

        // Ten more minutes make 50 since the touch: Home must start login, finish itself and leave
        // no token in SessionManager.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertLoginScreen(shadowOf(home).getNextStartedActivity());
        assertTrue(home.isFinishing());
        assertNull(new SessionManager(app).getToken());
    }

    /** The server's 401s on an expired token open the login screen once, however many calls get them. */
    @Test
    public void anExpiredTokenReturnsToLoginOnce() throws Exception {
        server.logIn("alice");
        // With no stored warehouse Home asks the server for it, and after the tokens are expired
        // that call is refused.
        UserDataService.getInstance().setWarehouseCode(null);
        server.server().expireTokens();
        HomeActivityTest.start();
        HomeActivityTest.start();
        server.waitFor(() -> ShadowToast.shownToastCount() == 2);

        assertEquals("Could not load user warehouse", ShadowToast.getTextOfLatestToast());
        assertLoginScreen(shadowOf(app).getNextStartedActivity());
        // The second Home also shows its toast, but no second login screen is queued: the queue
        // holds one started activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
