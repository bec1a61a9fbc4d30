/*
 * Moves selected pallets from one scanned location to another. Entering the old location loads the
 * pallets stored there from the pallet service into a checkbox list. The new location comes from
 * its own field or from the search button. Submitting checks that both serials are set, that they
 * differ and that at least one pallet is checked. It then sends the checked serials, both
 * locations and the current user name to the location inventory service. The locationSerialOld and
 * locationSerialNew fields carry the state between the input listeners and submit, and resetForm
 * clears it after a successful move or an empty or failed lookup.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.WMSPalletWithCheckboxAdapter;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryClient;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryRestService;
import com.zallenex.inventorymanagement.http.WMSPalletClient;
import com.zallenex.inventorymanagement.http.WMSPalletRestService;
import com.zallenex.inventorymanagement.model.WMSPallet;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;
import com.zallenex.inventorymanagement.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PalletMovementActivity extends BaseActivity {


    private SearchView searchView;
    private Button resetBtn;
    private View searchBtn;
    /**
     * Holds the pending filter task so each new keystroke can cancel the previous one before it
     * fires.
     */
    private Runnable searchRunnable;
    private Button submitBtn;
    private ProgressBar resultProgress;
    private EditText oldSerialInput;
    private EditText newSerialInput;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, so delayed
     * filter tasks run back on that thread.
     */
    private Handler searchHandler = new Handler();
    private ListView palletList;
    private WMSPalletRestService palletRestService;
    /**
     * The same list object is handed to the adapter at creation and is cleared and refilled in
     * place rather than replaced.
     */
    private List<WMSPallet> pallets = new ArrayList<>();
    private WMSPalletWithCheckboxAdapter palletAdapter;
    private MediaPlayer errorMediaPlayer;
    /**
     * Both serials are trimmed and upper-cased, and they stay null until captured and again after
     * resetForm; submit requires both.
     */
    private String locationSerialOld;
    private String locationSerialNew;
    private LinearLayout palletResultsContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pallet_movement);

       //Header Fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment())
                .commit();

        oldSerialInput = findViewById(R.id.oldSerialInput);
        newSerialInput = findViewById(R.id.newSerialInput);
        submitBtn = findViewById(R.id.submitBtn);
        resetBtn = findViewById(R.id.resetBtn);
        searchBtn = findViewById(R.id.searchBtn);
        resultProgress = findViewById(R.id.resultProgress);
        palletList = findViewById(R.id.palletList);
        // MediaPlayer.create returns null when the sound cannot be prepared, which is why
        // playErrorFeedback and onDestroy check for null.
        errorMediaPlayer = MediaPlayer.create(this, R.raw.error);
        palletResultsContainer = findViewById(R.id.palletResultsContainer);
        palletAdapter = new WMSPalletWithCheckboxAdapter(this, pallets);
        palletList.setAdapter(palletAdapter);
        searchView = findViewById(R.id.searchBar);

        oldSerialInput.requestFocus();


        oldSerialInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The listener returns true whether or not input has finished, so every editor
                // action on this field is treated as handled.
                if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                    String query = v.getText().toString().trim();
                    if(query.isEmpty()){
                        Toast.makeText(PalletMovementActivity.this,"Please enter scan old location first",Toast.LENGTH_SHORT).show();
                        oldSerialInput.requestFocus();
                        return true;
                    }

                    // A scan of " loc-7 " is stored and queried as "LOC-7".
                    locationSerialOld = query.toUpperCase();
                    getAndShowPalletsForLocation(locationSerialOld);
                }
                return true;
            }
        });

        newSerialInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
                    String query = v.getText().toString().trim();
                    // An empty entry stores an empty string rather than null, so the submit
                    // button's null check lets it through to handleFormSubmit.
                    locationSerialNew = query.toUpperCase();
                }
                return true;
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the old-location field's own action, the search button requires both
                // fields before loading pallets.
                String oldSerialQuery = oldSerialInput.getText().toString().trim();

                if(oldSerialQuery.isEmpty()){
                    Toast.makeText(PalletMovementActivity.this,"Please enter scan old location first",Toast.LENGTH_SHORT).show();
                    oldSerialInput.requestFocus();
                    return;
                }

                String newSerialQuery = newSerialInput.getText().toString().trim();

                if(newSerialQuery.isEmpty()){
                    Toast.makeText(PalletMovementActivity.this,"Please enter scan new location",Toast.LENGTH_SHORT).show();
                    newSerialInput.requestFocus();
                    return;
                }

                // Both serials are re-read from the text fields here, overwriting any values
                // captured by the editor actions.
                locationSerialOld = oldSerialQuery.trim().toUpperCase();
                locationSerialNew = newSerialQuery.trim().toUpperCase();

                getAndShowPalletsForLocation(locationSerialOld);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Cancelling the pending delayed filter stops a stale query from running after
                // this immediate filter.
                searchHandler.removeCallbacks(searchRunnable);
                palletAdapter.filter(s);
                return true;
            }


            @Override
            public boolean onQueryTextChange(String s) {
                // Each change cancels the previous pending filter and schedules a new one 300 ms
                // later, so typing "a" then "b" quickly filters only once, for "ab".
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = () -> palletAdapter.filter(s);
                searchHandler.postDelayed(searchRunnable, 300); // 300ms delay
                return true;
            }

        });

        submitBtn.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v){

                // Only the never-captured case is caught here; handleFormSubmit adds the
                // emptiness, equality and selection checks.
                if( locationSerialNew == null || locationSerialOld == null){
                    Toast.makeText(PalletMovementActivity.this, "Please scan location serials", Toast.LENGTH_LONG).show();
                    return;
                }

                handleFormSubmit();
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
     * The list is emptied and redrawn at once so the previous location's pallets are not shown
     * while the asynchronous request runs.
     */
    private void getAndShowPalletsForLocation(String locationSerial){
        resultProgress.setVisibility(View.VISIBLE);
        pallets.clear();
        palletAdapter.notifyDataSetChanged();

        // The base URL is initialized before each getInstance call, and a new service proxy is
        // created for every lookup.
        WMSPalletClient.initializeBaseUrl(this);
        Retrofit retrofit = WMSPalletClient.getInstance(this);
        palletRestService = retrofit.create(WMSPalletRestService.class);
        Call<List<WMSPallet>> call = palletRestService.findByLocationSerial(locationSerial);

        call.enqueue(new Callback<List<WMSPallet>>(){

            @Override
            public void onResponse(Call<List<WMSPallet>> call, Response<List<WMSPallet>> response){
                // A null body, as with an unsuccessful HTTP response, is treated like an empty
                // list, and both reset the whole form, including any new location already entered.
                if (response.body() != null && !response.body().isEmpty()) {
                    resultProgress.setVisibility(View.GONE);
                    pallets.clear();
                    pallets.addAll(response.body());
                    palletAdapter.updateItems(pallets);
                    // Focus moves to the new-location field so the next scan lands there.
                    newSerialInput.requestFocus();
                    palletResultsContainer.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(PalletMovementActivity.this, "No Pallet Found at scanned location", Toast.LENGTH_LONG).show();
                    resultProgress.setVisibility(View.INVISIBLE);
                    resetForm();
                }
            }

            @Override
            public void onFailure(Call<List<WMSPallet>> call, Throwable throwable){
                Toast.makeText(PalletMovementActivity.this,"Something went wrong",Toast.LENGTH_LONG).show();
                resultProgress.setVisibility(View.INVISIBLE);
                resetForm();
            }
        });
    }

    private void handleFormSubmit() {

        // Catches an empty new-location entry that passed the submit button's null check.
        if(StringUtils.isNullOrEmpty(locationSerialOld) || StringUtils.isNullOrEmpty(locationSerialNew)){
            Toast.makeText(PalletMovementActivity.this, "Please scan both locations.", Toast.LENGTH_LONG).show();
            return;
        }

        // Moving pallets to the location they already occupy is refused before any request is
        // sent.
        if(locationSerialOld.equalsIgnoreCase(locationSerialNew)){
            Toast.makeText(PalletMovementActivity.this, "Both inventory locations are the same. Please select a different location to move to.", Toast.LENGTH_LONG).show();
            return;
        }

        // Get Selected pallets codes
        Set<String> palletSerials = null;
        // Check if any pallet is selected
        if(pallets != null && !pallets.isEmpty()){                                    
          // Only checked pallets are kept, and collecting into a set drops duplicate serials.
          palletSerials = pallets.stream().filter(WMSPallet::getIChecked).map(WMSPallet::getSerial).collect(Collectors.toSet());
        }

        if(palletSerials == null || palletSerials.isEmpty()){
            Toast.makeText(PalletMovementActivity.this, "Please select Inventory to move.", Toast.LENGTH_LONG).show();
            return;
        }

        // The selection is not passed along; sendPalletsToMove recomputes it from the current
        // list.
        sendPalletsToMove();
    }

    private void sendPalletsToMove(){

        // The selection is recomputed here, so this method repeats the empty-selection check even
        // though handleFormSubmit already made it.
        Set<String> palletSerials = pallets.stream().filter(WMSPallet::getIChecked).map(WMSPallet::getSerial).collect(Collectors.toSet());
        if(palletSerials == null || palletSerials.isEmpty()){
            Toast.makeText(PalletMovementActivity.this, "Please select pallets to move.", Toast.LENGTH_LONG).show();
            return;
        }

        resultProgress.setVisibility(View.VISIBLE);
        WMSLocationInventoryClient.initializeBaseUrl(this);
        Retrofit retrofit = WMSLocationInventoryClient.getInstance(this);
        WMSLocationInventoryRestService service = retrofit.create(WMSLocationInventoryRestService.class);
        // The move is recorded under the user name held by the shared user data service.
        String userName = UserDataService.getInstance().getUsername();

        Call<Boolean> call = service.movePallets(palletSerials, locationSerialOld, locationSerialNew, userName);

        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response){
                // A move counts as done only when the HTTP call succeeded and the body is exactly
                // true; a false or null body falls through to the error path.
                if ((response.isSuccessful()) && (Boolean.TRUE.equals(response.body()))) {
                    // For checked serials P1 and P2 this shows "P1,P2 moved", in set iteration
                    // order rather than list order.
                    String message = String.format("%s moved",String.join(",", palletSerials))  ;
                    Toast.makeText(PalletMovementActivity.this, message, Toast.LENGTH_LONG).show();
                    resetForm();
                    return;
                }
                try {
                    resultProgress.setVisibility(View.INVISIBLE);
                    // A successful response with a false body has no error body, so this throws
                    // and the generic message is shown; a body that is not JSON or has no
                    // "message" key ends the same way.
                    String error = response.errorBody().string();
                    //Convert json string to Json Object
                    JSONObject obj = new JSONObject(error);
                    String message = obj.getString("message");
                    errorAlert(message);
                } catch (Exception e) {
                    errorAlert("Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable throwable){
                // On a network failure the form and the checked pallets are kept, so the user can
                // submit again.
                resultProgress.setVisibility(View.INVISIBLE);
                Toast.makeText(PalletMovementActivity.this, throwable.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Shows a modal error with sound and vibration; a null message falls back to the generic text.
     */
    private void errorAlert(String message){

        playErrorFeedback();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View errorView = layoutInflater.inflate(R.layout.dialog_error_message, null);
        TextView errorMsg = errorView.findViewById(R.id.errorMessage);
        // The null check keeps the dialog from showing an empty message.
        errorMsg.setText(message == null? "Something went wrong"  : message);

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(errorView)
                .create();

        // With cancelling disabled, back presses and outside taps do not close the dialog; only
        // the OK button dismisses it.
        alertDialog.setCancelable(false);
        Button ok = errorView.findViewById(R.id.errorOkBtn);
        ok.setOnClickListener(view -> alertDialog.dismiss());
        alertDialog.show();
    }

    /**
     * Plays the error sound only if the player was created, then vibrates for 400 ms.
     */
    private void playErrorFeedback(){
        if (errorMediaPlayer != null) {
            errorMediaPlayer.start();  // Play the error sound
        }

        // Vibrate the device
        vibrate(400);
    }

    // Method to vibrate the device
    private void vibrate(long duration) {
        // Vibration is skipped when the system returns no vibrator service.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // For Android 8.0 (Oreo) and above
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /**
     * Returns the screen to its starting state: both serials are cleared, the list is hidden and
     * emptied, and focus goes back to the old-location field for the next scan.
     */
    private void resetForm(){
        resultProgress.setVisibility(View.INVISIBLE);
        oldSerialInput.setText("");
        newSerialInput.setText("");
        locationSerialOld = null;
        locationSerialNew = null;
        // Clearing the shared list and notifying the adapter keeps the hidden list from showing
        // old rows when it reappears.
        pallets.clear();
        palletAdapter.notifyDataSetChanged();
        oldSerialInput.requestFocus();
        palletResultsContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The player is released and set to null so that no later error feedback uses a released
        // player.
        if (errorMediaPlayer != null) {
            errorMediaPlayer.release();
            errorMediaPlayer = null;
        }
        super.onDestroy();
    }

}
