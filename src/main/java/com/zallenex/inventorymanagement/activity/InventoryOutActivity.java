/*
 * Moves stock out of a scanned warehouse location. The parent-document spinner reshapes the right
 * column: a free-text invoice field, a recipient-warehouse spinner filled from the server, or,
 * when the user's warehouse code starts with "UF", an inventory-type spinner whatever document is
 * picked. Scanning a location serial loads that location's boxes into `items`. The same list and
 * the `selectedItems` map are handed to the row adapter once in onCreate and are only cleared and
 * refilled afterwards. On submit, the spinner state, the last scanned serial and the values of
 * `selectedItems` are packed into one WMSInventoryOut and sent to a unit-item or box endpoint,
 * chosen by how the rows were loaded.
 */
package com.zallenex.inventorymanagement.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.StringArrayListAdapter;
import com.zallenex.inventorymanagement.adapters.WMSLocationInventoryBoxEditableQuantityRowAdapter;
import com.zallenex.inventorymanagement.adapters.WmsLocationAdapter;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryBoxClient;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryBoxRestService;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryClient;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryRestService;
import com.zallenex.inventorymanagement.http.WmsLocationClient;
import com.zallenex.inventorymanagement.http.WmsLocationRestService;
import com.zallenex.inventorymanagement.model.WMSInventoryMoveOutItem;
import com.zallenex.inventorymanagement.model.WMSInventoryOut;
import com.zallenex.inventorymanagement.model.WMSLocationInventoryBox;
import com.zallenex.inventorymanagement.model.WmsLocation;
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

/**
 * Each server call is an asynchronous Retrofit enqueue whose callback updates the views. Fields
 * such as `items`, `selectedItems` and `loadedAsUnitItems` can therefore change between a scan and
 * a submit.
 */
public class InventoryOutActivity extends BaseActivity {

    private EditText locationSerialInput;
    private EditText dynamicRightInput;
    private TextView rightColumnLabel;
    private Spinner parentDocumentSpinner, dynamicRightSpinner;
    private Button submitBtn, resetBtn;
    private TableLayout boxTable;
    private ProgressBar resultProgress;
    /**
     * Recreated from the client on every location lookup rather than once in onCreate.
     */
    private WMSLocationInventoryBoxRestService boxRestService;
    private WMSLocationInventoryBoxEditableQuantityRowAdapter itemAdapter;
    private SearchView searchBar;

    /**
     * Never reassigned, only cleared and refilled, so the list object given to the row adapter in
     * onCreate stays the one this class edits.
     */
    private List<WMSLocationInventoryBox> items = new ArrayList<>();
    /**
     * Replaced by a fresh adapter on every successful recipient fetch.
     */
    private WmsLocationAdapter userWarehouseAdapter;

    /**
     * Index 0 is a placeholder: reset() selects it, and prepareData sends it as an empty document
     * type. The other entries are matched as exact strings in both switch statements, so renaming
     * one means changing those cases too.
     */
    private final List<String> parentTypes = Arrays.asList("Select_Document", "DeliveryOrder", "Site-to-Site", "Correction");
    /**
     * "Unit_Item" is compared case-insensitively at lookup to choose the quantity scaling, and so
     * the submit endpoint.
     */
    private final List<String> inventoryTypes = Arrays.asList("Box/Pallet", "Unit_Item");
    /**
     * This map is passed to the row adapter. Its values are the items submitted, and it is emptied
     * by both reset methods and by each lookup.
     */
    private Map<String, WMSInventoryMoveOutItem> selectedItems = new HashMap<>();
    /**
     * Set on every finished edit of the location field, even when the text is empty. Submit sends
     * this value, not the current text. Scanning "A1" and then typing "B2" without confirming
     * still submits "A1".
     */
    private String currentLocationSerial;
    // Whether the rows on screen were loaded as unit counts (true) or box counts (false).
    private boolean loadedAsUnitItems;
    /**
     * Holds the pending delayed filter so the next keystroke or a submit can cancel it.
     */
    private Runnable searchRunnable;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity.
     */
    private Handler searchHandler = new Handler();
    /**
     * Set to true the first time a user-made document selection happens in a UF warehouse. Neither
     * reset method sets it back.
     */
    private boolean isInventoryTypeMode;
    /**
     * Once the spinner has been touched, this flag stays true, so later programmatic setSelection
     * calls, such as the one in reset(), also reach the selection handler.
     */
    private boolean isParentDocumentUserSelected; //flag to check is parent doc spinner selection is user's or auto.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_out);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment())
                .commit();

