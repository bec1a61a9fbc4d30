/*
 * Lists water intake log entries fetched from the server, filters them by search text and opens
 * the GIN creation screen prefilled from a tapped entry. onCreate binds the views and adapter
 * through initializations, attaches the back and search handlers, then starts the fetch. The fetch
 * callback refills the shared logsList and passes it to the adapter. The empty label is recomputed
 * from the adapter's item count after every fetch result and every search change.
 */
package com.zallenex.inventorymanagement.activity.waterintake.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.activity.BaseActivity;
import com.zallenex.inventorymanagement.activity.HomeActivity;
import com.zallenex.inventorymanagement.activity.gin.activities.CreateGINActivityOne;
import com.zallenex.inventorymanagement.activity.gin.adapters.WaterIntakeLogsAdapter;
import com.zallenex.inventorymanagement.activity.gin.models.WaterIntakeLogsResponse;
import com.zallenex.inventorymanagement.http.GINClient;
import com.zallenex.inventorymanagement.http.GINRestService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaterIntakeLogsActivity extends BaseActivity {

    /**
     * Passed as the only argument of the log request.
     */
    private static final String CHECKSUM = "YOUR_CHECKSUM";

    ImageView imgBack;
    EditText etSearch;
    RecyclerView recyclerViewLogs;
    ProgressBar resultProgress;
    TextView tvEmpty;

    /**
     * The same list object is given to the adapter constructor and later to updateList after being
     * refilled in place.
     */
    private final List<WaterIntakeLogsResponse> logsList = new ArrayList<>();
    private WaterIntakeLogsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_water_intake_logs);

        // Edge-to-edge drawing lets content run under the status and navigation bars, so the root
        // is padded by their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Must run before the listeners below, which use the views it looks up.
        initializations();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaterIntakeLogsActivity.this.finish();
                Intent intent = new Intent(WaterIntakeLogsActivity.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // setFlags replaces the flags added on the line above, so only NEW_TASK and
                // CLEAR_TASK remain and HomeActivity starts as the sole screen of a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, then refreshes the empty label, because the visible
                // count depends on the filter.
                if (adapter != null) {
                    adapter.filter(s.toString());
                    updateEmptyState();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The fetch starts only after the adapter and listeners exist, so its callback can update
        // them.
        getWaterIntakeLogs();

    }

    private void initializations() {
        imgBack = findViewById(R.id.img_back);
        etSearch = findViewById(R.id.etSearch);
        recyclerViewLogs = findViewById(R.id.recyclerViewLogs);
        resultProgress = findViewById(R.id.resultProgress);
        tvEmpty = findViewById(R.id.tvEmpty);

        // Row taps call openCreateGin with the tapped model.
        adapter = new WaterIntakeLogsAdapter(logsList, this::openCreateGin);
        recyclerViewLogs.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewLogs.setAdapter(adapter);
    }

    /**
     * Starts the GIN screen in water intake mode. IDs go through asString, so a null ID becomes an
     * empty extra instead of the text "null". The physical date is cut to yyyy-MM-dd.
     */
    private void openCreateGin(WaterIntakeLogsResponse model) {
        Intent i = new Intent(this, CreateGINActivityOne.class);
        i.putExtra("extra_water_intake_mode", true);
        i.putExtra("extra_wi_log_id", asString(model.getId()));
        i.putExtra("extra_wi_supplier_id", asString(model.getSupplierId()));
        i.putExtra("extra_wi_supplier_title", model.getSupplierTitle());
        i.putExtra("extra_wi_vehicle_number", model.getTankerRegistrationNumber());
        i.putExtra("extra_wi_physical_date", toPhysicalDate(model.getPhysicalDateTime()));
        startActivity(i);
    }

    private String asString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private String toPhysicalDate(String physicalDateTime) {
        // Null or blank input yields an empty date.
        if (physicalDateTime == null || physicalDateTime.trim().isEmpty()) {
            return "";
        }
        // SSS reads the digits as a plain millisecond count, so short fractions parse to odd
        // values. Strict parsing rejects counts above 999, which then use the date text below.
        String pattern = physicalDateTime.contains(".")
                ? "yyyy-MM-dd'T'HH:mm:ss.SSS"
                : "yyyy-MM-dd'T'HH:mm:ss";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            // Non-lenient, so out-of-range fields throw instead of rolling into the next unit,
            // which sends that input to the text fallback.
            inputFormat.setLenient(false);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date parsed = inputFormat.parse(physicalDateTime);
            if (parsed != null) {
                return outputFormat.format(parsed);
            }
        } catch (ParseException ignored) {
        }
        // Fall back to the date part before the 'T' separator
        int index = physicalDateTime.indexOf('T');
        // Text with a date before 'T' keeps that prefix; text with no 'T', or with 'T' first, is
        // returned unchanged.
        return index > 0 ? physicalDateTime.substring(0, index) : physicalDateTime;
    }

    private void getWaterIntakeLogs() {
        // The spinner shows and the empty label hides while the request is pending.
        resultProgress.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);

        GINRestService restService = GINClient.getInstance(this).create(GINRestService.class);
        restService.getWaterIntakeLogs(CHECKSUM).enqueue(new Callback<List<WaterIntakeLogsResponse>>() {
            @Override
            public void onResponse(Call<List<WaterIntakeLogsResponse>> call, Response<List<WaterIntakeLogsResponse>> response) {
                resultProgress.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    // Clearing and refilling keeps the list object the adapter was built with. An
                    // empty body leaves an empty list and shows the empty label.
                    logsList.clear();
                    logsList.addAll(response.body());
                    adapter.updateList(logsList);
                    updateEmptyState();
                } else {
                    // On an error status or a missing body the previous entries stay, and the
                    // empty label reflects whatever the adapter still holds.
                    Toast.makeText(WaterIntakeLogsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    updateEmptyState();
                }
            }

            @Override
            public void onFailure(Call<List<WaterIntakeLogsResponse>> call, Throwable t) {
                // A network or conversion failure gets the same spinner, message and empty-label
                // handling as an error response.
                resultProgress.setVisibility(View.GONE);
                Toast.makeText(WaterIntakeLogsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                updateEmptyState();
            }
        });
    }

    private void updateEmptyState() {
        // A missing adapter counts as empty. Otherwise the adapter's own count is used instead of
        // logsList's size, so the label follows what the adapter shows.
        boolean isEmpty = adapter == null || adapter.getItemCount() == 0;
        tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Closes only this screen, unlike the back arrow, which restarts HomeActivity in a new
        // task.
        super.onBackPressed();
        this.finish();
    }
}
