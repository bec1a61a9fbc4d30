/*
 * Drives the login screen: on launch it checks the installed version against the latest release
 * and fills in any remembered credentials. When the login button is pressed it runs three chained
 * requests: a credential and role check, then an access-token fetch that stores the session, then
 * a rights lookup. The last step saves or clears remembered credentials, publishes the username,
 * password and rights to the shared singletons, and starts HomeActivity. Each step starts the next
 * one only from its success callback. The progress bar and overlay are shown while a request runs
 * and hidden again in its callbacks.
 */
package com.zallenex.inventorymanagement.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.activity.gin.utils.DataStorageManager;
import com.zallenex.inventorymanagement.http.AuthInterceptor;
import com.zallenex.inventorymanagement.http.GiteaClient;
import com.zallenex.inventorymanagement.http.GiteaRestService;
import com.zallenex.inventorymanagement.http.PositionRightsClient;
import com.zallenex.inventorymanagement.http.PositionRightsRestService;
import com.zallenex.inventorymanagement.http.UserAuthenticationClient;
import com.zallenex.inventorymanagement.http.UserAuthenticationRestService;
import com.zallenex.inventorymanagement.model.AccessTokenRequest;
import com.zallenex.inventorymanagement.model.TokenResponse;
import com.zallenex.inventorymanagement.model.gitea.Release;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.NumberUtils;
import com.zallenex.inventorymanagement.utils.PropertyReader;
import com.zallenex.inventorymanagement.utils.SessionManager;
import com.zallenex.inventorymanagement.utils.StringUtils;

