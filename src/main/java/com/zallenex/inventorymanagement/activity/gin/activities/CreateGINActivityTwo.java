package com.zallenex.inventorymanagement.activity.gin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.activity.BaseActivity;
import com.zallenex.inventorymanagement.activity.gin.utils.DataStorageManager;

/**
 * Second step of GIN creation. It collects vehicle, driver and PO reference, and stores them in
 * DataStorageManager for CreateGINActivityThree. The fields are filled from DataStorageManager,
 * so values entered earlier, or the vehicle number of Water Intake mode, show again.
 */
public class CreateGINActivityTwo extends BaseActivity {

    EditText etVehicleNumber;
    EditText etVehicleType;
    EditText etDriverName;
    EditText etDriverCnic;
    EditText etPO;
    Button btnNext;
    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_create_gintwo);
        // Edge-to-edge drawing is on, so the root view is padded by the system bar insets to keep
        // content clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        etVehicleNumber = findViewById(R.id.etVehicleNumber);
        etVehicleType = findViewById(R.id.etVehicleType);
        etDriverName = findViewById(R.id.etDriverName);
        etDriverCnic = findViewById(R.id.etDriverCnic);
        etPO = findViewById(R.id.etPO);
        btnNext = findViewById(R.id.btn_next);
        imgBack = findViewById(R.id.img_back);

        setPersistData();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before finishing so the entered values show again when this step reopens.
                persistData();
                finish();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidate()) {
                    // Stored before CreateGINActivityThree starts, because that screen reads them
                    // from DataStorageManager when it submits.
                    persistData();
                    startActivity(new Intent(CreateGINActivityTwo.this, CreateGINActivityThree.class));
                }
            }
        });
    }

    public boolean isValidate() {
        if (etVehicleNumber.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Vehicle Number is required.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void persistData() {
        DataStorageManager.getInstance().setVehicleNumber(etVehicleNumber.getText().toString());
        DataStorageManager.getInstance().setVehicleType(etVehicleType.getText().toString());
        DataStorageManager.getInstance().setDriverName(etDriverName.getText().toString());
        DataStorageManager.getInstance().setDriverCNIC(etDriverCnic.getText().toString());
        DataStorageManager.getInstance().setPoRef(etPO.getText().toString());
    }

    private void setPersistData() {
        etVehicleNumber.setText(DataStorageManager.getInstance().getVehicleNumber());
        etVehicleType.setText(DataStorageManager.getInstance().getVehicleType());
        etDriverName.setText(DataStorageManager.getInstance().getDriverName());
        etDriverCnic.setText(DataStorageManager.getInstance().getDriverCNIC());
        etPO.setText(DataStorageManager.getInstance().getPoRef());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Saved after super, as in step three, so the values survive the return to step one.
        persistData();
    }
}
