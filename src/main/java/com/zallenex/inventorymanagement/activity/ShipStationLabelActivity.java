/*
 * Verification screen that pairs a scanned shipping mark (model number) with a scanned tracking
 * label and posts both to a label-verification service. The shipping-mark field stores an
 * upper-cased model number and moves focus to the tracking field. The tracking field normalizes
 * and checks the label, then builds a request with the user and warehouse from UserDataService and
 * the current time, and sends it. Each returned result is appended to an in-memory list shown by
 * the list view. The model number carries over between tracking scans until resetForm clears it.
 */
package com.zallenex.inventorymanagement.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.ShipStationLabelVerificationAdapter;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.ShipStationLabelVerificationClient;
import com.zallenex.inventorymanagement.http.ShipStationLabelVerificationRestService;
import com.zallenex.inventorymanagement.model.ShipStationLabelVerification;
import com.zallenex.inventorymanagement.model.shipstation.ShipStationVerificationRequest;
import com.zallenex.inventorymanagement.model.shipstation.ShipmentInfoDto;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;
import com.zallenex.inventorymanagement.utils.Message;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShipStationLabelActivity extends BaseActivity {
    Logger log = Logger.getLogger(ShipStationLabelActivity.class.getName());
    private EditText trackingNumberInput, shippingMarkInput;
    private Button resetBtn;
    private ProgressBar resultProgress;
    private ListView verificationList;
    /**
     * Kept across tracking scans until resetForm runs. The tracking handler sends no request while
     * it is null or empty.
     */
    private String currentModelNumber;
    /**
     * Normalized label from the last tracking scan. verifyShippingMarkAndLabel copies it before
     * sending, because it can change before the response arrives.
     */
    private String currentTrackingNumber;
    private String currentMarketplace;
    private ShipStationLabelVerificationAdapter verificationAdapter;
    /**
     * Backing list shared with verificationAdapter. populateListView appends to it and notifies
     * the adapter; nothing here removes entries.
     */
    private List<ShipStationLabelVerification> verifications = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_station_label);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment())
                .commit();

        trackingNumberInput = findViewById(R.id.trackingNumberInput);
        shippingMarkInput = findViewById(R.id.shippingMarkInput);
        shippingMarkInput.postDelayed(() -> shippingMarkInput.requestFocus(), 100);

        resultProgress = findViewById(R.id.resultProgress);
        resetBtn = findViewById(R.id.resetBtn);

        verificationList = findViewById(R.id.verificationList);
        verificationAdapter = new ShipStationLabelVerificationAdapter(this, verifications);

        verificationList.setAdapter(verificationAdapter);

        shippingMarkInput.setOnEditorActionListener((v, actionId, event) -> {
           if(KeyboardUtils.hasFinishedInput(v, actionId, event)){
               if(v.getText().toString() != null && !v.getText().toString().isEmpty()){
                   this.currentModelNumber = v.getText().toString().toUpperCase();
                   // Only the text before the first ';' is kept, for example 'ab-12;x' becomes
                   // 'AB-12'. Input such as ';X' leaves an empty model number, which the tracking
                   // handler then treats as missing.
                   if(this.currentModelNumber.contains(";")){
                       this.currentModelNumber = this.currentModelNumber.split(";")[0];
                   }

               }
               // Focus moves on even when the field was empty. In that case the previous model
               // number, if any, is kept.
               trackingNumberInput.postDelayed(() -> trackingNumberInput.requestFocus(), 250);
               return true;
           }

            return false;
        });

        trackingNumberInput
                .setOnEditorActionListener((v, actionId, event) -> {
            if(KeyboardUtils.hasFinishedInput(v, actionId, event)){
                String trackingNumberInput = v.getText().toString().trim();
                if(trackingNumberInput != null && !trackingNumberInput.isEmpty()){
                    // A label containing any letter is kept as typed after trimming. Otherwise
                    // only its digits are kept, and only the last 12 of them when there are more.
                    // For example, '1234-5678-9012-3456' gives digits '1234567890123456', which is
                    // cut to '567890123456' and then rejected by isValidTrackingNumber.
                    if(trackingNumberInput.matches(".*[A-Za-z].*")){
                        this.currentTrackingNumber = trackingNumberInput;
                    }else{
                        String onlyNumbers = trackingNumberInput.replaceAll("\\D+", "");
                        if(onlyNumbers.length() > 12){
                            this.currentTrackingNumber = onlyNumbers.substring(onlyNumbers.length() - 12);
                        }else{
                            this.currentTrackingNumber = onlyNumbers;
                        }
                    }

                    // The label is checked before the model number. An invalid label therefore
                    // clears only the tracking field and keeps the entered shipping mark.
                    if (!isValidTrackingNumber(this.currentTrackingNumber)){
                        Toast.makeText(this, "Please enter a valid shipping mark (i.e prefix with D, 3, 8, or 1Z).", Toast.LENGTH_SHORT)
                                .show();
                        this.trackingNumberInput.setText("");
                        this.trackingNumberInput.postDelayed(() -> this.trackingNumberInput.requestFocus(), 250);
                        return true;
                    }

                    if(this.currentModelNumber == null || this.currentModelNumber.isEmpty()){
                        Toast.makeText(this, "Please enter a shipping mark.", Toast.LENGTH_SHORT)
                                .show();
                        resetForm();
                    }else{
                        log.info("Verifying shipping mark and label with tracking number: "
                                + this.currentTrackingNumber
                                + " and model number: "
                                + this.currentModelNumber);

                        ShipStationVerificationRequest request = new ShipStationVerificationRequest();
                        request.setShippingLabel(this.currentTrackingNumber);
                        request.setModelNo(this.currentModelNumber);
                        request.setUsername(UserDataService.getInstance().getUsername());
                        request.setWarehouse(UserDataService.getInstance().getWarehouseCode());
                        // Instant.toString gives an ISO-8601 UTC timestamp ending in 'Z'.
                        request.setScannedDateTime(Instant.now().toString());
                        verifyShippingMarkAndLabel(request);
                    }
                    // Cleared as soon as the request is queued, without waiting for the response,
                    // so the next label can be scanned at once.
                    this.trackingNumberInput.setText(null);
                    this.trackingNumberInput.requestFocus();
                }

            }

            // Returning true for every editor action, not only finished input, keeps all actions
            // on this field from reaching default handling.
            return true;
        });

        resetBtn.setOnClickListener(v -> {
            resetForm();
        });
    }

    /**
     * Prefix check that is case-sensitive. Labels with letters are not upper-cased, so lowercase
     * 'd' or '1z' prefixes fail.
     */
    private boolean isValidTrackingNumber(String trackingNumber) {
        return trackingNumber.startsWith("D")
                || trackingNumber.startsWith("3")
                || trackingNumber.startsWith("8")
                || trackingNumber.startsWith("1Z");
    }

    private void verifyShippingMarkAndLabel(ShipStationVerificationRequest request) {
        resultProgress.setVisibility(View.VISIBLE);
        // Captured now because resetForm or another scan can change currentTrackingNumber before
        // the callback runs. The row is labelled with the number actually sent.
        final String trackingNumber = this.currentTrackingNumber;
        log.info("Sending shipment verification request...");
        ShipStationLabelVerificationClient.initializeBaseUrl(this);
        ShipStationLabelVerificationRestService service = ShipStationLabelVerificationClient.getInstance(this)
                .create(ShipStationLabelVerificationRestService.class);

        Call<Message<ShipmentInfoDto>> call = service.validate(request);
        try{
            call.enqueue(new Callback<Message<ShipmentInfoDto>>() {
                @Override
                public void onResponse(Call<Message<ShipmentInfoDto>> call, Response<Message<ShipmentInfoDto>> response) {
                    // Retrofit also gives a null body for non-2xx HTTP responses. This path only
                    // shows a toast and hides progress; it does not reset the form.
                    if(response.body() == null){
                            log.info("Shipment not found.");
                            Toast.makeText(ShipStationLabelActivity.this,
                                    "No shipment found.",
                                    Toast.LENGTH_SHORT).show();
                        resultProgress.setVisibility(View.GONE);
                        return;
                    }

                    Message<ShipmentInfoDto> responseMsg = response.body();

                    // Status 200 appends the result and keeps the model number for the next label.
                    // Any other status shows the server message, appends returned data when
                    // present, and resets the form so a new shipping mark is needed.
                    if(responseMsg.getStatus() == 200){
                        populateListView(responseMsg.getData(), trackingNumber);
                        resultProgress.setVisibility(View.GONE);
                    } else{
                        Toast.makeText(ShipStationLabelActivity.this,
                                "Error: " + responseMsg.getMessage(),
                                Toast.LENGTH_SHORT).show();
                        if(responseMsg.getData() != null){
                            populateListView(responseMsg.getData(), trackingNumber);
                        }
                        resetForm();
                        resultProgress.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Message<ShipmentInfoDto>> call, Throwable t) {
                    Toast.makeText(ShipStationLabelActivity.this,
                            "Error: " + t.getMessage(),
                            Toast.LENGTH_SHORT).show();
                    t.printStackTrace();
                    resultProgress.setVisibility(View.GONE);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            resultProgress.setVisibility(View.GONE);
        }

    }

    /**
     * Builds one row from the response data, the captured tracking number, the current user and
     * warehouse, and the current time, then appends it and refreshes the adapter. data is
     * dereferenced immediately, so it must be non-null.
     */
    private void populateListView(ShipmentInfoDto data, String trackingNumber) {
        log.info("Populating list view...");
        log.info("ShipmentInfoDto: " + data.toString());
        ShipStationLabelVerification verification = new ShipStationLabelVerification();
        verification.setScannedShippingLabel(trackingNumber);
        verification.setScannedModelNumber(data.getActualModelNumber());
        verification.setScannedModelNumberSku(data.getScannedSku());
        verification.setCarrierCode(data.getCarrierCode());
        verification.setIsPassed(data.isPassed());
        verification.setSuggestedSkus(data.getSuggestedSku());
        verification.setSuggestedModelNumber(data.getSuggestedModel());
        verification.setSuggestedFnsku(data.getSuggestedFnsku());
        verification.setScannedBy(UserDataService.getInstance().getUsername());
        verification.setWarehouse(UserDataService.getInstance().getWarehouseCode());
        // This is the time the response was processed, in UTC. It can differ from the
        // scannedDateTime sent in the request.
        verification.setScannedDateTime(LocalDateTime.now(ZoneId.of("UTC")));

        this.verifications.add(verification);
        this. verificationAdapter.notifyDataSetChanged();
    }

    /**
     * Clears both fields and the stored numbers and returns focus to the shipping-mark field, so
     * the next scan must start with a new shipping mark. The progress bar becomes INVISIBLE here,
     * while the response callbacks use GONE.
     */
    private void resetForm() {
        this.shippingMarkInput.requestFocus();
        this.resultProgress.setVisibility(View.INVISIBLE);
        this.shippingMarkInput.setText(null);
        this.trackingNumberInput.setText(null);
        this.currentTrackingNumber = null;
        this.currentModelNumber = null;
    }
}
