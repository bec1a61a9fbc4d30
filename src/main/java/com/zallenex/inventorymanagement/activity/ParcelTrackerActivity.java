/*
 * Lets a user scan parcel tracking IDs into lettered pallets grouped under numbered containers,
 * keeping them in a local database and in an in-memory cache keyed by container. The container
 * spinner sets the current container and loads its pallet list from the cache, or from the
 * database on a miss. The pallet spinner then selects or creates a pallet in that container and
 * moves it to the top of the list. A finished entry in the tracking field is checked locally, then
 * against the server, and is added as a Box only if the server does not report it. Complete
 * uploads every pallet of one container in a single request and clears that container after a 201
 * status; Clear All clears it without uploading.
 */
package com.zallenex.inventorymanagement.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.parcel_tracker.PalletAdapter;
import com.zallenex.inventorymanagement.db.ParcelTrackerDBHelper;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.parcel_tracker.CosmosParcelTrackerClient;
import com.zallenex.inventorymanagement.http.parcel_tracker.ICosmosParcelTrackerService;
import com.zallenex.inventorymanagement.model.parcel_tracker.Box;
import com.zallenex.inventorymanagement.model.parcel_tracker.Pallet;
import com.zallenex.inventorymanagement.model.parcel_tracker.ParcelTrackerListDto;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;
import com.zallenex.inventorymanagement.utils.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParcelTrackerActivity extends AppCompatActivity {

    private Button btnComplete;
    private ImageButton btnClearAll;
    private EditText etTrackingId;
    private RecyclerView rvPalletList;
    private ProgressBar progressBar;

    private Spinner spinnerEvriTransportNo;
    private Spinner spinnerPallet;

    private PalletAdapter palletAdapter;
    private ArrayAdapter<String> containerAdapter;
    private ArrayAdapter<String> palletAdapterSpinner;
    private ParcelTrackerDBHelper db;

    /**
     * Set by addOrLoadPallet, which onCreate calls for the first pallet, so scanning has a target
     * pallet from the start.
     */
    private Pallet currentPallet;
    /**
     * Key into containerPalletMap for every read and write, and the container that new scans and
     * submissions use.
     */
    private String currentEvriTransportNo;
    private List<String> evriTransportNoList;

    /**
     * containerNo -> pallets
     */
    private Map<String, List<Pallet>> containerPalletMap = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parcel_tracker);

        initiateUI();

        // ====== evriTransportNoList ======
        evriTransportNoList = new ArrayList<>();
        // The placeholder sits at index 0, so index 1 is the first real container.
        evriTransportNoList.add("Select Container");
        for (int i = 1; i <= 10; i++) {
            // %02d pads to two digits: i = 1 gives CNT-01 and i = 10 gives CNT-10, for 11 entries
            // with the placeholder.
            evriTransportNoList.add(String.format("CNT-%02d", i));
        }

        containerAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                evriTransportNoList
        );
        containerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEvriTransportNo.setAdapter(containerAdapter);

        // automatically switch to CNT-01
        spinnerEvriTransportNo.setSelection(1);
        // Set directly because the spinner's listener is attached only further down.
        currentEvriTransportNo = evriTransportNoList.get(1);
        // ================================

        db = new ParcelTrackerDBHelper(this);

        List<Pallet> pallets = db.getAllPallets(currentEvriTransportNo);

        if (pallets == null) {
            pallets = new ArrayList<>();
        }
        // Reverses the order returned by the database to match the rest of the class, where new or
        // reselected pallets are inserted at index 0.
        Collections.reverse(pallets);
        // The cached list is the one that later calls mutate in place; the adapter always gets
        // copies, so it changes only through updateData.
        containerPalletMap.put(currentEvriTransportNo, pallets);

        palletAdapter = new PalletAdapter(new ArrayList<>(pallets));
        rvPalletList.setLayoutManager(new LinearLayoutManager(this));
        rvPalletList.setAdapter(palletAdapter);


        // Handle container (Evri transport number) spinner selection
        spinnerEvriTransportNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = containerAdapter.getItem(position);

                // Choosing the placeholder does nothing, so the previous container stays current.
                if (selectedItem != null && !selectedItem.equals("Select Container")) {
                    loadContainerData(selectedItem);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });


        // ====== pallet spinner adapter ======
        List<String> palletList = new ArrayList<>();
        // Builds 26 entries, PALLET-A to PALLET-Z.
        for (char c = 'A'; c <= 'Z'; c++) {
            palletList.add("PALLET-" + c);
        }

        palletAdapterSpinner = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                palletList
        );
        palletAdapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPallet.setAdapter(palletAdapterSpinner);

        // select first pallet by default
        spinnerPallet.setSelection(0);
        String firstPallet = palletAdapterSpinner.getItem(0);
        if (firstPallet != null) {
            // Creates PALLET-A in CNT-01, in the database too, if it is not there yet, and makes
            // it the current pallet.
            addOrLoadPallet(firstPallet);
        }

        spinnerPallet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedPallet = palletAdapterSpinner.getItem(position);

                // if container not selected, ask for one
                if (currentEvriTransportNo == null
                        || currentEvriTransportNo.equals("Select Container")) {

                    Toast.makeText(ParcelTrackerActivity.this,
                            "Please select a container first.",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reselecting a pallet only moves it to the top; a new one is created and
                // persisted.
                if (!TextUtils.isEmpty(selectedPallet)) {
                    addOrLoadPallet(selectedPallet);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });


        // The handler's return value tells the editor whether the action was consumed.
        etTrackingId.setOnEditorActionListener(this::addBoxToCurrentPallet);
        btnComplete.setOnClickListener(v -> confirmAndComplete());
        btnClearAll.setOnClickListener(v -> confirmAndClearAll());
    }

    /**
     * Initiate UI
     */
    private void initiateUI() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment())
                .commit();

        etTrackingId = findViewById(R.id.etTrackingId);
        btnComplete = findViewById(R.id.btnComplete);
        btnClearAll = findViewById(R.id.btnClearAll);
        rvPalletList = findViewById(R.id.rvPallets);
        progressBar = findViewById(R.id.resultProgress);

        spinnerEvriTransportNo = findViewById(R.id.spinnerContainer);
        spinnerPallet = findViewById(R.id.spinnerPallet);

        etTrackingId.requestFocus();
    }

    /**
     * Load data for a specific container by containerNo
     */
    private void loadContainerData(String containerNo) {
        // Assigned before the check below, so even an ignored value becomes the current container.
        this.currentEvriTransportNo = containerNo;

        // ignore empty selection
        if (containerNo == null || containerNo.equals("Select Container")) {
            return;
        }

        // try to get data from cache first
        List<Pallet> pallets = containerPalletMap.get(containerNo);

        // if cache has no pallets for this container, load from database
        if (pallets == null || pallets.isEmpty()) {
            // An empty cached list counts as a miss, so a cleared container is read from the
            // database again.
            pallets = db.getAllPallets(containerNo);

            if (pallets == null) {
                pallets = new ArrayList<>();
            }
            Collections.reverse(pallets);
            containerPalletMap.put(containerNo, pallets);
        }

        // update RecyclerView
        palletAdapter.updateData(new ArrayList<>(pallets));

        // auto load/add the first pallet
        String firstPallet = palletAdapterSpinner.getItem(0);
        if (firstPallet != null) {
            // Every container switch makes PALLET-A current, creating it in the new container if
            // absent. If setSelection changes the spinner position, its listener may call
            // addOrLoadPallet again with the same ID, which only moves that pallet to the top
            // again.
            addOrLoadPallet(firstPallet);
            spinnerPallet.setSelection(0);
        }
    }

    /**
     * Add a new Pallet if not exist in given container
     */
    private void addOrLoadPallet(String palletId) {
        List<Pallet> pallets = containerPalletMap.get(currentEvriTransportNo);
        // Stores an empty list so later inserts land in the cache.
        if(pallets == null) {
            pallets = new ArrayList<>();
            containerPalletMap.put(currentEvriTransportNo, pallets);
        }

        // Matches only within the current container, so PALLET-A in CNT-01 and PALLET-A in CNT-02
        // are separate pallets.
        Optional<Pallet> palletOpt = pallets.stream()
                .filter(p -> p.getPalletId().equals(palletId))
                .findFirst();

        if (palletOpt.isPresent()) {
            currentPallet = palletOpt.get();

            // move current pallet to the top of the list
            pallets.remove(currentPallet);
            pallets.add(0, currentPallet);
        } else {
            currentPallet = new Pallet(currentEvriTransportNo, palletId);
            // Persisted at once, even before any box is added.
            db.insertPallet(currentPallet);

            // add new pallet to the top of the list
            pallets.add(0, currentPallet);
        }

        palletAdapter.updateData(new ArrayList<>(pallets));
    }

    /**
     * Add a new Box to the currently selected Pallet
     */
    private boolean addBoxToCurrentPallet(TextView v, int id, KeyEvent event) {
        if (!KeyboardUtils.hasFinishedInput(v, id, event)) {
            // Returning false leaves events that are not a finished entry to normal handling.
            return false;
        }

        String trackingId = etTrackingId.getText().toString().trim();

        if (TextUtils.isEmpty(trackingId)) {
            Toast.makeText(this, "Enter a tracking ID", Toast.LENGTH_SHORT).show();

            // Each early exit refocuses the field after 100 ms, so the next scan goes back into
            // it.
            etTrackingId.postDelayed(() -> etTrackingId.requestFocus(), 100);
            return false;
        }

        // Validate container selection
        if (currentEvriTransportNo.equals("Select Container")) {
            Toast.makeText(this, "Please select a container first.", Toast.LENGTH_SHORT).show();

            etTrackingId.postDelayed(() -> etTrackingId.requestFocus(), 100);
            return false;
        }

        // Validate pallet selection
        if (currentPallet == null) {
            Toast.makeText(this, "Please select a pallet first.", Toast.LENGTH_SHORT).show();

            etTrackingId.postDelayed(() -> etTrackingId.requestFocus(), 100);
            return false;
        }

        // Check local database first
        if (db.isTrackingIdExists(trackingId)) {
            Toast.makeText(this, "Tracking ID already exists!", Toast.LENGTH_SHORT).show();
            etTrackingId.setText("");

            etTrackingId.postDelayed(() -> etTrackingId.requestFocus(), 100);
            return false;
        }

        // Validate against server
        String containerNo = currentEvriTransportNo;
        String palletId = currentPallet.getPalletId();
        // Retrofit calls back on the main thread, so the Toast and field updates below run on the
        // UI thread.
        checkTrackingIdExistsOnServer(trackingId, exists -> {
            if (exists) {
                Toast.makeText(this, "Tracking ID already exists on server!", Toast.LENGTH_SHORT).show();
            } else {
                addBox(trackingId, containerNo, palletId);
            }

            etTrackingId.setText("");
            etTrackingId.postDelayed(() -> etTrackingId.requestFocus(), 100);
        });

        // Returns true once the server check has started, before its result is known.
        return true;
    }

    /**
     * Add a Box(TrackingId)
     */
    private void addBox(String trackingId, String containerNo, String palletId) {
        // Recreates the pallet if it is missing, for example when its container was cleared
        // between the scan and the server's answer.
        List<Pallet> pallets = containerPalletMap.get(containerNo);
        if(pallets == null) {
            pallets = new ArrayList<>();
            containerPalletMap.put(containerNo, pallets);
        }

        // find pallet
        Pallet pallet = pallets.stream()
                .filter(p -> p.getPalletId().equals(palletId))
                .findFirst()
                .orElse(null);

        if (pallet == null) {
            pallet = new Pallet(containerNo, palletId);
            db.insertPallet(pallet);
            pallets.add(0, pallet);
        }

        Box box = new Box(trackingId, System.currentTimeMillis());
        pallet.addBox(box);
        // Stored in memory and in the database under both the pallet ID and the container number.
        db.insertBox(box, pallet.getPalletId(), containerNo);

        // Redraws without reordering, so the pallet keeps its position in the list. Another
        // container's pallets are not shown.
        if (containerNo.equals(currentEvriTransportNo)) {
            palletAdapter.updateData(new ArrayList<>(pallets));
        }

        Toast.makeText(this, "Added " + trackingId + " to " + palletId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Confirm to submit all tracking details
     */
    private void confirmAndComplete() {
        // The live cached list; the dialog's Yes handler uses this same object later.
        List<Pallet> existing = containerPalletMap.get(currentEvriTransportNo);

        // Needs at least one pallet holding a box: a container with only an empty PALLET-A is
        // refused.
        if (existing == null
                || existing.isEmpty()
                || existing.stream().allMatch(p -> p.getBoxes() == null || p.getBoxes().isEmpty())) {

            Toast.makeText(this, "Please add some box(es) first.", Toast.LENGTH_LONG).show();
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("Submit Data for " + currentEvriTransportNo)
                .setMessage("Are you sure you want to submit all pallets under " + currentEvriTransportNo + "?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    ParcelTrackerListDto dto = ParcelTrackerListDto.fromPallets(
                            existing,
                            UserDataService.getInstance().getUsername(),
                            currentEvriTransportNo
                    );
                    progressBar.setVisibility(View.VISIBLE);
                    sendAllTrackingToServer(dto);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Send all tracking data to server
     */
    private void sendAllTrackingToServer(ParcelTrackerListDto listDto) {
        // Captured now, so a later container switch does not change which container is cleared on
        // success.
        String submittedContainerNo = currentEvriTransportNo;
        // The base URL is initialised before each use of the client instance.
        CosmosParcelTrackerClient.initializeBaseUrl(this);

        CosmosParcelTrackerClient.getInstance()
                .create(ICosmosParcelTrackerService.class)
                .createAllParcelTracking(listDto)
                .enqueue(new Callback<Message<String>>() {

                    @Override
                    public void onResponse(
                            @NonNull Call<Message<String>> call,
                            @NonNull Response<Message<String>> response) {

                        progressBar.setVisibility(View.INVISIBLE);
                        // A successful HTTP response counts only if its body carries status 201;
                        // any other case shows an error and keeps the local data for another try.
                        if (response.isSuccessful()
                                && response.body() != null
                                && response.body().getStatus() == 201) {

                            // The message and the clear use the container selected when
                            // submission was confirmed, not when the response arrives.
                            Toast.makeText(ParcelTrackerActivity.this,
                                    "Data uploaded successfully for " + submittedContainerNo,
                                    Toast.LENGTH_LONG).show();

                            // clear data of the submitted container
                            clearContainerPallets(submittedContainerNo);

                        } else {
                            Toast.makeText(ParcelTrackerActivity.this,
                                    "Server error.",
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(
                            @NonNull Call<Message<String>> call,
                            @NonNull Throwable t) {

                        // Nothing is cleared on failure, so the same data can be submitted again.
                        progressBar.setVisibility(View.INVISIBLE);
                        Toast.makeText(ParcelTrackerActivity.this,
                                "Network error: " + t.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Confirm to clear all pallets for the current container
     */
    private void confirmAndClearAll() {
        new AlertDialog.Builder(this)
                .setTitle("Clear All Pallets")
                .setMessage("Are you sure you want to remove all pallets and boxes?")
                .setPositiveButton("Yes", (dialog, which) -> clearContainerPallets(currentEvriTransportNo))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Remove all pallets under a specific container
     */
    private void clearContainerPallets(String containerNo) {
        // clear local database
        db.clearPalletsByContainer(containerNo);

        // clear in-memory cache for this container
        List<Pallet> pallets = containerPalletMap.get(containerNo);

        // Cleared in place so every holder of this list object, such as a pending submit dialog,
        // sees it empty.
        if (pallets != null) {
            pallets.clear();
        } else {
            containerPalletMap.put(containerNo, new ArrayList<>());
        }

        // if current selected container is the same, clear UI
        if (containerNo.equals(currentEvriTransportNo)) {
            // Other containers are not on screen, so only the current one needs a redraw.
            palletAdapter.updateData(new ArrayList<>());
        }

        Toast.makeText(this,
                "Cleared pallets for " + containerNo,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Check if trackingId already exists on server
     */
    private void checkTrackingIdExistsOnServer(String trackingId, Consumer<Boolean> callback) {
        // The progress bar stays visible until either callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        CosmosParcelTrackerClient.initializeBaseUrl(this);

        CosmosParcelTrackerClient.getInstance()
                .create(ICosmosParcelTrackerService.class)
                .checkByTrackingId(trackingId)
                .enqueue(new Callback<Message<Boolean>>() {

                    @Override
                    public void onResponse(@NonNull Call<Message<Boolean>> call,
                                           @NonNull Response<Message<Boolean>> response) {

                        progressBar.setVisibility(View.INVISIBLE);
                        // Reports true only for a successful response whose body data is TRUE.
                        // Error codes, a missing body or null data count as not existing, so the
                        // box is added.
                        callback.accept(response.isSuccessful()
                                && response.body() != null
                                && Boolean.TRUE.equals(response.body().getData()));
                    }

                    @Override
                    public void onFailure(@NonNull Call<Message<Boolean>> call,
                                          @NonNull Throwable t) {

                        progressBar.setVisibility(View.INVISIBLE);
                        Toast.makeText(ParcelTrackerActivity.this,
                                "Network error",
                                Toast.LENGTH_SHORT).show();
                        // A network failure also counts as not existing, so the scan is still
                        // added locally after the error message.
                        callback.accept(false);
                    }
                });
    }
}
