/*
 * Runs one step of a multi-step entry flow: it lets the user pick a document type, photograph a
 * paper document with the camera, stamp the photo with a time, shrink it to about 200 KB and list
 * it, then submits everything to the server. Photos are held in PaperImageList, which the
 * RecyclerView adapter shares; docTypeId and docTypeTitle hold the current dropdown choice. A type
 * must be chosen before the camera opens, and createImageFile must set paperFilePath before the
 * camera launcher reads it. Values from earlier steps, plus this step's remarks and photos, live
 * in the DataStorageManager singleton: persistData writes to it on back, setPersistData reads it
 * in onCreate, and a successful save clears it. onResume sends the user to login when the
 * singleton's document type list is empty.
 */
package com.zallenex.inventorymanagement.activity.gin.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.activity.BaseActivity;
import com.zallenex.inventorymanagement.activity.HomeActivity;
import com.zallenex.inventorymanagement.activity.LoginActivity;
import com.zallenex.inventorymanagement.activity.gin.adapters.DocTypeAdapter;
import com.zallenex.inventorymanagement.activity.gin.adapters.PaperWorkImageAdapter;
import com.zallenex.inventorymanagement.activity.gin.models.DocumentType;
import com.zallenex.inventorymanagement.activity.gin.models.DocumentTypeImageModel;
import com.zallenex.inventorymanagement.activity.gin.models.GinRequestModel;
import com.zallenex.inventorymanagement.activity.gin.models.GinSaveResponse;
import com.zallenex.inventorymanagement.activity.gin.models.PurchaseOrderDocument;
import com.zallenex.inventorymanagement.activity.gin.utils.DataStorageManager;
import com.zallenex.inventorymanagement.activity.gin.utils.TimeUtils;
import com.zallenex.inventorymanagement.http.GINClient;
import com.zallenex.inventorymanagement.http.GINRestService;
import com.zallenex.inventorymanagement.service.UserDataService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the EasyPermissions callbacks so that results forwarded from
 * onRequestPermissionsResult reach this activity, and so the library can rerun the method
 * annotated with CAMERA_REQUEST_PAPER once its permissions are granted.
 */
