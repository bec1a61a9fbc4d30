/*
 * Clears a scanned location by sending its inventory out with reason LOCATION_CLEANUP. A finished
 * scan loads the location's boxes into a table adapter, which gets the items list and
 * selectedItems map at construction. Submit opens a confirmation dialog that calls back into this
 * activity, and a "yes" builds a WMSInventoryOut from the selection and posts it.
 * currentLocationSerial ties the steps together: late responses for an older scan are dropped, and
 * submit needs the input to still name the loaded location. Any HTTP response to the out request
 * resets the screen.
 */
package com.zallenex.inventorymanagement.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.WMSLocationInventoryTableAdapter;
import com.zallenex.inventorymanagement.dialog.ClearLocationDialog;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryBoxClient;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryBoxRestService;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryClient;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryRestService;
import com.zallenex.inventorymanagement.model.WMSInventoryMoveOutItem;
import com.zallenex.inventorymanagement.model.WMSInventoryOut;
import com.zallenex.inventorymanagement.model.WMSLocationInventoryBox;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;
import com.zallenex.inventorymanagement.utils.StringUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClearLocationActivity extends BaseActivity implements ClearLocationDialog.ClearLocationListener {

    private EditText locationSerialInput, parentDocumentIdInput;
    private Spinner parentDocumentSpinner;
    private Button submitBtn, resetBtn;
    private TableLayout boxTable;
    /**
     * The latest finished scan, trimmed and upper-cased. It is set even when empty, and reset does
     * not clear it.
     */
    private String currentLocationSerial;
    private ProgressBar resultProgress;

    private WMSLocationInventoryTableAdapter itemAdapter;
    /**
     * Shared with the adapter and only cleared or added to in place; populateTable redraws from it
     * after each change.
     */
    private List<WMSLocationInventoryBox> items = new ArrayList<>();
    /**
     * Given to the adapter at construction; this activity only reads it, in prepareData, to build
     * the items sent out.
     */
    private Map<String, WMSInventoryMoveOutItem> selectedItems = new HashMap<>();

    private WMSLocationInventoryBoxRestService boxRestService;

    private final List<String> parentTypes = Arrays.asList(
            "", "DeliveryOrder", "Correction"
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_empty);

        // header
        getSupportFragmentManager().beginTransaction().replace(R.id.homeHeaderFragment, new HeaderFragment()).commit();

        //UI
        locationSerialInput = findViewById(R.id.locationSerialInput);
        submitBtn = findViewById(R.id.submitBtn);
        resetBtn = findViewById(R.id.resetBtn);
        boxTable = findViewById(R.id.boxTable);
        resultProgress = findViewById(R.id.resultProgress);

        // Adapter
        itemAdapter = new WMSLocationInventoryTableAdapter(this, items, boxTable, selectedItems);
        itemAdapter.populateTable();

        // State
        locationSerialInput.requestFocus();

        // Location serial scan
        locationSerialInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                    // Only a non-empty serial starts a load, and the progress bar is shown before
                    // the request goes out.
                    currentLocationSerial = v.getText().toString().trim().toUpperCase();
                    if(!StringUtils.isNullOrEmpty(currentLocationSerial)) {
                        resultProgress.setVisibility(View.VISIBLE);
                        getLocationInventory(currentLocationSerial);
                    }
                }
                return true;
            }
        });

        // Submit
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the inventory of the scanned location to be loaded and the input to still
                // name that location; the dialog asks for confirmation before anything is sent.
                if (!items.isEmpty() && locationSerialInput.getText().toString().trim().toUpperCase().equals(currentLocationSerial)) {
                    // The activity acts as the dialog's listener, so the answer arrives through
                    // onYesClicked or onNoClicked.
                    ClearLocationDialog dialog = new ClearLocationDialog();
                    dialog.show(getSupportFragmentManager(), "ClearLocationDialog");
                } else {
                    Toast.makeText(ClearLocationActivity.this, "Please scan location", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Reset
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
    }

    @Override
    public void onYesClicked() {
        prepareAndSubmitData();
    }

    @Override
    public void onNoClicked() {
        // Clearing the input makes the submit check fail until the location is scanned again,
        // while the loaded rows stay on screen.
        locationSerialInput.setText("");
        locationSerialInput.requestFocus();
    }

    private void getLocationInventory(String serial) {
        // Empties and redraws the table before the request, so rows from an earlier scan never mix
        // with the new ones.
        items.clear();
        itemAdapter.populateTable();
        boxTable.setVisibility(View.VISIBLE);

        WMSLocationInventoryBoxClient.initializeBaseUrl(this);
        boxRestService = WMSLocationInventoryBoxClient.getInstance(this).create(WMSLocationInventoryBoxRestService.class);
        boxRestService.findByLocationInventoryAsBox(serial, null).enqueue(new Callback<List<WMSLocationInventoryBox>>() {
            @Override
            public void onResponse(Call<List<WMSLocationInventoryBox>> call, Response<List<WMSLocationInventoryBox>> response) {
                // A response for a location other than the latest scan is ignored.
                if (!serial.equals(currentLocationSerial)) {
                    return;
                }
                // Non-2xx responses are reported as errors, not as an empty location.
                if (!response.isSuccessful()) {
                    Toast.makeText(ClearLocationActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    locationSerialInput.requestFocus();
                } else if (response.body() == null || response.body().isEmpty()) {
                    Toast.makeText(ClearLocationActivity.this, "Location: " + serial + " is already empty", Toast.LENGTH_LONG).show();
                    locationSerialInput.setText("");
                } else {
                    // Rows are appended to the shared list and the table redrawn. The list was
                    // emptied at the start of this load, so it holds only this location's boxes.
                    items.addAll(response.body());
                    itemAdapter.populateTable();
                }
                resultProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<WMSLocationInventoryBox>> call, Throwable t) {
                // On a transport failure the table stays empty, so submit keeps refusing until a
                // later scan loads rows.
                Toast.makeText(ClearLocationActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                resultProgress.setVisibility(View.GONE);
                locationSerialInput.requestFocus();
            }
        });
    }

    private void prepareAndSubmitData() {
        // The table is hidden while the request runs. Only getLocationInventory shows it again, so
        // after a transport failure it stays hidden until the next scan.
        resultProgress.setVisibility(View.VISIBLE);
        boxTable.setVisibility(View.GONE);

        WMSInventoryOut inventoryOut = prepareData();

        WMSLocationInventoryClient.initializeBaseUrl(this);
        WMSLocationInventoryRestService locationInventoryRestService = WMSLocationInventoryClient.getInstance(this).create(WMSLocationInventoryRestService.class);
        locationInventoryRestService.outInventory(inventoryOut).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Any HTTP response resets the screen, success or not; only the toast differs.
                resultProgress.setVisibility(View.GONE);
                reset();
                if(response.isSuccessful()) {
                    Toast.makeText(ClearLocationActivity.this, "Inventory moved out successfully.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ClearLocationActivity.this, "Something went wrong.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                resultProgress.setVisibility(View.GONE);
                Toast.makeText(ClearLocationActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Machine id is left null and the time is the device's local clock at submit. The items are a
     * copy of the selected entries' values.
     */
    private WMSInventoryOut prepareData() {
        WMSInventoryOut inventoryOut = new WMSInventoryOut();
        // Uses the trimmed, upper-cased serial whose inventory was loaded.
        inventoryOut.setLocationSerial(currentLocationSerial);
        inventoryOut.setReason("LOCATION_CLEANUP");
        inventoryOut.setMachineId(null);
        inventoryOut.setUsername(UserDataService.getInstance().getUsername());
        inventoryOut.setDateTime(LocalDateTime.now());
        inventoryOut.setItems(new ArrayList<>(selectedItems.values()));
        return inventoryOut;
    }

    /**
     * Empties the table and the input and refocuses it. Because items ends up empty, the submit
     * check fails until a new scan loads rows.
     */
    private void reset() {
        resultProgress.setVisibility(View.GONE);
        items.clear();
        itemAdapter.populateTable();
        locationSerialInput.setText("");
        locationSerialInput.requestFocus();
    }
}
