/*
 * Runs a two-scan check driven by editor actions. Picking a marketplace sets selectedMarketplace.
 * A shipping mark scan then sets scannedModelNumber and starts an asynchronous product lookup that
 * fills expectedFnsku. An FNSKU scan is accepted only once expectedFnsku is set; verifyFnsku
 * records the result, shows a notice, plays a sound and posts the pending list. resetScanFields
 * clears the model and FNSKU state between checks, and resetForm also clears the marketplace. The
 * two MediaPlayers are created in onCreate and released in onDestroy.
 */
package com.zallenex.inventorymanagement.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.CosmosProductClient;
import com.zallenex.inventorymanagement.http.CosmosProductRestService;
import com.zallenex.inventorymanagement.http.CosmosShippingMarkVerificationClient;
import com.zallenex.inventorymanagement.http.CosmosShippingMarkVerificationRestService;
import com.zallenex.inventorymanagement.model.CosmosProduct;
import com.zallenex.inventorymanagement.model.CosmosShippingMarkVerification;
import com.zallenex.inventorymanagement.model.CosmosShippingMarkVerificationWrapper;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks shipping marks against the product catalogue. After a marketplace is picked, a shipping
 * mark scan gives the model number (the text before the first ';'), whose catalogue FNSKU is then
 * compared with the scanned product FNSKU. Each comparison is recorded in UserDataService's
 * unposted shipping-mark list, which is posted right away; what the server accepts leaves it.
 */
public class VerifyShippingMarkActivity extends BaseActivity {

    /**
     * Label at spinner position 0; choosing it leaves selectedMarketplace null.
     */
    private static final String SELECT_MARKETPLACE = "Select Marketplace";

    private Spinner marketplaceSpinner;
    private EditText shippingMarkInput;
    private EditText productFnskuInput;
    private TextView notice;
    private Button resetBtn;
    private ProgressBar progressBar;

    private String selectedMarketplace;
    /**
     * Set by the shipping mark listener and cleared by resetScanFields; verifyFnsku copies it into
     * the record.
     */
    private String scannedModelNumber;
    /**
     * The catalogue FNSKU of the scanned model; null until a shipping mark has been looked up.
     */
    private String expectedFnsku;