import java.util.Arrays;
import java.util.Properties;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    private EditText usernameInput, passwordInput;
    private Button loginBtn;
    private ProgressBar progressBar;
    private View overlay;
    private TextView errorNotice;
    private CheckBox rememberMeCheckBox;

    /**
     * Receives the token and its expiry from fetchAccessToken before the rights request is made.
     */
    private SessionManager sessionManager;

    // app version
    TextView txtAppVersion;
    /**
     * Stays empty if the device is offline at launch or the package info lookup fails, because
     * only checkForAppVersion sets it.
     */
    String currentVersionName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        usernameInput = findViewById(R.id.username);
        passwordInput = findViewById(R.id.password);
        loginBtn = findViewById(R.id.loginBtn);
        progressBar = findViewById(R.id.loginProgress);
        overlay = findViewById(R.id.overlay);
        errorNotice = findViewById(R.id.errorNotice);
        rememberMeCheckBox = findViewById(R.id.rememberMeCheckBox);
        txtAppVersion = findViewById(R.id.txt_app_version); // app version
        sessionManager = new SessionManager(LoginActivity.this);

        // When offline at launch, the version check is skipped entirely and only a toast is shown;
        // remembered credentials are still loaded below.
        if(!isNetworkConnected(LoginActivity.this)) {
            Toast.makeText(LoginActivity.this, "Check Internet Connection", Toast.LENGTH_LONG).show();

        }
        else {
            checkForAppVersion();
        }

        // Must run after the findViewById calls above, because it writes into the input fields and
        // the checkbox.
        loadCredentials(); // Load saved credentials if any

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!isNetworkConnected(LoginActivity.this)) {
                    Toast.makeText(LoginActivity.this, "Check Internet Connection", Toast.LENGTH_LONG).show();
                }
                else {

                    // This test uses the untrimmed text, while every request trims it, so a field
                    // holding only spaces passes here and is sent as an empty string.
                    if(usernameInput.getText().toString().isEmpty() || passwordInput.getText().toString().isEmpty()) {
                        Toast.makeText(LoginActivity.this, "Please enter credentials", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        authenticateUserAndGoToHome();
                    }
                }
            }
        });

    }

    /**
     * First link of the login chain: it checks the credentials together with the role code, and
     * only a true answer leads on to fetchAccessToken.
     */
    public void authenticateUserAndGoToHome() {
        progressBar.setVisibility(View.VISIBLE);
        overlay.setVisibility(View.VISIBLE);
        errorNotice.setVisibility(View.INVISIBLE);

        // The client's base URL is set from this context each time, before the shared instance is
        // requested.
        UserAuthenticationClient.initializeBaseUrl(this);
        UserAuthenticationRestService authRestService = UserAuthenticationClient.getInstance()
                .create(UserAuthenticationRestService.class);
        // Sent as a one-element array next to the username and password; the server's Boolean
        // answer covers both the credentials and this role.
        String authCode = "ROLE_WMS_APP_ACCESS_YES";

        Call<Boolean> userAuthCheck = authRestService.authenticate(usernameInput.getText().toString().trim(),
                passwordInput.getText().toString().trim(),
                new String[]{authCode});
        userAuthCheck.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                Log.e("Response-Login: ", "" + String.valueOf(response.body()));
                Boolean userAuthenticated = response.body();

                // A null body (for example from a non-2xx response) is treated the same as an
                // explicit false, so the user sees the same error notice either way.
                if(userAuthenticated == null || !userAuthenticated) {
                    progressBar.setVisibility(View.INVISIBLE);
                    overlay.setVisibility(View.INVISIBLE);
                    errorNotice.setVisibility(View.VISIBLE);
                }
                else {
                    // The spinner and overlay stay visible here; fetchAccessToken hides them when
                    // its own request finishes.
                    fetchAccessToken();
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                overlay.setVisibility(View.INVISIBLE);
                errorNotice.setVisibility(View.VISIBLE);
            }
        });
    }



    // verify user rights for certain position, start Home activity
    public void getUserRightsAndStartHomeActivity() {
        // Last link of the chain, called only after a token has been saved.
        progressBar.setVisibility(View.VISIBLE);
        overlay.setVisibility(View.VISIBLE);
        // The checkbox is read now, before the request, so toggling it while the request is in
        // flight has no effect on what is saved.
        final boolean rememberMe = rememberMeCheckBox.isChecked();

        PositionRightsClient.initializeBaseUrl(this);
        PositionRightsRestService positionRightsRestService = PositionRightsClient.getInstance(this)
                .create(PositionRightsRestService.class);
        Call<ResponseBody> call = positionRightsRestService.getPositionRights(usernameInput.getText().toString().trim());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressBar.setVisibility(View.INVISIBLE);
                overlay.setVisibility(View.INVISIBLE);
                if(response.body() != null) {
                    try{
                        // Credentials are saved before the body is read, so if reading the body
                        // throws, the preferences are already updated even though the error notice
                        // is shown.
                        saveCredentials(usernameInput.getText().toString().trim(),
                                passwordInput.getText().toString().trim(), rememberMe);
                        // The body can be consumed once; the same string feeds both the singleton
                        // and the intent extra.
                        String rights = response.body().string();
                        Intent homeActivityLaunchIntent = new Intent(LoginActivity.this, HomeActivity.class);
                        homeActivityLaunchIntent.putExtra("username", usernameInput.getText().toString().trim());
                        UserDataService.getInstance().setUsername(usernameInput.getText().toString().trim());
                        DataStorageManager.getInstance().setUserPassword(passwordInput.getText().toString().trim());
                        AuthInterceptor.resetRedirectFlag();
                        // Rights arrive as a comma-separated string, for example "A,B" becomes
                        // ["A","B"]; an empty body becomes a list with one empty string.
                        UserDataService.getInstance().setRights(Arrays.asList(rights.split(",")));
                        homeActivityLaunchIntent.putExtra("rights", rights);
                        startActivity(homeActivityLaunchIntent);
                    } catch(Exception e) {
                        progressBar.setVisibility(View.INVISIBLE);
                        overlay.setVisibility(View.INVISIBLE);
                        errorNotice.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                    overlay.setVisibility(View.INVISIBLE);
                    errorNotice.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.INVISIBLE);
                overlay.setVisibility(View.INVISIBLE);
                errorNotice.setVisibility(View.VISIBLE);
            }
        });
    }

    // Save credentials to SharedPreferences
    private void saveCredentials(String username, String password, boolean rememberMe) {
        // Stores credentials in the default preferences, keyed so that loadCredentials can read
        // them back.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // When the box is unchecked, all three keys are removed, so the next launch shows empty
        // fields.
        if (rememberMe) {
            editor.putString("username", username);
            editor.putString("password", password);
            editor.putBoolean("rememberMe", true);
        } else {
            editor.remove("username");
            editor.remove("password");
            editor.remove("rememberMe");
        }
        // apply() writes asynchronously, so the save does not delay the start of HomeActivity.
        editor.apply();
    }

    // Load saved credentials from SharedPreferences
    private void loadCredentials() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Only the flag decides whether the fields are filled; a username stored without the flag
        // is ignored.
        boolean rememberMe = sharedPreferences.getBoolean("rememberMe", false);

        if (rememberMe) {
            String savedUsername = sharedPreferences.getString("username", "");
            String savedPassword = sharedPreferences.getString("password", "");
            usernameInput.setText(savedUsername);
            passwordInput.setText(savedPassword);
            rememberMeCheckBox.setChecked(true);
        }
    }


    // ------------------- Check for new App version in gitea -------------------------------//

    private void checkForAppVersion()
    {
        // The overlay blocks input until the release request finishes; both callbacks hide it with
        // GONE.
        progressBar.setVisibility(View.VISIBLE);
        overlay.setVisibility(View.VISIBLE);
        PackageManager pm = getPackageManager();
        PackageInfo pInfo;
        try
        {
            // If this throws, currentVersionName stays empty and the version label keeps its
            // layout text.
            pInfo = pm.getPackageInfo(getPackageName(), 0);
            currentVersionName = pInfo.versionName;
            UserDataService.getInstance().setCurrentVersion(currentVersionName);
            txtAppVersion.setText(String.format("App Version: %s", currentVersionName));

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        Properties properties = PropertyReader.getProperties(LoginActivity.this);
        // The property value is passed unchanged as the token argument of getLatestRelease.
        String accessToken = properties.getProperty("gitea_access_token");

        GiteaRestService giteaRestService= GiteaClient.getInstance().create(GiteaRestService.class);
        Call<Release> call= giteaRestService.getLatestRelease(accessToken);
        call.enqueue(new Callback<Release>() {
            @Override
            public void onResponse(Call<Release> call, Response<Release> response) {
                progressBar.setVisibility(View.GONE);
                overlay.setVisibility(View.GONE);
                if(response.body() != null) {
                    Release release = response.body();
                    try
                    {
                        // Every "v" is stripped, for example "v2.1.0" becomes "2.1.0", so both
                        // strings are compared without the prefix.
                        String newVersion = release.getName().replace("v", "");
                        String oldVersion = currentVersionName.replace("v", "");
                        // The dialog appears only when compareVersions returns a negative value
                        // and the release has a non-empty download URL; otherwise login continues
                        // normally.
                        if(NumberUtils.compareVersions(oldVersion, newVersion) < 0
                                && !StringUtils.isNullOrEmpty(release.getDownloadUrl()))
                        {
                            String message = "You are using an old version of app. Latest version is v-"
                                    +newVersion+"\n"
                                    +"Please Update to latest version";

                            showUpdateDialog(release, message);
                        }
                    }
                    catch(Exception e)
                    {
                        // Any exception here, such as a null release name, is shown as a toast and
                        // no dialog is opened.
                        Toast.makeText(LoginActivity.this,e.getMessage(), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Release> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                overlay.setVisibility(View.GONE);
                t.printStackTrace();

            }
        });
    }

    public void showUpdateDialog(Release release, String message)
    {
        AlertDialog.Builder mdialogBuilder = new AlertDialog.Builder(LoginActivity.this);
        View mview = getLayoutInflater().inflate(R.layout.custom_layout_for_update, null);
        // Cancelable is turned off on both the builder and the dialog, and the close button is
        // hidden below, so the only action left is the update button.
        mdialogBuilder.setCancelable(false);
        mdialogBuilder.setView(mview);
        AlertDialog alertDialog = mdialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        Button btnYes = mview.findViewById(R.id.btnYes);
        TextView dialogTitle = mview.findViewById(R.id.dialogTitle);

        ImageButton btnClose=mview.findViewById(R.id.btnClose);
        btnClose.setVisibility(View.GONE);
        dialogTitle.setText(message);
        // Tapping the button opens the download URL in an external viewer; the dialog itself is
        // not dismissed.
        btnYes.setOnClickListener(view->
        {
            Toast.makeText(LoginActivity.this,String.format("Updating to version %s", release.getName()),Toast.LENGTH_LONG).show();
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(release.getDownloadUrl()));
            startActivity(intent);
        });
    }

    /**
     * A missing active network gives null and so false; a connection still being set up counts as
     * connected.
     */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Second link of the chain: it posts the trimmed credentials for a token, stores the token and
     * expiry in sessionManager, and then requests the rights.
     */
    private void fetchAccessToken() {

        AccessTokenRequest accessTokenRequest = new AccessTokenRequest(usernameInput.getText().toString().trim(),
                passwordInput.getText().toString().trim());

        UserAuthenticationClient.initializeBaseUrl(this);
        UserAuthenticationRestService restService = UserAuthenticationClient.getInstance().create(UserAuthenticationRestService.class);

        Call<TokenResponse> call = restService.fetchAccessToken(accessTokenRequest);
        call.enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {


                // A non-2xx response or an empty body shows a toast rather than the error notice,
                // and the login stops here.
                if (response.isSuccessful() && response.body() != null) {
                    String token = response.body().getToken();
                    long expiresAt = response.body().getExpiresAt();
                    Log.e("expiresAt: ", ""+expiresAt);

                    sessionManager.saveSession(token, expiresAt);

                    progressBar.setVisibility(View.INVISIBLE);
                    overlay.setVisibility(View.INVISIBLE);

                    // The spinner hidden just above is shown again by this call as soon as it
                    // starts.
                    getUserRightsAndStartHomeActivity();
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                    overlay.setVisibility(View.INVISIBLE);
                    Toast.makeText(LoginActivity.this, "Failed to get token", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                System.out.println(t.getMessage());

                progressBar.setVisibility(View.INVISIBLE);
                overlay.setVisibility(View.INVISIBLE);
                // Network failures show the throwable's message directly to the user.
                Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }
}
