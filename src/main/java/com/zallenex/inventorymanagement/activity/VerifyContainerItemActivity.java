/*
 * Android screen for scanning boxes against a shipping container chosen from a list fetched over
 * Retrofit, with each scan stored in SQLite. onCreate wires the views and listeners, then calls
 * backgroundJobs to load stored scans into verifications and getContainerNumbers to fetch
 * containers. When the response arrives, populateContainerSpinner either locks the choice to the
 * container of the newest stored scan or opens the dropdown. A scanned shipping mark containing
 * ";" becomes a CosmosPackingListScannedItem, which is written to the database and put at the head
 * of the list unless it is a duplicate. Reset empties both the list and the table, and Summary
 * opens PackinglistItemVerification.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.CosmosContainerItemVerificationAdapter;
import com.zallenex.inventorymanagement.dao.ScannedDatabaseDAO;
import com.zallenex.inventorymanagement.db.ScanDatabaseHelper;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.CosmosContainerItemVerificationClient;
import com.zallenex.inventorymanagement.http.CosmosContainerItemVerificationRestService;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListContainer;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListScannedItem;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyContainerItemActivity extends AppCompatActivity {
    private AutoCompleteTextView containerSpinner;
    private EditText  shippingMarkInput;
    /**
     * Kept newest first, since accepted scans are inserted at index 0; backgroundJobs replaces
     * this list with the stored rows.
     */
    private List<CosmosPackingListScannedItem> verifications =  new ArrayList<>();
    /**
     * Backs the dropdown adapter: index 0 is the "Select Container ID" placeholder and the fetched
     * container numbers are appended after it.
     */
    private List<String> containerNumbers = new ArrayList<>();
    private ArrayAdapter<String> containerAdapter;
    private SQLiteDatabase db;
    private ScanDatabaseHelper dbHelper;
    private ProgressBar progressBar;
    private Button resetBtn;
    private Button summaryBtn;
    private  ScannedDatabaseDAO scannedDao;
    private MediaPlayer successMediaPlayer;
    private MediaPlayer errorMediaPlayer;

    private ListView verificationList;
    private CosmosContainerItemVerificationAdapter verificationAdapter;

    private String selectedContainer;
    private String scannedProductModelNumber;

    private String scannedUniqueBoxId;

    /**
     * Null when the selected number was typed and is not a key of containerMap.
     */
    private Integer currentContainerId;

    /**
     * Maps container number to its fetched record; if two records share a number, the later one
     * overwrites the earlier.
     */
    Map<String, CosmosPackingListContainer> containerMap = new HashMap<>();
    /**
     * Set to true when stored scans exist, which locks the container choice until resetForm clears
     * it.
     */
    private Boolean selectedContainerFromSQLite = false;



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent); // Important for getIntent() to work correctly
        // Rebuilds the activity so onCreate runs again, reloading stored scans and refetching
        // containers for the new intent.
        recreate();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("Lifecycle", "Activity Created");


        setContentView(R.layout.activity_verify_container_item);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment())
                .commit();
        // The adapter created below wraps this list, so the numbers appended in
        // populateContainerSpinner reach the dropdown after notifyDataSetChanged.
        containerNumbers = new ArrayList<>();
        containerNumbers.add("Select Container ID");

        // Container dropdown
        containerSpinner =  findViewById(R.id.containerAutoComplete);
        containerSpinner.setThreshold(1); // show suggestions after 1 char
        containerSpinner.setInputType(InputType.TYPE_CLASS_TEXT);

        containerAdapter = new ArrayAdapter<>(this,  R.layout.dropdown_item_white,containerNumbers);
        containerSpinner.setDropDownBackgroundResource(android.R.color.white);

        containerSpinner.setAdapter(containerAdapter);


        containerSpinner.setDropDownBackgroundDrawable(
                ContextCompat.getDrawable(this, android.R.drawable.menu_frame)
        );


        // Shipping mark input
        shippingMarkInput = findViewById(R.id.shippingMarkInput);


        // Progress bar
        progressBar = findViewById(R.id.resultProgress);

        // Reset button
        resetBtn = findViewById(R.id.resetBtn);

        //Summary Button
        summaryBtn = findViewById(R.id.summaryBtn);


        successMediaPlayer = MediaPlayer.create(VerifyContainerItemActivity.this, R.raw.success);
        errorMediaPlayer = MediaPlayer.create(VerifyContainerItemActivity.this, R.raw.error);

        verificationList = findViewById(R.id.verificationList);

        verificationAdapter = new CosmosContainerItemVerificationAdapter(this, verifications);
        verificationList.setAdapter(verificationAdapter);

        // Only the database row is removed here, keyed by box id; scannedDao is read when the
        // listener fires, after backgroundJobs has assigned it.
        verificationAdapter.setOnItemDeleteListener((String boxId) -> {
            Log.d("SQLite Deletion", "Deleting boxId from DB: " + boxId);
            scannedDao.deleteBoxIdVerification(boxId);

            Toast.makeText(this, boxId + " deleted successfully .", Toast.LENGTH_LONG).show();

        });

        // Show dropdown when focused
        containerSpinner.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                containerSpinner.showDropDown();
            }
        });

