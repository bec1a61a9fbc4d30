/*
 * Runs a scanning screen that records box labels against a shipping container and keeps them in a
 * local SQLite table. onCreate wires the views, then backgroundJobs loads previously saved scans,
 * then getContainerNumbers fetches container numbers from the server in the background. The user
 * picks a container and a marketplace, and a scanner types labels into the shipping mark field.
 * Each label containing ';' becomes a scanned item; it is stored through the DAO and put at the
 * top of the list unless checkIfDuplicate rejects it. Boxes can be removed one at a time by ID or
 * all at once through reset, and the summary screen is opened with the chosen marketplace.
 */
package com.zallenex.inventorymanagement.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.CreatePackingListItemAdapter;
import com.zallenex.inventorymanagement.dao.ScannedDatabaseDAO;
import com.zallenex.inventorymanagement.db.ScanDatabaseHelper;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.ScannedPackingListClient;
import com.zallenex.inventorymanagement.http.ScannedPackingListRestService;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListContainer;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListScannedItem;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePackingListItemActivity extends BaseActivity {

    private ListView verificationList;
    /**
     * Backing list for the list view, newest scan first. backgroundJobs and performRemoveAction
     * replace it with the DAO's list, and resetForm clears it in place.
     */
    private List<CosmosPackingListScannedItem> verifications = new ArrayList<>();
    private CreatePackingListItemAdapter verificationAdapter;
    private SQLiteDatabase db;
    private ScanDatabaseHelper dbHelper;
    private ScannedDatabaseDAO scannedDao;
    /**
     * Backing list of containerAdapter: the placeholder "Select Container ID" at index 0, then the
     * fetched numbers appended after it.
     */
    private List<String> containerNumbers = new ArrayList<>();
    private AutoCompleteTextView marketplaceSpinner;
    private AutoCompleteTextView containerSpinner;
    private ProgressBar progressBar;
    private ArrayAdapter<String> containerAdapter;
    private Button resetBtn;
    private Button summaryBtn;
    private MediaPlayer successMediaPlayer;
    private MediaPlayer errorMediaPlayer;
    /**
     * Text before the first ';' of the last accepted scan; cleared after every scan and on reset.
     */
    private String scannedProductModelNumber;
    private ArrayAdapter<String>  marketplaceAdapter;
    private EditText shippingMarkInput;
    /**
     * Container that scans are recorded against; null or the placeholder makes processScannedCode
     * refuse scans.
     */
    private String selectedContainer;
    private String scannedUniqueBoxId;
    private String scannedShippingMark;
    /**
     * Raw dropdown text, including the placeholder if that was tapped; forwarded as-is to the
     * summary screen.
     */
    private String selectedMarketplace;
    private List<String> marketplaces = new ArrayList<>();
    Map<String, CosmosPackingListContainer> containerMap = new HashMap<>();
    private Integer currentContainerId;
    /**
     * Both container selection handlers act only while this is false; this code only ever assigns
     * false to it.
     */
    private Boolean selectedContainerFromSQLite = false;
    /**
     * Set while a remove confirmation is showing, so repeated submits from the delete dialog do
     * not stack confirmations.
     */
    private boolean isRemovingBox = false;

    /**
     * Each constant's name() becomes one marketplace dropdown entry, and the selected name string
     * is what reaches the summary screen.
     */
    public enum ALL_MARKETPLACES {
        AMAZON_USA,
        AMAZON_CA,
        AMAZON_EU,
        AMAZON_UK,
        AMAZON_DE,
        AMAZON_ES,
        AMAZON_FR,
        AMAZON_IT,
        AMAZON_JP,
        AMAZON_AU,
        AMAZON_MX,
        AMAZON_NL,
        AMAZON_SE,
        AMAZON_PL,
        AMAZON_BE,
        AMAZON_TR,
        AMAZON_NG,
        AMAZON_MY,
        AMAZON_RO,
        AMAZON_SA,
        AMAZON_AE,
        AMAZON_ZA


    }

    /**
     * Recreating on a new intent rebuilds the screen from SQLite and a fresh server fetch instead
     * of keeping the old view state.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent); // update the existing intent
        recreate();        // recreate activity to reload fresh state
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_packing_list_item);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment())
                .commit();

        // Opens the remove-by-box-ID dialog; the button is shown unconditionally.
        FloatingActionButton deleteBoxFab = findViewById(R.id.deleteBoxFab);
        deleteBoxFab.setVisibility(View.VISIBLE);

        deleteBoxFab.setOnClickListener(view -> showDeleteBoxDialog());

        // 22 enum names follow the placeholder, giving 23 entries, so position 0 is never a real
        // marketplace.
        this.marketplaces = new ArrayList<>();
        this.marketplaces.add("Select Marketplace");

        for (CreatePackingListItemActivity.ALL_MARKETPLACES marketplace : CreatePackingListItemActivity.ALL_MARKETPLACES.values()) {
            this.marketplaces.add(marketplace.name());
        }

        marketplaceSpinner = findViewById(R.id.userMarketplaceSpinner);
        // With threshold 1 the dropdown starts filtering after the first typed character.
        marketplaceSpinner.setThreshold(1);
        marketplaceSpinner.setInputType(InputType.TYPE_CLASS_TEXT);

        marketplaceAdapter = new ArrayAdapter<>(this, R.layout.dropdown_item_white, marketplaces);
        marketplaceSpinner.setDropDownBackgroundResource(android.R.color.white);
        marketplaceSpinner.setAdapter(marketplaceAdapter);
        marketplaceSpinner.setDropDownBackgroundDrawable(ContextCompat.getDrawable(this, android.R.drawable.menu_frame));

        this.containerNumbers = new ArrayList<>();
        this.containerNumbers.add("Select Container ID");

        containerSpinner = findViewById(R.id.containerAutoComplete);
        containerSpinner.setThreshold(1);
        containerSpinner.setInputType(InputType.TYPE_CLASS_TEXT);

        containerAdapter = new ArrayAdapter<>(this, R.layout.dropdown_item_white, containerNumbers);
        containerSpinner.setDropDownBackgroundResource(android.R.color.white);
        containerSpinner.setAdapter(containerAdapter);
        containerSpinner.setDropDownBackgroundDrawable(ContextCompat.getDrawable(this, android.R.drawable.menu_frame));

        shippingMarkInput = findViewById(R.id.shippingMarkInput);
        progressBar = findViewById(R.id.resultProgress);
        resetBtn = findViewById(R.id.resetBtn);
        summaryBtn = findViewById(R.id.summaryBtn);
        // Both players are created once per activity instance and released in onDestroy.
        successMediaPlayer = MediaPlayer.create(this, R.raw.success);
        errorMediaPlayer = MediaPlayer.create(this, R.raw.error);

        verificationList = findViewById(R.id.verificationList);
        // The adapter starts with the empty initial list; backgroundJobs hands it the saved items
        // moments later.
        verificationAdapter = new CreatePackingListItemAdapter(this, verifications); // No listener yet

        verificationList.setAdapter(verificationAdapter);

        // Hide reset button if user doesn't have the role
        if (!UserDataService.getInstance().getRights().contains("ROLE_WMS_RESET_CONTAINER_YES")) {
            resetBtn.setVisibility(View.GONE);
            resetBtn.setClickable(false);
        }

        // Only the database row is deleted here; this listener does not change verifications.
        verificationAdapter.setOnItemDeleteListener(boxId -> {
            scannedDao.deleteBoxIdVerification(boxId);
            Toast.makeText(this, boxId + " deleted successfully .", Toast.LENGTH_LONG).show();
        });

        // Opening the dropdown on focus and on click lets the user pick without typing.
        containerSpinner.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                containerSpinner.showDropDown();
        });

        containerSpinner.setOnClickListener(v -> containerSpinner.showDropDown());

        // Tapping the placeholder does nothing; a real pick hides the keyboard and moves on to the
        // marketplace step.
        containerSpinner.setOnItemClickListener((parent, view, position, id) -> {
            selectedContainer = (String) parent.getItemAtPosition(position);

            if (!selectedContainer.equals("Select Container ID") && selectedContainerFromSQLite == false) {
                onContainerSelected(selectedContainer);
                containerSpinner.clearFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(containerSpinner.getWindowToken(), 0);
            }
        });

        // Accepts a typed container on Done or on an Enter key-down, so numbers missing from the
        // fetched list can still be used. The event is consumed even when the text is rejected.
        containerSpinner.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                String typed = containerSpinner.getText().toString().trim();
                if (!typed.equals("Select Container ID") && !typed.isEmpty() && selectedContainerFromSQLite == false) {
                    selectedContainer = typed;
                    onContainerSelected(typed);
                    containerSpinner.clearFocus();

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(containerSpinner.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });

        marketplaceSpinner.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                marketplaceSpinner.showDropDown();
        });

        marketplaceSpinner.setOnClickListener(v -> marketplaceSpinner.showDropDown());

        // After a real marketplace pick, focus moves to the shipping mark field with the soft
        // keyboard suppressed, so the next hardware scan lands there.
        marketplaceSpinner.setOnItemClickListener((parent, view, position, id) -> {
            selectedMarketplace = (String) parent.getItemAtPosition(position);

            if (!selectedMarketplace.equals("Select Marketplace")) {
                marketplaceSpinner.clearFocus();
                // Posted 100 ms later so the focus change runs after the dropdown click has been
                // handled.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shippingMarkInput.setShowSoftInputOnFocus(false); // Disable keyboard
                        shippingMarkInput.requestFocus(); // Keep scanner active
                    }
                }, 100);

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(marketplaceSpinner.getWindowToken(), 0);
            }
        });

        // Every editor action is consumed; only one that KeyboardUtils.hasFinishedInput accepts
        // triggers processing of the trimmed text.
        shippingMarkInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean finishedInput = KeyboardUtils.hasFinishedInput(v, actionId, event);

                if (finishedInput) {
                    String inputText = v.getText().toString().trim();
                    processScannedCode(inputText);
                }

                return true;
            }
        });

        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-cancelable, so only Yes (wipe all scans) or No closes it.
                new AlertDialog.Builder(CreatePackingListItemActivity.this)
                        .setTitle("Confirm Reset")
                        .setMessage("This will remove all the scanned boxes.\n Do you want to proceed?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", (d, which) -> {
                            progressBar.setVisibility(View.VISIBLE);
                            resetForm();
                        })
                        .setNegativeButton("No", (d, which) -> d.dismiss())
                        .show();
            }
        });

        summaryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing scanned, the incorrect-item alert is shown instead of opening the
                // summary.
                if (verifications == null || verifications.isEmpty() ) {
                    incorrectItemAlert(CreatePackingListItemActivity.this);

                } else {
                    Intent intent = new Intent(CreatePackingListItemActivity.this, CreatePackingListItemSummary.class);
                    // Only the marketplace string travels with the intent, and it is null if no
                    // marketplace was ever picked.
                    intent.putExtra("selectedMarketplace",  selectedMarketplace);
                    startActivity(intent);

                }

            }
        });

        // backgroundJobs runs first and synchronously, so scannedDao and the saved verifications
        // exist before the server response reaches populateContainerSpinner.
        backgroundJobs();
        getContainerNumbers();

    }

    /**
     * Retrofit delivers these callbacks on the main thread, so they can touch views directly. The
     * base URL is initialised before getInstance builds the client.
     */
    private void getContainerNumbers() {
        progressBar.setVisibility(View.VISIBLE);
        this.containerMap = new HashMap<>();

        ScannedPackingListClient.initializeBaseUrl(this);
        Call<List<String>> retrofit = ScannedPackingListClient.getInstance(this).create(ScannedPackingListRestService.class).findContainers();
        retrofit.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                // An error status also yields a null body, which ends in the "No container numbers
                // found" toast like an empty list.
                List<String> fetchedContainers = response.body();

                if (fetchedContainers != null && !fetchedContainers.isEmpty()) {
                    populateContainerSpinner(fetchedContainers);

                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(CreatePackingListItemActivity.this, "No container numbers found.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable e) {
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(CreatePackingListItemActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Appends to the placeholder list. If saved scans exist, the container of the newest one is
     * restored into the field without filtering and the flow jumps to the marketplace step.
     * Otherwise the dropdown is refreshed and opened for a first pick.
     */
    private void populateContainerSpinner(List<String> fetchedContainers) {
        this.containerNumbers.addAll(fetchedContainers);

        if (verifications != null  && !verifications.isEmpty()) {
            selectedContainer = verifications.get(0).getContainerNumber();
            containerSpinner.setText(selectedContainer, false);
            onContainerSelected(selectedContainer);
        } else {

            containerAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.INVISIBLE);

            // The 150 ms delay lets the adapter refresh before the dropdown is shown.
            containerSpinner.postDelayed(() -> {
                containerSpinner.showDropDown();
            }, 150);
        }
    }

    /**
     * The selection itself is already in the field; after 150 ms this hides the progress bar and
     * opens the marketplace dropdown as the next step.
     */
    private void onContainerSelected(String selectedContainer) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.INVISIBLE);
                marketplaceSpinner.showDropDown();
            }
        }, 150);

    }

    /**
     * A scan is accepted only with a real container chosen and a ';' in the text. For "M100;B7"
     * the model number becomes "M100" and the box ID the whole string "M100;B7".
     */
    private void processScannedCode(String inputText) {

        if (selectedContainer != null && !selectedContainer.isEmpty() && !selectedContainer.equals("Select Container ID")) {
            if (!inputText.isEmpty() && inputText.contains(";")) {
                scannedProductModelNumber = inputText.split(";")[0];
                scannedUniqueBoxId = inputText;
                addVerificationToListAndUpdateAdapter();

                // The field is cleared 100 ms after an accepted scan so the scanner can send the
                // next label.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        resetFbaLabelAndShippingMarkFields();
                    }
                }, 100);
            } else {
                incorrectItemAlert(this);
                errorMediaPlayer.start();

                // The 1100 ms delay clears the field just after the 1000 ms incorrect-item alert
                // has closed itself.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        resetFbaLabelAndShippingMarkFields();
                    }
                }, 1100);
            }
        } else {
            Toast.makeText(this, "No container number selected.", Toast.LENGTH_LONG).show();
            // Without a container, the scan is discarded and the container dropdown is reopened.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    resetFbaLabelAndShippingMarkFields();
                    containerSpinner.showDropDown();
                }
            }, 100);
        }
    }

    /**
     * Builds the item from the last scan and the current container, marks it passed, and checks it
     * against the in-memory list. A new item goes to the database first and then to the head of
     * the list, followed by a success sound. A duplicate is neither stored nor listed and gets the
     * duplicate alert and error sound.
     */
    private void addVerificationToListAndUpdateAdapter() {
        CosmosPackingListScannedItem newVerification = new CosmosPackingListScannedItem();

        newVerification.setBoxId(scannedUniqueBoxId);
        newVerification.setContainerNumber(selectedContainer);
        newVerification.setExportContainerId(currentContainerId);
        newVerification.setScannedModelNumber(scannedProductModelNumber);
        newVerification.setTimestamp(LocalDateTime.now().toString());

        newVerification.setPassed(true);
        boolean isDuplicate = newVerification.checkIfDuplicate(newVerification, verifications);
        newVerification.setDuplicate(isDuplicate);

        if (!isDuplicate) {
            scannedDao.insert(newVerification);
            verifications.add(0, newVerification);
            verificationAdapter.updateItems(verifications);
            successMediaPlayer.start();


        } else if (isDuplicate) {
            duplicateItemAlert(this);
            errorMediaPlayer.start();
        } else {
            incorrectItemAlert(this);
            errorMediaPlayer.start();
        }
    }

    /**
     * The writable database opened here stays open until onDestroy and is shared by every DAO
     * call. The DAO's returned list becomes verifications itself, so later add(0, ...) calls
     * modify that same list.
     */
    public void backgroundJobs() {
        this.dbHelper = new ScanDatabaseHelper(this);
        this.db = dbHelper.getWritableDatabase();
        this.scannedDao = new ScannedDatabaseDAO(this.db);

        List<CosmosPackingListScannedItem> currentVerifications = scannedDao.getAllItems();

        this.verifications = currentVerifications;
        verificationAdapter.updateItems(currentVerifications);
    }

    /**
     * Shows a layout-only dialog that closes itself after 1000 ms on the main looper, so it needs
     * no user action.
     */
    public void incorrectItemAlert(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.incorrect_item_dialogue, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();

        new Handler(Looper.getMainLooper()).postDelayed(() -> dialog.dismiss(), 1000);
    }

    /**
     * Same self-closing pattern as incorrectItemAlert, with the duplicate layout.
     */
    public void duplicateItemAlert(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.duplicate_item_dialogue, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();

        new Handler(Looper.getMainLooper()).postDelayed(() -> dialog.dismiss(), 1000);
    }

    /**
     * The dialog stays open for repeated entries. Each submitted ID goes to performRemoveAction,
     * and the field is cleared and refocused 100 ms later for the next scan.
     */
    private void showDeleteBoxDialog() {
        // Inflate dialog layout
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_delete_box, null);

        EditText boxIdInput = dialogView.findViewById(R.id.boxIdInput);
        Button closeButton = dialogView.findViewById(R.id.closeButton);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(true)
                .create();

        boxIdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean finishedInput = KeyboardUtils.hasFinishedInput(v, actionId, event);

                if (finishedInput) {
                    String boxId = boxIdInput.getText().toString().trim();
                    if (!boxId.isEmpty()) {
                        performRemoveAction(boxId);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                boxIdInput.setText("");
                                boxIdInput.requestFocus();
                            }
                        }, 100);

                    } else {
                        // An empty submission is consumed with an error hint and triggers no
                        // removal.
                        boxIdInput.setError("Box ID required");
                    }

                    return true;
                }

                return false;
            }
        });

        closeButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        boxIdInput.requestFocus();
    }

    /**
     * The flag is set before the dialog is shown and cleared by both buttons. Because the dialog
     * is non-cancelable, one of those buttons always runs and releases the lock.
     */
    public void performRemoveAction(String boxId) {
        if (isRemovingBox) return; // Prevent multiple dialogs

        isRemovingBox = true; // Lock

        new AlertDialog.Builder(this)
            .setTitle("Remove Item")
            .setMessage("Are you sure you want to remove " + boxId + " ?")
            .setCancelable(false)
            .setPositiveButton("Yes", (dialog, which) -> {
                // After a delete, the list is reloaded from the DAO, so the screen mirrors the
                // database rather than patching the in-memory list.
                if (scannedDao.checkItemByBoxId(boxId)) {
                    scannedDao.deleteBoxIdVerification(boxId);
                    verifications = scannedDao.getAllItems();
                    verificationAdapter.updateItems(verifications);
                    Toast.makeText(this, "Item removed successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "No such Item found", Toast.LENGTH_SHORT).show();
                }

                isRemovingBox = false;
                dialog.dismiss();
            })
            .setNegativeButton("No", (dialog, which) -> {
                isRemovingBox = false;
                dialog.dismiss();
            })
            .show();
    }

    /**
     * Clears the scan field and model number, then refocuses after 50 ms with the soft keyboard
     * kept off so the scanner stays targeted. The summary and reset buttons are re-enabled after
     * 100 ms.
     */
    private void resetFbaLabelAndShippingMarkFields() {
        shippingMarkInput.setShowSoftInputOnFocus(false); // Disable keyboard
        shippingMarkInput.getText().clear();
        scannedProductModelNumber = null;
        shippingMarkInput.postDelayed(() -> {
            shippingMarkInput.requestFocus(); // Keep focus for scanner
        }, 50);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                summaryBtn.setEnabled(true);
                resetBtn.setEnabled(true);
            }
        }, 100);
    }

    /**
     * Deletes every saved scan, both in memory and in SQLite, and drops the container selection,
     * so scans are refused until a new container is chosen. The marketplace selection is left as
     * it is.
     */
    private void resetForm() {
        shippingMarkInput.getText().clear();
        this.scannedProductModelNumber = null;

        verifications.clear();
        verificationAdapter.updateItems(verifications);
        scannedDao.deleteAllItems();

        this.selectedContainerFromSQLite = false;
        this.selectedContainer = null;
        // This hides the progress bar that the reset confirmation had just shown.
        this.progressBar.setVisibility(View.INVISIBLE);
        containerSpinner.setText("", false);
        containerSpinner.requestFocus();
        containerSpinner.showDropDown();
    }

    /**
     * Closes the database opened in backgroundJobs and releases both players. The players are
     * nulled so that a second release is skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (this.db != null) {
            db.close();
        }

        if (successMediaPlayer != null) {
            successMediaPlayer.release();
            successMediaPlayer = null;
        }
        if (errorMediaPlayer != null) {
            errorMediaPlayer.release();
            errorMediaPlayer = null;
        }
    }
}
