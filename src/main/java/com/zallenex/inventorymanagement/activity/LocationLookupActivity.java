/*
 * Shows what is stored at a scanned location. Finishing the location field clears it and fetches
 * the pallets at that location. The pallet callback then starts the box fetch, so the two requests
 * run one after the other. Pallets fill a ListView adapter, and boxes are drawn into a table by
 * populateTable. Each results container appears only when its list is non-empty, and a toast
 * reports when both are empty. The progress bar and focus are restored at the end of the chain or
 * on any failure.
 */
package com.zallenex.inventorymanagement.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.Toast;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.WMSLocationInventoryBoxRowAdapter;
import com.zallenex.inventorymanagement.adapters.WMSPalletAdapter;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryBoxClient;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryBoxRestService;
import com.zallenex.inventorymanagement.http.WMSPalletClient;
import com.zallenex.inventorymanagement.http.WMSPalletRestService;
import com.zallenex.inventorymanagement.model.WMSLocationInventoryBox;
import com.zallenex.inventorymanagement.model.WMSPallet;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationLookupActivity extends BaseActivity {

    private EditText locationSerialInput;
    private String currentLocationSerial;
    /**
     * Both lists are shared with their adapters and mutated in place, so each change must be
     * followed by notifyDataSetChanged or populateTable.
     */
    private List<WMSPallet> pallets = new ArrayList<>();
    private List<WMSLocationInventoryBox> boxes = new ArrayList<>();
    private WMSPalletRestService palletRestService;
    private WMSLocationInventoryBoxRestService boxRestService;
    private WMSPalletAdapter palletAdapter;
    private WMSLocationInventoryBoxRowAdapter boxRowAdapter;
    private LinearLayout palletResultsContainer;
    private LinearLayout boxResultsContainer;
    private ListView palletList;
    private TableLayout boxTable;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_lookup);
        getSupportFragmentManager().beginTransaction().replace(R.id.homeHeaderFragment, new HeaderFragment()).commit();

        locationSerialInput = findViewById(R.id.locationSerialInput);

        locationSerialInput.requestFocus();

        palletResultsContainer = findViewById(R.id.palletResultsContainer);
        boxResultsContainer = findViewById(R.id.boxResultsContainer);

        palletList = findViewById(R.id.palletList);
        palletAdapter = new WMSPalletAdapter(this, pallets);
        palletList.setAdapter(palletAdapter);

        boxTable = findViewById(R.id.boxTable);
        boxRowAdapter = new WMSLocationInventoryBoxRowAdapter(this, boxes, boxTable);
        // Called once here to draw the table from the empty list before any lookup.
        boxRowAdapter.populateTable();

        progressBar = findViewById(R.id.locationResultProgress);

        locationSerialInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean isFinished = KeyboardUtils.hasFinishedInput(v, actionId, event);

            if (isFinished) {
                currentLocationSerial = v.getText().toString().trim().toUpperCase();
                // The field is cleared right away so the scanner can send the next location; the
                // serial lives on in currentLocationSerial.
                v.setText("");

                // A blank scan only clears the field and sends no request.
                if (currentLocationSerial != null && !currentLocationSerial.isEmpty()) {
                    progressBar.setVisibility(View.VISIBLE);
                    showLocationPallets(currentLocationSerial);
                }

                return true;
            }

            return false;
        });
    }

    private void showLocationPallets(String locationSerial) {
        // Old results are hidden and emptied before the request, so a failure leaves nothing from
        // the previous location on screen.
        palletResultsContainer.setVisibility(View.GONE);
        pallets.clear();
        palletAdapter.notifyDataSetChanged();

        WMSPalletClient.initializeBaseUrl(this);
        palletRestService = WMSPalletClient.getInstance(this).create(WMSPalletRestService.class);
        palletRestService.findByLocationSerial(locationSerial).enqueue(new Callback<List<WMSPallet>>() {
            @Override
            public void onResponse(Call<List<WMSPallet>> call, Response<List<WMSPallet>> response) {
                // Drops the response if a different location was scanned meanwhile. No box lookup
                // follows, and the newer scan's chain handles the progress bar.
                if (!locationSerial.equals(currentLocationSerial)) {
                    return;
                }
                // A null body, as Retrofit gives for non-2xx responses, leaves pallets empty, but
                // the box lookup below still runs.
                if (response.body() != null) {
                    pallets.addAll(response.body());
                    palletAdapter.notifyDataSetChanged();
                    if (!pallets.isEmpty()) {
                        palletResultsContainer.setVisibility(View.VISIBLE);
                    }
                }
                // After the check above, currentLocationSerial equals locationSerial here.
                showLocationBoxes(currentLocationSerial);
            }

            @Override
            public void onFailure(Call<List<WMSPallet>> call, Throwable t) {
                Toast.makeText(LocationLookupActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.INVISIBLE);
                locationSerialInput.requestFocus();
            }
        });
    }

    private void showLocationBoxes(String locationSerial) {
        boxResultsContainer.setVisibility(View.GONE);
        boxes.clear();
        boxRowAdapter.populateTable();

        WMSLocationInventoryBoxClient.initializeBaseUrl(this);
        boxRestService = WMSLocationInventoryBoxClient.getInstance(this).create(WMSLocationInventoryBoxRestService.class);
        boxRestService.findByLocationSerial(locationSerial, null).enqueue(new Callback<List<WMSLocationInventoryBox>>() {
            @Override
            public void onResponse(Call<List<WMSLocationInventoryBox>> call, Response<List<WMSLocationInventoryBox>> response) {
                // Unlike the pallet callback, this one has no check for a newer scan; its boxes
                // are added whatever location is current now.
                if (response.body() != null) {
                    boxes.addAll(response.body());
                    boxRowAdapter.populateTable();
                    if (!boxes.isEmpty()) {
                        boxResultsContainer.setVisibility(View.VISIBLE);
                    }
                }

                // The toast appears only when neither request returned anything. For example, zero
                // pallets and zero boxes give "No inventory found at A01".
                if (pallets.isEmpty() && boxes.isEmpty()) {
                    Toast.makeText(LocationLookupActivity.this, String.format("No inventory found at %s", currentLocationSerial), Toast.LENGTH_LONG).show();
                }
                progressBar.setVisibility(View.INVISIBLE);

                locationSerialInput.requestFocus();
            }

            @Override
            public void onFailure(Call<List<WMSLocationInventoryBox>> call, Throwable t) {
                Toast.makeText(LocationLookupActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.INVISIBLE);
                locationSerialInput.requestFocus();
            }
        });
    }

    /**
     * Empties both lists and their views and returns focus to the location field; the results
     * containers keep their current visibility.
     */
    private void clearForm() {
        locationSerialInput.requestFocus();
        locationSerialInput.setText("");
        pallets.clear();
        palletAdapter.notifyDataSetChanged();
        boxes.clear();
        boxRowAdapter.populateTable();
    }
}
