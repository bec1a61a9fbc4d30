/*
 * Looks up the warehouse box locations of a scanned or typed model number and shows them in a
 * table. The editor action on the input field cleans up the entry, clears the field and calls
 * showLocationBoxes with the warehouse code from UserDataService. That method empties the shared
 * list, re-renders the table through the adapter and starts a request. Only the callback of the
 * newest request may fill the list back in, show the alpha location and the first serial, or
 * report that nothing was found.
 */
package com.zallenex.inventorymanagement.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.WMSBoxLocationRowAdapter;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryBoxClient;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryBoxRestService;
import com.zallenex.inventorymanagement.model.WMSLocationInventoryBox;
import com.zallenex.inventorymanagement.model.WMSModelLookup;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModelLookupActivity extends BaseActivity{

    private EditText modelNumberInput;
    private TextView modelSearched;
    private WMSLocationInventoryBoxRestService boxRestService;
    private String currentModelNumber;
    /**
     * This is the same list instance the adapter renders; it is changed in place and then
     * populateTable is called to redraw the table.
     */
    private List<WMSLocationInventoryBox> boxLocations = new ArrayList<>();
    private TableLayout locationTable;
    private TextView alphalocation;
    private LinearLayout locationResultsContainer;
    private ProgressBar progressBar;
    private WMSBoxLocationRowAdapter locationDetailRowAdapter;
    /**
     * Holds the most recent request, so callbacks from earlier requests can tell that they are
     * stale.
     */
    private Call<WMSModelLookup> currentBoxesCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_lookup);
        
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.homeHeaderFragment,new HeaderFragment())
                .commit();

        // Initialize request View Components
        modelNumberInput = findViewById(R.id.modelNumberInput);
        modelNumberInput.requestFocus();
        modelSearched = findViewById(R.id.modelSearched);
        alphalocation = findViewById(R.id.alphaLocation);
        locationResultsContainer = findViewById(R.id.locationResultsContainer);
        locationTable = findViewById(R.id.locationTable);
        // The first populateTable call renders the empty list before any search has run.
        locationDetailRowAdapter = new WMSBoxLocationRowAdapter(this,boxLocations, locationTable);
        locationDetailRowAdapter.populateTable();
        progressBar = findViewById(R.id.locationResultProgress);

        modelNumberInput.setOnEditorActionListener((view, actionId, event) -> {
            boolean hasFinishedInput = KeyboardUtils.hasFinishedInput(view, actionId, event);

            if(hasFinishedInput) {
                modelSearched.setVisibility(View.GONE);
                this.currentModelNumber = view.getText().toString().trim();

                // A scan such as "ab12;SN9" keeps only the part before the first semicolon and
                // uppercases it, giving "AB12"; input without a semicolon keeps its case.
                if(this.currentModelNumber.contains(";")) {
                    this.currentModelNumber =
                            this.currentModelNumber.split(";")[0].trim().toUpperCase();
                }
                // Clear Model Input box for next input
                view.setText("");

                // Empty input skips the request, but the "Model Searched" label below is still
                // shown, with nothing after it.
                if(this.currentModelNumber != null && !this.currentModelNumber.isEmpty()) {
                    progressBar.setVisibility(View.VISIBLE);

                    showLocationBoxes(this.currentModelNumber,
                            UserDataService.getInstance().getWarehouseCode());
                }

                // display searched model
                modelSearched.setVisibility(View.VISIBLE);
                modelSearched.setText("Model Searched:  "+ this.currentModelNumber);


                // Handle input completion here
                return true;
            }
            return false;
        });
    }

    /**
     * Resets the results, then fetches the locations of the model in the given warehouse.
     */
    private void showLocationBoxes(String modelNumber, String currentWarehouseCode) {
        locationResultsContainer.setVisibility(View.GONE);
        // Clearing and redrawing first means old rows never stay on screen alongside a new search.
        boxLocations.clear();
        locationDetailRowAdapter.populateTable();

        // Initialize REST client
        WMSLocationInventoryBoxClient.initializeBaseUrl(ModelLookupActivity.this);
        boxRestService = WMSLocationInventoryBoxClient
                .getInstance(ModelLookupActivity.this)
                .create(WMSLocationInventoryBoxRestService.class);

        //Call RestAPI to populate resultTable
        Call<WMSModelLookup> boxesCall = boxRestService
                .getByModelNumber(modelNumber, currentWarehouseCode);

        // Stored before enqueueing so the callbacks can compare against it.
        currentBoxesCall = boxesCall;
        boxesCall.enqueue(new Callback<WMSModelLookup>() {
            @Override
            public void onResponse(Call<WMSModelLookup> call, Response<WMSModelLookup> response) {
                // A reply to an older search is dropped; otherwise its locations would be added to
                // the list after a newer search had already cleared it.
                if (call != currentBoxesCall) {
                    return;
                }
                WMSModelLookup modelLookup = response.body();
                if(modelLookup != null && modelLookup.getLocations() != null
                        && !modelLookup.getLocations().isEmpty()) {

                    if(modelLookup.getAlphaLocation() != null){
                        alphalocation.setVisibility(View.VISIBLE);
                        alphalocation.setText("Alpha Location:  "+modelLookup.getAlphaLocation().toUpperCase());
                    } else {
                        alphalocation.setText("");
                        alphalocation.setVisibility(View.GONE);
                    }
                    // The serial is taken from the first location only, and it is appended to the
                    // label the input handler wrote.
                    modelSearched.setText("Model Searched:  "+ currentModelNumber + " / " + modelLookup.getLocations().get(0).getInventorySerial());

                    boxLocations.addAll(modelLookup.getLocations());
                    locationDetailRowAdapter.populateTable();

                    if(!boxLocations.isEmpty()){
                        locationResultsContainer.setVisibility(View.VISIBLE);
                    }
                }
                // Covers a null body, a null location list and an empty one alike.
                if(boxLocations.isEmpty()) {
                    Toast.makeText(ModelLookupActivity.this,
                            String.format("No location found at your warehouse for model %s", currentModelNumber),
                            Toast.LENGTH_LONG).show();
                }
                progressBar.setVisibility(View.INVISIBLE);
                // Focus returns to the input so the next scan can be entered at once.
                modelNumberInput.requestFocus();
            }



            @Override
            public void onFailure(Call<WMSModelLookup> call, Throwable t) {
                if (call != currentBoxesCall) {
                    return;
                }
                Toast.makeText(ModelLookupActivity.this,
                        "Something went wrong", Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.INVISIBLE);
                modelNumberInput.requestFocus();
            }
        });
    }

    /**
     * Empties the input and the shared list and redraws the now empty table, leaving focus on the
     * input.
     */
    private void clearForm() {
        modelNumberInput.requestFocus();
        modelNumberInput.setText("");
        boxLocations.clear();
        locationDetailRowAdapter.populateTable();
    }
}
