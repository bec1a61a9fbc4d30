/*
 * Moves inventory from one scanned location to another. Scanning the old location, or pressing
 * search, loads that location's boxes into an editable table run by the adapter, which gets the
 * boxes list and the selectedBoxes map at construction. The user then scans the new location, and
 * submit checks both serials and the picked quantities before posting the move with the current
 * username. A successful move resets the form. A rejected move shows a dialog that cannot be
 * cancelled, with the server's message, a sound and a vibration.
 */
package com.zallenex.inventorymanagement.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.WMSLocationInventoryBoxEditableQuantityRowAdapter;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryBoxClient;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryBoxRestService;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryClient;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryRestService;
import com.zallenex.inventorymanagement.model.WMSInventoryMoveOutItem;
import com.zallenex.inventorymanagement.model.WMSInventoryMoveOutItemWrapper;
import com.zallenex.inventorymanagement.model.WMSLocationInventoryBox;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;
import com.zallenex.inventorymanagement.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoxMovementActivity extends BaseActivity {

    /**
     * Passed to the adapter at construction and only cleared here, never reassigned, so the
     * adapter and this activity keep referring to the same list object.
     */
    private List<WMSLocationInventoryBox> boxes = new ArrayList<>();
    /**
     * Also handed to the adapter; this activity only reads and clears it, so the entries come from
     * the adapter's rows. Its values are summed for the quantity check and sent as the request
     * body. resetForm clears it.
     */
    private Map<String, WMSInventoryMoveOutItem> selectedBoxes = new HashMap<>();
    /**
     * Both serials are held trimmed and upper-cased, are null until scanned and after resetForm,
     * and the submit button refuses while either is null.
     */
    private String locationSerialOld;
    private String locationSerialNew;
    private WMSLocationInventoryBoxRestService boxRestService;
    private WMSLocationInventoryBoxEditableQuantityRowAdapter boxInventoryAdapter;
    /**
     * Created once in onCreate and released in onDestroy. MediaPlayer.create returns null if the
     * sound cannot be loaded, so every use checks for null first.
     */
    private MediaPlayer errorMediaPlayer;

    // ---------------- UI ----------------
    private EditText oldSerialInput;
    private EditText newSerialInput;
    private Button submitBtn;
    private Button resetBtn;
    private View searchBtn;
    private TableLayout boxTable;
    private SearchView searchBar;
    private ProgressBar resultProgress;
    private LinearLayout boxResultsContainer;

    private Runnable searchRunnable;
    /**
     * A no-argument Handler binds to the thread that constructs the activity, so the debounced
     * filter below runs on the UI thread.
     */
    private Handler searchHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_movement);

        // header
        getSupportFragmentManager().beginTransaction().replace(R.id.homeHeaderFragment, new HeaderFragment()).commit();

        // UI
        oldSerialInput = findViewById(R.id.oldSerialInput);
        newSerialInput = findViewById(R.id.newSerialInput);
        submitBtn = findViewById(R.id.submitBtn);
        resetBtn = findViewById(R.id.resetBtn);
        searchBtn = findViewById(R.id.searchBtn);
        resultProgress = findViewById(R.id.resultProgress);
        boxResultsContainer = findViewById(R.id.boxResultsContainer);
        boxTable = findViewById(R.id.boxTable);
        searchBar = findViewById(R.id.searchBar);

        errorMediaPlayer = MediaPlayer.create(this, R.raw.error);

        // Adapter
        boxInventoryAdapter = new WMSLocationInventoryBoxEditableQuantityRowAdapter(this, boxes, boxTable, selectedBoxes);
        // Draws the table once from the still-empty list so it exists before any location is
        // scanned.
        boxInventoryAdapter.populateTable();

        // State
        oldSerialInput.requestFocus();

        // OLD serial scan → load inventory
        oldSerialInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a finished input (as KeyboardUtils decides) triggers a load, but returning
                // true consumes every editor action either way.
                if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                    String value = v.getText().toString().trim();
                    if (value.isEmpty()) {
                        Toast.makeText(BoxMovementActivity.this, "Please enter scan old location first", Toast.LENGTH_SHORT).show();
                        oldSerialInput.requestFocus();
                        return true;
                    }
                    // Upper-cased here so later comparisons and requests use one form, e.g. a scan
                    // of "a1-02" is stored and queried as "A1-02".
                    locationSerialOld = value.toUpperCase();
                    getAndShowBoxesForLocation(locationSerialOld);
                }
                return true;
            }
        });

        // NEW serial scan
        newSerialInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                    // Stored only on a finished input. An empty scan stores "" rather than null,
                    // which gets past the submit button's null check but is stopped by the
                    // emptiness check in handleFormSubmit.
                    locationSerialNew = v.getText().toString().trim().toUpperCase();
                }
                return true;
            }
        });

        searchBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Cancels any pending debounced filter, so a stale partial query cannot override
                // the submitted one 300 ms later.
                searchHandler.removeCallbacks(searchRunnable);
                boxInventoryAdapter.filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchHandler.removeCallbacks(searchRunnable);
                // Debounce: typing "A" then "AB" within 300 ms cancels the "A" run, so only
                // filter("AB") runs, 300 ms after the last keystroke.
                searchRunnable = () -> boxInventoryAdapter.filter(newText);
                searchHandler.postDelayed(searchRunnable, 300);
                return true;
            }
        });

        // Search (manual click)
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the scan action, the manual search needs both serials before it loads
                // anything.
                String oldSerial = oldSerialInput.getText().toString().trim();
                if (oldSerial.isEmpty()) {
                    Toast.makeText(BoxMovementActivity.this, "Please enter scan old location first", Toast.LENGTH_SHORT).show();
                    oldSerialInput.requestFocus();
                    return;
                }
                String newSerial = newSerialInput.getText().toString().trim();
                if (newSerial.isEmpty()) {
                    Toast.makeText(BoxMovementActivity.this, "Please enter scan new location", Toast.LENGTH_SHORT).show();
                    newSerialInput.requestFocus();
                    return;
                }
                locationSerialOld = oldSerial.trim().toUpperCase();
                locationSerialNew = newSerial.trim().toUpperCase();
                getAndShowBoxesForLocation(locationSerialOld);
            }
        });

        // Submit
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only null is checked here; empty or identical serials are caught in
                // handleFormSubmit.
                if (locationSerialNew == null || locationSerialOld == null) {
                    Toast.makeText(BoxMovementActivity.this, "Please scan location serials", Toast.LENGTH_LONG).show();
                    return;
                }
                handleFormSubmit();
            }
        });

        // Reset
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetForm();
            }
        });
    }

    // ======================================================
    // Load boxes for old location
    // ======================================================
    private void getAndShowBoxesForLocation(String locationSerial) {
        // The table is emptied before the request so boxes from an earlier location do not stay on
        // screen while the new ones load.
        resultProgress.setVisibility(View.VISIBLE);

        // Clear old table first
        boxes.clear();
        boxInventoryAdapter.updateItems(boxes);

        // The base URL is set up before the client instance builds the service, and this happens
        // on every load.
        WMSLocationInventoryBoxClient.initializeBaseUrl(this);
        boxRestService = WMSLocationInventoryBoxClient.getInstance(this).create(WMSLocationInventoryBoxRestService.class);

        boxRestService.findByLocationSerial(locationSerial, null).enqueue(new Callback<List<WMSLocationInventoryBox>>() {
            @Override
            public void onResponse(Call<List<WMSLocationInventoryBox>> call, Response<List<WMSLocationInventoryBox>> response) {
                // A null body also covers non-2xx responses, so a server error is reported as "no
                // inventory". resetForm then clears both serials and the selection.
                if (response.body() == null || response.body().isEmpty()) {
                    Toast.makeText(BoxMovementActivity.this, "No inventory found at " + locationSerialOld, Toast.LENGTH_LONG).show();
                    resetForm();
                } else {
                    boxResultsContainer.setVisibility(View.VISIBLE);
                    boxInventoryAdapter.updateItems(response.body());
                    // Focus moves to the new-location input, ready for the next scan.
                    newSerialInput.requestFocus();
                }
                resultProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<WMSLocationInventoryBox>> call, Throwable t) {
                Toast.makeText(BoxMovementActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                boxResultsContainer.setVisibility(View.GONE);
                resultProgress.setVisibility(View.GONE);
                resetForm();
            }
        });
    }

    // ======================================================
    // Submit
    // ======================================================
    private void handleFormSubmit() {
        // Checks run in order: both serials non-empty, serials differ ignoring case, at least one
        // selected entry. Any failing check shows a toast and returns without sending.
        if (StringUtils.isNullOrEmpty(locationSerialOld) || StringUtils.isNullOrEmpty(locationSerialNew)) {
            Toast.makeText(BoxMovementActivity.this, "Please scan both locations.", Toast.LENGTH_LONG).show();
            return;
        }
        if (locationSerialOld.equalsIgnoreCase(locationSerialNew)) {
            Toast.makeText(BoxMovementActivity.this, "Both inventory locations are the same. Please select a different location to move to.", Toast.LENGTH_LONG).show();
            return;
        }
        if (selectedBoxes == null || selectedBoxes.isEmpty()) {
            Toast.makeText(BoxMovementActivity.this, "Please select Inventory to move.", Toast.LENGTH_LONG).show();
            return;
        }
        sendBoxesToMove();
    }

    // ======================================================
    // Send moved boxes to backend
    // ======================================================
    private void sendBoxesToMove() {
        // Sums every selected quantity. Entries of 0 and 0 give 0 and are refused; entries of 2
        // and 0 give 2, and both entries, the zero one included, are sent.
        float totalQty = 0;
        if (selectedBoxes != null) {
            for (Map.Entry<String, WMSInventoryMoveOutItem> entry : selectedBoxes.entrySet()) {
                totalQty += entry.getValue().getQuantity();
            }
        }
        if (totalQty == 0) {
            Toast.makeText(BoxMovementActivity.this, "Please select box quantity to move.", Toast.LENGTH_LONG).show();
            return;
        }

        // The map's values are copied into a new list for the wrapper, so the request body does
        // not depend on later changes to the map.
        WMSInventoryMoveOutItemWrapper body = new WMSInventoryMoveOutItemWrapper(new ArrayList<>(selectedBoxes.values()));
        WMSLocationInventoryClient.initializeBaseUrl(this);
        WMSLocationInventoryRestService locationInventoryRestService = WMSLocationInventoryClient.getInstance(this).create(WMSLocationInventoryRestService.class);
        // The old serial, the new serial and the logged-in username go with the body. The callback
        // runs on the UI thread, so it can update views directly.
        locationInventoryRestService.moveBoxes(body, locationSerialOld, locationSerialNew, UserDataService.getInstance().getUsername()).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Success needs a 2xx status and a body of exactly TRUE. A 2xx with false or null
                // falls into the error branch, where errorBody() is null, so the exception path
                // shows the generic message.
                if (response.isSuccessful() && Boolean.TRUE.equals(response.body())) {
                    Toast.makeText(BoxMovementActivity.this, "Inventory moved", Toast.LENGTH_LONG).show();
                    resetForm();
                } else {
                    resultProgress.setVisibility(View.INVISIBLE);
                    try {
                        // Expects a JSON object with a string "message". A missing body, invalid
                        // JSON or no such key all fall back to "Something went wrong".
                        String errorJson = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorJson);
                        String message = jsonObject.getString("message");
                        errorAlert(message);
                    } catch (Exception e) {
                        errorAlert("Something went wrong");
                    }
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                // A transport failure only shows the throwable's message. The form and selection
                // are kept, so the user can press submit again.
                Toast.makeText(BoxMovementActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    // ======================================================
    // Error feedback
    // ======================================================
    private void errorAlert(String msg) {
        // Sound and vibration come first, then a dialog that can only be closed with its OK
        // button.
        playErrorFeedback();

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent; the AlertDialog supplies the container when setView attaches
        // it.
        View dialogView = inflater.inflate(R.layout.dialog_error_message, null);
        TextView text = dialogView.findViewById(R.id.errorMessage);
        text.setText(msg != null ? msg : "Something went wrong");

        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        dialog.setCancelable(false);

        Button ok = dialogView.findViewById(R.id.errorOkBtn);
        ok.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    private void playErrorFeedback() {
        if (errorMediaPlayer != null) {
            errorMediaPlayer.start();
        }
        vibrate(400);
    }

    /**
     * The one-shot effect runs for the given milliseconds at the device's default strength. It is
     * skipped if no vibrator service is returned.
     */
    private void vibrate(long ms) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            VibrationEffect effect = VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE);
            vibrator.vibrate(effect);
        }
    }

    @Override
    protected void onDestroy() {
        // Nulling the field after release means a later playErrorFeedback skips the released
        // player instead of calling start on it.
        if (errorMediaPlayer != null) {
            errorMediaPlayer.release();
            errorMediaPlayer = null;
        }
        super.onDestroy();
    }

    // ======================================================
    // Reset form
    // ======================================================
    private void resetForm() {
        // Returns the screen to its first state: inputs and serials cleared, both shared
        // collections emptied, table redrawn empty, results hidden and focus back on the
        // old-location input.
        resultProgress.setVisibility(View.INVISIBLE);
        oldSerialInput.setText("");
        newSerialInput.setText("");
        locationSerialOld = null;
        locationSerialNew = null;

        boxes.clear();
        selectedBoxes.clear();
        boxInventoryAdapter.populateTable();

        oldSerialInput.requestFocus();
        boxResultsContainer.setVisibility(View.GONE);
    }
}
