/*
 * Looks up a pallet by its scanned serial and shows its header fields, item rows and transaction
 * history. When serial input finishes, the value is trimmed, upper-cased and queried through the
 * pallet service. The reply fills the text views, refills the palletItems list that
 * WMSPalletItemRowAdapter draws into the table, and refills the transactions lines shown by
 * StringArrayListAdapter. The results container is shown only for a reply with items and a
 * non-zero id. The reset button hides and empties all of it.
 */
package com.zallenex.inventorymanagement.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.adapters.StringArrayListAdapter;
import com.zallenex.inventorymanagement.adapters.WMSPalletItemRowAdapter;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zallenex.inventorymanagement.http.WMSPalletClient;
import com.zallenex.inventorymanagement.http.WMSPalletRestService;
import com.zallenex.inventorymanagement.model.WMSInventoryTransaction;
import com.zallenex.inventorymanagement.model.WMSPallet;
import com.zallenex.inventorymanagement.model.WMSPalletItem;
import com.zallenex.inventorymanagement.utils.DateTimeUtils;
import com.zallenex.inventorymanagement.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WMSPalletLookupActivity extends BaseActivity {
  private EditText                    palletSerialInput;
  private LinearLayout                resultsContainer;
  private ListView                    transactionList;
  private StringArrayListAdapter      transactionAdapter;
  private TextView                    palletInfoSerial;
  private TextView                    palletInfoTotalQuantity;
  private TextView                    palletInfoCreatedBy;
  private TextView                    palletInfoCreatedDateTime;
  private TextView                    palletInfoLocation;
  private Button                      btnReset;
  private TableLayout                 palletItemTable;
  /**
   * Shared with palletItemAdapter. After any change, populateTable must be called to redraw the
   * table rows.
   */
  private List<WMSPalletItem>         palletItems;
  private WMSPalletItemRowAdapter     palletItemAdapter;
  /**
   * One display line per shown transaction, shared with transactionAdapter and refreshed by
   * notifyDataSetChanged.
   */
  private List<String>                transactions;

  private ProgressBar                 resultProgress;

  private String currentPalletSerial;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pallet_lookup);
    getSupportFragmentManager().beginTransaction().replace(R.id.homeHeaderFragment, new HeaderFragment()).commit();

    palletSerialInput = findViewById(R.id.palletSerialInput);
    palletSerialInput.requestFocus();
    resultsContainer = findViewById(R.id.resultsContainer);
    palletInfoSerial = findViewById(R.id.palletInfoSerial);
    palletInfoTotalQuantity = findViewById(R.id.palletInfoTotalQuantity);
    palletInfoCreatedBy = findViewById(R.id.palletInfoCreatedBy);
    palletInfoCreatedDateTime = findViewById(R.id.palletInfoCreatedDateTime);
    palletInfoLocation = findViewById(R.id.palletInfoLocation);
    btnReset = findViewById(R.id.btnReset);
    palletItemTable = findViewById(R.id.palletItemTable);
    transactionList = findViewById(R.id.transactionList);

    palletItems = new ArrayList<>();
    palletItemAdapter = new WMSPalletItemRowAdapter(this, palletItems, palletItemTable);
    // Draws the table once from the empty list so the screen starts with no rows.
    palletItemAdapter.populateTable();

    transactions = new ArrayList<>();
    transactionAdapter = new StringArrayListAdapter(this, transactions, 2);
    transactionList.setAdapter(transactionAdapter);

    resultProgress = findViewById(R.id.resultProgress);

    palletSerialInput.setOnEditorActionListener((v, actionId, event) -> {
      if (KeyboardUtils.hasFinishedInput(v, actionId, event)) {
        // Example: " p-001 " becomes "P-001", which is used both for the query and for matching
        // transaction serials.
        currentPalletSerial = v.getText().toString().trim().toUpperCase();
        v.setText("");

        getAndShowPalletInfo(currentPalletSerial);

        return true;
      }
      return false;
    });

    btnReset.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        resetForm();
      }
    });
  }

  /**
   * A service is created for each lookup, with the base URL initialized first each time. Outcomes:
   * a null body or an empty item list gives a not-found toast with results hidden. An id of 0
   * fills the views but keeps them hidden. Any other reply shows the results.
   */
  private void getAndShowPalletInfo(String serial) {
    try {
      palletSerialInput.setText("");
      resultProgress.setVisibility(View.VISIBLE);

      WMSPalletClient.initializeBaseUrl(this);
      WMSPalletClient.getInstance(this).create(WMSPalletRestService.class)
          .findBySerial(serial)
          .enqueue(new Callback<WMSPallet>() {
            @Override
            public void onResponse(@NonNull Call<WMSPallet> call, @NonNull Response<WMSPallet> response) {
              WMSPallet pallet = null;
              if (response.body() != null) {
                pallet = response.body();

                // This early return skips the shared lines at the end, so it hides the progress
                // bar and refocuses the field itself.
                if (pallet.getItems().isEmpty()) {
                  Toast.makeText(WMSPalletLookupActivity.this, "No pallet found as: " + serial, Toast.LENGTH_LONG).show();
                  resultsContainer.setVisibility(View.GONE);
                  resultProgress.setVisibility(View.GONE);
                  palletSerialInput.requestFocus();
                  return;
                }
                palletInfoSerial.setText(pallet.getSerial());
                palletInfoCreatedBy.setText(pallet.getCreatedBy());
                palletInfoTotalQuantity.setText(String.valueOf(pallet.getTotalQuantity()));
                // A pallet with no placement location shows "Not Placed".
                palletInfoLocation.setText(pallet.getPlacementLocation() != null ? pallet.getPlacementLocation() : "Not Placed");
                if (pallet.getCreatedDateTime() != null) {
                  palletInfoCreatedDateTime.setText(DateTimeUtils.getFormattedDateTimeString(pallet.getCreatedDateTime(), "MMM dd, yyyy hh:mm a"));
                } else {
                  // Cleared so the previous pallet's time is not left on screen.
                  palletInfoCreatedDateTime.setText("");
                }
                // Cleared before refilling so rows from the previous lookup do not remain.
                palletItems.clear();
                palletItems.addAll(pallet.getItems());
                palletItemAdapter.populateTable();

                transactions.clear();
                // Transactions whose inventory serial is this pallet are shown as IN or OUT lines,
                // and any other type for the pallet adds no line. Transactions on other serials
                // are shown by their remarks. Every line is stamped with its transaction's time.
                if (pallet.getTransactions() != null && !pallet.getTransactions().isEmpty()) {
                  for (WMSInventoryTransaction tr : pallet.getTransactions()) {
                    if (tr.getInventorySerial().equalsIgnoreCase(serial)) {
                      if (tr.getType().equalsIgnoreCase(WMSInventoryTransaction.type.IN.name()))
                        transactions.add(String.format("Pallet %s IN at %s @ %s by %s", serial, tr.getLocationSerial(), DateTimeUtils.getFormattedDateTimeString(tr.getCreatedDateTime(), "MM-dd-yyyy hh:mm a"), tr.getCreatedBy()));
                      if (tr.getType().equalsIgnoreCase(WMSInventoryTransaction.type.OUT.name()))
                        transactions.add(String.format("Pallet %s OUT from %s @ %s by %s", serial, tr.getLocationSerial(), DateTimeUtils.getFormattedDateTimeString(tr.getCreatedDateTime(), "MM-dd-yyyy hh:mm a"), tr.getCreatedBy()));
                    } else {
                      transactions.add(String.format("%s @ %s by %s", tr.getRemarks(), DateTimeUtils.getFormattedDateTimeString(tr.getCreatedDateTime(), "MM-dd-yyyy hh:mm a"), tr.getCreatedBy()));
                    }

                  }
                } else {
                  // A null or empty transaction list gives this single line instead.
                  transactions.add("No recent activity");
                }
                transactionAdapter.notifyDataSetChanged();

                // Checked after the views and lists are filled, so an id of 0 only hides the
                // container and leaves its contents set.
                if (pallet.getId() == 0L) {
                  Toast.makeText(WMSPalletLookupActivity.this, "No pallet found", Toast.LENGTH_LONG).show();
                  resultsContainer.setVisibility(View.GONE);
                } else {
                  resultsContainer.setVisibility(View.VISIBLE);
                }
              } else {
                Toast.makeText(WMSPalletLookupActivity.this, "No pallet found as: " + serial, Toast.LENGTH_LONG).show();
                resultsContainer.setVisibility(View.GONE);
              }
              // Also reached when the body is null. In that case the earlier results are hidden.
              resultProgress.setVisibility(View.GONE);
              palletSerialInput.requestFocus();
            }

            @Override
            public void onFailure(@NonNull Call<WMSPallet> call, @NonNull Throwable t) {
              resultProgress.setVisibility(View.GONE);
              Toast.makeText(WMSPalletLookupActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
              palletSerialInput.requestFocus();
            }
          });

    } catch (Exception e) {
      // Shows the exception's own message.
      Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
      palletSerialInput.requestFocus();
    }
  }

  /**
   * Hides the results and empties both lists, redrawing the table and the transaction list. It
   * also clears the serial field and the serial, creator, time and quantity views.
   */
  private void resetForm() {
    resultsContainer.setVisibility(View.GONE);
    resultProgress.setVisibility(View.GONE);
    palletSerialInput.setText("");
    palletSerialInput.requestFocus();
    palletItems.clear();
    palletItemAdapter.populateTable();
    transactions.clear();
    transactionAdapter.notifyDataSetChanged();
    palletInfoSerial.setText("");
    palletInfoCreatedBy.setText("");
    palletInfoCreatedDateTime.setText("");
    palletInfoTotalQuantity.setText("");
  }
}
