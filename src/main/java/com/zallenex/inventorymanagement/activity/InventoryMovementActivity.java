/*
 * Runs a screen that moves inventory from one warehouse location to another. Confirming the source
 * serial, or pressing search with both serials filled, clears the lists and fetches pallets at the
 * source. The pallet response handler then always fetches boxes there. Together the two results
 * set scannedInventoryLocationType, which stays null when neither lookup finds anything.
 * Submitting validates the serials and sends either the checked pallets or the selected box
 * quantities to the move service, with pallets taking precedence. The pallet and box lists, the
 * selectedBoxes map and the serial fields are shared with the adapters and changed by the Retrofit
 * callbacks, and resetForm returns all of them to empty.
 */
package com.zallenex.inventorymanagement.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.WMSLocationInventoryBoxEditableQuantityAdapter;
import com.zallenex.inventorymanagement.adapters.WMSPalletWithCheckboxAdapter;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryBoxClient;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryBoxRestService;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryClient;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryRestService;
import com.zallenex.inventorymanagement.http.WMSPalletClient;
import com.zallenex.inventorymanagement.http.WMSPalletRestService;
import com.zallenex.inventorymanagement.model.WMSInventoryMoveOutItem;
import com.zallenex.inventorymanagement.model.WMSInventoryMoveOutItemWrapper;
import com.zallenex.inventorymanagement.model.WMSLocationInventory;
import com.zallenex.inventorymanagement.model.WMSLocationInventoryBox;
import com.zallenex.inventorymanagement.model.WMSPallet;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;
import com.zallenex.inventorymanagement.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the Inventory Movement workflow. The user scans or enters a
 * source location serial and a destination location serial, then selects
 * which inventory to move. On submit, a RestCall performs the
 * move from the source location to the destination location.
 *
 */
public class InventoryMovementActivity extends BaseActivity {
    private EditText oldSerialInput;
    private EditText newSerialInput;
    private Button submitBtn;
    private Button resetBtn;
    private View searchBtn;

    /**
     * Set when the source input is confirmed or search is pressed, and null after reset. Pallet
     * responses whose serial no longer equals this value are discarded.
     */
    private String locationSerialOld; // scanned source location serial
    /**
     * Only the new-serial editor action or the search button assigns it. A destination typed
     * without confirming leaves it null, and the submit button then refuses.
     */
    private String locationSerialNew; // scanned destination location serial

    private ProgressBar resultProgress;
    private ListView palletList;
    private WMSPalletWithCheckboxAdapter palletAdapter;
    /**
     * The pallet adapter shows a copy of this list. Refresh it in place with clear/addAll and
     * hand it over with updateItems rather than reassigning the field.
     */
    private List<WMSPallet> pallets = new ArrayList<>();
    private LinearLayout palletResultsContainer;
    private LinearLayout boxResultsContainer;
    private TableLayout boxTable;
    private WMSLocationInventoryBoxEditableQuantityAdapter boxInventoryAdapter;
    private List<WMSLocationInventoryBox> boxes = new ArrayList<>();
    /**
     * Passed by reference to the box adapter when it is created. sendBoxesToMove sums and sends
     * its values, and it is cleared whenever boxes reload or the form resets.
     */
    private Map<String, WMSInventoryMoveOutItem> selectedBoxes = new HashMap<>();
    /**
     * Null means no inventory has been found at the source. A non-empty pallet response sets
     * PALLET, and a non-empty box response then overwrites it with BOX. handleFormSubmit only
     * tests it for null.
     */
    private String scannedInventoryLocationType = null;
    /**
     * Both services are rebuilt from their clients on every lookup, after each client's base URL
     * is initialized.
     */
    private WMSPalletRestService palletRestService;
    private WMSLocationInventoryBoxRestService boxRestService;

