/*
 * Runs the pallet building screen. The operator scans a pallet serial, then one shipping mark per
 * unit. Each mark is looked up through the item configuration service and counted in itemMap under
 * its model number and marketplace. The adapter reads that same map, so each change is followed by
 * notifyDataSetChanged. On submit, the pallet serial's barcode record is fetched first: a record
 * with a parent document id opens PalletModifyDialog, a record without one sends the create
 * request with every counted item, and a success clears the whole form.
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

import androidx.annotation.NonNull;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.WMSPalletItemEditableQuantityConfigAdapter;
import com.zallenex.inventorymanagement.dialog.PalletModifyDialog;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.CosmosProductClient;
import com.zallenex.inventorymanagement.http.CosmosProductRestService;
import com.zallenex.inventorymanagement.http.ItemConfigurationClient;
import com.zallenex.inventorymanagement.http.ItemConfigurationRestService;
import com.zallenex.inventorymanagement.http.UcodeBarcodeClient;
import com.zallenex.inventorymanagement.http.UcodeBarcodeRestService;
import com.zallenex.inventorymanagement.http.WMSPalletClient;
import com.zallenex.inventorymanagement.http.WMSPalletRestService;
import com.zallenex.inventorymanagement.model.CosmosProductBasic;
import com.zallenex.inventorymanagement.model.ItemConfiguration;
import com.zallenex.inventorymanagement.model.UCodeBarcode;
import com.zallenex.inventorymanagement.model.WMSPallet;
import com.zallenex.inventorymanagement.model.WMSPalletItem;
import com.zallenex.inventorymanagement.model.WmsItemDetailsWrapper;
import com.zallenex.inventorymanagement.service.UserDataService;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;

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
 * onYesClicked goes on to the create request, and onNoClicked drops only the pallet serial so
 * another one can be scanned for the same items.
 */
public class WMSPalletCreateActivity extends BaseActivity implements PalletModifyDialog.PelletModifyListener {
  private EditText modelInput;
  private EditText palletSerialInput;
  private Button submitButton;
  private Button resetBtn;
  private ListView itemListView;
  private WMSPalletItemEditableQuantityConfigAdapter itemAdapter;
  private ItemConfigurationRestService itemConfigurationRestService;
  private CosmosProductRestService productRestService;
  private WMSPalletRestService wmsPalletRestService;
  private UcodeBarcodeRestService ucodeBarcodeRestService;
  /**
   * Keys are "<model number>-<marketplace>", so one entry holds the running count for that pair.
   * The adapter is built on this map, which makes it the list the screen shows.
   */
  Map<String, WMSPalletItem> itemMap;

  private Map<String, List<CosmosProductBasic>> productBasicMap = new HashMap<>();
  private ProgressBar resultProgress;