    /**
     * Created from raw resources in onCreate; released and set to null in onDestroy.
     */
    private MediaPlayer successMediaPlayer;
    private MediaPlayer errorMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_shipping_mark);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment())
                .commit();

        marketplaceSpinner = findViewById(R.id.marketplaceSpinner);
        shippingMarkInput = findViewById(R.id.shippingMarkInput);
        productFnskuInput = findViewById(R.id.productFnskuInput);
        notice = findViewById(R.id.notice);
        resetBtn = findViewById(R.id.resetBtn);
        progressBar = findViewById(R.id.resultProgress);

        successMediaPlayer = MediaPlayer.create(this, R.raw.success);
        errorMediaPlayer = MediaPlayer.create(this, R.raw.error);

        // Position 0 is a placeholder, the others are the marketplaces of the packing-list screen.
        List<String> marketplaces = new ArrayList<>();
        marketplaces.add(SELECT_MARKETPLACE);
        // Each entry is the enum constant's name, and that string is what is later sent as the
        // marketplace.
        for (CreatePackingListItemActivity.ALL_MARKETPLACES marketplace : CreatePackingListItemActivity.ALL_MARKETPLACES.values()) {
            marketplaces.add(marketplace.name());
        }
        ArrayAdapter<String> marketplaceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, marketplaces);
        marketplaceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        marketplaceSpinner.setAdapter(marketplaceAdapter);

        marketplaceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 maps to null, which the shipping mark listener checks before it does
                // a lookup.
                selectedMarketplace = position > 0 ? marketplaces.get(position) : null;
                if (selectedMarketplace != null) {
                    shippingMarkInput.requestFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });

        shippingMarkInput.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes a finished input, even an empty one; false lets the default
            // editor handling run.
            if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                String input = v.getText().toString().trim();
                if (!input.isEmpty()) {
                    if (selectedMarketplace == null) {
                        showNotice("Please select a marketplace first.", false);
                        shippingMarkInput.setText("");
                    } else {
                        // "AB12;X9" gives the model number "AB12".
                        scannedModelNumber = input.toUpperCase().split(";")[0];
                        // The lookup is asynchronous; until it answers, expectedFnsku keeps any
                        // earlier value.
                        findExpectedFnsku(scannedModelNumber);
                    }
                }
                return true;
            }
            return false;
        });

        productFnskuInput.setOnEditorActionListener((v, actionId, event) -> {
            if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                String input = v.getText().toString().trim();
                if (!input.isEmpty()) {
                    // Null here means no lookup has succeeded since the last reset.
                    if (expectedFnsku == null) {
                        showNotice("Please scan the shipping mark first.", false);
                        resetScanFields();
                    } else {
                        // Upper-casing is for the record; the comparison itself ignores case.
                        verifyFnsku(input.toUpperCase());
                    }
                }
                return true;
            }
            return false;
        });

        resetBtn.setOnClickListener(view -> resetForm());
    }

    @Override
    protected void onDestroy() {
        // Setting the field to null lets the null check in findExpectedFnsku skip a released
        // player.
        if (successMediaPlayer != null) {
            successMediaPlayer.release();
            successMediaPlayer = null;
        }
        if (errorMediaPlayer != null) {
            errorMediaPlayer.release();
            errorMediaPlayer = null;
        }
        super.onDestroy();
    }

    private void findExpectedFnsku(String modelNumber) {
        progressBar.setVisibility(View.VISIBLE);

        CosmosProductClient.initializeBaseUrl(this);
        CosmosProductRestService service = CosmosProductClient
                .getInstance(this)
                .create(CosmosProductRestService.class);

        // The marketplace is read when the call is made, so a later spinner change does not affect
        // this lookup.
        service.findByModelNumber(selectedMarketplace, modelNumber).enqueue(new Callback<CosmosProduct>() {
            @Override
            public void onResponse(Call<CosmosProduct> call, Response<CosmosProduct> response) {
                progressBar.setVisibility(View.INVISIBLE);
                CosmosProduct product = response.body();

                // An error response has a null body, so it is treated the same as a product
                // without an FNSKU.
                if (product != null && product.getFnsku() != null) {
                    expectedFnsku = product.getFnsku();
                    // Focus moves to the FNSKU field 100 ms later, once the lookup is done.
                    new Handler().postDelayed(() -> productFnskuInput.requestFocus(), 100);
                } else {
                    showNotice("No FNSKU found for model " + modelNumber + " in " + selectedMarketplace + ".", false);
                    if (errorMediaPlayer != null) {
                        errorMediaPlayer.start();
                    }
                    resetScanFields();
                }
            }

            @Override
            public void onFailure(Call<CosmosProduct> call, Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(VerifyShippingMarkActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                // A network failure only shows the message and clears the fields; no error sound
                // plays.
                resetScanFields();
            }
        });
    }

    private void verifyFnsku(String scannedFnsku) {
        // The comparison ignores case, so "x001" matches "X001". The caller makes sure
        // expectedFnsku is not null.
        boolean isPassed = scannedFnsku.equalsIgnoreCase(expectedFnsku);

        // Every comparison is recorded, whether it passed or failed.
        CosmosShippingMarkVerification verification = new CosmosShippingMarkVerification(
                scannedModelNumber,
                scannedFnsku,
                selectedMarketplace,
                isPassed,
                UserDataService.getInstance().getUsername(),
                LocalDateTime.now());

        // The shared list is created on first use.
        if (UserDataService.getInstance().getUnShippingMarkPostedVerifications() == null) {
            UserDataService.getInstance().setUnShippingMarkPostedVerifications(new ArrayList<>());
        }
        UserDataService.getInstance().getUnShippingMarkPostedVerifications().add(verification);

        if (isPassed) {
            showNotice("Passed: " + scannedModelNumber + " matches FNSKU " + scannedFnsku + ".", true);
            successMediaPlayer.start();
        } else {
            showNotice("Failed: " + scannedModelNumber + " expects FNSKU " + expectedFnsku + ", scanned " + scannedFnsku + ".", false);
            errorMediaPlayer.start();
        }

        // resetScanFields also clears expectedFnsku, so each further FNSKU scan needs a new
        // shipping mark scan first.
        new Handler().postDelayed(this::resetScanFields, 100);
        // The post runs after the add, so it includes this verification and any left over from
        // earlier posts that failed.
        postVerifications();
    }

    /**
     * Posts every unposted shipping-mark verification. The posted ones leave the shared list only
     * when the server answers true; on any failure they stay for the next post.
     */
    private void postVerifications() {
        List<CosmosShippingMarkVerification> unposted = UserDataService.getInstance().getUnShippingMarkPostedVerifications();
        // A copy taken now: verifications added while the request is in flight are not in it and
        // stay for the next post. removeAll takes out only the entries of this copy.
        List<CosmosShippingMarkVerification> posted = new ArrayList<>(unposted);

        CosmosShippingMarkVerificationClient.initializeBaseUrl(this);
        CosmosShippingMarkVerificationRestService service = CosmosShippingMarkVerificationClient
                .getInstance(this)
                .create(CosmosShippingMarkVerificationRestService.class);

        service.save(new CosmosShippingMarkVerificationWrapper(posted)).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.isSuccessful() && Boolean.TRUE.equals(response.body())) {
                    unposted.removeAll(posted);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                // Failure only logs; the pending list is left as it was.
                t.printStackTrace();
            }
        });
    }

    private void showNotice(String text, boolean success) {
        notice.setText(text);
        // The text and background colours change together: the success pair or the error pair.
        notice.setTextColor(ContextCompat.getColor(this, success ? R.color.colorSuccess : R.color.colorError));
        notice.setBackgroundColor(ContextCompat.getColor(this, success ? R.color.colorSuccessBg : R.color.colorErrorBg));
    }

    /**
     * Clears both scan fields and the looked-up FNSKU, so the next shipping mark starts afresh.
     */
    private void resetScanFields() {
        shippingMarkInput.setText("");
        productFnskuInput.setText("");
        scannedModelNumber = null;
        expectedFnsku = null;
        shippingMarkInput.requestFocus();
    }

    private void resetForm() {
        resetScanFields();
        marketplaceSpinner.setSelection(0);
        // Set directly as well, since the spinner's listener is not called again if position 0 is
        // already selected.
        selectedMarketplace = null;
        notice.setText("");
        // 0 is the fully transparent colour, which clears the success or error background.
        notice.setBackgroundColor(0);
        progressBar.setVisibility(View.INVISIBLE);
    }
}