    /**
     * Initialize UI components, set up adapters, and attach key event listeners
     * for the old/new serial inputs. Also wires the Search button.
     *
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_movement);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment()).commit();

        oldSerialInput = findViewById(R.id.oldSerialInput);
        newSerialInput = findViewById(R.id.newSerialInput);
        submitBtn = findViewById(R.id.submitBtn);
        resetBtn = findViewById(R.id.resetBtn);
        searchBtn = findViewById(R.id.searchBtn);
        resultProgress = findViewById(R.id.resultProgress);
        palletList = findViewById(R.id.palletList);
        palletResultsContainer = findViewById(R.id.palletResultsContainer);
        boxResultsContainer = findViewById(R.id.boxResultsContainer);
        boxTable = findViewById(R.id.boxTable);

        // The adapters are created once. Later loads mutate the same lists and then push them to
        // the adapters.
        palletAdapter = new WMSPalletWithCheckboxAdapter(this, pallets);
        palletList.setAdapter(palletAdapter);

        // Receives the same boxes list, table and selection map, so calling populateTable after
        // boxes changes re-renders from that list. Here it renders the initially empty table.
        boxInventoryAdapter = new WMSLocationInventoryBoxEditableQuantityAdapter(this, boxes, boxTable, selectedBoxes);
        boxInventoryAdapter.populateTable();

        oldSerialInput.requestFocus();
        oldSerialInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts only when KeyboardUtils reports the input finished. Returning true below
                // consumes every editor action either way.
                if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                    //return true if you want to override the the on enter action
                    String palletSerial = v.getText().toString().trim();

                    if (palletSerial.isEmpty()) {
                        Toast.makeText(InventoryMovementActivity.this,
                                "Please enter scan old location first", Toast.LENGTH_SHORT).show();
                        oldSerialInput.requestFocus();
                        return true;
                    }

                    // A new source serial discards the previous location type before the lookup
                    // starts. The destination serial is left as it was.
                    locationSerialOld = palletSerial;
                    scannedInventoryLocationType = null; //reset
                    InventoryMovementActivity.this.getAndShowPalletsForLocation(locationSerialOld);
                }

                return true;
            }
        });
        newSerialInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only records the destination, and no lookup runs for it. An empty field stores
                // an empty string, which passes the submit button's null check but is rejected in
                // handleFormSubmit.
                if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                    //return true if you want to override the the on enter action
                    locationSerialNew = v.getText().toString().trim();
                }

                return true;
            }
        });
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads both fields directly, so it works even when neither editor action fired,
                // and it requires both before searching.
                String palletSerial = oldSerialInput.getText().toString().trim();

                if (palletSerial.isEmpty()) {
                    Toast.makeText(InventoryMovementActivity.this,
                            "Please enter scan old location first", Toast.LENGTH_SHORT).show();
                    oldSerialInput.requestFocus();
                    return;
                }
                String newLocationSerial = newSerialInput.getText().toString().trim();
                if (newLocationSerial.isEmpty()) {
                    Toast.makeText(InventoryMovementActivity.this,
                            "Please enter scan new location", Toast.LENGTH_SHORT).show();
                    newSerialInput.requestFocus();
                    return;
                }
                locationSerialOld = palletSerial;
                locationSerialNew = newLocationSerial;
                scannedInventoryLocationType = null; //reset

                InventoryMovementActivity.this.getAndShowPalletsForLocation(locationSerialOld);
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is only a null check. Empty serials, identical serials and missing
                // inventory are checked in handleFormSubmit.
                if (locationSerialNew != null && locationSerialOld != null) {
                    handleFormSubmit();
                } else {
                    Toast.makeText(InventoryMovementActivity.this,
                            "Please scan location serials", Toast.LENGTH_LONG).show();
                }
            }
        });
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetForm();
            }
        });
    }

    /**
     * Query pallets at the given location serial and update UI, then load
     * boxes for the same location.
     *
     * @param locationSerial Location serial to fetch pallets/boxes for
     */
    private void getAndShowPalletsForLocation(String locationSerial) {
        // The progress bar stays visible until the box lookup finishes, unless pallets are found
        // first.
        resultProgress.setVisibility(View.VISIBLE);
        scannedInventoryLocationType = null;
        // Clearing before the request keeps pallets from the previous location off the screen
        // while this one loads.
        pallets.clear();
        palletAdapter.updateItems(pallets);

        // The base URL is initialized before getInstance on each lookup.
        WMSPalletClient.initializeBaseUrl(this);
        palletRestService = WMSPalletClient
                .getInstance(this)
                .create(WMSPalletRestService.class);
        Call<List<WMSPallet>> getPalletsByOldLocationSerialCall =
                palletRestService.findByLocationSerial(locationSerial);

        getPalletsByOldLocationSerialCall.enqueue(new Callback<List<WMSPallet>>() {
            @Override
            public void onResponse(Call<List<WMSPallet>> call,
                                   Response<List<WMSPallet>> response) {
                // Ignores responses for a serial that is no longer the source, for example after
                // the user scanned another location. After resetForm the field is null, so equals
                // returns false and the response is dropped.
                if (!locationSerial.equals(locationSerialOld)) {
                    return;
                }
                // A missing or empty body leaves scannedInventoryLocationType null. The box
                // response uses that to tell whether anything was found yet.
                if (response.body() != null && !response.body().isEmpty()) {
                    resultProgress.setVisibility(View.GONE);
                    pallets.addAll(response.body());
                    palletAdapter.updateItems(pallets);
                    newSerialInput.requestFocus();
                    palletResultsContainer.setVisibility(View.VISIBLE);
                    scannedInventoryLocationType = WMSLocationInventory.inventoryType.PALLET.name();
                }
                // Always try to get boxes, regardless of pallet results
                InventoryMovementActivity.this.getAndShowBoxesForLocation(locationSerial);
            }

            @Override
            public void onFailure(Call<List<WMSPallet>> call, Throwable t) {
                // A failure clears the whole form and skips the box lookup.
                Toast.makeText(InventoryMovementActivity.this,
                        "Something went wrong", Toast.LENGTH_LONG).show();
                resultProgress.setVisibility(View.INVISIBLE);
                scannedInventoryLocationType = null; //reset
                resetForm();
            }
        });
    }

