/*
 * Builds a pallet collection from scans: the operator enters a collection serial, then scans item
 * identifiers, and each scan looks up item configurations and adds one to a per-item-serial count
 * in a map that backs the list view. Submitting first fetches the barcode record for the
 * collection serial and only proceeds when it has no parent document, then posts every counted
 * item with the serial to create the collection. On success the map and form are reset for the
 * next pallet. The three REST services are built once in onCreate, before any listener can fire.
 */
package com.zallenex.inventorymanagement.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.UcodeBarcodeCollectionItemDataAdapter;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.ItemConfigurationClient;
import com.zallenex.inventorymanagement.http.ItemConfigurationRestService;
import com.zallenex.inventorymanagement.http.UcodeBarcodeClient;
import com.zallenex.inventorymanagement.http.UcodeBarcodeCollectionClient;
import com.zallenex.inventorymanagement.http.UcodeBarcodeCollectionRestService;
import com.zallenex.inventorymanagement.http.UcodeBarcodeRestService;
import com.zallenex.inventorymanagement.model.ItemConfiguration;
import com.zallenex.inventorymanagement.model.UCodeBarcode;
import com.zallenex.inventorymanagement.model.UINDUcodeBarcodeCollectionItemDataWrapper;
import com.zallenex.inventorymanagement.model.UcodeBarcodeCollection;
import com.zallenex.inventorymanagement.model.UcodeBarcodeCollectionItemData;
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

public class CollectionCreateActivity extends BaseActivity {

