/*
 * Home screen of an inventory app: it shows a menu of warehouse task buttons that open screens or
 * choice dialogs, and it runs a flow that moves users to a separate app. On a fresh creation,
 * initialization waits a short delay. It then copies username and rights from the launching intent
 * into the shared UserDataService singleton and loads the user's warehouse through the view model.
 * Unless the package named in isNewAppInstalled is already installed, it also asks for storage
 * permission where needed and shows a migration dialog. Accepting that dialog fetches release
 * metadata with Retrofit, queues the APK with the system DownloadManager and stores the id in
 * currentDownloadId. The receiver registered in onCreate matches completions against that id and
 * starts the installer, first sending the user to the unknown-sources settings screen when install
 * permission is missing.
 */
package com.zallenex.inventorymanagement.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.databinding.ActivityHomeBinding;
import com.zallenex.inventorymanagement.dialog.GINActionDialog;
import com.zallenex.inventorymanagement.dialog.InventoryTypeDialog;
import com.zallenex.inventorymanagement.dialog.PackingListActionDialog;
import com.zallenex.inventorymanagement.enums.InventoryType;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.GiteaClient;
import com.zallenex.inventorymanagement.http.GiteaRestService;
import com.zallenex.inventorymanagement.http.WmsGiteaClient;
import com.zallenex.inventorymanagement.model.gitea.Release;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.NumberUtils;
import com.zallenex.inventorymanagement.utils.PropertyReader;
import com.zallenex.inventorymanagement.utils.StringUtils;
import com.zallenex.inventorymanagement.viewmodels.HomeViewModel;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity {

    /**
     * Request codes only need to differ from each other so onRequestPermissionsResult and
     * onActivityResult can tell the storage, all-files-access and unknown-sources results apart.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 1001;
    private static final int REQUEST_MANAGE_STORAGE = 1002;
    private static final int REQUEST_INSTALL_UNKNOWN_SOURCES = 1003;
    /**
     * Delay in milliseconds before initializeData runs; posting it on the main looper means it
     * runs after onCreate has returned.
     */
    private static final int DELAY_LAZY_LOAD = 100;
    private static final String TAG = "WMSDownload";

    private ActivityHomeBinding binding;
    private HomeViewModel viewModel;
    /**
     * Makes initializeData run at most once per instance, and keeps onStart from refreshing rights
     * until that first run has finished.
     */
    private boolean isDataInitialized = false;
    /**
     * Id returned by DownloadManager.enqueue for the APK queued here, and -1 until one is queued;
     * both the completion receiver and the unknown-sources result handler read it.
     */
    private long currentDownloadId = -1;

    private final boolean isDownloadInProgress = false;

    /**
     * Receives every DownloadManager completion broadcast but acts only when the id matches
     * currentDownloadId, so other apps' downloads are ignored; a null URI from
     * getUriForDownloadedFile is reported as a failed download.
     */
    private final BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId == currentDownloadId) {
                DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                if (dm != null) {
                    Uri installUri = dm.getUriForDownloadedFile(downloadId);
                    if (installUri != null) {
                        // When this app may not install packages, the user is sent to settings and
                        // the install resumes in onActivityResult under
                        // REQUEST_INSTALL_UNKNOWN_SOURCES.
                        if (getPackageManager().canRequestPackageInstalls()) {
                            installApk(installUri);
                        } else {
                            requestInstallPermission();
                        }
                    } else {
                        Toast.makeText(HomeActivity.this, "Download failed. Please try again.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // ViewModelProvider hands back the same HomeViewModel after a configuration change, so its
        // LiveData values carry over to the new activity.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        setupHeader();
        setupListeners();

        // Registered before any download can be queued, and unregistered again in onDestroy.
        registerDownloadReceiver();

        observeViewModel();

        // Only posted on a fresh creation; a recreated instance skips initializeData, and because
        // its isDataInitialized stays false, onStart does not refresh rights either.
        if (savedInstanceState == null) {
            new Handler(Looper.getMainLooper()).postDelayed(this::initializeData, DELAY_LAZY_LOAD);
        }
    }

    private void registerDownloadReceiver() {
        ContextCompat.registerReceiver(this, downloadCompleteReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                ContextCompat.RECEIVER_EXPORTED);
    }

    private void observeViewModel() {
        // Copies the loaded warehouse code and marketplace into UserDataService, skipping a null
        // warehouse or code, so other screens can read them from the singleton.
        viewModel.getUserWarehouse().observe(this, warehouse -> {
            if (warehouse != null && warehouse.getWarehouseCode() != null) {
                UserDataService.getInstance().setWarehouseCode(warehouse.getWarehouseCode());
                UserDataService.getInstance().setMarketplace(warehouse.getMarketplace());
            }
        });

        // Null or empty messages are ignored, so clearing the error does not show a blank toast.
        viewModel.getErrorMessage().observe(this, message -> {
            if (message != null && !message.isEmpty()) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        });

        // The loading flag shows or hides the full-screen progress overlay.
        viewModel.getIsLoading().observe(this, this::showLoading);
    }

    private void initializeData() {
        if (isDataInitialized) return;

        // Runs first so username and rights from the intent are already in the singleton when
        // loadUserRights and loadUserWarehouse read them.
        processIntentData();
        loadUserRights();
        loadUserWarehouse();

        // The migration prompt, and any permission request before it, happens only while the
        // separate app is absent.
        if (!isNewAppInstalled()) {
            checkAndRequestPermissions();
        }

        isDataInitialized = true;
    }

    /**
     * Shows nothing once the user has ticked the don't-show-again box. From Android 10 (Q) up, the
     * migration dialog opens without asking for WRITE_EXTERNAL_STORAGE. Below that, the permission
     * is requested first and the dialog follows from onRequestPermissionsResult when it is
     * granted.
     */
    private void checkAndRequestPermissions() {

        if(UserDataService.getInstance().isMigrationDialogHidden()){
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            showMigrationDialog();
        }
        else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission();
            } else {
                showMigrationDialog();
            }
        }
    }

    private void requestStoragePermission() {
        // The rationale check is true after an earlier denial that did not choose "don't ask
        // again"; the explanation dialog then leads to the request, and Cancel only shows a toast.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(this).setTitle("Storage Permission Needed").setMessage("This permission is needed to download the new WMS app to your device.").setPositiveButton("OK", (di, i) -> ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION)).setNegativeButton("Cancel", (di, i) -> Toast.makeText(this, "Permission denied. Cannot download new app.", Toast.LENGTH_LONG).show()).show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request is handled here; an empty grantResults array, as when the
        // request is interrupted, counts as a denial.
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showMigrationDialog();
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All-files access exists only from Android 11 (R); below that this result is ignored.
        if (requestCode == REQUEST_MANAGE_STORAGE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    showMigrationDialog();
                } else {
                    Toast.makeText(this, "Storage access denied. Cannot download new app.", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == REQUEST_INSTALL_UNKNOWN_SOURCES) {
            // After the unknown-sources settings screen, the permission is checked again, and if
            // it is now allowed the file for the stored download id is installed; nothing happens
            // when no id is stored (-1) or its URI is null.
            if (getPackageManager().canRequestPackageInstalls()) {
                DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                if (dm != null && currentDownloadId != -1) {
                    Uri installUri = dm.getUriForDownloadedFile(currentDownloadId);
                    if (installUri != null) {
                        installApk(installUri);
                    }
                }
            } else {
                Toast.makeText(this, "Install permission denied. Cannot install app.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens this app's details page in system settings; the result is not tracked, so nothing
     * checks the permission again when the user returns.
     */
    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(this).setTitle("Permission Required").setMessage("Storage permission is required to download the new WMS app. Please grant permission to continue.").setPositiveButton("Go to Settings", (di, i) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }).setNegativeButton("Cancel", (di, i) -> Toast.makeText(this, "Cannot download new app without permission.", Toast.LENGTH_LONG).show()).show();
    }

    /**
     * Started with startActivityForResult and REQUEST_INSTALL_UNKNOWN_SOURCES so onActivityResult
     * can continue the pending install.
     */
    private void requestInstallPermission() {
        new AlertDialog.Builder(this).setTitle("Install Unknown Apps").setMessage("Permission is required to install the new WMS app. You will be taken to settings to enable this.").setPositiveButton("Grant Permission", (di, i) -> {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_INSTALL_UNKNOWN_SOURCES);
        }).setNegativeButton("Cancel", (di, i) -> Toast.makeText(this, "Cannot install app without permission.", Toast.LENGTH_LONG).show()).show();
    }

    /**
     * Fetches only when no warehouse code is cached and a username is known; the result comes back
     * through the getUserWarehouse observer, not a return value.
     */
    private void loadUserWarehouse() {
        if (StringUtils.isNullOrEmpty(UserDataService.getInstance().getWarehouseCode())) {
            String username = UserDataService.getInstance().getUsername();
            if (username != null) {
                viewModel.loadUserWarehouse(username, this);
            }
        }
    }

    /**
     * With null or empty rights, button visibility stays as the layout defines it.
     */
    private void loadUserRights() {
        List<String> rights = UserDataService.getInstance().getRights();
        if (rights != null && !rights.isEmpty()) {
            showButtonsByRights(rights);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, so the catch
     * is the "not installed" answer.
     */
    private boolean isNewAppInstalled() {
        try {
            getPackageManager().getPackageInfo("com.zallenex.wms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The dialog can be cancelled with back or an outside tap, which leaves the hidden flag
     * unchanged; only the close and yes buttons read the checkbox.
     */
    private void showMigrationDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent because the AlertDialog supplies the container once the view
        // is set.
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.custom_layout_for_update, null);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        Button btnYes = dialogView.findViewById(R.id.btnYes);
        TextView textView = dialogView.findViewById(R.id.dialogTitle);
        ImageButton btnClose = dialogView.findViewById(R.id.btnClose);
        CheckBox cbDontShowAgain = dialogView.findViewById(R.id.cbDontShowAgain);
        cbDontShowAgain.setVisibility(View.VISIBLE);
        textView.setText(R.string.this_app_is_being_retired_please_download_the_new_wms_app_to_continue_using_these_features_gin_create_will_keep_working_here_for_now);
        btnClose.setOnClickListener(v -> {
            if (cbDontShowAgain.isChecked()) {
                UserDataService.getInstance().setMigrationDialogHidden(true);
            }
            dialog.dismiss();

        });

        btnYes.setOnClickListener(v -> {
            if (cbDontShowAgain.isChecked()) {
                UserDataService.getInstance().setMigrationDialogHidden(true);
            }
            // Disabled so a second tap cannot queue a duplicate download before the dialog closes.
            btnYes.setEnabled(false);
            downloadLatestApk();
            dialog.dismiss();
        });
    }

    /**
     * Passes the file to the system installer through ACTION_VIEW with the APK MIME type;
     * FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI, and failing to start
     * it shows a toast instead of crashing.
     */
    private void installApk(Uri apkUri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to install APK. Please open the download manually.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both the token from the properties file and the username are needed, because together they
     * form the Basic auth header on the download request.
     */
    private void downloadLatestApk() {
        String pat = PropertyReader.getProperties(this).getProperty("gitea_access_token");
        String username = UserDataService.getInstance().getUsername();
        if (StringUtils.isNullOrEmpty(pat) || StringUtils.isNullOrEmpty(username)) {
            Toast.makeText(this, "Update credentials missing", Toast.LENGTH_LONG).show();
            return;
        }

        // Retrofit's enqueue runs the request in the background and calls back on the Android main
        // thread, so the toasts and the currentDownloadId write below happen on the UI thread.
        WmsGiteaClient.getInstance().create(GiteaRestService.class).getLatestRelease(pat).enqueue(new Callback<Release>() {
            @Override
            public void onResponse(@NonNull Call<Release> call, @NonNull Response<Release> response) {
                Release release = response.body();
                // A missing body, as with an error status, or a release without a download URL
                // ends in the "No download available" toast.
                if (release != null && !StringUtils.isNullOrEmpty(release.getDownloadUrl())) {
                    String downloadUrl = release.getDownloadUrl();
                    Log.d(TAG, "Download URL: " + downloadUrl);
                    String auth = username + ":" + pat;
                    // NO_WRAP keeps the encoded value on one line, which an HTTP header needs; for
                    // example "ann:t" becomes "Basic YW5uOnQ=".
                    String basicAuth = "Basic " + Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP);
                    Toast.makeText(HomeActivity.this, "Downloading new WMS app...", Toast.LENGTH_LONG).show();
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
                    request.addRequestHeader("Authorization", basicAuth);
                    request.setTitle("Acme WMS");
                    request.setDescription("Downloading new WMS app");
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    File outFile;
                    // From Android 11 the file goes to the app-specific external Downloads folder,
                    // which needs no storage permission; on older versions it goes to the shared
                    // public Downloads folder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        outFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "AcmeWMS.apk");
                    } else {
                        outFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AcmeWMS.apk");
                    }
                    // Deletes any file left by an earlier download so the new one is written to
                    // the same name.
                    if (outFile.exists()) {
                        outFile.delete();
                    }
                    request.setDestinationUri(Uri.fromFile(outFile));
                    request.setMimeType("application/vnd.android.package-archive");
                    DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    if (dm != null) {
                        // Stores the id so downloadCompleteReceiver recognizes this download; a
                        // later enqueue replaces it, so only the newest download triggers an
                        // install.
                        currentDownloadId = dm.enqueue(request);
                        Toast.makeText(HomeActivity.this, "Download started. You'll be notified when complete.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(HomeActivity.this, "Download service unavailable", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(HomeActivity.this, "No download available right now", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Release> call, @NonNull Throwable t) {
                Toast.makeText(HomeActivity.this, "Couldn't reach update server", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fills the singleton only where it is still empty, so values already held there take priority
     * over intent extras.
     */
    private void processIntentData() {
        Intent intent = getIntent();
        if (UserDataService.getInstance().getUsername() == null) {
            String username = intent.getStringExtra("username");
            if (username != null) {
                UserDataService.getInstance().setUsername(username);
            }
        }

        if (UserDataService.getInstance().getRights() == null || UserDataService.getInstance().getRights().isEmpty()) {
            String rightsString = intent.getStringExtra("rights");
            if (rightsString != null) {
                // The rights extra is comma-separated, so "a,b" becomes ["a","b"]; spaces around
                // commas are kept, and Arrays.asList returns a fixed-size list.
                List<String> rights = Arrays.asList(rightsString.split(","));
                UserDataService.getInstance().setRights(rights);
                showButtonsByRights(rights);
            }
        }
    }

    /**
     * Called from onStart once initialization has run, so button visibility is applied again each
     * time the screen becomes visible.
     */
    private void refreshUserRights() {
        List<String> rights = UserDataService.getInstance().getRights();
        if (rights != null && !rights.isEmpty()) {
            showButtonsByRights(rights);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isDataInitialized) {
            refreshUserRights();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the intent that getIntent returns; processIntentData is not run again here
        // because initializeData is guarded.
        setIntent(intent);
    }

    private void setupListeners() {
        // Creating a GIN checks connectivity before opening its dialog; the other buttons open
        // their screens or dialogs directly.
        binding.btnGINCreate.setOnClickListener(v -> {
            if (!isNetworkConnected(this)) {
                Toast.makeText(this, "Check Internet Connection", Toast.LENGTH_LONG).show();
            } else {
                new GINActionDialog()
                        .show(getSupportFragmentManager(), "GINActionDialog");
            }
        });
        binding.btnPalletCreate.setOnClickListener(v -> gotoPalletCreateActivity());
        binding.btnPalletLookup.setOnClickListener(v -> gotoPalletLookupActivity());
        binding.btnInventoryPlacement.setOnClickListener(v -> gotoInventoryPlacementActivity());
        binding.btnInventoryOut.setOnClickListener(v -> gotoInventoryOutActivity());
        binding.btnLocationLookup.setOnClickListener(v -> gotoLocationLookupActivity());
        binding.btnInventoryMovement.setOnClickListener(v -> gotoInventoryMovementActivity());
        binding.btnClearLocation.setOnClickListener(v -> gotoClearLocationActivity());
        binding.btnModelLookup.setOnClickListener(v -> gotoModelLookupActivity());
        binding.btnVerifyBoxLabel.setOnClickListener(v -> gotoVerifyBoxLabelActivity());
        binding.btnVerifyShippingMark.setOnClickListener(v -> gotoVerifyShippingMarkActivity());
        binding.btnVerifyShipStationLabel.setOnClickListener(v -> gotoVerifyShipStationLabelActivity());
        binding.btnVerifyPackingListItem.setOnClickListener(v -> gotoVerifyPackingListItemActivity());
        binding.btnVerifyVeeqoOrder.setOnClickListener(v -> gotoVerifyVeeqoOrdersActivity());
        binding.btnParcelTracker.setOnClickListener(v -> gotoParcelTrackerActivity());
    }

    private void setupHeader() {
        // replace rather than add keeps a single header fragment in the container, even though
        // this runs on every onCreate, including recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.homeHeaderFragment, new HeaderFragment()).commit();
    }

    /**
     * Sets the pallet, inventory and FBU sections and each listed button to GONE; btnGINCreate and
     * btnParcelTracker are not changed here.
     */
    private void showButtonsByRights(List<String> rights) {
        binding.sectionPallet.setVisibility(View.GONE);
        binding.sectionInventory.setVisibility(View.GONE);
        binding.sectionFbu.setVisibility(View.GONE);
        binding.btnPlacementHistory.setVisibility(View.GONE);
        binding.btnPalletCreate.setVisibility(View.GONE);
        binding.btnPalletLookup.setVisibility(View.GONE);
        binding.btnInventoryPlacement.setVisibility(View.GONE);
        binding.btnInventoryOut.setVisibility(View.GONE);
        binding.btnInventoryMovement.setVisibility(View.GONE);
        binding.btnLocationLookup.setVisibility(View.GONE);
        binding.btnClearLocation.setVisibility(View.GONE);
        binding.btnModelLookup.setVisibility(View.GONE);
        binding.btnVerifyBoxLabel.setVisibility(View.GONE);
        binding.btnVerifyShippingMark.setVisibility(View.GONE);
        binding.btnVerifyShipStationLabel.setVisibility(View.GONE);
        binding.btnVerifyPackingListItem.setVisibility(View.GONE);
        binding.btnVerifyVeeqoOrder.setVisibility(View.GONE);
    }


    private void gotoPalletLookupActivity() {
        startActivity(new Intent(this, WMSPalletLookupActivity.class));
    }

    private void gotoInventoryPlacementActivity() {
        // Asks the user to choose a type; PALLET opens the pallet placement screen, and any other
        // type opens the box screen.
        InventoryTypeDialog.newInstance("What do you want to place?", type -> {
            if (type == InventoryType.PALLET) {
                startActivity(new Intent(this, InventoryPlacementPalletActivity.class));
            } else {
                startActivity(new Intent(this, InventoryPlacementBoxActivity.class));
            }
        }).show(getSupportFragmentManager(), "InventoryTypeDialog");
    }

    private void gotoInventoryOutActivity() {
        // Same chooser pattern: PALLET opens the pallet out screen, and any other type opens the
        // box screen.
        InventoryTypeDialog.newInstance("What do you want to move out?", type -> {
            if (type == InventoryType.PALLET) {
                startActivity(new Intent(this, PalletInventoryOutActivity.class));
            } else {
                startActivity(new Intent(this, BoxInventoryOutActivity.class));
            }
        }).show(getSupportFragmentManager(), "InventoryTypeDialog");
    }

    private void gotoLocationLookupActivity() {
        startActivity(new Intent(this, LocationLookupActivity.class));
    }

    private void gotoPalletCreateActivity() {
        startActivity(new Intent(this, WMSPalletCreateActivity.class));
    }

    private void gotoInventoryMovementActivity() {
        // PALLET opens pallet movement, and any other type opens box movement.
        InventoryTypeDialog.newInstance("What do you want to move?", type -> {
            if (type == InventoryType.PALLET) {
                startActivity(new Intent(this, PalletMovementActivity.class));
            } else {
                startActivity(new Intent(this, BoxMovementActivity.class));
            }
        }).show(getSupportFragmentManager(), "InventoryTypeDialog");
    }

    private void gotoClearLocationActivity() {
        startActivity(new Intent(this, ClearLocationActivity.class));
    }

    private void gotoModelLookupActivity() {
        startActivity(new Intent(this, ModelLookupActivity.class));
    }

    private void gotoVerifyBoxLabelActivity() {
        startActivity(new Intent(this, VerifyBoxLabelActivity.class));
    }

    private void gotoVerifyShippingMarkActivity() {
        startActivity(new Intent(this, VerifyShippingMarkActivity.class));
    }

    private void gotoVerifyShipStationLabelActivity() {
        // Opens the label screen only when the check reports no update; if an update exists,
        // checkForUpdate shows its dialog instead, and a failed check still opens the screen.
        checkForUpdate((updateAvailable) -> {
            if (!updateAvailable) {
                startActivity(new Intent(this, ShipStationLabelActivity.class));
            }
        });
    }

    private void gotoVerifyPackingListItemActivity() {
        // Opens a dialog of packing-list actions instead of a screen.
        new PackingListActionDialog()
                .show(getSupportFragmentManager(), "PackingListActionDialog");
    }

    private void gotoVerifyVeeqoOrdersActivity() {
        startActivity(new Intent(this, VerifyVeeqoLabelActivity.class));
    }


    private void gotoParcelTrackerActivity() {
        startActivity(new Intent(this, ParcelTrackerActivity.class));
    }

    /**
     * Returns false for a null context or a missing service; isConnectedOrConnecting also counts a
     * connection that is still being set up.
     */
    public boolean isNetworkConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
    }


    private void checkForUpdate(UpdateCheckCallback callback) {
        // Uses a different client singleton than downloadLatestApk and sends only the token, with
        // no username.
        String giteaPat = PropertyReader.getProperties(this).getProperty("gitea_access_token");
        GiteaClient.getInstance().create(GiteaRestService.class)
                .getLatestRelease(giteaPat)
                .enqueue(new Callback<Release>() {
                    @Override
                    public void onResponse(@NonNull Call<Release> call, @NonNull Response<Release> response) {
                        boolean updateAvailable = false;
                        String currentVersion = "";

                        try {
                            // Removes every "v" from the installed version name; if reading it
                            // fails, currentVersion keeps its initial value.
                            currentVersion = getPackageManager()
                                    .getPackageInfo(getPackageName(), 0).versionName
                                    .replace("v", "");
                        } catch (Exception ignored) {
                        }

                        if (response.body() != null) {
                            Release latestRelease = response.body();
                            // For example, installed "v1.2.0" and release "v1.3.0" compare as
                            // "1.2.0" and "1.3.0"; a negative compareVersions result together with
                            // a non-empty download URL means an update is available.
                            String latestVersion = latestRelease.getName().replace("v", "");

                            if (NumberUtils.compareVersions(currentVersion, latestVersion) < 0 &&
                                    !StringUtils.isNullOrEmpty(latestRelease.getDownloadUrl())) {
                                updateAvailable = true;
                            }

                            // Notify caller
                            callback.onResult(updateAvailable);

                            // The caller gets the result before the dialog opens, and the dialog
                            // appears only when an update is available.
                            if (updateAvailable) {
                                String message = "You are using an old version. Latest is v-" +
                                        latestVersion + "\nPlease Update to latest version";
                                showUpdateDialog(latestRelease, message);
                            }
                        } else {
                            // A response without a body, such as an error status, counts as no
                            // update, so the caller carries on.
                            callback.onResult(false);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Release> call, @NonNull Throwable t) {
                        // A network failure also reports no update, so the caller's action still
                        // goes ahead.
                        callback.onResult(false);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver is not registered; the exception is
            // swallowed so teardown finishes and binding is cleared.
            unregisterReceiver(downloadCompleteReceiver);
        } catch (Exception e) {
        }
        // Clearing binding drops references to the destroyed view hierarchy.
        binding = null;
    }

    /**
     * The later setCancelable(true) overrides the earlier false, so the dialog can be cancelled.
     * Yes opens the release download URL with whatever app handles ACTION_VIEW for it, and the
     * dialog stays open.
     */
    public void showUpdateDialog(Release latestRelease, String dialogText) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.custom_layout_for_update, null);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        Button btnYes = dialogView.findViewById(R.id.btnYes);
        TextView textView = dialogView.findViewById(R.id.dialogTitle);
        ImageButton btnClose = dialogView.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(v -> dialog.dismiss());
        textView.setText(dialogText);

        btnYes.setOnClickListener(v -> {
            Toast.makeText(this, String.format("Updating to version %s", latestRelease.getName()), Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(latestRelease.getDownloadUrl()));
            startActivity(intent);
        });
    }

    private void showLoading(boolean isLoading) {
        // GONE rather than INVISIBLE, so the overlay takes no space when hidden.
        binding.progressOverlay.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }


    // Functional interface to receive inventory selection
    public interface InventoryTypeSelectionListener {
        void onInventoryTypeSelected(InventoryType type);
    }

    /**
     * checkForUpdate calls this exactly once per check, with true only when a newer release with a
     * download URL was found.
     */
    public interface UpdateCheckCallback {
        void onResult(boolean updateAvailable);
    }

}