        isInventoryTypeMode = false;
        isParentDocumentUserSelected = false;
        locationSerialInput = findViewById(R.id.locationSerialInput);
        parentDocumentSpinner = findViewById(R.id.parentDocumentSpinner);
        dynamicRightSpinner = findViewById(R.id.dynamicRightSpinner);
        dynamicRightInput = findViewById(R.id.dynamicRightInput);
        rightColumnLabel = findViewById(R.id.rightColumnLabel);
        submitBtn = findViewById(R.id.submitBtn);
        resetBtn = findViewById(R.id.resetBtn);
        boxTable = findViewById(R.id.boxTable);
        searchBar= findViewById(R.id.searchBar);
        resultProgress= findViewById(R.id.resultProgress);

        StringArrayListAdapter adapter = new StringArrayListAdapter(this,this.parentTypes,4);
        parentDocumentSpinner.setAdapter(adapter);

        StringArrayListAdapter inventoryTypeAdapter = new StringArrayListAdapter(this,this.inventoryTypes,4);

        // The adapter receives the shared `items` list, the table it draws into and the
        // `selectedItems` map whose values become the submitted items.
        itemAdapter= new WMSLocationInventoryBoxEditableQuantityRowAdapter(this, items, boxTable,selectedItems);
        locationSerialInput.requestFocus();

        // Evaluated once when the screen is created. resolveParentDocumentId repeats the same
        // check at submit time.
        boolean isUFWarehouse = UserDataService.getInstance().getWarehouseCode().startsWith("UF");

        // Returning false leaves the touch to the spinner's own handling, so the dropdown still
        // opens normally.
        parentDocumentSpinner.setOnTouchListener((view, motionEvent) -> { // marks the following spinner selection as made by the user
            isParentDocumentUserSelected = true;
            view.performClick();
            return false;
        });

        searchBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Drops any pending delayed filter so that a submitted query is filtered once,
                // immediately.
                searchHandler.removeCallbacks(searchRunnable);
                itemAdapter.filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchHandler.removeCallbacks(searchRunnable);
                // Each keystroke replaces the pending filter. Typing "a", "b", "c" quickly runs
                // only filter("abc"), 300 ms after the last key.
                searchRunnable = ()-> itemAdapter.filter(newText);
                searchHandler.postDelayed(searchRunnable, 300); //search 300 ms after user stops typing
                return true;
            }
        });


        parentDocumentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignores selections the user did not make, such as the one a spinner reports when
                // its adapter is first set.
                if(!isParentDocumentUserSelected){
                    return;
                }
                String selected = parent.getItemAtPosition(position).toString();
                // In a UF warehouse every choice, "Select_Document" included, switches the right
                // column to the inventory-type spinner and ignores which document was picked.
                // resolveParentDocumentId returns null for these warehouses.
                if(isUFWarehouse){
                    isInventoryTypeMode = true;
                    rightColumnLabel.setText("Inventory Type");
                    dynamicRightSpinner.setVisibility(View.VISIBLE);
                    dynamicRightInput.setVisibility(View.GONE);
                    dynamicRightSpinner.setAdapter(inventoryTypeAdapter);
                    locationSerialInput.requestFocus();
                    return;
                }
                // "Select_Document" matches no case, so the right column keeps whatever the
                // previous choice set up.
                switch (selected) {
                    case "DeliveryOrder":
                        rightColumnLabel.setText("Invoice ID");
                        dynamicRightInput.setVisibility(View.VISIBLE);
                        dynamicRightSpinner.setVisibility(View.GONE);
                        dynamicRightInput.setText("");
                        dynamicRightInput.requestFocus();
                        break;

                    case "Site-to-Site":
                        rightColumnLabel.setText("Recipient");
                        dynamicRightSpinner.setVisibility(View.VISIBLE);
                        dynamicRightInput.setVisibility(View.GONE);
                        // The spinner is shown before its list arrives; the asynchronous fetch
                        // fills it and opens it.
                        fetchRecipientWarehouses();
                        break;
                    case "Correction":
                        // A correction needs no extra input; resolveParentDocumentId sends "0" as
                        // its document id.
                        rightColumnLabel.setText("");
                        dynamicRightSpinner.setVisibility(View.GONE);
                        dynamicRightInput.setVisibility(View.GONE);
                        locationSerialInput.requestFocus();
                        break;


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });


        dynamicRightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                locationSerialInput.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });


        dynamicRightInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // The focus move is posted 100 ms later instead of done here. Returning false lets
                // the editor's default action still run.
                if(KeyboardUtils.hasFinishedInput(view,actionId,event)) {
                    new Handler().postDelayed(() -> {
                        locationSerialInput.requestFocus();
                    }, 100);
                }
                return false;
            }
        });

        locationSerialInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true whether or not input finished, so this listener consumes every
                // editor action on the location field.
                if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                    String locationSerial = v.getText().toString().trim();
                    currentLocationSerial= locationSerial;
                    if (!StringUtils.isNullOrEmpty(locationSerial)) {
                        resultProgress.setVisibility(View.VISIBLE);
                        getLocationInventory(locationSerial);
                    }
                }
                return true;
            }

        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks only that the field has text. The serial actually sent is
                // `currentLocationSerial`.
                if(!locationSerialInput.getText().toString().isEmpty()){
                    // Chooses the endpoint by how the rows were loaded, not by the spinner's
                    // current value. Rows loaded as Unit_Item go to the unit endpoint even if the
                    // spinner is switched to Box/Pallet before submitting.
                    if(loadedAsUnitItems){ // UF mode
                        prepareAndSubmitItemData();
                    } else {
                        prepareAndSubmitData();
                    }
                } else {
                    Toast.makeText(InventoryOutActivity.this,"Please scan location",Toast.LENGTH_LONG).show();
                }
            }
        });


        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });

    }

    private void getLocationInventory(String locationSerial) {
        // Emptied before the request, so an empty or failed lookup leaves nothing from the
        // previous location selectable or submittable.
        items.clear();
        selectedItems.clear();
        boxTable.setVisibility(View.GONE);
        // The base URL is set up again before each client lookup.
        WMSLocationInventoryBoxClient.initializeBaseUrl(this);
        boxRestService = WMSLocationInventoryBoxClient
                .getInstance(this)
                .create(WMSLocationInventoryBoxRestService.class);

        boxRestService.findByLocationSerial(locationSerial, UserDataService.getInstance().getMarketplace())
                .enqueue(new Callback<List<WMSLocationInventoryBox>>() {
                    @Override
                    public void onResponse(Call<List<WMSLocationInventoryBox>> call, Response<List<WMSLocationInventoryBox>> response) {
                        resultProgress.setVisibility(View.GONE);
                        // A null body, which includes an unsuccessful HTTP response, is treated
                        // the same as a location with no boxes.
                        if (response.body() != null && !response.body().isEmpty()) {
                            // Read when the response arrives, so the inventory-type spinner's
                            // selection at that moment decides the scaling.
                            loadedAsUnitItems = isInventoryTypeMode && dynamicRightSpinner.getSelectedItem().toString().equalsIgnoreCase("Unit_Item");
                            if(loadedAsUnitItems){ // UF mode
                                for(WMSLocationInventoryBox item: response.body()){
                                    // Turns box counts into unit counts on the response objects
                                    // themselves. Example: 3 boxes at 12 per box become a quantity
                                    // of 36.
                                    item.setQuantity(item.getQuantity()*item.getItemPerBox());
                                }
                            }
                            // Cleared again because another lookup's response may have filled the
                            // list since this request was sent.
                            items.clear();
                            items.addAll(response.body());
                            itemAdapter.updateItems(items);
                            boxTable.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(InventoryOutActivity.this, "No Box inventory found at " + locationSerial, Toast.LENGTH_LONG).show();
                            // Empties the field so the next scan starts fresh.
                            locationSerialInput.setText("");
                            locationSerialInput.requestFocus();
                            boxTable.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<WMSLocationInventoryBox>> call, Throwable t) {
                        resultProgress.setVisibility(View.GONE);
                        Toast.makeText(InventoryOutActivity.this, "Something went wrong: " + t.getMessage(), Toast.LENGTH_LONG).show();
                        locationSerialInput.requestFocus();
                        boxTable.setVisibility(View.GONE);
                    }
                });
    }


    private void prepareAndSubmitItemData() {
        // The table stays hidden while the request runs; on a successful response
        // resetLocationSerial keeps it hidden and empties it.
        this.resultProgress.setVisibility(View.VISIBLE);
        this.boxTable.setVisibility(View.GONE);
        WMSInventoryOut inventoryOut = prepareData();
        WMSLocationInventoryClient.initializeBaseUrl(this);
        WMSLocationInventoryRestService wmsLocationInventoryRestService = WMSLocationInventoryClient.getInstance(this)
                .create(WMSLocationInventoryRestService.class);
        wmsLocationInventoryRestService
                .outUnitItemInventory(inventoryOut)
                .enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        resultProgress.setVisibility(View.GONE);
                        // Runs for any HTTP response, error codes included. onFailure skips it, so
                        // the location text, `items` and `selectedItems` survive and the same data
                        // can be submitted again.
                        resetLocationSerial();
                        // Success needs a 2xx status and a body that is exactly true; a false or
                        // null body reports failure.
                        if(response.isSuccessful() && Boolean.TRUE.equals(response.body())){
                            Toast.makeText(InventoryOutActivity.this,"Inventory moved out successfully.",Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            Toast.makeText(InventoryOutActivity.this,"Something went wrong.",Toast.LENGTH_LONG)
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Boolean> call, Throwable throwable) {
                        resultProgress.setVisibility(View.GONE);
                        Toast.makeText(InventoryOutActivity.this,throwable.getMessage(),Toast.LENGTH_LONG)
                                .show();
                    }
                });
    }

    /**
     * Same flow as prepareAndSubmitItemData, but it posts to the box endpoint with the quantities
     * as loaded.
     */
    private void prepareAndSubmitData(){
        this.resultProgress.setVisibility(View.VISIBLE);
        this.boxTable.setVisibility(View.GONE);

        WMSInventoryOut wmsInventoryOut = prepareData();

        WMSLocationInventoryClient.initializeBaseUrl(this);
        WMSLocationInventoryRestService locationInventoryRestService = WMSLocationInventoryClient.getInstance(this)
                .create(WMSLocationInventoryRestService.class);

        locationInventoryRestService.outInventory(wmsInventoryOut)
                .enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        resultProgress.setVisibility(View.GONE);
                        resetLocationSerial();
                        if(response.isSuccessful() && Boolean.TRUE.equals(response.body())){
                            Toast.makeText(InventoryOutActivity.this,"Inventory moved out successfully.",Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            Toast.makeText(InventoryOutActivity.this,"Something went wrong.",Toast.LENGTH_LONG)
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Boolean> call, Throwable throwable) {
                        resultProgress.setVisibility(View.GONE);
                        Toast.makeText(InventoryOutActivity.this,throwable.getMessage(),Toast.LENGTH_LONG)
                                .show();
                    }
                });
    }

    /**
     * The location serial is taken from currentLocationSerial, the trimmed serial whose items were
     * fetched. The items are copied out of a HashMap, so their order is not defined.
     */
    private WMSInventoryOut prepareData(){
        WMSInventoryOut wmsInventoryOut = new WMSInventoryOut();

        wmsInventoryOut.setLocationSerial(this.currentLocationSerial);
        // The placeholder entry is sent as an empty string, not null; every other choice is sent
        // by its trimmed name.
        if(this.parentDocumentSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("Select_Document")){
            wmsInventoryOut.setParentDocumentType("");
        } else {
            wmsInventoryOut.setParentDocumentType(this.parentDocumentSpinner.getSelectedItem().toString().trim());
        }
        wmsInventoryOut.setParentDocumentId(this.resolveParentDocumentId());
        wmsInventoryOut.setMarketplace(UserDataService.getInstance().getMarketplace());
        // No machine id is sent from this screen.
        wmsInventoryOut.setMachineId(null);
        wmsInventoryOut.setUsername(UserDataService.getInstance().getUsername());
        // Device-local time, without a time zone.
        wmsInventoryOut.setDateTime(LocalDateTime.now());
        // The values are copied into a new list, so clearing `selectedItems` later does not empty
        // the request's item list.
        wmsInventoryOut.setItems(new ArrayList<>(this.selectedItems.values()));
        return wmsInventoryOut;
    }

    /**
     * Maps the chosen document type to an id: a recipient warehouse id, "0" for Correction, the
     * trimmed invoice text for DeliveryOrder, and null for the placeholder or any UF warehouse.
     */
    private String resolveParentDocumentId() {
        String selectedType = parentDocumentSpinner.getSelectedItem().toString();
        boolean isUFWarehouse = UserDataService.getInstance().getWarehouseCode().startsWith("UF");

        if(isUFWarehouse){
            return null;
        }
        switch (selectedType) {
            case "Site-to-Site":
                // In this branch the spinner holds the WmsLocationAdapter set by
                // fetchRecipientWarehouses. If nothing is selected yet, null is sent. A warehouse
                // with id 42 is sent as "42".
                WmsLocation selectedRecipient = (WmsLocation) dynamicRightSpinner.getSelectedItem();
                return selectedRecipient != null ? String.valueOf(selectedRecipient.getId()) : null;

            case "Correction":
                return "0";

            case "DeliveryOrder":
                // An empty invoice field yields "", not null.
                return dynamicRightInput.getText() != null ? dynamicRightInput.getText().toString().trim() : null;

            default:
                return null; // no parent doc
        }
    }

    /**
     * Requests every location of type WAREHOUSE and offers them as Site-to-Site recipients.
     */
    private void fetchRecipientWarehouses() {
        WmsLocationClient.initializeBaseUrl(this);
        WmsLocationClient.getInstance(this)
                .create(WmsLocationRestService.class)
                .findByType(WmsLocation.LocationType.WAREHOUSE.name())
                .enqueue(new Callback<List<WmsLocation>>() {
                    @Override
                    public void onResponse(Call<List<WmsLocation>> call, Response<List<WmsLocation>> response) {
                        // A null body leaves the spinner as it was and shows no message.
                        if (response.body() != null) {
                            userWarehouseAdapter = new WmsLocationAdapter(InventoryOutActivity.this, response.body());
                            dynamicRightSpinner.setAdapter(userWarehouseAdapter);
                            dynamicRightSpinner.setSelection(-1);
                            // Opens the dropdown 150 ms after the new list is set, so the user can
                            // pick a recipient straight away.
                            dynamicRightSpinner.postDelayed(() -> dynamicRightSpinner.performClick(), 150);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<WmsLocation>> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(InventoryOutActivity.this, "Could not get warehouse list", Toast.LENGTH_LONG).show();
                    }
                });
    }


    /**
     * Full reset: the location, the parent document, the right column and the loaded rows are all
     * cleared.
     */
    private void reset() {
        this.resultProgress.setVisibility(View.GONE);
        items.clear();
        parentDocumentSpinner.setSelection(0);
        itemAdapter.updateItems(items);
        this.locationSerialInput.requestFocus();
        this.locationSerialInput.setText("");
        // Selects the first entry of whichever adapter the spinner currently holds.
        this.dynamicRightSpinner.setSelection(0);
        this.dynamicRightInput.setText("");
        this.rightColumnLabel.setText("");
        this.dynamicRightSpinner.setVisibility(View.GONE);
        this.dynamicRightInput.setVisibility(View.GONE);
        this.boxTable.setVisibility(View.GONE);
        this.selectedItems.clear();
    }

    /**
     * Partial reset after a submit. The document type and the right column are kept so the next
     * location can be scanned under the same document.
     */
    private void resetLocationSerial(){
        this.resultProgress.setVisibility(View.GONE);
        items.clear();
        itemAdapter.updateItems(items);
        this.locationSerialInput.setText("");
        locationSerialInput.requestFocus();
        this.boxTable.setVisibility(View.GONE);
        this.selectedItems.clear();
    }

}
