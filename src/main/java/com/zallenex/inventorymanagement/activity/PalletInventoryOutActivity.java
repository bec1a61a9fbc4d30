/*
 * Android screen for moving stock off pallets at a scanned warehouse location. When the screen is
 * created, a reason dialog opens. Its callback stores selectedReason and sets up an optional
 * field, and both scanning and submitting are refused until a reason exists. Scanning a location
 * fetches its pallets with Retrofit into palletUiModels, a list shared with PalletOutAdapter.
 * Submit turns the entered out-quantities into one WMSPalletInventoryOut request. While a request
 * runs, showLoader and hideLoader set isLoading, and dispatchKeyEvent reads it to ignore key
 * input.
 */
package com.zallenex.inventorymanagement.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.PalletOutAdapter;
import com.zallenex.inventorymanagement.dialog.InventoryOutReasonDialog;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.WMSPalletClient;
import com.zallenex.inventorymanagement.http.WMSPalletRestService;
import com.zallenex.inventorymanagement.model.PalletOutItemUiModel;
import com.zallenex.inventorymanagement.model.PalletOutUiModel;
import com.zallenex.inventorymanagement.model.WMSPallet;
import com.zallenex.inventorymanagement.model.WMSPalletInventoryOut;
import com.zallenex.inventorymanagement.model.WMSPalletItem;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;
import com.zallenex.inventorymanagement.utils.StringUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the reason dialog's listener interface, so onReasonSelected and
 * onReasonSelectionCancelled below are the callbacks through which the chosen reason arrives.
 */
