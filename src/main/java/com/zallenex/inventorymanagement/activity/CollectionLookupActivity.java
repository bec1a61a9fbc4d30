/*
 * Looks up one pallet collection by serial and shows its serial, creator, creation time and items.
 * Confirming the serial field captures the trimmed text, clears the field and sends one
 * findBySerial request, whose callback either fills the text views and replaces the list adapter
 * or clears them all when the body is null. The REST service is rebuilt on each lookup instead of
 * once in onCreate.
 */
package com.zallenex.inventorymanagement.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.UcodeBarcodeCollectionItemAdapter;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.UcodeBarcodeCollectionClient;
import com.zallenex.inventorymanagement.http.UcodeBarcodeCollectionRestService;
import com.zallenex.inventorymanagement.model.UcodeBarcodeCollection;
import com.zallenex.inventorymanagement.utils.DateTimeUtils;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionLookupActivity extends BaseActivity {

    private EditText collectionSerialInput;
    private String currentCollectionSerial;
    private TextView collectionInfoSerial;
    private TextView collectionInfoCreatedDateTime;
    private TextView collectionInfoCreatedBy;
    private ProgressBar collectionResultProgressBar;
    private ListView collectionItemsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_lookup);
        getSupportFragmentManager().beginTransaction().replace(R.id.homeHeaderFragment, new HeaderFragment()).commit();

        collectionSerialInput = findViewById(R.id.collectionSerialInput);
        collectionSerialInput.requestFocus();

        collectionInfoSerial = findViewById(R.id.collectionInfoSerial);
        collectionInfoCreatedBy = findViewById(R.id.collectionInfoCreatedBy);
        collectionInfoCreatedDateTime = findViewById(R.id.collectionInfoCreatedDateTime);
        collectionItemsList = findViewById(R.id.collectionItemsList);
        collectionResultProgressBar = findViewById(R.id.collectionResultProgress);

        collectionSerialInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                // Kept in a field, but the lookup below receives it as an argument.
                this.currentCollectionSerial = v.getText().toString().trim();
                v.setText("");

                // Unlike the item scan in CollectionCreateActivity, a blank serial is not filtered
                // out and still sends a request.
                getAndShowCollectionInfo(currentCollectionSerial);

                handled = true;
            }
            return handled;
        });
    }

    private void getAndShowCollectionInfo(String serial) {
        try {
            this.collectionSerialInput.setText("");
            this.collectionResultProgressBar.setVisibility(View.VISIBLE);

            // The client is initialised and a service created on every lookup, so each request
            // picks up the base URL current at that moment.
            UcodeBarcodeCollectionClient.initializeBaseUrl(CollectionLookupActivity.this);
            UcodeBarcodeCollectionRestService ucodeBarcodeCollectionRestService = UcodeBarcodeCollectionClient
                    .getInstance(CollectionLookupActivity.this)
                    .create(UcodeBarcodeCollectionRestService.class);

            Call<UcodeBarcodeCollection> collectionCall = ucodeBarcodeCollectionRestService.findBySerial(serial);

            collectionCall.enqueue(new Callback<UcodeBarcodeCollection>() {
                @Override
                public void onResponse(Call<UcodeBarcodeCollection> call, Response<UcodeBarcodeCollection> response) {
                    // A null body clears the previous lookup's details and shows a message.
                    if (response.body() != null) {
                        UcodeBarcodeCollection barcodeCollection = response.body();
                        collectionInfoSerial.setText(barcodeCollection.getSerial());
                        collectionInfoCreatedBy.setText(barcodeCollection.getCreatedBy());

                        // When no creation time is returned, this label is cleared.
                        if (barcodeCollection.getDateTimeCreated() != null) {
                            // The pattern gives an abbreviated month name, a two-digit day and the
                            // year, then 12-hour time with an AM/PM marker.
                            String creationDateTime = DateTimeUtils.getFormattedDateTimeString(barcodeCollection.getDateTimeCreated(), "MMM dd, yyyy hh:mm a");
                            collectionInfoCreatedDateTime.setText(creationDateTime);
                        } else {
                            collectionInfoCreatedDateTime.setText("");
                        }

                        // A fresh adapter per response replaces the previous collection's rows
                        // instead of updating them.
                        UcodeBarcodeCollectionItemAdapter adapter = new UcodeBarcodeCollectionItemAdapter(CollectionLookupActivity.this, barcodeCollection.getItems());
                        collectionItemsList.setAdapter(adapter);

                        // An id of 0 is also reported as not found, even though the fields above
                        // have already been filled from the response.
                        if (barcodeCollection.getId() == 0) {
                            Toast.makeText(CollectionLookupActivity.this, "No collection found", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        collectionInfoSerial.setText("");
                        collectionInfoCreatedBy.setText("");
                        collectionInfoCreatedDateTime.setText("");
                        // Setting a null adapter empties the list left by the previous lookup.
                        collectionItemsList.setAdapter(null);
                        Toast.makeText(CollectionLookupActivity.this, "No collection found", Toast.LENGTH_LONG).show();
                    }

                    collectionResultProgressBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onFailure(Call<UcodeBarcodeCollection> call, Throwable t) {
                    // On failure, the previous lookup's details stay on screen; only the progress
                    // bar and a message change.
                    collectionResultProgressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(CollectionLookupActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    t.printStackTrace();
                }
            });
        } catch(Exception e) {
            // Shows the exception's own message rather than the generic text used for request
            // failures.
            Toast.makeText(CollectionLookupActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
