/*
 * Drives a scan screen that checks the boxes of a chosen shipping container against its packing
 * list. On start it loads saved scans from SQLite, then fetches the container list over HTTP; if
 * saved scans exist, their container is selected automatically and locked until a reset. Picking a
 * container fetches the expected box ids, minus those already scanned. Each Enter-terminated scan
 * is upper-cased, split on ';', stored in SQLite, put at the top of the scanned list and struck
 * from the expected list. The verifications and expectedBoxes lists are shared with the adapter
 * and must be pushed to it after every change.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.VerifyPackingListItemAdapter;
import com.zallenex.inventorymanagement.dao.VerifyPackingListScannedItemDatabaseDAO;
import com.zallenex.inventorymanagement.db.ScanDatabaseHelper;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.ScannedPackingListClient;
import com.zallenex.inventorymanagement.http.ScannedPackingListRestService;
import com.zallenex.inventorymanagement.http.WarehouseContainerRestService;
import com.zallenex.inventorymanagement.http.WarehouseContainersClient;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListContainer;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListScannedItem;
import com.zallenex.inventorymanagement.model.containeritemVerification.PackingListContainerSubmitItems;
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

/**
 * State lives in fields because Retrofit callbacks, Handler runnables and dialog listeners all
 * read and write it after onCreate has returned.
 */
public class VerifyPackingListItemActivity extends BaseActivity {

    private AutoCompleteTextView containerSpinner;

    /**
     * Index 0 holds the placeholder "Select Container ID", which the item listener and
     * handleShippingMarkInput both treat as no choice; fetched container numbers are appended
     * after it.
     */
    private List<String> containerNumbers = new ArrayList<>();

    private ArrayAdapter<String> containerAdapter;

    private Button resetBtn,summaryBtn;

    private EditText shippingMarkInput;

    private ListView verificationList;

    private ProgressBar progressBar;

    /**
     * Null or the placeholder means no container; set either by a dropdown pick or from the first
     * saved scan in populateContainerSpinner.
     */
    private String selectedContainer;

    private String scannedShippingMark;

    /**
     * Holds the whole upper-cased scan, including the model part before the first ';'.
     */
    private String scannedUniqueBoxId;

    private String scannedProductModelNumber;

    private String selectedMarketplace;

    /**
     * An Integer so it can stay null when nothing is selected or after a reset; it is passed to
     * the summary screen as it is.
     */
    private Integer selectedContainerId;

    private VerifyPackingListItemAdapter verificationAdapter;

    private MediaPlayer successMediaPlayer,errorMediaPlayer;

    /**
     * Replaced by the DAO's list in backgroundJobs and after a removal; new scans go in at index
     * 0, so the newest comes first.
     */
    private List<CosmosPackingListScannedItem> verifications = new ArrayList<>();

    private VerifyPackingListScannedItemDatabaseDAO scannedDao;

    private SQLiteDatabase db;

    private ScanDatabaseHelper dbHelper;

    /**
     * Box ids still waiting to be scanned; onContainerSelected replaces it with a new list each
     * time.
     */
    private List<String> expectedBoxes = new ArrayList<>();

    /**
     * Keyed by container number, so a later container with the same number overwrites an earlier
     * one.
     */
    Map<String, CosmosPackingListContainer> containerMap = new HashMap<>();

    /**
     * True once saved scans chose the container; the dropdown then ignores picks until resetForm
     * clears it.
     */
    private Boolean selectedContainerFromSQLite = false;

    /**
     * Stops a second confirm dialog from stacking while one removal is still waiting for an
     * answer.
     */
    private boolean isRemovingBox = false;