    /**
     * Query boxes at the given location serial and update the boxes table UI.
     *
     * @param locationSerial location serial to query
     */
    private void getAndShowBoxesForLocation(String locationSerial) {
        // The selection is cleared along with the boxes, so no selection from a previous location
        // survives into a submit.
        boxes.clear();
        selectedBoxes.clear();
        boxInventoryAdapter.populateTable();
        boxTable.setVisibility(View.VISIBLE);

        WMSLocationInventoryBoxClient.initializeBaseUrl(this);
        boxRestService = WMSLocationInventoryBoxClient
                .getInstance(this)
                .create(WMSLocationInventoryBoxRestService.class);
        Call<List<WMSLocationInventoryBox>> getBoxesByLocationSerial =
                boxRestService.findByLocationSerial(locationSerial);

        getBoxesByLocationSerial.enqueue(new Callback<List<WMSLocationInventoryBox>>() {
            @Override
            public void onResponse(Call<List<WMSLocationInventoryBox>> call,
                                   Response<List<WMSLocationInventoryBox>> response) {
                // Non-empty boxes set BOX, replacing PALLET when pallets were also found. Which
                // move runs is still decided by what is checked or selected, not by this value.
                if (response.body() != null && !response.body().isEmpty()) {
                    boxResultsContainer.setVisibility(View.VISIBLE);
                    boxes.addAll(response.body());
                    boxInventoryAdapter.populateTable();
                    scannedInventoryLocationType = WMSLocationInventory.inventoryType.BOX.name();
                    newSerialInput.requestFocus();
                } else if (scannedInventoryLocationType == null) {
                    // Only show "no data found" if there's no pallets either
                    // this is to validate inventory at location.
                    Toast.makeText(InventoryMovementActivity.this,
                            "No inventory found at " + locationSerialOld, Toast.LENGTH_LONG).show();
                    resetForm();
                }
                // Runs in both branches and ends the progress shown since the pallet lookup began.
                resultProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<WMSLocationInventoryBox>> call, Throwable t) {
                Toast.makeText(InventoryMovementActivity.this,
                        "Something went wrong", Toast.LENGTH_LONG).show();
                // A failed box lookup resets the form even when pallets were already shown for
                // this location.
                boxResultsContainer.setVisibility(View.GONE);
                resultProgress.setVisibility(View.GONE);
                scannedInventoryLocationType = null; //reset
                resetForm();
            }
        });
    }

