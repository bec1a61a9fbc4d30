/*
 * Settings screen that lets the user pick a warehouse and check for a newer app release. On
 * creation it loads warehouse locations asynchronously, fills the spinner and preselects the
 * warehouse stored in UserDataService. Picking a different entry writes the new code to
 * UserDataService first and then posts it to the app-config service, which may return a
 * marketplace to store. The installed version name is read from PackageManager, shown, and
 * compared with the latest release name when the update button is pressed. A DownloadManager path
 * downloads an APK into app-specific storage and, on its completion broadcast, launches the
 * package installer through a FileProvider URI.
 */
package com.zallenex.inventorymanagement.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.WmsLocationAdapter;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.GiteaClient;
import com.zallenex.inventorymanagement.http.GiteaRestService;
import com.zallenex.inventorymanagement.http.WmsAppConfigClient;
import com.zallenex.inventorymanagement.http.WmsAppConfigRestService;
import com.zallenex.inventorymanagement.http.WmsLocationClient;
import com.zallenex.inventorymanagement.http.WmsLocationRestService;
import com.zallenex.inventorymanagement.model.WmsAppUserWarehouse;
import com.zallenex.inventorymanagement.model.WmsLocation;
import com.zallenex.inventorymanagement.model.gitea.Release;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.NumberUtils;
import com.zallenex.inventorymanagement.utils.PropertyReader;
import com.zallenex.inventorymanagement.utils.StringUtils;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsActivity extends BaseActivity {

    private Spinner userWarehouseSpinner;
    private WmsLocationAdapter userWarehouseAdapter;
    private TextView textCurrentVersion;
    /**
     * Set by setCurrentVersion. If reading package info fails it stays null, and the replace call
     * in checkForUpdates then throws inside that method's try, which shows the exception message
     * as a toast.
     */
    private String currentVersionName;
    private Button checkUpdateBtn;
    private int currentVersionCode;
    private ProgressBar updateProgress;
    /**
     * ID returned by DownloadManager.enqueue. The completion receiver compares each broadcast
     * against it, so other downloads finishing do not trigger an install.
     */
    private long downloadId;
    /**
     * Chosen when a download starts and read again by installDownloadedApk to rebuild the file
     * path, so the download must be started before the install runs.
     */
    private String DOWNLOADED_APK_NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment())
                .commit();

        userWarehouseSpinner = findViewById(R.id.userWarehouseSpinner);
        textCurrentVersion = findViewById(R.id.textCurrentVersion);
        checkUpdateBtn = findViewById(R.id.checkUpdateBtn);
        updateProgress = findViewById(R.id.updateProgress);

        populateWarehouseList();

        userWarehouseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                WmsLocation selectedWarehouse = userWarehouseAdapter.getItem(position);
                // This returns early when the stored warehouse is selected again, for example when
                // the spinner reports the entry preselected by populateWarehouseList. No save
                // request is sent for an unchanged value.
                if (TextUtils.equals(selectedWarehouse.getCode(), UserDataService.getInstance().getWarehouseCode())) {
                    return;
                }
                // Stored locally before the request because updateUserWarehouse reads the code
                // back from UserDataService. The local value stays changed even if the save later
                // fails.
                UserDataService.getInstance().setWarehouseCode(selectedWarehouse.getCode());
                updateUserWarehouse();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        setCurrentVersion();

        checkUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkForUpdates();
            }
        });

    }

    /**
     * Builds the payload from the username and warehouse code held in UserDataService. Only a
     * successful response with a body replaces the stored marketplace. Non-success responses and
     * transport failures only show a toast.
     */
    private void updateUserWarehouse() {
        WmsAppUserWarehouse userWarehouse = new WmsAppUserWarehouse();
        userWarehouse.setUsername(UserDataService.getInstance().getUsername());
        userWarehouse.setWarehouseCode(UserDataService.getInstance().getWarehouseCode());

        WmsAppConfigClient.initializeBaseUrl(this);
        WmsAppConfigRestService service = WmsAppConfigClient.getInstance(this)
                .create(WmsAppConfigRestService.class);

        Call<WmsAppUserWarehouse> call = service.saveUserWarehouse(userWarehouse);
        call.enqueue(new Callback<WmsAppUserWarehouse>() {
            @Override
            public void onResponse(Call<WmsAppUserWarehouse> call, Response<WmsAppUserWarehouse> response) {
                if (!response.isSuccessful()) {
                    Toast.makeText(SettingsActivity.this, "Could not update user warehouse", Toast.LENGTH_LONG).show();
                    return;
                }
                if (response.body() != null) {
                    UserDataService.getInstance().setMarketplace(response.body().getMarketplace());
                }
                Toast.makeText(SettingsActivity.this, "User warehouse updated", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<WmsAppUserWarehouse> call, Throwable t) {
                Toast.makeText(SettingsActivity.this, "Could not update user warehouse", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Requests locations of type WAREHOUSE. When a body arrives, it builds a new adapter, attaches
     * it and selects the index the adapter reports for the stored warehouse code. A non-success
     * response has a null body in Retrofit, which leaves the spinner empty with no message; only
     * transport failures show a toast.
     */
    private void populateWarehouseList() {
        WmsLocationClient.initializeBaseUrl(this);
        WmsLocationRestService service = WmsLocationClient.getInstance(this)
                .create(WmsLocationRestService.class);

        Call<List<WmsLocation>> call = service
                .findByType(WmsLocation.LocationType.WAREHOUSE.name());

        call.enqueue(new Callback<List<WmsLocation>>() {
            @Override
            public void onResponse(Call<List<WmsLocation>> call, Response<List<WmsLocation>> response) {
                if (response.body() != null) {
                    // The listener set in onCreate reads this field, which stays null until this
                    // response. The spinner has no items to select before that.
                    userWarehouseAdapter = new WmsLocationAdapter(SettingsActivity.this, response.body());
                    userWarehouseSpinner.setAdapter(userWarehouseAdapter);
                    userWarehouseSpinner
                            .setSelection(userWarehouseAdapter
                            .getIndexByCode(UserDataService.getInstance().getWarehouseCode()));
                }
            }

            @Override
            public void onFailure(Call<List<WmsLocation>> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(SettingsActivity.this, "Could not get warehouse list", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Any exception is only printed. The version fields then keep their defaults (null and 0), and
     * the label keeps its layout text.
     */
    private void setCurrentVersion() {
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            this.currentVersionName = info.versionName;
            this.currentVersionCode = info.versionCode;
            this.textCurrentVersion.setText("Current version installed is v" + this.currentVersionName);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Disables the button and shows the progress bar until the release request completes. It
     * passes an access token read from the app properties to getLatestRelease.
     */
    private void checkForUpdates() {
        this.checkUpdateBtn.setEnabled(false);
        this.updateProgress.setVisibility(View.VISIBLE);
        String accessToken = PropertyReader.getProperties(this).getProperty("gitea_access_token");
        GiteaRestService service = GiteaClient.getInstance().create(GiteaRestService.class);
        Call<Release> getLatestReleaseCall = service.getLatestRelease(accessToken);
        getLatestReleaseCall.enqueue(new Callback<Release>() {
            @Override
            public void onResponse(Call<Release> call, Response<Release> response) {
                if(response.body() != null){
                    Release latestRelease = response.body();
                    try{
                        // Every 'v' is stripped from both names before comparing. For example,
                        // release 'v1.4.0' and installed '1.3.2' become '1.4.0' and '1.3.2'. The
                        // branch below treats a negative result as the installed version being
                        // older.
                        String latestReleaseVersion = latestRelease.getName().replace("v", "");
                        int result = NumberUtils
                                .compareVersions(currentVersionName.replace("v", ""), latestReleaseVersion);
                        // An older installed version whose release has an empty or missing
                        // download URL falls through to the 'already installed' toast.
                        if(result < 0 && !StringUtils.isNullOrEmpty(latestRelease.getDownloadUrl())){
                            String message = String.format("Updating to version %s", latestRelease.getName());
                            Toast.makeText(SettingsActivity.this, message, Toast.LENGTH_LONG).show();
                            // ACTION_VIEW hands the release URL to whichever app on the device
                            // handles that link.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(latestRelease.getDownloadUrl()));
                            startActivity(intent);
                        }else{
                            Toast.makeText(SettingsActivity.this,
                                    "Latest version is already installed",
                                    Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){
                        Toast.makeText(SettingsActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }
                // Runs whether or not the body was null, so the button is re-enabled even when no
                // release came back.
                checkUpdateBtn.setEnabled(true);
                updateProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<Release> call, Throwable t) {
                checkUpdateBtn.setEnabled(true);
                updateProgress.setVisibility(View.INVISIBLE);
                t.printStackTrace();
            }
        });
    }

    /**
     * Queues the APK at downloadUrl into the app's external Downloads directory, under a name
     * built from latestVersionName. It stores the returned ID and registers a receiver for
     * download-complete broadcasts. The button and progress bar are reset only later, in
     * installDownloadedApk.
     */
    private void startApkDownloadAndPerformUpdate(String downloadUrl, String latestVersionName) {
        DOWNLOADED_APK_NAME = latestVersionName + "-acme.apk";

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setTitle("Acme Inventory App Update");
        request.setDescription("Updating");
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, DOWNLOADED_APK_NAME);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);

        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
        registerReceiver(new DownloadCompleteReceiver(), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Receives every download-complete broadcast. The ID check, with -1 when the extra is absent,
     * keeps only the download this activity queued.
     */
    private class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id == downloadId) {
                Toast.makeText(SettingsActivity.this, "Download completed. Installing...", Toast.LENGTH_LONG).show();
                installDownloadedApk();
            }
        }
    }

    /**
     * Rebuilds the APK path from the external Downloads directory and DOWNLOADED_APK_NAME, then
     * wraps it in a FileProvider content URI whose authority is the package name. A provider with
     * that authority must be declared and cover this directory, otherwise getUriForFile throws
     * IllegalArgumentException.
     */
    private void installDownloadedApk() {
        this.checkUpdateBtn.setEnabled(true);
        this.updateProgress.setVisibility(View.INVISIBLE);

        String downloadDir = String.valueOf(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
        String apkPath = downloadDir + "/" + DOWNLOADED_APK_NAME;
        File apkFile = new File(apkPath);

        Uri apkUri = FileProvider.getUriForFile(this, getPackageName(), apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without read permission on the content URI, the installer could not open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(new DownloadCompleteReceiver());
        }catch (Exception ignored){ }
    }

}