// Show dropdown when clicked
        containerSpinner.setOnClickListener(v -> containerSpinner.showDropDown());


        // When an item is selected
        containerSpinner.setOnItemClickListener((parent, clickedView, position, id) -> {
            // A locked container keeps its text, and the placeholder entry is ignored.
            if (selectedContainerFromSQLite) {
                // Puts the locked container's text back over the clicked entry; passing false
                // stops this text change from filtering and reopening the dropdown.
                containerSpinner.setText(selectedContainer, false);
                return;
            }
            selectedContainer = (String) parent.getItemAtPosition(position);
            if(selectedContainer.equals("Select Container ID")) return;
            System.out.println("Selected container: " + selectedContainer);
            onContainerSelected(selectedContainer);
            containerSpinner.clearFocus();

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(containerSpinner.getWindowToken(), 0);

        });

        // When Enter is pressed (hardware or IME action)
        containerSpinner.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;

            // Accepts the IME Done action, or a hardware Enter on key down only, so a single press
            // selects once.
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {

                String input = containerSpinner.getText().toString().trim();
                // Returns true to consume the key without selecting anything; a typed number that
                // is not in containerMap is still accepted and leaves currentContainerId null.
                if(input.equals("Select Container ID") || input.isEmpty() || selectedContainerFromSQLite) return true;
                selectedContainer = input;
                System.out.println("Typed container: " + selectedContainer);
                onContainerSelected(selectedContainer);
                handled = true;
                containerSpinner.clearFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(containerSpinner.getWindowToken(), 0);
            }

            return handled;
        });


        //save the value of the shipping mark field after pressing done
        shippingMarkInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                    // Without a container the scan is refused: the field is cleared after 100 ms
                    // and the dropdown is reopened so a container can be picked first.
                    if (selectedContainer == null || selectedContainer.isEmpty() ||  selectedContainer.equals("Select Container ID")) {
                        Toast.makeText(VerifyContainerItemActivity.this, "No container number selected.", Toast.LENGTH_LONG).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                resetFbaLabelAndShippingMarkFields();
                                containerSpinner.showDropDown();
                            }
                        }, 100);
                        return true;
                    }
                    // An empty field returns false, so the editor action is not consumed.
                    if(v.getText().toString() == null || v.getText().toString().isEmpty()) return false;

                    // The text is upper-cased before splitting: "ab12;0007" gives model "AB12" and
                    // box id "AB12;0007", the whole upper-cased mark.
                    String shippingMark = v.getText().toString().toUpperCase();
                    if( shippingMark.contains(";")) {
                        scannedProductModelNumber = shippingMark.split(";")[0];
                        scannedUniqueBoxId = shippingMark;
                        addVerificationToListAndUpdateAdapter();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                resetFbaLabelAndShippingMarkFields();
                            }
                        }, 100);
                        return true;
                    }else {
                        // Text without ";" shows the auto-closing dialog and plays the error
                        // sound, then clears the field after 1600 ms, just after the 1500 ms
                        // dialog has closed; the call then falls through to return false.
                        incorrectItemAlert(VerifyContainerItemActivity.this);
                        errorMediaPlayer.start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                resetFbaLabelAndShippingMarkFields();
                            }
                        }, 1600);
                    }


                }
                return false;
            }
        });

        // Reset button
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(VerifyContainerItemActivity.this)
                        .setTitle("Confirm Reset")
                        .setMessage("This will remove all the scanned boxes.\n Do you want to proceed?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", (dialog, which) -> {
                            // resetForm hides the progress bar again at its end, within the same
                            // call.
                            progressBar.setVisibility(View.VISIBLE);
                            resetForm();

                        })
                        .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                        .show();
            }
        });



        //summary button
        summaryBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                // With no scans, the incorrect-item dialog is shown instead of opening the
                // summary.
                if (verifications == null || verifications.isEmpty()) {
                    incorrectItemAlert(VerifyContainerItemActivity.this);
                    return;
                }

                Intent intent = new Intent(VerifyContainerItemActivity.this, PackinglistItemVerification.class);
                startActivity(intent);

            }
        });
        // backgroundJobs runs synchronously before the request is queued, so verifications already
        // holds the stored scans when populateContainerSpinner runs in the response callback.
        backgroundJobs();
        getContainerNumbers();

    }

    private void getContainerNumbers(){  //Fetches the available containers from the backend API
        progressBar.setVisibility(View.VISIBLE);
        containerMap = new HashMap<>();
        // The base URL is initialised from this context before the shared client instance is
        // requested below.
        CosmosContainerItemVerificationClient.initializeBaseUrl(this);

        CosmosContainerItemVerificationClient.getInstance()
                .create(CosmosContainerItemVerificationRestService.class)
                .findContainer()
                .enqueue(new Callback<List<CosmosPackingListContainer>>() {
                    @Override
                    public void onResponse(Call<List<CosmosPackingListContainer>> call, Response<List<CosmosPackingListContainer>> response) {
                        // On Android, Retrofit delivers these callbacks on the main thread, so the
                        // views can be touched here. A response with no body, or an empty one,
                        // takes the else branch below.
                        Log.d("Retrofit", "Request URL: " + call.request().url());
                        List<CosmosPackingListContainer> containers = response.body();
                        if(containers != null && !containers.isEmpty()) {
                            for(CosmosPackingListContainer container : containers) {
                                containerMap.put(container.getContainerNumber(), container);
                            }
                            populateContainerSpinner(containerMap);
                        }else{
                            progressBar.setVisibility(View.INVISIBLE);
                            Toast.makeText(VerifyContainerItemActivity.this, "No container numbers found.", Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<List<CosmosPackingListContainer>> call, Throwable throwable) {
                        progressBar.setVisibility(View.INVISIBLE);
                        System.out.println("error in container number method: " + throwable.getMessage());
                        Toast.makeText(VerifyContainerItemActivity.this, throwable.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void populateContainerSpinner( Map<String, CosmosPackingListContainer> containers) {

        // HashMap key order is unspecified, so the numbers follow the placeholder in no particular
        // order.
        containerNumbers.addAll(containers.keySet());

        // With stored scans, the container of the newest scan is locked in, and
        // onContainerSelected hides the progress bar after its 150 ms delay. Otherwise the
        // dropdown is refreshed and opened.
        if(verifications != null && !verifications.isEmpty()){
            selectedContainerFromSQLite = true;
            selectedContainer = verifications.get(0).getContainerNumber();
            containerSpinner.setText(selectedContainer, false);
            onContainerSelected(selectedContainer);
        }else {
            containerAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.INVISIBLE);

            // Optional: delay dropdown to ensure stability
            containerSpinner.postDelayed(() -> containerSpinner.showDropDown(), 150);
        }

    }

    /**
     * The parameter shadows the field of the same name; this takes the container's id from the
     * fetched list (null for a number not in it), hides the progress bar and moves focus.
     */
    private void onContainerSelected(String selectedContainer) {
        // The containsKey check gives null for an unknown number instead of calling getContainerId
        // on a missing entry.
        currentContainerId = containerMap.containsKey(selectedContainer) ? containerMap.get(selectedContainer).getContainerId() : null;

        // Delay a bit before moving focus to the shipping mark input
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.INVISIBLE); // hide after selection
                shippingMarkInput.requestFocus();
            }
        }, 150); // adjust delay if needed
    }

    private void addVerificationToListAndUpdateAdapter() {
        // Each scan is stamped with the current container, its id, the model segment and the local
        // time, and is marked as passed.
        var verificationItem = new CosmosPackingListScannedItem();
        verificationItem.setBoxId(scannedUniqueBoxId);
        verificationItem.setContainerNumber(selectedContainer);
        verificationItem.setExportContainerId(currentContainerId);
        verificationItem.setScannedModelNumber(scannedProductModelNumber);
        verificationItem.setTimestamp(LocalDateTime.now().toString());
        verificationItem.setPassed(true);

        boolean isItemDuplicate = verificationItem.checkIfDuplicate(verificationItem, verifications);
        verificationItem.setDuplicate(isItemDuplicate);


        // A new item is written to the database first, then prepended, and the adapter is given
        // the updated list.
        if( !isItemDuplicate) {
            scannedDao.insert(verificationItem);
            verifications.add(0, verificationItem);
            verificationAdapter.updateItems(verifications);
            successMediaPlayer.start();

        }else if( isItemDuplicate ) {
            duplicateItemAlert(this);
            errorMediaPlayer.start();

        }else{
            incorrectItemAlert(this);
            errorMediaPlayer.start();
        }
    }

    /**
     * Opens a writable database through the helper, builds the DAO used by every insert and
     * delete, and swaps in the stored scans. The adapter was built on the earlier empty list, so
     * updateItems hands it the new one.
     */
    public void backgroundJobs() {

        dbHelper = new ScanDatabaseHelper(this);
        db = dbHelper.getWritableDatabase();
        scannedDao = new ScannedDatabaseDAO(db);

        verifications = scannedDao.getAllItems();
        verificationAdapter.updateItems(verifications);

        Log.i("container-no", verifications.toString());

    }

    /**
     * Inflates the incorrect-item layout into a dialog that a main-looper handler dismisses after
     * 1500 ms, so the scanner needs no tap to continue.
     */
    public void incorrectItemAlert(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.incorrect_item_dialogue, null);
        builder.setView(customView);

        AlertDialog dialog = builder.create();
        dialog.show();

        // Auto-dismiss after 1.5 seconds
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(dialog::dismiss, 1500);
    }

    /**
     * Same auto-closing pattern as incorrectItemAlert, using the duplicate-item layout.
     */
    public void duplicateItemAlert(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.duplicate_item_dialogue, null);
        builder.setView(customView);

        AlertDialog dialog = builder.create();
        dialog.show();

        // Auto-dismiss after 1.5 seconds
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(dialog::dismiss, 1500);
    }

    /**
     * Only the model number is cleared; scannedUniqueBoxId is overwritten by the next scan that
     * contains ";" before it is used again.
     */
    private void resetFbaLabelAndShippingMarkFields() {
        // Clear input fields
        shippingMarkInput.setText("");

        // Clear internal state
        scannedProductModelNumber = null;

        // Focus returns to the shipping mark field so the next scan lands there.
        shippingMarkInput.requestFocus();

    }
    /**
     * Empties the list in memory, the adapter and the database table, then unlocks and clears the
     * container so a new one has to be chosen from the reopened dropdown.
     */
    private void resetForm(){

            shippingMarkInput.setText("");
            scannedProductModelNumber = null;
            verifications.clear();
            verificationAdapter.updateItems(verifications);
            scannedDao.deleteAllItems();
            selectedContainerFromSQLite = false;
            selectedContainer = null;
            progressBar.setVisibility(View.INVISIBLE);

            containerSpinner.setText("", false);
            containerSpinner.requestFocus();
            containerSpinner.showDropDown();
    }

    /**
     * Runs on recreate as well as on finish, closing the database opened in backgroundJobs and
     * releasing both sound players; the null checks allow for fields that were never set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (db != null) {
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
