/*
 * Drives the app's launcher screen under Robolectric against a stub server that the rule owns.
 * start builds the launch activity from the manifest and waits for its overlay to hide, logIn
 * fills both fields and presses the button, and text reads a field's text or, when it is empty,
 * its hint. The tests cover the shown labels, a good login's saved token, rights and home
 * greeting, refusals for an empty or wrong password, and remember-me refilling the fields. start
 * is static and takes the rule as a parameter, so it holds no instance state.
 */
package com.zallenex.inventorymanagement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.StubServerRule;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.SessionManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/**
 * Fixes a 360x640 dp screen so that every run inflates and measures the layouts at the same size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LoginActivityTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own server and server
     * state.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The app's start: the launcher's activity, once its update check has answered. */
    static LoginActivity start(StubServerRule server) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent, rather than naming the class, checks that the manifest
        // still launches LoginActivity and that the test starts the real entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist and its
        // listeners are attached.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // Each later click waits until this condition holds, so no test acts on a screen that
        // still shows the overlay.
        server.waitFor(() -> login.findViewById(R.id.overlay).getVisibility() == View.GONE);
        return login;
    }

    private static void logIn(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        // The click only starts the login, so callers wait on a server-driven condition before
        // asserting.
        login.findViewById(R.id.loginBtn).performClick();
    }

    private static String text(android.app.Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // An empty field reports its hint, so a fresh screen's username field gives "Username".
        return (view.getText().length() > 0 ? view.getText() : view.getHint()).toString();
    }

    @Test
    public void startShowsTheLoginScreen() throws Exception {
        LoginActivity login = start(server);

        assertEquals("Username", text(login, R.id.username));
        assertEquals("Password", text(login, R.id.password));
        assertEquals("Remember me", text(login, R.id.rememberMeCheckBox));
        assertEquals("App Version: 1.0.0", text(login, R.id.txt_app_version));
    }

    @Test
    public void rightCredentialsSaveTheTokenAndOpenHomeWithTheUsersName() throws Exception {
        LoginActivity login = start(server);
        logIn(login, "alice", "alice123");
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        server.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        String token = new SessionManager(app).getToken();
        // The saved token must be one that the server issued to alice, found through its tokens
        // list.
        assertEquals("alice", StubServer.find(server.state().path("tokens"), "token", token).path("username").asText());
        assertEquals(List.of("ROLE_WMS_APP_ACCESS_YES", "ROLE_WMS_RESET_CONTAINER_YES"), UserDataService.getInstance().getRights());
        // Building HomeActivity from the captured intent passes along whatever that intent
        // carries.
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertEquals("User: alice", text(homeActivity, R.id.username_txt));
    }

    /** An empty field asks for credentials without a call; a wrong password shows the error notice. */
    @Test
    public void missingOrWrongCredentialsKeepTheLoginScreen() throws Exception {
        LoginActivity login = start(server);
        logIn(login, "alice", "");
        // The toast is read at once, with no wait, because an empty field never reaches the
        // server.
        assertEquals("Please enter credentials", ShadowToast.getTextOfLatestToast());

        logIn(login, "alice", "alice12");
        server.waitFor(() -> login.findViewById(R.id.errorNotice).getVisibility() == View.VISIBLE);
        // A wrong password must neither navigate nor leave a token in the session.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(new SessionManager(app).getToken());
    }

    @Test
    public void rememberMeRefillsTheFieldsAtTheNextStart() throws Exception {
        LoginActivity login = start(server);
        login.findViewById(R.id.rememberMeCheckBox).performClick();
        logIn(login, "bob", "bob123");
        // This wait consumes the started intent, which is unused here.
        server.waitFor(() -> shadowOf(login).getNextStartedActivity() != null);

        // A second LoginActivity in the same test sees the preferences that the first login saved.
        LoginActivity next = start(server);
        assertEquals("bob", text(next, R.id.username));
        assertEquals("bob123", text(next, R.id.password));
        // the box stays ticked, so logging in from the refilled screen keeps them for the start after
        next.findViewById(R.id.loginBtn).performClick();
        server.waitFor(() -> shadowOf(next).peekNextStartedActivity() != null);
        assertEquals("bob", text(start(server), R.id.username));
    }
}