  /**
   * Trimmed, upper-cased value of the pallet serial field. It is stamped on each new item, sent as
   * the pallet serial, and set to "" by onNoClicked and resetForm.
   */
  private String currentPalletSerial;
  /**
   * The model part of the last accepted shipping mark.
   */
  private String currentModelNumber;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pallet_create);
    getSupportFragmentManager().beginTransaction().replace(R.id.homeHeaderFragment, new HeaderFragment()).commit();

    ItemConfigurationClient.initializeBaseUrl(this);
    itemConfigurationRestService = ItemConfigurationClient.getInstance(this)
        .create(ItemConfigurationRestService.class);

    CosmosProductClient.initializeBaseUrl(this);
    productRestService = CosmosProductClient.getInstance(this)
        .create(CosmosProductRestService.class);

    WMSPalletClient.initializeBaseUrl(this);
    wmsPalletRestService = WMSPalletClient.getInstance(this)
        .create(WMSPalletRestService.class);

    UcodeBarcodeClient.initializeBaseUrl(this);
    ucodeBarcodeRestService = UcodeBarcodeClient.getInstance(this).create(UcodeBarcodeRestService.class);

    modelInput = findViewById(R.id.modelInput);
    palletSerialInput = findViewById(R.id.palletSerialInput);
    resultProgress = findViewById(R.id.resultProgress);

    submitButton = findViewById(R.id.submitBtn);
    resetBtn = findViewById(R.id.resetBtn);
    // The map must exist before the adapter is built on it, and it is only cleared from then on,
    // never replaced.
    itemMap = new HashMap<>();
    itemAdapter = new WMSPalletItemEditableQuantityConfigAdapter(this, itemMap);
    itemListView = findViewById(R.id.itemList);
    itemListView.setAdapter(itemAdapter);

    palletSerialInput.requestFocus();

    // The pallet serial text is kept in the field, unlike a shipping mark. Focus moves to the
    // model field in a Runnable posted 100 ms later on this thread's looper, not at once.
    palletSerialInput.setOnEditorActionListener((v, actionId, event) -> {
      if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
        currentPalletSerial = v.getText().toString().trim().toUpperCase();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            modelInput.requestFocus();
          }
        }, 100);
        return true;
      }
      return false;
    });
    modelInput.setOnEditorActionListener((v, actionId, event) -> {
      if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
        // Example: " ab-12;sn7 " becomes "AB-12;SN7", giving model "AB-12" and serial "SN7". For
        // "a;b;c" only the first two parts are used. "AB-12;" splits to a single part, since
        // trailing empty strings are dropped, so it gets the wrong-scan toast.
        String modelNumberUpper = v.getText().toString().trim().toUpperCase();
        // The field is cleared before parsing so the next scan starts empty, even when this one is
        // rejected.
        v.setText("");
        String serial = null;
        if (modelNumberUpper != null && !modelNumberUpper.isEmpty()) {
          // Shipping mark is scanned as "<model number>;<serial>"
          if (modelNumberUpper.split(";").length > 1) {
            currentModelNumber = modelNumberUpper.split(";")[0];
            serial = modelNumberUpper.split(";")[1];
          } else {
            // Only the bad scan is dropped; the pallet serial and the items counted so far stay.
            Toast.makeText(this, "Please Scan Correct Shipping mark.", Toast.LENGTH_SHORT).show();
            return true;
          }
          // The lookup callbacks hide this progress bar again on every outcome.
          resultProgress.setVisibility(View.VISIBLE);
          addItemToAdapterForModelNumber(currentModelNumber, serial);
        }
        return true;
      }
      return false;
    });

    submitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        resultProgress.setVisibility(View.VISIBLE);
        // Disabled so repeated taps cannot start parallel lookups. It is enabled again once the
        // lookup, the dialog's No, or the create request has ended.
        submitButton.setEnabled(false);

        // The pallet serial is checked only at submit time, not when it is scanned.
        checkUcodeBarcodeForParentAndSendPalletCreateRequest();
      }
    });

    resetBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Toast.makeText(WMSPalletCreateActivity.this, "Resetting fields data.", Toast.LENGTH_SHORT).show();
        resetForm();
      }
    });
  }

  /**
   * The progress bar stays visible and the submit button disabled from the submit tap until the
   * create request ends.
   */
  @Override
  public void onYesClicked() {
    sendPalletCreateRequest();
  }

  @Override
  public void onNoClicked() {
    // The counted items are kept, so the operator can scan a different pallet serial and submit
    // them again.
    palletSerialInput.setText("");
    currentPalletSerial = "";
    palletSerialInput.requestFocus();
    resultProgress.setVisibility(View.INVISIBLE);
    submitButton.setEnabled(true);
  }

  /**
   * Resolves currentPalletSerial to its barcode record. A null body also covers any non-2xx reply,
   * because Retrofit gives no body for those. onFailure covers network and conversion errors. Both
   * of those paths re-enable submit.
   */
  private void checkUcodeBarcodeForParentAndSendPalletCreateRequest() {
    ucodeBarcodeRestService.find(currentPalletSerial)
        .enqueue(new Callback<UCodeBarcode>() {
          @Override
          public void onResponse(@NonNull Call<UCodeBarcode> call, @NonNull Response<UCodeBarcode> response) {
            if(response.body() != null) {
              if(response.body().getParentDocumentId() != null) {
                // This path leaves progress shown and submit disabled. onYesClicked or onNoClicked
                // restores them.
                PalletModifyDialog dialog = new PalletModifyDialog();
                dialog.show(getSupportFragmentManager(), "PalletModifyDialog");
              } else {
                sendPalletCreateRequest();
              }
            } else {
              Toast.makeText(WMSPalletCreateActivity.this, String.format("Pallet serial %s not found!", currentPalletSerial), Toast.LENGTH_LONG).show();
              resultProgress.setVisibility(View.INVISIBLE);
              submitButton.setEnabled(true);
            }
          }

          @Override
          public void onFailure(@NonNull Call<UCodeBarcode> call, @NonNull Throwable t) {
            Toast.makeText(WMSPalletCreateActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            resultProgress.setVisibility(View.INVISIBLE);
            submitButton.setEnabled(true);
            t.printStackTrace();
          }
        });
  }

  private void buildProductCache() {
    resultProgress.setVisibility(View.VISIBLE);
    productRestService.findBasicInfoByMarketplaces(Arrays.asList("AMAZON_USA", "AMAZON_CA", "AMAZON_EU", "AMAZON_UK", "AMAZON_AU", "AMAZON_ES"))
        .enqueue(new Callback<List<CosmosProductBasic>>() {
          @Override
          public void onResponse(@NonNull Call<List<CosmosProductBasic>> call, @NonNull Response<List<CosmosProductBasic>> response) {
            List<CosmosProductBasic> productBasics = response.body();

            if (productBasics == null || productBasics.isEmpty()) {
              Toast.makeText(WMSPalletCreateActivity.this, "Products not found", Toast.LENGTH_SHORT).show();
              resultProgress.setVisibility(View.INVISIBLE);
              return;
            }

            for (CosmosProductBasic cosmosProductBasic : productBasics) {
              if (!productBasicMap.containsKey(cosmosProductBasic.getModelNumber().toUpperCase()))
                productBasicMap.put(cosmosProductBasic.getModelNumber().toUpperCase(), new ArrayList<>());

              productBasicMap.get(cosmosProductBasic.getModelNumber().toUpperCase()).add(cosmosProductBasic);
            }
            resultProgress.setVisibility(View.INVISIBLE);
            palletSerialInput.requestFocus();
          }

          @Override
          public void onFailure(@NonNull Call<List<CosmosProductBasic>> call, @NonNull Throwable t) {
            Toast.makeText(WMSPalletCreateActivity.this, "Could not get products.", Toast.LENGTH_SHORT).show();
            resultProgress.setVisibility(View.INVISIBLE);
          }
        });
  }

  /**
   * Asks the item configuration service for the model and scanned serial. On a match it adds one
   * unit to the entry for model plus marketplace, creating that entry first if needed. Scans of
   * different serials that resolve to the same pair add to one entry. Example: the first scan for
   * "AB-12" in marketplace "US" makes key "AB-12-US" with quantity 1, and a second such scan makes
   * it 2.
   */
  private void addItemToAdapterForModelNumber(@NonNull String modelNumber, String serial) {
    try {
      itemConfigurationRestService.findByModelNumber(modelNumber, serial)
          .enqueue(new Callback<WmsItemDetailsWrapper>() {
            @Override
            public void onResponse(@NonNull Call<WmsItemDetailsWrapper> call, @NonNull Response<WmsItemDetailsWrapper> response) {
              WmsItemDetailsWrapper detailsWrapper = response.body();
              // A null body, including any error reply, and an empty config list are both treated
              // as no match. Nothing is counted, and focus is not moved back.
              if (detailsWrapper == null || detailsWrapper.getConfigs() == null || detailsWrapper.getConfigs().isEmpty())
                Toast.makeText(WMSPalletCreateActivity.this, "No items found.", Toast.LENGTH_SHORT).show();
              else {
                String key = modelNumber + "-" + detailsWrapper.getMarketplace();
                // The first configuration becomes the item's configId, while the full list is
                // stored on the item as well.
                ItemConfiguration itemConfiguration = detailsWrapper.getConfigs().get(0);

                if (!WMSPalletCreateActivity.this.itemMap.containsKey(key)) {
                  WMSPalletItem item = new WMSPalletItem();
                  item.setPalletSerial(currentPalletSerial);
                  item.setSerial(modelNumber);
                  item.setConfigId(itemConfiguration.getId());
                  // Starts at 0 because the increment below runs for new and existing entries
                  // alike.
                  item.setQuantity(0f);
                  item.setConfigurations(detailsWrapper.getConfigs());
                  item.setMarketPlace(detailsWrapper.getMarketplace());
                  item.setManufactureItemId(detailsWrapper.getItemId());
                  item.setProductionFloor(detailsWrapper.getProductionFloor());
                  item.setSku(detailsWrapper.getSku());

                  itemMap.put(key, item);
                }
                itemMap.get(key).setQuantity(itemMap.get(key).getQuantity() + 1f);
                // Refreshed on every scan, so it records when the entry was last counted.
                itemMap.get(key).setLastModified(LocalDateTime.now());
                itemAdapter.notifyDataSetChanged();
                modelInput.requestFocus();
              }
              resultProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(@NonNull Call<WmsItemDetailsWrapper> call, @NonNull Throwable t) {
              Toast.makeText(WMSPalletCreateActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
              resultProgress.setVisibility(View.INVISIBLE);
              modelInput.requestFocus();
            }
          });
    } catch (Exception e) {
      Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
      resultProgress.setVisibility(View.INVISIBLE);
      modelInput.requestFocus();
    }
  }

  /**
   * Needs at least one counted item. The map values are copied into a new list for the request.
   * The second argument to create is passed as true on every call here.
   */
  private void sendPalletCreateRequest() {
    resultProgress.setVisibility(View.VISIBLE);
    if (itemMap.values().size() > 0) {
      WMSPallet pallet = new WMSPallet();
      pallet.setSerial(currentPalletSerial);
      // The creator is the user name held by UserDataService.
      pallet.setCreatedBy(UserDataService.getInstance().getUsername());
      pallet.setItems(new ArrayList<>(itemMap.values()));

      wmsPalletRestService.create(pallet, true).enqueue(new Callback<WMSPallet>() {
        @Override
        public void onResponse(Call<WMSPallet> call, Response<WMSPallet> response) {
          WMSPallet pallet = response.body();
          resultProgress.setVisibility(View.INVISIBLE);
          submitButton.setEnabled(true);
          // Success is judged only by a returned pallet with a non-null serial, which resets the
          // form. Otherwise the items stay so the operator can try again.
          if (pallet != null && pallet.getSerial() != null) {
            Toast.makeText(WMSPalletCreateActivity.this, "Pallet created: " + pallet.getSerial(), Toast.LENGTH_LONG).show();
            resetForm();
          } else {
            Toast.makeText(WMSPalletCreateActivity.this, "Pallet could not be created.", Toast.LENGTH_LONG).show();
          }
        }

        @Override
        public void onFailure(Call<WMSPallet> call, Throwable t) {
          Toast.makeText(WMSPalletCreateActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
          resultProgress.setVisibility(View.INVISIBLE);
          submitButton.setEnabled(true);
          t.printStackTrace();
        }
      });
    } else {
      // An empty map sends nothing. Submit is re-enabled and focus goes back to the model field.
      modelInput.requestFocus();
      resultProgress.setVisibility(View.INVISIBLE);
      submitButton.setEnabled(true);
      Toast.makeText(this, "Please add items to the pallet", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Clears the counted items, both fields and both current values, then focuses the pallet serial.
   * It leaves the submit button as it is, because the callers set that themselves.
   */
  private void resetForm() {
    itemMap.clear();
    itemAdapter.notifyDataSetChanged();
    palletSerialInput.setText("");
    modelInput.setText("");
    currentModelNumber = "";
    currentPalletSerial = "";
    resultProgress.setVisibility(View.INVISIBLE);
    palletSerialInput.requestFocus();
  }
}