public class CreateGINActivityThree extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    
    private static final int CAMERA_REQUEST_PAPER = 101;
    private static final int CAMERA_REQUEST_ITEM = 102;
    Button btnItemCamera,btnPaperCamera,btnNext;
    /**
     * Holds "no_pic" until createImageFile stores the path of the file the camera writes into; the
     * paper launcher reads paperFilePath back when the camera returns.
     */
    String paperFilePath = "no_pic",itemFilePath = "no_pic";
    ImageView imgBack;
    RecyclerView paperRecyclerView;
    AutoCompleteTextView doc_textview;
    EditText etRemarks;
    PaperWorkImageAdapter imagePaperAdapter;
    ProgressBar resultProgress;
    /**
     * This list object is handed to PaperWorkImageAdapter, so every add or removal must be
     * followed by a notify call on the adapter. persistData saves it to the store and
     * setPersistData refills it.
     */
    ArrayList<DocumentTypeImageModel> PaperImageList = new ArrayList<>();
    /**
     * Filled once from the store in initializations; the dropdown adapter is built on this list,
     * and onItemClick uses the click position as an index into it.
     */
    ArrayList<DocumentType> docTypeList = new ArrayList<>();
    DocTypeAdapter docTypeAdapter;
    /**
     * An empty docTypeId means no type is selected; the camera button checks it, and each added
     * photo resets it, so every photo needs its own selection. docTypeTitle is not reset.
     */
    String docTypeId = "",docTypeTitle = "";
    /**
     * Set by getCurrentVersion and sent as the request's source origin; it stays empty if the
     * package lookup fails.
     */
    String currentVersion ="";

    /**
     * Registered in a field initializer so registration happens before the activity starts, which
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> paperCameraLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // On success the camera has written the full-size photo to the file whose
                        // path createImageFile stored in paperFilePath.
                        if (result.getResultCode() == RESULT_OK) {
                            File file = new File(paperFilePath);
                            if (file.exists()) {
                                // Rotation is corrected first, so the timestamp band is drawn
                                // along the bottom of the upright picture.
                                Bitmap bit = addTimestampToImage(fixImageRotation(paperFilePath));

                                // The 200 KB target becomes 204800 bytes. Both callbacks run on
                                // the worker thread started by bitmapToByteArrayAsync, which is
                                // why the list and adapter are touched only inside runOnUiThread.
                                bitmapToByteArrayAsync(bit, 200, new Consumer<byte[]>() {
                                    @Override
                                    public void accept(byte[] bytes) {
                                        runOnUiThread(() -> {
                                            // docTypeId and docTypeTitle are read when this
                                            // runnable runs, after compression has finished.
                                            DocumentTypeImageModel obj = new DocumentTypeImageModel(docTypeId,docTypeTitle,bytes);
                                            // The size is taken before the add, so it is the index
                                            // of the new item; with three photos listed, the new
                                            // one is inserted at position 3.
                                            int position = PaperImageList.size();
                                            PaperImageList.add(obj);
                                            imagePaperAdapter.notifyItemInserted(position);
                                            // Clearing the text and docTypeId forces a fresh
                                            // document type choice before the next photo.
                                            doc_textview.setText(null);
                                            doc_textview.clearFocus();
                                            docTypeId = "";
                                        });
                                    }
                                }, new Consumer<Exception>() {
                                    @Override
                                    public void accept(Exception e) {
                                        // On failure the error is only printed, and no photo is
                                        // added to the list.
                                        e.printStackTrace();
                                    }
                                });
                                // Runs at once on the main thread while compression is still going
                                // on in the background. It copies the camera file as written,
                                // without the rotation fix or the timestamp.
                                saveImageToGallery(file);
                            } else {
                                Toast.makeText(this, "Image file not found!", Toast.LENGTH_SHORT).show();
                            }
                        } else if (result.getResultCode() == RESULT_CANCELED) {
                            // Both non-OK result codes give the same message.
                            Toast.makeText(this, "Camera capture failed!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "Camera capture failed!", Toast.LENGTH_SHORT).show();
                        }
                    }
            );


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_create_ginthree);
        // Pads the root view by the system bar insets so that, with edge-to-edge on, content is
        // not drawn under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Must run before the listeners below are set, because they use the views found here; it
        // also restores any saved state.
        initializations();
        // Fills currentVersion before any save can happen.
        getCurrentVersion();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves this step's state to the store before closing, so reopening the step
                // restores it.
                persistData();
                finish();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation only checks that at least one photo exists; confirming the dialog
                // then triggers the save.
                if(isValidate()) {
                    showSubmitDialog();
                }
            }
        });

        btnPaperCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Blocks the camera until a document type has been picked, because each photo is
                // tagged with docTypeId.
                if(!(docTypeId.isEmpty())){
                    openPaperCamera();
                }else
                    Toast.makeText(CreateGINActivityThree.this, "Please select Document Type first", Toast.LENGTH_SHORT).show();

            }
        });

        doc_textview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position is used as an index into docTypeList, the list the dropdown adapter
                // was built from.
                Toast.makeText(CreateGINActivityThree.this, docTypeList.get(position).getTitle(), Toast.LENGTH_SHORT).show();
                docTypeId = String.valueOf(docTypeList.get(position).getId());
                docTypeTitle = docTypeList.get(position).getTitle();
            }
        });

    }
    /**
     * Builds the request from the singleton store, the remarks field and the listed photos, then
     * posts it asynchronously. The progress bar shown here is hidden in both Retrofit callbacks.
     */
    private void saveNewGIN() {
        resultProgress.setVisibility(View.VISIBLE);

        GinRequestModel requestModel = new GinRequestModel();
        DataStorageManager dataStore = DataStorageManager.getInstance();

        // GIN Details from storage
        requestModel.setGinType(dataStore.getGinType());
        requestModel.setDispatchRequisitionCode(dataStore.getDispatchRequisitionCode());

        try {
            // Department and supplier IDs are stored as strings. Long.parseLong throws
            // NumberFormatException for null, empty or non-numeric text, so any of these are sent
            // as null instead of failing.
            requestModel.setDepartmentId(Long.parseLong(dataStore.getDepartmentId()));
        } catch (NumberFormatException e) {
            requestModel.setDepartmentId(null);
        }

        try {
            requestModel.setSupplierId(Long.parseLong(dataStore.getSupplierId()));
        } catch (NumberFormatException e) {
            requestModel.setSupplierId(null);
        }


        requestModel.setDeliveryChallanNumber(dataStore.getDeliveryChallanNumber());

        // Gate info
        try {
            // The gate ID sent is always 1.
            requestModel.setGateId(Long.parseLong("1"));
        } catch (NumberFormatException e) {
            requestModel.setGateId(Long.parseLong("1"));
        }

        // Vehicle & Driver
        requestModel.setVehicleNumber(dataStore.getVehicleNumber());
        requestModel.setVehicleType(dataStore.getVehicleType());
        requestModel.setDriverName(dataStore.getDriverName());
        requestModel.setDriverCnic(dataStore.getDriverCNIC());

        // Reference, remarks and default values
        requestModel.setPoReference(dataStore.getPoRef());
        requestModel.setRemarks(etRemarks.getText().toString());
        requestModel.setCompanyId((long) (dataStore.getCompanyId()));
        requestModel.setFunctionId((long) (dataStore.getFunctionId()));
        requestModel.setLocationSiteId((long) (dataStore.getLocationSiteId()));
        requestModel.setCode("");
        // Fixed values: the parent document type, not received, no requester acknowledgement, and
        // an empty code.
        requestModel.setParentDocumentType("PurchaseOrder");
        requestModel.setReceived(false);
        requestModel.setRequesterAcknowledgement("NO");


        // physical date (use today if not stored)
        String physicalDate = dataStore.getPhysicalDate();
        // When no physical date is stored, the device's local date is used, formatted as a
        // four-digit year, two-digit month and two-digit day joined by dashes.
        if(physicalDate == null || physicalDate.isEmpty()){
            LocalDateTime nowDate = LocalDateTime.now();
            DateTimeFormatter serverFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            physicalDate = nowDate.format(serverFormat);
        }

        requestModel.setPhysicalDate(physicalDate);
        requestModel.setGeneratedByUser(UserDataService.getInstance().getUsername());
        requestModel.setSourceOrigin(currentVersion);

        // ----------------- Add documents -----------------
        List<PurchaseOrderDocument> docs = new ArrayList<>();

        // Photos are sent in list order, one PurchaseOrderDocument per photo; an empty list sends
        // an empty documents list.
        if (PaperImageList != null && !PaperImageList.isEmpty()) {
            for (DocumentTypeImageModel img : PaperImageList) {
                // Each compressed JPEG becomes a data URI string. NO_WRAP keeps the Base64 text on
                // a single line with no line breaks.
                String base64Image = "data:image/jpeg;base64," + Base64.encodeToString(img.getImage(), Base64.NO_WRAP);
                PurchaseOrderDocument doc = new PurchaseOrderDocument();
                // Photo type IDs come from String.valueOf of a DocumentType id, set in
                // onItemClick, so they parse back to a long.
                doc.setTypeId(Long.parseLong(img.getDocTypeId()));
                doc.setPhotoBlob(base64Image);
                docs.add(doc);

            }
        }

        requestModel.setDocuments(docs);

        // ----------------- Make API call -----------------
        GINRestService apiService = GINClient.getInstance(this).create(GINRestService.class);
        // enqueue returns at once. Retrofit on Android delivers both callbacks on the main thread,
        // so views and toasts can be used directly in them.
        apiService.saveNewGIN("YOUR_API_KEY", requestModel).enqueue(new Callback<GinSaveResponse>() {
            @Override
            public void onResponse(Call<GinSaveResponse> call, Response<GinSaveResponse> response) {
                resultProgress.setVisibility(View.GONE);
                // A 2xx reply with a null body only hides the progress bar and shows nothing.
                // Otherwise the body's status string is compared to "true" without regard to case.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        GinSaveResponse res = response.body();
                        if (res.getStatus().equalsIgnoreCase("true")) {
                            Log.e("Response-Save: ",res.getMessage() +" "+ res.getStatus()+" " + response.code());
                            Toast.makeText(CreateGINActivityThree.this, res.getMessage(), Toast.LENGTH_SHORT).show();
                            // The store is cleared only after a confirmed save, so a failed save
                            // keeps the entered data for a retry.
                            DataStorageManager.getInstance().clearAllData();
                            // The dialog shows the GIN code returned by the server.
                            showResponseDialog(res.getGinCode());

                        }else {
                            Toast.makeText(CreateGINActivityThree.this, res.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Covers non-2xx HTTP replies.
                    Toast.makeText(CreateGINActivityThree.this, "Failed to save GIN", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GinSaveResponse> call, Throwable t) {
                // Reached on network or conversion failures, when no HTTP response was handled.
                resultProgress.setVisibility(View.GONE);
                Toast.makeText(CreateGINActivityThree.this, "Something went wrong", Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Saves state the same way the back arrow does.
        persistData();
    }

    public void showSubmitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customLayout = getLayoutInflater().inflate(R.layout.custom_layout_for_submit, null);
        builder.setView(customLayout);

        AlertDialog dialog = builder.create();
        dialog.show();

        Button btnNo = customLayout.findViewById(R.id.btnNo);
        Button btnYes = customLayout.findViewById(R.id.btnYes);

        btnNo.setOnClickListener(v -> dialog.dismiss());
        // The dialog is dismissed before the request starts, so only the progress bar shows while
        // it runs.
        btnYes.setOnClickListener(view -> {
            dialog.dismiss();
            saveNewGIN();

        });

    }

    public void showResponseDialog(String res) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customLayout = getLayoutInflater().inflate(R.layout.custom_layout_for_response, null);
        // Not cancelable, so the only way out is the Yes button, which leaves for the home screen.
        builder.setCancelable(false);
        builder.setView(customLayout);

        AlertDialog dialog = builder.create();
        dialog.show();

        Button btnYes = customLayout.findViewById(R.id.btnYes);
        TextView dialogTitle = customLayout.findViewById(R.id.dialogTitle);

        dialogTitle.setText(res);

        btnYes.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // setFlags replaces the flags added on the line above, so the intent carries NEW_TASK
            // and CLEAR_TASK only. The task is cleared, and the earlier steps cannot be reached
            // with back.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

        });

    }



    private void initializations() {


        imgBack       = findViewById(R.id.img_back);
        doc_textview  = findViewById(R.id.doc_textview);
        paperRecyclerView = findViewById(R.id.paperRecyclerView);
        btnNext         = findViewById(R.id.btn_next);
        btnPaperCamera = findViewById(R.id.btnPaperCamera);

        etRemarks = findViewById(R.id.etRemarks);
        // Raw input type is set to plain text without the multi-line flag, so the keyboard shows
        // the Done action set just before.
        etRemarks.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etRemarks.setRawInputType(InputType.TYPE_CLASS_TEXT);

        resultProgress = findViewById(R.id.resultProgress);

        Drawable crossDrawable = ContextCompat.getDrawable(CreateGINActivityThree.this, R.drawable.ic_clear);
        if (crossDrawable != null) {
            // A drawable needs bounds before it can be drawn as a compound drawable; the null
            // check skips this if the resource is missing.
            crossDrawable.setBounds(0, 0, crossDrawable.getIntrinsicWidth(), crossDrawable.getIntrinsicHeight());
        }
        // Looks up the same view as etRemarks.
        EditText et_remarks = findViewById(R.id.etRemarks);
        TimeUtils.addClearButton(et_remarks, crossDrawable);

        // The adapter receives PaperImageList itself, so additions made elsewhere in this class
        // show up once the adapter is notified.
        imagePaperAdapter = new PaperWorkImageAdapter(PaperImageList, this, "CreateGINActivityTwo");
        paperRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        paperRecyclerView.setAdapter(imagePaperAdapter);

        // The dropdown is set up only after the list is filled, and setPersistData runs last
        // because it notifies the adapter created above.
        docTypeList.addAll(DataStorageManager.getInstance().getDocTypeList());
        setupDocDropdown();
        setPersistData();
    }



    private void setupDocDropdown() {
        docTypeAdapter = new DocTypeAdapter(this, docTypeList);
        doc_textview.setAdapter(docTypeAdapter);
    }


    /**
     * EasyPermissions calls this method again after every permission asked for under
     * CAMERA_REQUEST_PAPER has been granted, so the camera opens without another tap.
     */
    @AfterPermissionGranted(CAMERA_REQUEST_PAPER)
    public void openPaperCamera() {
        if (hasCameraPermission()) {
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile = null;

                try {
                    // Creating the file first sets paperFilePath, which the launcher callback
                    // reads when the camera returns.
                    photoFile = createImageFile("Paper");

                } catch (IOException ignored) {}

                if (photoFile != null) {
                    // The package name is used as the FileProvider authority; the camera app
                    // writes the full-size photo through this URI.
                    Uri photoURI = FileProvider.getUriForFile(
                            this,
                            getPackageName(),
                            photoFile
                    );
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    paperCameraLauncher.launch(intent);
                }

            } catch (ActivityNotFoundException noCameraAppException) {
                Toast.makeText(this, "Camera app not found", Toast.LENGTH_SHORT).show();
            }

        } else {

                // On API 33 and up the request is READ_MEDIA_IMAGES with CAMERA; below that it is
                // read and write external storage with CAMERA. This set must match
                // hasCameraPermission, or the check and the request would disagree.
                String[] images = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    images = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA};
                }

            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.rationale_camera),
                    CAMERA_REQUEST_PAPER,
                    images);

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call the callbacks below and rerun the
        // annotated openPaperCamera.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // If the user chose not to be asked again, only the system settings screen can grant the
        // permission, so the settings dialog is offered.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    /**
     * Returns true only when every permission in the list for this API level is granted.
     */
    private boolean hasCameraPermission() {

        String[] images = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            images = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
        }

        return EasyPermissions.hasPermissions(this, images);
    }

    /**
     * The timestamp has one-second resolution; createTempFile adds its own random digits before
     * ".jpg", so two files made in the same second still get different names. Files go into the
     * app's own external Pictures directory.
     */
    private File createImageFile(String isFor) throws IOException {
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timestamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Remember the path so the camera result can be read from it
        if(isFor.equalsIgnoreCase("Item")){
            itemFilePath = image.getAbsolutePath();
        }else {
            paperFilePath = image.getAbsolutePath();
        }

        return image;
    }

    /**
     * Decodes the file at full size, then reads its EXIF orientation. Only the 90, 180 and 270
     * rotation tags are handled; flipped or transposed tags and undefined orientation return the
     * bitmap unchanged, as does an EXIF read error.
     */
    private Bitmap fixImageRotation(String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            int rotationAngle = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationAngle = 270;
                    break;
            }

            if (rotationAngle != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationAngle);
                // With filtering on, a 90 or 270 degree turn swaps the dimensions; for example a
                // 4000 by 3000 capture becomes 3000 by 4000.
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } else {
                return bitmap; // Return the original bitmap if no rotation is needed
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }


    /**
     * Divides the byte count by 1024 twice; for example 204800 bytes gives 0.1953125. A null array
     * gives 0.0.
     */
    public double getImageSizeInMB(byte[] imageByte){
        double imageSize = 0.0;

        if(imageByte!= null){
            double imageSizeBytes = imageByte.length;
            double imageSizeKB = imageSizeBytes / 1024;
            double imageSizeMB = imageSizeKB / 1024;
            imageSize = imageSizeMB;
        }

        return imageSize;
    }

    /**
     * The only rule is that at least one photo has been taken; remarks may be empty.
     */
    public boolean isValidate() {

        boolean isValid = true;
        String errorMsg = "";

       if (PaperImageList.isEmpty()) {
            isValid = false;
            errorMsg = "Pictures are required.";
        }

        if (!isValid) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }

        return isValid;
    }


    /**
     * Stores remarks, the current type choice and the photo list in the singleton, so
     * setPersistData can restore them when the step opens again.
     */
    private void persistData(){
        // --- Save GIN Details ---
        DataStorageManager.getInstance().setRemarks(etRemarks.getText().toString());
        DataStorageManager.getInstance().setDocTypeID(docTypeId);
        DataStorageManager.getInstance().setDocTypeTitle(docTypeTitle);
        DataStorageManager.getInstance().setImageListByte(PaperImageList);
    }

    /**
     * Starts a new thread on each call, and both callbacks run on that thread, not the main
     * thread. A null bitmap is reported to onError as an IllegalArgumentException.
     */
    public void bitmapToByteArrayAsync(Bitmap bitmap, int targetSizeKB,
                                       Consumer<byte[]> onSuccess,
                                       Consumer<Exception> onError) {
        new Thread(() -> {
            try {
                if (bitmap == null) {
                    throw new IllegalArgumentException("Bitmap cannot be null.");
                }

                int minSize = 10;  // Min compression quality
                int maxSize = 100; // Max compression quality
                int targetSize = targetSizeKB * 1024; // Convert KB to bytes
                int quality = maxSize; // Start with maximum quality
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] bestFit = null;

                // Binary search over JPEG quality 10..100, starting at 100. With targetSizeKB 200
                // the limit is 204800 bytes. If quality 100 already fits, minSize becomes 101,
                // quality becomes (101+100)/2 = 100, and the loop ends after one pass. The bytes
                // returned are from the last pass that fit the limit, or from the last pass if none did.
                while (minSize <= maxSize) {
                    byteArrayOutputStream.reset(); // Clear the stream for each iteration
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                    int currentSize = byteArrayOutputStream.size();

                    if (currentSize > targetSize) {
                        maxSize = quality - 1; // Reduce quality range
                    } else {
                        bestFit = byteArrayOutputStream.toByteArray();
                        minSize = quality + 1; // Increase quality range
                    }

                    // When quality 100 is too large, maxSize becomes 99 and the next try is
                    // (10+99)/2 = 54, then the range keeps halving toward the largest quality that
                    // fits.
                    quality = (minSize + maxSize) / 2; // Binary search for optimal quality
                }

                // If no pass fits, each pass lowers maxSize while minSize stays 10, so the last
                // pass is at quality 10 and its bytes are returned even when they exceed the
                // target.
                onSuccess.accept(bestFit != null ? bestFit : byteArrayOutputStream.toByteArray()); // Return the byte array
            } catch (Exception e) {
                onError.accept(e); // Return error if any
            }
        }).start(); // Run in a separate thread
    }

    /**
     * Restores remarks and any saved photos. The stored image list is expected to be non-null,
     * since isEmpty is called on it directly.
     */
    private void setPersistData(){

        etRemarks.setText(DataStorageManager.getInstance().getRemarks());

        if(!DataStorageManager.getInstance().getImageListByte().isEmpty()){
            PaperImageList.addAll(DataStorageManager.getInstance().getImageListByte());
            imagePaperAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Draws the chosen time in bold black on a white band at the bottom-left of a mutable
     * ARGB_8888 copy; the input bitmap is left unchanged.
     */
    private Bitmap addTimestampToImage(Bitmap originalBitmap) {
        // Create a mutable copy of the bitmap
        Bitmap mutableBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // Prepare a canvas to draw on the bitmap
        Canvas canvas = new Canvas(mutableBitmap);

        // Set text properties
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);  // Text color
        // Text size scales with width; a 3000 pixel wide photo gets 150 pixel text.
        paint.setTextSize(mutableBitmap.getWidth() * 0.05f);  // Text size (adjust based on image width)
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));  // Bold font
        paint.setTextAlign(Paint.Align.LEFT);

        // Get The Server Time from Data Storage
        String serverTime = DataStorageManager.getInstance().getServerTime();
        Log.e("serverTime: ", serverTime + "");
        String deviceTime = DataStorageManager.getInstance().getCurrentTime();
        Log.e("currentTime: ", deviceTime + "");

        LocalDateTime nowDate = LocalDateTime.now();
        // The device's current time is formatted like an ISO local date-time to seconds, and is
        // passed to TimeUtils together with the stored server time and stored device time to pick
        // the time drawn on the photo.
        DateTimeFormatter serverFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        String fetchTimeFromDevice = nowDate.format(serverFormat);
        Log.e("finalTime: ", fetchTimeFromDevice + "");


        //Get The Correct Time;
        String selectedTime = TimeUtils.adjustServerTime(serverTime, deviceTime, fetchTimeFromDevice);
        Log.e("adjustedTime: ", selectedTime + "");

        //Write time on photo
        String timestamp = selectedTime;

        // Measure text size for background
        Rect textBounds = new Rect();
        paint.getTextBounds(timestamp, 0, timestamp.length(), textBounds);
        int textHeight = textBounds.height();
        int textWidth = textBounds.width();

        // Draw White Background for Timestamp
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);  // Background color
        backgroundPaint.setStyle(Paint.Style.FILL);

        int x = 10;
        // The band runs from x 10 to 10 plus the text width plus 40, and from the text height plus
        // 40 above the bottom edge down to the bottom. For a 4000 pixel tall image with 110 pixel
        // text, it starts at y 3850, and the text baseline sits at y 3980, starting at x 30.
        int y = mutableBitmap.getHeight() - textHeight - 40;  // Position at bottom with padding
        canvas.drawRect(x, y, x + textWidth + 40, mutableBitmap.getHeight(), backgroundPaint);  // Draw background

        // Draw Timestamp Text
        canvas.drawText(timestamp, x + 20, mutableBitmap.getHeight() - 20, paint);  // Draw text on bitmap

        return mutableBitmap;
    }

    private void getCurrentVersion() {
        String version = "";
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(
                   this.getPackageName(), 0);
            // Gives text such as "Mobile: v-" followed by the manifest's versionName; on any
            // lookup error currentVersion stays empty.
            version = String.format("Mobile: v-%s", info.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        currentVersion = version;

    }

    /**
     * From API 29 on, a new MediaStore entry is inserted under Pictures, and the decoded file is
     * re-encoded into it as JPEG at quality 100. Below API 29, the existing file is handed to the
     * media scanner in place.
     */
    private void saveImageToGallery(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For Android 10 and above, use MediaStore to save the image
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream); // Save image
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // For Android 9 and below, save the image using scanFile
            try {
                MediaScannerConnection.scanFile(this,
                        new String[]{file.getAbsolutePath()},
                        new String[]{"image/jpeg"},
                        (path, uri) -> {
                            Log.d("Gallery", "Image saved: " + uri);
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // An empty or missing document type list in the singleton is treated as an expired
        // session. This check also runs right after onCreate, so the screen closes straight away
        // when the list is empty.
        if (DataStorageManager.getInstance().getDocTypeList() == null || DataStorageManager.getInstance().getDocTypeList().isEmpty()) {
            Toast.makeText(CreateGINActivityThree.this, "Session expired, please login again", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(CreateGINActivityThree.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // As in showResponseDialog, setFlags leaves only NEW_TASK and CLEAR_TASK, so login
            // opens in a fresh task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