    /**
     * Recreating runs onCreate again, so the saved scans and the container list are reloaded for
     * the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        recreate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_container_item);

        // Load header
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment())
                .commit();

        FloatingActionButton deleteBoxFab = findViewById(R.id.deleteBoxFab);
        deleteBoxFab.setVisibility(View.VISIBLE);
        deleteBoxFab.setOnClickListener(v -> showDeleteBoxDialog());

        containerNumbers = new ArrayList<>();
        containerNumbers.add("Select Container ID");
        containerSpinner = findViewById(R.id.containerAutoComplete);
        // Filtering starts after one typed character.
        containerSpinner.setThreshold(1);
        containerSpinner.setInputType(InputType.TYPE_CLASS_TEXT);




        // The adapter wraps containerNumbers itself, so items added to that list appear after
        // notifyDataSetChanged.
        containerAdapter = new ArrayAdapter<>(this, R.layout.dropdown_item_white,containerNumbers);
        containerSpinner.setDropDownBackgroundResource(android.R.color.white);
        containerSpinner.setAdapter(containerAdapter);
        containerSpinner.setDropDownBackgroundDrawable(
                ContextCompat.getDrawable(this, android.R.drawable.menu_frame)
        );
        shippingMarkInput = findViewById(R.id.shippingMarkInput);
        progressBar = findViewById(R.id.resultProgress);
        resetBtn = findViewById(R.id.resetBtn);
        summaryBtn = findViewById(R.id.summaryBtn);
        successMediaPlayer = MediaPlayer.create(this, R.raw.success);
        errorMediaPlayer = MediaPlayer.create(this, R.raw.error);
        expectedBoxes = new ArrayList<>();


        verificationList = findViewById(R.id.verificationList);
        // The adapter gets both lists here, but the fields are later replaced with new lists, so
        // later changes reach it only through updateExpectedItems and updateScannedItems.
        verificationAdapter = new VerifyPackingListItemAdapter(this, expectedBoxes,verifications);
        verificationList.setAdapter(verificationAdapter);

        UserDataService userDataService = UserDataService.getInstance();



        // The reset button is hidden and made unclickable unless the user's rights contain this
        // exact string.
        if(!userDataService.getRights().contains("ROLE_WMS_RESET_CONTAINER_YES"))
        {

            resetBtn.setVisibility(View.GONE);
            resetBtn.setClickable(false);
        }


        containerSpinner.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                containerSpinner.showDropDown();
            }
        });

        containerSpinner.setOnClickListener(v -> containerSpinner.showDropDown());

        containerSpinner.setOnItemClickListener((parent, view, position, id) -> {
            // While locked to the container from saved scans, a pick only restores the old text
            // and changes nothing.
            if (selectedContainerFromSQLite) {
                containerSpinner.setText(selectedContainer, false);
                return;
            }
            selectedContainer = (String) parent.getItemAtPosition(position);
            // Example: picking "Select Container ID" stores it in selectedContainer but loads
            // nothing, and scans are then rejected as having no container.
            if (!selectedContainer.equals("Select Container ID")) {
                onContainerSelected(selectedContainer);
                containerSpinner.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(containerSpinner.getWindowToken(), 0); // manually dismiss the keyboard
            }
        });





        shippingMarkInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only a key-down Enter carried in a KeyEvent counts, as a scanner that ends with
            // Enter sends; an IME action with a null event returns false.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                String input = v.getText().toString().trim();
                if (!input.isEmpty()) {
                    // Both buttons stay disabled until resetFbaLabelAndShippingMarkFields enables
                    // them again 100 ms after it runs.
                    summaryBtn.setEnabled(false);
                    resetBtn.setEnabled(false);
                    scannedShippingMark = v.getText().toString().trim();
                    handleShippingMarkInput(scannedShippingMark);
                    return true;
                }
            }
            return false;
        });



        resetBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(VerifyPackingListItemActivity.this);

                builder.setTitle("Confirm Reset")

                        .setMessage("This will remove all the scanned boxes.\n Do you want to proceed?")

                        .setCancelable(false)

                        .setPositiveButton("Yes", (dialog, id) -> {
                            // The progress bar is shown and then hidden again by resetForm in the
                            // same call.
                            progressBar.setVisibility(View.VISIBLE);
                            resetForm();
                        })

                        .setNegativeButton("No", (dialog, id) -> dialog.dismiss())

                        .show();
            }
        });

        summaryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VerifyPackingListItemActivity.this, VerifyPackingListItemSummary.class);
                // containerId may be null; all three extras are read from the current selection at
                // click time.
                intent.putExtra("containerNo", selectedContainer);
                intent.putExtra("containerId", selectedContainerId);
                intent.putExtra("selectedMarketplace", selectedMarketplace);
                startActivity(intent);
            }
        });
        // Must run after the adapter exists and before getContainerNumbers, because
        // populateContainerSpinner looks at the scans loaded here to choose the container.
        backgroundJobs();

        getContainerNumbers();

    }

    private void getContainerNumbers(){

        progressBar.setVisibility(View.VISIBLE);

        // A fresh map per fetch; only the latest response fills it.
        containerMap = new HashMap<>();

        WarehouseContainersClient.initializeBaseUrl(VerifyPackingListItemActivity.this);

        WarehouseContainerRestService warehouseContainerService = WarehouseContainersClient.getInstance().create(WarehouseContainerRestService.class);

        Call<List<CosmosPackingListContainer>> call = warehouseContainerService.findContainers();

        call.enqueue(new Callback<List<CosmosPackingListContainer>>() {

            @Override
            public void onResponse(@NonNull Call<List<CosmosPackingListContainer>> call, @NonNull Response<List<CosmosPackingListContainer>> response) {
                List<CosmosPackingListContainer> containers = response.body();
                // A null body also covers non-2xx replies, since Retrofit gives no body for them.
                if (containers != null && !containers.isEmpty()) {
                    for (CosmosPackingListContainer container : containers) {
                        containerMap.put(container.getContainerNumber(), container);
                    }
                    // The progress bar is hidden inside populateContainerSpinner on this path.
                    populateContainerSpinner(containerMap);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(VerifyPackingListItemActivity.this, "No container numbers found.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<CosmosPackingListContainer>> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(VerifyPackingListItemActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void populateContainerSpinner(Map<String, CosmosPackingListContainer> containerMap) {
        // Keys come in HashMap order, not sorted; calling this again would append them a second
        // time.
        containerNumbers.addAll(containerMap.keySet());
        progressBar.setVisibility(View.INVISIBLE);

        // Example: if the first saved scan has container number "C1", the field shows "C1", the
        // dropdown is locked and the boxes for "C1" are fetched without any user pick.
        if (verifications != null && !verifications.isEmpty()) {
            selectedContainerFromSQLite = true;
            selectedContainer = verifications.get(0).getContainerNumber();

            containerSpinner.setText(selectedContainer, false);
            onContainerSelected(selectedContainer);
        } else {
            containerAdapter.notifyDataSetChanged();

            // Optional: post a runnable to ensure the dropdown shows after UI is ready
            containerSpinner.postDelayed(() -> {
                containerSpinner.showDropDown();
            }, 150);
        }
    }



    private void onContainerSelected(String containerNo){

        // The new list reaches the adapter only through updateExpectedItems in the success branch.
        expectedBoxes = new ArrayList<>();

        progressBar.setVisibility(View.VISIBLE);

        // If the number is not in the map, the id and marketplace keep whatever values they had
        // before.
        if(containerMap.containsKey(containerNo)) {
            selectedContainerId = containerMap.get(containerNo).getContainerId();
            selectedMarketplace = containerMap.get(containerNo).getMarketplace();

        }
        ScannedPackingListClient.initializeBaseUrl(this);

        Context context = this;

        ScannedPackingListRestService submittedRestService = ScannedPackingListClient.getInstance(context).create(ScannedPackingListRestService.class);

        Call<List<PackingListContainerSubmitItems>> call = submittedRestService.findPackingListBoxes(containerNo);

        call.enqueue(new Callback<List<PackingListContainerSubmitItems>>() {

            @Override
            public void onResponse(@NonNull Call<List<PackingListContainerSubmitItems>> call, @NonNull Response<List<PackingListContainerSubmitItems>> response) {

                // Log the request URL using the call object
                Log.d("Retrofit", "Request URL: " + call.request().url());

                List<PackingListContainerSubmitItems> itemsList = response.body();

                if (itemsList != null && !itemsList.isEmpty()) {

                        for (PackingListContainerSubmitItems item : itemsList) {

                            // Flattens the box ids of every packing-list entry into one list.
                            expectedBoxes.addAll(item.getBoxIds());
                        }

                        if(verifications != null && !verifications.isEmpty()) {

                            for (CosmosPackingListScannedItem verified : verifications) {

                                if (expectedBoxes != null && !expectedBoxes.isEmpty()) {

                                    // List.remove drops only the first match: if "B1" is expected
                                    // twice and scanned once, one "B1" stays expected.
                                    if (expectedBoxes.contains(verified.getBoxId())) {

                                        expectedBoxes.remove(verified.getBoxId());
                                    }
                                }
                            }

                            verificationAdapter.updateScannedItems(verifications);
                        }

                        verificationAdapter.updateExpectedItems(expectedBoxes);

                        Handler handler = new Handler();
                        // Focus moves to the scan field after 150 ms, so a scanner's next input
                        // lands there.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                shippingMarkInput.requestFocus();
                            }
                        }, 150);
                    }

                    else {

                    Toast.makeText(VerifyPackingListItemActivity.this, "No boxes found for the provided container.", Toast.LENGTH_LONG).show();

                    Handler handler = new Handler();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shippingMarkInput.requestFocus();
                        }
                    }, 150);
                }


                 // Runs after both the found and the empty branch.
                 progressBar.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onFailure(@NonNull Call<List<PackingListContainerSubmitItems>> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(VerifyPackingListItemActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }


    private void addVerificationToListAndUpdateAdapter() {

        CosmosPackingListScannedItem verifyPackingListItem = new CosmosPackingListScannedItem();

        verifyPackingListItem.setBoxId(scannedUniqueBoxId);
        verifyPackingListItem.setContainerNumber(selectedContainer);
        verifyPackingListItem.setScannedModelNumber(scannedProductModelNumber);
        verifyPackingListItem.setTimestamp(LocalDateTime.now().toString());
        verifyPackingListItem.setPassed(true);

       // Checked against verifications before the new item is added, so the item is not compared
       // with itself.
       boolean isDuplicate = verifyPackingListItem.checkIfDuplicate(verifyPackingListItem, verifications);

       verifyPackingListItem.setDuplicate(isDuplicate);

        if (!isDuplicate) {
            // Written to SQLite first so the scan survives a restart; backgroundJobs reads it
            // back.
            scannedDao.insert(verifyPackingListItem);

            verifications.add(0, verifyPackingListItem);

            // A box id not in the expected list leaves it unchanged, and the scan is still stored
            // with passed set to true.
            expectedBoxes.remove(scannedUniqueBoxId);

            verificationAdapter.updateScannedItems(verifications);

            verificationAdapter.updateExpectedItems(expectedBoxes);

            // The sound plays after both lists are pushed to the adapter.
            successMediaPlayer.start();

        }
        else if(isDuplicate) {

            duplicateItemAlert(this);

            errorMediaPlayer.start();

        }
        else {
            incorrectItemAlert(this);

            errorMediaPlayer.start();

        }
    }

    public void backgroundJobs()
    {

        // The writable database stays open in db for the DAO until onDestroy closes it.
        dbHelper = new ScanDatabaseHelper(this);

        db = dbHelper.getWritableDatabase();

        scannedDao = new VerifyPackingListScannedItemDatabaseDAO(db);

        List<CosmosPackingListScannedItem> items = scannedDao.getAllItems();

        // The field now points at the DAO's list, not at the list given to the adapter in
        // onCreate.
        verifications = items;

        verificationAdapter.updateScannedItems(items);

    }


    public void incorrectItemAlert(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.incorrect_item_dialogue, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();

        // Dismiss the dialog after 1.5 seconds
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss ,1500);
    }

    public void duplicateItemAlert(Context context){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.duplicate_item_dialogue, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();

        // Dismiss the dialog after 1.5 seconds
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss ,1500);
    }

    private void showDeleteBoxDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_box, null);
        // Box ids are typed or scanned here; each finished entry asks for confirmation through
        // performRemoveAction.
        EditText boxIdInput = dialogView.findViewById(R.id.boxIdInput);
        Button closeButton = dialogView.findViewById(R.id.closeButton);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(true)
                .create();


        boxIdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                    String boxId = boxIdInput.getText().toString().trim();
                    if(!boxId.isEmpty()) {
                        performRemoveAction(boxId);

                        // Clearing after 100 ms readies the field for the next id while the
                        // confirm dialog is open.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                boxIdInput.setText("");
                                boxIdInput.requestFocus();
                            }
                        }, 100);
                    } else {
                        // An empty entry still returns true, so the action is consumed and the
                        // dialog stays open.
                        boxIdInput.setError("Box ID required");
                    }
                    return true;
                }
                return false;
            }
        });


        closeButton.setOnClickListener(view -> dialog.dismiss());

        dialog.show();

        // Focus is requested after show so a scan lands in the box id field.
        boxIdInput.requestFocus();
    }

    public void performRemoveAction(String boxId){

        if (isRemovingBox) return; // Already in progress
        // Set before the dialog opens; both buttons clear it, and the dialog cannot be cancelled
        // any other way.
        isRemovingBox = true;

        new AlertDialog.Builder(this)
                .setTitle("Remove Item")
                .setMessage("Are you sure you want to remove " + boxId + " ?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, which) -> {
                    // The id is checked as typed; scans are stored upper-cased, so a lower-case
                    // entry may not match.
                    boolean hasItem = scannedDao.checkItemByBoxId(boxId);

                    if (hasItem) {
                        scannedDao.deleteBoxIdVerification(boxId);
                        // Reloaded from SQLite, so the list order follows the DAO; expectedBoxes
                        // is not touched here.
                        verifications = scannedDao.getAllItems();
                        verificationAdapter.updateScannedItems(verifications);
                        Toast.makeText(this, "Item removed successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "No such Item found", Toast.LENGTH_SHORT).show();
                    }

                    isRemovingBox = false; // Reset flag after handling
                    dialog.dismiss();
                })
                .setNegativeButton("No", (dialog, which) -> {
                    isRemovingBox = false; // Reset flag even if canceled
                    dialog.dismiss();
                })
                .show();
    }


    private void handleShippingMarkInput(String scannedShippingMark) {

        // Scans are rejected while no real container is selected, including right after resetForm.
        if (selectedContainer != null && !selectedContainer.isEmpty() && !selectedContainer.equals("Select Container ID")) {

            if (scannedShippingMark != null && !scannedShippingMark.isEmpty()) {

                String ShipMark = scannedShippingMark.toUpperCase();

                // Example: "ab12;box7" becomes "AB12;BOX7", giving model "AB12" and box id
                // "AB12;BOX7"; a scan with no ';' raises the incorrect-item alert.
                if (ShipMark.contains(";")) {

                    scannedProductModelNumber = ShipMark.split(";")[0];

                    scannedUniqueBoxId = ShipMark; // Setting ship mark as box id

                    addVerificationToListAndUpdateAdapter();

                    // Fields clear after 100 ms on success.
                    new Handler().postDelayed(this::resetFbaLabelAndShippingMarkFields, 100);

                } else {
                    incorrectItemAlert(this);
                    errorMediaPlayer.start();
                    // 1600 ms waits out the 1500 ms alert before the field clears and the buttons
                    // come back.
                    new Handler().postDelayed(this::resetFbaLabelAndShippingMarkFields, 1600);

                }


                // Runs on both paths, so the stored scan text is cleared soon after each Enter.
                new Handler().postDelayed(this::resetScannedShippingMark, 100);
            }
        } else {
            Toast.makeText(this, "No container number selected.", Toast.LENGTH_LONG).show();
            // Here the fields clear and the buttons come back at once, and the dropdown reopens
            // after 100 ms.
            resetFbaLabelAndShippingMarkFields();

            containerSpinner.setText("");
            new Handler().postDelayed(containerSpinner::showDropDown , 100);
        }
    }


    private void resetFbaLabelAndShippingMarkFields() {
        shippingMarkInput.setText("");
        // Only the model part is cleared; scannedUniqueBoxId keeps the last scan until the next
        // one replaces it.
        scannedProductModelNumber = null;
        shippingMarkInput.requestFocus();

        new Handler().postDelayed(() -> {
            summaryBtn.setEnabled(true);
            resetBtn.setEnabled(true);
        }, 100);
    }


    public void resetScannedShippingMark()
    {
        scannedShippingMark = null;
    }

    /**
     * Clears scans in memory and in SQLite, empties the expected list and unlocks container
     * selection. The container, container id and marketplace become null.
     */
    private void resetForm() {

        shippingMarkInput.setText("");
        scannedProductModelNumber = null;

        verifications.clear();
        verificationAdapter.updateScannedItems(verifications);

        expectedBoxes.clear();
        verificationAdapter.updateExpectedItems(expectedBoxes);

        // SQLite is cleared after the in-memory lists, so a restart after reset loads no saved
        // scans.
        scannedDao.deleteAllItems();

        selectedContainerFromSQLite = false;
        progressBar.setVisibility(View.INVISIBLE);

        containerSpinner.setText("", false); // Clears AutoCompleteTextView
        containerSpinner.requestFocus();
        containerSpinner.showDropDown();


        selectedMarketplace = null;
        selectedContainerId = null;
        // With the container null, later scans are rejected until a new one is picked.
        selectedContainer = null;

    }
    /**
     * Closes the database opened in backgroundJobs and releases the media players.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (db != null) {
            // db is non-null only when backgroundJobs ran.
            db.close();
        }
        if (successMediaPlayer != null) {
            successMediaPlayer.release();
            // Nulled after release so each player is released only once.
            successMediaPlayer = null;
        }
        if (errorMediaPlayer != null) {
            errorMediaPlayer.release();
            errorMediaPlayer = null;
        }
    }
}