    /**
     * Keyed by item serial and shared with the adapter, so changing it and calling
     * notifyDataSetChanged refreshes the list; resetForm clears it in place so the adapter keeps
     * the same map.
     */
    Map<String, UcodeBarcodeCollectionItemData> itemDataMap;
    private EditText itemIdentifierInput;
    private EditText collectionSerialInput;
    private ListView itemDataListView;
    private ItemConfigurationRestService itemConfigurationRestService;
    private UcodeBarcodeRestService ucodeBarcodeRestService;
    private UcodeBarcodeCollectionRestService ucodeBarcodeCollectionRestService;
    private UcodeBarcodeCollectionItemDataAdapter itemDataAdapter;
    private Button submitButton;
    private String currentItemIdentifier;
    /**
     * Set only when the serial field's editor action completes, so submit uses the last confirmed
     * value rather than whatever text the field holds now; null until then.
     */
    private String currentCollectionSerial;
    private ProgressBar collectionResultProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_create);
        getSupportFragmentManager().beginTransaction().replace(R.id.homeHeaderFragment, new HeaderFragment()).commit();

        // Each client has its base URL initialised before its instance is requested, and the same
        // order is kept for the other two clients.
        ItemConfigurationClient.initializeBaseUrl(this);
        itemConfigurationRestService = ItemConfigurationClient
                .getInstance(this)
                .create(ItemConfigurationRestService.class);

        UcodeBarcodeCollectionClient.initializeBaseUrl(this);
        ucodeBarcodeCollectionRestService = UcodeBarcodeCollectionClient
                .getInstance(this)
                .create(UcodeBarcodeCollectionRestService.class);

        UcodeBarcodeClient.initializeBaseUrl(this);
        ucodeBarcodeRestService = UcodeBarcodeClient
                .getInstance(this)
                .create(UcodeBarcodeRestService.class);

        itemIdentifierInput = findViewById(R.id.identifierInput);
        collectionSerialInput = findViewById(R.id.collectionSerialInput);
        collectionResultProgress = findViewById(R.id.collectionResultProgress);
        submitButton = findViewById(R.id.submitBtn);

        itemDataMap = new HashMap<>();
        itemDataAdapter = new UcodeBarcodeCollectionItemDataAdapter(this, itemDataMap);
        itemDataListView = findViewById(R.id.itemDataList);
        itemDataListView.setAdapter(itemDataAdapter);

        // Scanning starts at the serial field; its editor action then moves focus to the item
        // field.
        collectionSerialInput.requestFocus();

        collectionSerialInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                currentCollectionSerial = v.getText().toString().trim();

                // Focus moves after a 5 ms post instead of at once, so the move runs after this
                // editor action has been handled; the serial text stays in its field.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        itemIdentifierInput.requestFocus();
                    }
                }, 5);

                // Returning true consumes the action; any other action falls through to the
                // default handling.
                handled = true;
            }
            return handled;
        });

        itemIdentifierInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                currentItemIdentifier = v.getText().toString().trim();
                // The field is cleared straight after its text is captured, so the next scan
                // starts from an empty field.
                v.setText("");

                // Blank scans send no request and leave the progress bar hidden.
                if (currentItemIdentifier != null && !currentItemIdentifier.isEmpty()) {
                    // Hidden again by whichever of onResponse, onFailure or the catch block ends
                    // this lookup.
                    collectionResultProgress.setVisibility(View.VISIBLE);
                    addItemDataToAdapterForIdentifier(currentItemIdentifier);
                }

                handled = true;
            }
            return handled;
        });

        // The button stays disabled until the submit has finished, so repeated taps cannot start
        // duplicate checks.
        submitButton.setOnClickListener(v -> {
            collectionResultProgress.setVisibility(View.VISIBLE);
            submitButton.setEnabled(false);
            checkUcodeBarcodeForParentAndSendCollectionCreateRequest();
        });
    }

    private void addItemDataToAdapterForIdentifier(String itemIdentifier) {
        try {
            // The scanned identifier is passed as both the first and third argument, with null in
            // between.
            Call<List<ItemConfiguration>> itemConfigCall = itemConfigurationRestService.find(itemIdentifier, null, itemIdentifier);

            itemConfigCall.enqueue(new Callback<List<ItemConfiguration>>() {
                @Override
                public void onResponse(Call<List<ItemConfiguration>> call, Response<List<ItemConfiguration>> response) {
                    List<ItemConfiguration> itemConfigurations = response.body();

                    // All returned configurations are stored, but only the first one's serial and
                    // id identify the row.
                    if (itemConfigurations != null && itemConfigurations.size() > 0) {
                        ItemConfiguration firstItemConfiguration = itemConfigurations.get(0);
                        String itemSerial = firstItemConfiguration.getItemSerial();

                        // A first scan of a serial creates its row at quantity 0 and the increment
                        // below raises it to 1; two identifiers resolving to the same serial S
                        // give one row for S with quantity 2, keeping the first identifier
                        // scanned.
                        if (!itemDataMap.containsKey(itemSerial)) {
                            UcodeBarcodeCollectionItemData itemData = new UcodeBarcodeCollectionItemData();
                            itemData.setConfigurations(itemConfigurations);
                            itemData.setChildSerial(itemSerial);
                            itemData.setConfigId(firstItemConfiguration.getId());
                            itemData.setQuantity(0f);
                            itemData.setCreatedBy(UserDataService.getInstance().getUsername());
                            itemData.setItemIdentifier(itemIdentifier);
                            itemDataMap.put(itemSerial, itemData);
                        }

                        itemDataMap.get(itemSerial).setQuantity(itemDataMap.get(itemSerial).getQuantity() + 1);
                        // Updated on every scan of the serial, not only when its row is created.
                        itemDataMap.get(itemSerial).setLastModified(LocalDateTime.now());

                        itemDataAdapter.notifyDataSetChanged();
                    } else {
                        // A null body, which Retrofit also gives for non-2xx responses, or an
                        // empty list leaves the map unchanged.
                        Toast.makeText(CollectionCreateActivity.this, "No items found.", Toast.LENGTH_SHORT).show();
                    }

                    collectionResultProgress.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onFailure(Call<List<ItemConfiguration>> call, Throwable t) {
                    Toast.makeText(CollectionCreateActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    collectionResultProgress.setVisibility(View.INVISIBLE);
                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            // Covers errors raised while building or enqueueing the call; errors during the
            // request arrive in onFailure instead.
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            collectionResultProgress.setVisibility(View.INVISIBLE);
            e.printStackTrace();
        }
    }

    private void checkUcodeBarcodeForParentAndSendCollectionCreateRequest() {
        Call<UCodeBarcode> getUcodeBarcodeCall = ucodeBarcodeRestService.find(this.currentCollectionSerial);

        getUcodeBarcodeCall.enqueue(new Callback<UCodeBarcode>() {
            @Override
            public void onResponse(Call<UCodeBarcode> call, Response<UCodeBarcode> response) {
                if (response.body() != null) {
                    // A parent document id means the serial is already on a pallet: the serial
                    // field is cleared for a new scan while the counted items are kept.
                    if (response.body().getParentDocumentId() != null) {
                        collectionSerialInput.setText("");
                        collectionSerialInput.requestFocus();
                        Toast.makeText(CollectionCreateActivity.this, String.format("Serial %s is already assigned to a pallet!", currentCollectionSerial), Toast.LENGTH_LONG).show();
                    } else {
                        sendCollectionCreateRequest();
                        // Returning here skips the reset below, because
                        // sendCollectionCreateRequest now owns the progress bar and the submit
                        // button.
                        return;
                    }
                } else {
                    // A null body covers both a missing record and a non-2xx response; the scanned
                    // items are kept either way.
                    Toast.makeText(CollectionCreateActivity.this, String.format("Pallet serial %s not found!", currentCollectionSerial), Toast.LENGTH_LONG).show();
                }

                collectionResultProgress.setVisibility(View.INVISIBLE);
                submitButton.setEnabled(true);
            }

            @Override
            public void onFailure(Call<UCodeBarcode> call, Throwable t) {
                Toast.makeText(CollectionCreateActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                collectionResultProgress.setVisibility(View.INVISIBLE);
                submitButton.setEnabled(true);
                t.printStackTrace();
            }
        });
    }

    private void sendCollectionCreateRequest() {
        this.collectionResultProgress.setVisibility(View.VISIBLE);

        // With no items counted, nothing is sent and focus returns to the item field so scanning
        // can continue.
        if (itemDataMap.values().size() > 0) {
            UINDUcodeBarcodeCollectionItemDataWrapper itemData = new UINDUcodeBarcodeCollectionItemDataWrapper();
            // The request gets its own list built from the map's values, one entry per item serial
            // in the map's iteration order.
            itemData.setDataList(new ArrayList<>(itemDataMap.values()));

            Call<UcodeBarcodeCollection> collectionCreateCall = ucodeBarcodeCollectionRestService.create(this.currentCollectionSerial, itemData);

            collectionCreateCall.enqueue(new Callback<UcodeBarcodeCollection>() {
                @Override
                public void onResponse(Call<UcodeBarcodeCollection> call, Response<UcodeBarcodeCollection> response) {
                    UcodeBarcodeCollection collection = response.body();
                    // Success needs a returned serial; otherwise the items stay in the map so the
                    // same pallet can be resubmitted.
                    if (collection != null && collection.getSerial() != null) {
                        Toast.makeText(CollectionCreateActivity.this, "Pallet created: " + collection.getSerial(), Toast.LENGTH_LONG).show();
                        collectionResultProgress.setVisibility(View.INVISIBLE);
                        resetForm();
                    } else {
                        Toast.makeText(CollectionCreateActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        collectionResultProgress.setVisibility(View.INVISIBLE);
                    }
                    // Re-enabled on success as well, after resetForm has cleared the form for the
                    // next pallet.
                    submitButton.setEnabled(true);
                }

                @Override
                public void onFailure(Call<UcodeBarcodeCollection> call, Throwable t) {
                    Toast.makeText(CollectionCreateActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    collectionResultProgress.setVisibility(View.INVISIBLE);
                    submitButton.setEnabled(true);
                    t.printStackTrace();
                }
            });

        } else {
            itemIdentifierInput.requestFocus();
            collectionResultProgress.setVisibility(View.INVISIBLE);
            submitButton.setEnabled(true);
            Toast.makeText(CollectionCreateActivity.this, "Please add items to the collection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the screen to its starting state; because currentCollectionSerial becomes an empty
     * string, a new serial must be confirmed before the next submit.
     */
    private void resetForm() {
        itemDataMap.clear();
        itemDataAdapter.notifyDataSetChanged();
        collectionSerialInput.setText("");
        itemIdentifierInput.setText("");
        currentItemIdentifier = "";
        currentCollectionSerial = "";
        collectionResultProgress.setVisibility(View.INVISIBLE);
        collectionSerialInput.requestFocus();
    }
}