    /**
     * Validates form inputs and dispatches either pallet or box move requests
     * based on selections. The method performs simple client-side validation
     * and shows appropriate Toast messages on error.
     */
    private void handleFormSubmit() {
        // Example: confirming an empty destination field stores an empty string, which passes the
        // submit button's null check but stops here.
        if (StringUtils.isNullOrEmpty(locationSerialOld)
                || StringUtils.isNullOrEmpty(locationSerialNew)) {
            Toast.makeText(InventoryMovementActivity.this,
                    "Please scan both locations.", Toast.LENGTH_LONG).show();
            return;
        }

        // The comparison ignores case, so a source of A-01 and a destination of a-01 count as the
        // same location.
        if (locationSerialOld.equalsIgnoreCase(locationSerialNew)) {
            Toast.makeText(InventoryMovementActivity.this,
                    "Both inventory locations are the same. Please select a different location to move to.",
                    Toast.LENGTH_LONG).show();
            return;
        }

        // Null when both lookups returned nothing or when either lookup failed and reset the form.
        if (scannedInventoryLocationType == null) {
            Toast.makeText(InventoryMovementActivity.this,
                    "No inventory found at location.", Toast.LENGTH_LONG).show();
            return;
        }
        Set<String> palletSerials = null;
        // Collected only to decide which move to run, and sendPalletsToMove collects it again.
        if (pallets != null && !pallets.isEmpty()) {
            palletSerials = pallets
                    .stream().filter(WMSPallet::getIChecked)
                    .map(WMSPallet::getSerial)
                    .collect(Collectors.toSet());
        }
        // Any checked pallet wins, and boxes selected at the same time are not sent in that
        // submit.
        if (palletSerials != null && !palletSerials.isEmpty()) {
            sendPalletsToMove();
        } else if (selectedBoxes != null && !selectedBoxes.isEmpty()) {
            sendBoxesToMove();
        } else {
            Toast.makeText(InventoryMovementActivity.this,
                    "Please select Inventory to move.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Send a request to move selected pallets from the old location to the new
     * location. The method collects pallet serials from the UI, performs
     * validation, and calls the WMSLocationInventoryRestService to move them.
     */
    private void sendPalletsToMove() {
        // Collected into a set, so a serial that appears twice in the list is sent once.
        Set<String> palletSerials = pallets
                .stream().filter(WMSPallet::getIChecked)
                .map(WMSPallet::getSerial)
                .collect(Collectors.toSet());

        if (palletSerials == null || palletSerials.isEmpty()) {
            Toast.makeText(InventoryMovementActivity.this,
                    "Please select pallets to move.", Toast.LENGTH_LONG).show();
            return;
        }

        // Hidden again by resetForm on success or failure, or by the non-success branch.
        resultProgress.setVisibility(View.VISIBLE);
        WMSLocationInventoryClient.initializeBaseUrl(this);
        // The source and destination serials and the current username go with the serial set to
        // the move endpoint.
        Call<Boolean> invokeWorkflow = WMSLocationInventoryClient
            .getInstance(this)
            .create(WMSLocationInventoryRestService.class)
            .movePallets(palletSerials, locationSerialOld, locationSerialNew, UserDataService.getInstance().getUsername());

        invokeWorkflow.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.isSuccessful() && Boolean.TRUE.equals(response.body())) {
                    // Example: checked pallets P1 and P2 give a toast like "P1,P2 moved". The
                    // set's iteration order decides the order shown.
                    String message = String.format("%s moved", String.join(",", palletSerials));

                    Toast.makeText(InventoryMovementActivity.this,
                            message, Toast.LENGTH_LONG).show();
                    // The form is cleared only when a successful response or a failure arrives.
                    // The result toast therefore refers to the serials the user just submitted.
                    resetForm();
                } else {
                    // An error status or a false body keeps the form, so the same selection can be
                    // submitted again.
                    resultProgress.setVisibility(View.INVISIBLE);
                    Toast.makeText(InventoryMovementActivity.this,
                            "Something went wrong", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                // On a transport failure the exception message is shown and the form cleared.
                Toast.makeText(InventoryMovementActivity.this,
                        t.getMessage(), Toast.LENGTH_LONG).show();
                resetForm();
            }
        });
    }

    /**
     * Send a request to move selected box inventory items from the old
     * location to the new location. This validates that a quantity was
     * selected, calls the inventory move service and resets the form.
     *
     */
    private void sendBoxesToMove() {
        // Sums every selected entry's quantity. Example: entries of 0 and 2.5 total 2.5, and both
        // entries, including the zero one, are sent. Entries that are all 0 stop at the check
        // below.
        float totalQtyToMove = 0.0f;
        if (selectedBoxes != null) {
            for (Map.Entry<String, WMSInventoryMoveOutItem> entry : selectedBoxes.entrySet()) {
                totalQtyToMove += entry.getValue().getQuantity();
            }
        }
        if (totalQtyToMove == 0.0f) {
            Toast.makeText(InventoryMovementActivity.this,
                    "Please select box quantity to move.", Toast.LENGTH_LONG).show();
            return;
        }

        // The values are copied into a new list before resetForm clears selectedBoxes below, so
        // the queued request keeps its items.
        WMSInventoryMoveOutItemWrapper wrapper = new WMSInventoryMoveOutItemWrapper(
                new ArrayList<>(this.selectedBoxes.values()));

        WMSLocationInventoryClient.initializeBaseUrl(InventoryMovementActivity.this);
        // The serials are read here as call arguments, before resetForm sets the fields to null.
        Call<Boolean> invokeMoveBoxes = WMSLocationInventoryClient
                .getInstance(InventoryMovementActivity.this)
                .create(WMSLocationInventoryRestService.class)
                .moveBoxes(wrapper, locationSerialOld, locationSerialNew, UserDataService.getInstance().getUsername());

        invokeMoveBoxes.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // These handlers only show a toast, because the form has already been reset by the
                // time they run.
                if (response.isSuccessful() && Boolean.TRUE.equals(response.body())) {
                    Toast.makeText(InventoryMovementActivity.this,
                            "Inventory moved", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(InventoryMovementActivity.this,
                            "Something went wrong", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                Toast.makeText(InventoryMovementActivity.this,
                        t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        // Runs right after enqueueing rather than in a callback. The form therefore clears before
        // the result arrives, and no progress bar is shown for a box move.
        resetForm();
    }

    /**
     * Reset all form state and clear caches in the UI for the Inventory Move page.
     * 
     */
    private void resetForm() {
        resultProgress.setVisibility(View.INVISIBLE);
        oldSerialInput.setText("");
        newSerialInput.setText("");
        // Setting the source serial to null makes any pallet response still in flight fail its
        // serial check and be ignored.
        locationSerialOld = null;
        locationSerialNew = null;
        scannedInventoryLocationType = null;
        // The lists and map are cleared in place, so the adapters and callbacks keep using the
        // same objects.
        pallets.clear();
        palletAdapter.updateItems(pallets);
        boxes.clear();
        selectedBoxes.clear();
        boxInventoryAdapter.populateTable();
        oldSerialInput.requestFocus();
        // Both result containers stay hidden until a lookup returns items again.
        palletResultsContainer.setVisibility(View.GONE);
        boxResultsContainer.setVisibility(View.GONE);
    }
}