public class PalletInventoryOutActivity extends BaseActivity implements InventoryOutReasonDialog.InventoryOutReasonListener {
	private EditText locationSerialInput;
	private TextView reasonValue;
	private ImageView editReasonBtn;
	private View optionalFieldContainer;
	private TextView optionalFieldLabel;
	private EditText optionalFieldInput;
	private Button submitBtn;
	private Button resetBtn;
	private SearchView searchBar;
	private RecyclerView palletRecycler;
	private PalletOutAdapter palletAdapter;
	/**
	 * Holds the pending debounced filter so the next keystroke can cancel it with removeCallbacks
	 * before scheduling a new one.
	 */
	private Runnable searchRunnable;
	private WMSPalletRestService palletRestService;
	/**
	 * Passed to the adapter and to updateItems, then cleared and refilled in place. The fetch,
	 * submit and reset paths all read and write this one list.
	 */
	private final List<PalletOutUiModel> palletUiModels = new ArrayList<>();
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, which is
	 * the main thread, so the filter runs on the UI thread.
	 */
	private final Handler searchHandler = new Handler();
	/**
	 * Set by showLoader and cleared by hideLoader. While it is true, dispatchKeyEvent swallows
	 * every key event.
	 */
	private boolean isLoading;
	private View loadingOverlay;
	/**
	 * The trimmed, upper-cased serial from the last scan. Submit sends it as the location label.
	 */
	private String currentLocationSerial;
	private MediaPlayer successMediaPlayer;
	private MediaPlayer errorMediaPlayer;
	/**
	 * Stays null until the dialog reports a reason. isReasonSelected and
	 * onReasonSelectionCancelled rely on that null.
	 */
	private String selectedReason;
	/**
	 * True when the warehouse code starts with "UF". In that case the optional field is hidden and
	 * getOptionalFieldValue returns null.
	 */
	private boolean isUFWarehouse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pallet_inventory_out);
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.homeHeaderFragment, new HeaderFragment())
				.commit();
		locationSerialInput = findViewById(R.id.locationSerialInput);
		reasonValue = findViewById(R.id.reasonValue);
		editReasonBtn = findViewById(R.id.editReasonBtn);
		optionalFieldContainer = findViewById(R.id.optionalFieldContainer);
		optionalFieldLabel = findViewById(R.id.optionalFieldLabel);
		optionalFieldInput = findViewById(R.id.optionalFieldInput);
		submitBtn = findViewById(R.id.submitBtn);
		resetBtn = findViewById(R.id.resetBtn);
		searchBar = findViewById(R.id.searchBar);
		palletRecycler = findViewById(R.id.palletRecycler);
		loadingOverlay = findViewById(R.id.loadingOverlay);
		// MediaPlayer.create can return null, which is why the feedback and release code checks
		// each player before use.
		successMediaPlayer = MediaPlayer.create(this, R.raw.success);
		errorMediaPlayer = MediaPlayer.create(this, R.raw.error);

		// Read once per activity instance, so a later warehouse change does not affect this screen
		// until it is recreated.
		isUFWarehouse = UserDataService.getInstance().getWarehouseCode().startsWith("UF");

		palletAdapter = new PalletOutAdapter(palletUiModels);
		palletRecycler.setLayoutManager(new LinearLayoutManager(this));
		palletRecycler.setAdapter(palletAdapter);
		editReasonBtn.setOnClickListener(view -> onEditReasonClicked());

		// When the optional field is finished, focus moves back to the location input after 100
		// ms. Returning false leaves the default editor action in place.
		optionalFieldInput.setOnEditorActionListener((v, actionId, event) -> {
			if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
				new android.os.Handler().postDelayed(() -> locationSerialInput.requestFocus(), 100);
			}
			return false;
		});

		locationSerialInput.requestFocus();

		searchBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				searchHandler.removeCallbacks(searchRunnable);
				palletAdapter.filter(query);
				return true;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Debounces typing: each change reschedules the filter 300 ms out. Typing "P",
				// "PA", "PAL" within 300 ms runs a single filter for "PAL".
				searchHandler.removeCallbacks(searchRunnable);
				searchRunnable = () -> palletAdapter.filter(newText);
				searchHandler.postDelayed(searchRunnable, 300);
				return true;
			}
		});

		// Returns true on every path, so the scan event is always consumed. With no reason chosen,
		// isReasonSelected reopens the dialog instead of fetching.
		locationSerialInput.setOnEditorActionListener((v, actionId, event) -> {
			if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
				if (!isReasonSelected()) {
					return true;
				}
				// Normalizes the scan; for example " ab12 " becomes "AB12". A blank result skips
				// the fetch.
				currentLocationSerial = v.getText().toString().trim().toUpperCase();
				if (!StringUtils.isNullOrEmpty(currentLocationSerial)) {
					showLoader();
					getPalletsForLocation(currentLocationSerial);
				}
			}
			return true;
		});

		submitBtn.setOnClickListener(v -> {
			if (!isReasonSelected()) {
				return;
			}
			// Checks the input text rather than currentLocationSerial. The location field
			// therefore must not be blank, even though the pallets shown came from the last scan.
			if (locationSerialInput.getText().toString().trim().isEmpty()) {
				Toast.makeText(this, "Please scan location", Toast.LENGTH_LONG).show();
				return;
			}
			submitPalletOut();
		});

		resetBtn.setOnClickListener(v -> reset());

		// Opening the dialog during onCreate makes the reason the first thing the operator
		// chooses.
		showReasonDialog();
	}

	private void showReasonDialog() {
		InventoryOutReasonDialog dialog = new InventoryOutReasonDialog();
		dialog.show(getSupportFragmentManager(), "InventoryOutReasonDialog");
	}

	@Override
	public void onReasonSelected(String reason) {
		selectedReason = reason;
		reasonValue.setText(displayLabelFor(reason));
		applyReasonUi(reason);
		locationSerialInput.requestFocus();
	}

	/**
	 * Only closes the screen when no reason has ever been chosen. Cancelling a later change keeps
	 * the earlier reason.
	 */
	@Override
	public void onReasonSelectionCancelled() {
		// If the operator backs out before choosing a reason, close the screen.
		if (selectedReason == null) {
			finish();
		}
	}

	/**
	 * With no pallets loaded, the dialog reopens directly. Otherwise the operator confirms first,
	 * and the loaded pallets are kept after the change.
	 */
	private void onEditReasonClicked() {
		if (palletUiModels.isEmpty()) {
			showReasonDialog();
			return;
		}
		// Confirm before changing the reason while pallets are loaded.
		new AlertDialog.Builder(this)
				.setTitle("Change reason?")
				.setMessage("This will change the reason for the current inventory-out.")
				.setPositiveButton("Change", (drop, which) -> showReasonDialog())
				.setNegativeButton("Cancel", null)
				.show();
	}

	private void applyReasonUi(String reason) {
		// Clearing the input on each reason change keeps text typed for one reason, such as an
		// invoice number, from being sent as another reason's field.
		optionalFieldInput.setText("");
		if (isUFWarehouse) {
			optionalFieldContainer.setVisibility(View.GONE);
			return;
		}
		optionalFieldContainer.setVisibility(View.VISIBLE);
		// CORRECTION maps to remarks and DELIVERY_ORDER to an invoice number. Every other reason,
		// including WAREHOUSE_TRANSFER, gets the DR Number label.
		if ("CORRECTION".equals(reason)) {
			optionalFieldLabel.setText("Remarks (optional)");
		} else if ("DELIVERY_ORDER".equals(reason)) {
			optionalFieldLabel.setText("Invoice No. (optional)");
		} else {
			optionalFieldLabel.setText("DR Number (optional)");
		}
	}

	private String displayLabelFor(String reason) {
		if ("DELIVERY_ORDER".equals(reason)) {
			return "Delivery Order";
		} else if ("WAREHOUSE_TRANSFER".equals(reason)) {
			return "Warehouse Transfer";
		} else if ("CORRECTION".equals(reason)) {
			return "Correction";
		}
		// An unrecognized reason shows an empty label.
		return "";
	}

	/**
	 * Has a side effect: when no reason is set, it opens the dialog before returning false.
	 */
	private boolean isReasonSelected() {
		if (selectedReason == null) {
			showReasonDialog();
			return false;
		}
		return true;
	}

	private String getOptionalFieldValue() {
		if (isUFWarehouse) {
			return null;
		}
		String text = optionalFieldInput.getText().toString().trim();
		// Blank input becomes null, so an empty string is never sent in the request.
		return text.isEmpty() ? null : text;
	}

	private void getPalletsForLocation(String locationSerial) {
		// The old location's pallets are cleared and hidden before the request starts. The base
		// URL and the service are rebuilt for every call.
		palletUiModels.clear();
		palletAdapter.updateItems(palletUiModels);
		palletRecycler.setVisibility(View.GONE);
		WMSPalletClient.initializeBaseUrl(this);
		Retrofit retrofit = WMSPalletClient.getInstance(this);
		palletRestService = retrofit.create(WMSPalletRestService.class);
		Call<List<WMSPallet>> call = palletRestService.findByLocationSerial(locationSerial);
		call.enqueue(new Callback<List<WMSPallet>>() {
			@Override
			public void onResponse(Call<List<WMSPallet>> call, Response<List<WMSPallet>> response) {
				hideLoader();
				// Retrofit gives a null body for non-successful HTTP responses, so server errors
				// land here too and are reported as no pallets. The input is cleared for a rescan.
				if (response.body() == null || response.body().isEmpty()) {
					errorAlert("No pallets found at " + locationSerial);
					locationSerialInput.setText("");
					locationSerialInput.requestFocus();
					return;
				}
				// Cleared again just before filling, so the list holds only this response.
				palletUiModels.clear();
				for (WMSPallet pallet : response.body()) {
					palletUiModels.add(new PalletOutUiModel(pallet));
				}
				palletAdapter.updateItems(palletUiModels);
				palletRecycler.setVisibility(View.VISIBLE);
				playSuccessFeedback();
			}

			@Override
			public void onFailure(Call<List<WMSPallet>> call, Throwable throwable) {
				hideLoader();
				errorAlert("Something went wrong: " + throwable.getMessage());
				locationSerialInput.requestFocus();
			}
		});
	}

	/**
	 * Builds new pallet and item objects that carry identifying fields plus the out quantity as
	 * quantity, never the stock on hand. For example, a pallet with item out-quantities 0 and 3 is
	 * sent with a single item of quantity 3, and a pallet whose items are all 0 is left out.
	 */
	private void submitPalletOut() {
		List<WMSPallet> selectedPallets = new ArrayList<>();
		for (PalletOutUiModel uiModel : palletUiModels) {
			List<WMSPalletItem> selectedItems = new ArrayList<>();
			for (PalletOutItemUiModel itemModel : uiModel.getItemModels()) {
				// Items with a zero or negative out quantity are skipped.
				if (!(itemModel.getOutQuantity() > 0)) {
					continue;
				}
				WMSPalletItem item = itemModel.getItem();
				WMSPalletItem selectedItem = new WMSPalletItem();
				selectedItem.setPalletSerial(item.getPalletSerial());
				selectedItem.setId(item.getId());
				selectedItem.setSerial(item.getSerial());
				selectedItem.setConfigId(item.getConfigId());
				selectedItem.setQuantity(itemModel.getOutQuantity());
				selectedItem.setMarketPlace(item.getMarketPlace());
				selectedItems.add(selectedItem);
			}
			if (selectedItems.isEmpty()) {
				continue;
			}
			WMSPallet source = uiModel.getPallet();
			WMSPallet selectedPallet = new WMSPallet();
			selectedPallet.setId(source.getId());
			selectedPallet.setSerial(source.getSerial());
			selectedPallet.setItems(selectedItems);
			selectedPallets.add(selectedPallet);
		}
		if (selectedPallets.isEmpty()) {
			Toast.makeText(this, "Please select quantity/Pallet to move out", Toast.LENGTH_LONG).show();
			return;
		}

		WMSPalletInventoryOut out = new WMSPalletInventoryOut();
		out.setLocationLabel(currentLocationSerial);
		out.setReason(selectedReason);
		String optionalValue = getOptionalFieldValue();
		// For CORRECTION the optional value goes into remarks; for any other reason it becomes
		// parentDocumentId. On UF warehouses both fields are null.
		if ("CORRECTION".equals(selectedReason)) {
			out.setRemarks(optionalValue);
			out.setParentDocumentId(null);
		} else {
			out.setParentDocumentId(optionalValue);
			out.setRemarks(null);
		}
		out.setUsername(UserDataService.getInstance().getUsername());
		out.setMarketplace(UserDataService.getInstance().getMarketplace());
		// The timestamp comes from the device clock.
		out.setDateTime(LocalDateTime.now());
		out.setPallets(selectedPallets);

		showLoader();
		// The list is hidden during the post. Both failure paths show it again so the operator can
		// retry without rescanning.
		palletRecycler.setVisibility(View.GONE);
		WMSPalletClient.initializeBaseUrl(this);
		Retrofit retrofit = WMSPalletClient.getInstance(this);
		palletRestService = retrofit.create(WMSPalletRestService.class);
		Call<Boolean> call = palletRestService.outPalletInventory(out);
		call.enqueue(new Callback<Boolean>() {
			@Override
			public void onResponse(Call<Boolean> call, Response<Boolean> response) {
				hideLoader();
				// Success needs both an HTTP success and a body of true. A body of false or null
				// is reported as an error.
				if (response.isSuccessful() && Boolean.TRUE.equals(response.body())) {
					completionAlert("Inventory moved out successfully.");
					// The 1100 ms delay runs the reset just after the completion dialog closes
					// itself at 1000 ms.
					new Handler(Looper.getMainLooper()).postDelayed(PalletInventoryOutActivity.this::reset, 1100);
				} else {
					errorAlert("Something went wrong.");
					palletRecycler.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onFailure(Call<Boolean> call, Throwable throwable) {
				hideLoader();
				errorAlert(throwable.getMessage());
				palletRecycler.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Clears the pallets and the location input but keeps selectedReason, the optional field text
	 * and currentLocationSerial, so several locations can be processed under one reason.
	 */
	private void reset() {
		hideLoader();
		palletUiModels.clear();
		palletAdapter.updateItems(palletUiModels);
		locationSerialInput.setText("");
		locationSerialInput.requestFocus();
		palletRecycler.setVisibility(View.GONE);
	}

	private void showLoader() {
		isLoading = true;
		loadingOverlay.setVisibility(View.VISIBLE);
	}

	private void hideLoader() {
		isLoading = false;
		loadingOverlay.setVisibility(View.GONE);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Swallowing every key while loading blocks scanner input and the back key until the
		// request finishes.
		if (isLoading) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	private void playSuccessFeedback() {
		if (successMediaPlayer != null) {
			successMediaPlayer.start();
		}
		vibrate(150);
	}

	private void playErrorFeedback() {
		if (errorMediaPlayer != null) {
			errorMediaPlayer.start();
		}
		vibrate(400);
	}

	/**
	 * Works through the system vibrator service and does nothing if the service is unavailable.
	 */
	private void vibrate(long duration) {
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
		}
	}

	/**
	 * The dialog is not cancelable, so only its OK button closes it. A null message, such as a
	 * throwable without one, falls back to a generic text.
	 */
	private void errorAlert(String message) {
		playErrorFeedback();
		View customAlert = LayoutInflater.from(this).inflate(R.layout.dialog_error_message, null);
		TextView errorMessageView = customAlert.findViewById(R.id.errorMessage);
		errorMessageView.setText(message == null ? "Something went wrong" : message);

		AlertDialog dialog = new AlertDialog.Builder(this).setView(customAlert).create();
		dialog.setCancelable(false);

		Button okBtn = customAlert.findViewById(R.id.errorOkBtn);
		okBtn.setOnClickListener(button -> dialog.dismiss());

		dialog.show();
	}

	/**
	 * Has no button and closes itself after 1000 ms. The sound and vibration play right after the
	 * dialog is shown.
	 */
	public void completionAlert(String message) {
		View customAlert = LayoutInflater.from(this).inflate(R.layout.sucess_dialogue, null);
		TextView dialogueMessage = customAlert.findViewById(R.id.successTitle);
		dialogueMessage.setText(message);
		AlertDialog dialog = new AlertDialog.Builder(this).setView(customAlert).create();
		dialog.show();
		playSuccessFeedback();
		new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 1000);
	}

	@Override
	protected void onDestroy() {
		// Releases both players and nulls them so the null checks in the feedback methods skip
		// them.
		super.onDestroy();
		if (successMediaPlayer != null) {
			successMediaPlayer.release();
			successMediaPlayer = null;
		}
		if (errorMediaPlayer != null) {
			errorMediaPlayer.release();
			errorMediaPlayer = null;
		}
	}

}
