package com.zallenex.inventorymanagement.activity.gin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The GIN master data loaded when a GIN is started. Plain Gson model: Gson fills the fields
 * directly, and a missing list stays null. Keys follow the getter names.
 */
public class GINData {
    @Expose
    @SerializedName("departments")
    private List<Department> departments;
    @Expose
    @SerializedName("suppliers")
    private List<Supplier> suppliers;
    @Expose
    @SerializedName("supplierCategory")
    private List<SupplierCategory> supplierCategory;
    @Expose
    @SerializedName("ginType")
    private List<String> ginType;
    @Expose
    @SerializedName("ginStatus")
    private List<String> ginStatus;
    @Expose
    @SerializedName("documentTypes")
    private List<DocumentType> documentTypes;
    /**
     * Integer rather than int, so a missing or null key stays null instead of turning into 0.
     */
    @Expose
    @SerializedName("companyId")
    private Integer companyId;
    @Expose
    @SerializedName("functionId")
    private Integer functionId;
    @Expose
    @SerializedName("locationSiteId")
    private Integer locationSiteId;
    /**
     * The server's clock as "yyyy-MM-dd'T'HH:mm:ss", optionally with up to three fraction digits;
     * photo timestamps are shifted to it.
     */
    @Expose
    @SerializedName("serverTime")
    private String serverTime;

    public List<Department> getDepartments() {
        return departments;
    }

    public List<Supplier> getSuppliers() {
        return suppliers;
    }

    public List<SupplierCategory> getSupplierCategory() {
        return supplierCategory;
    }

    public List<String> getGinType() {
        return ginType;
    }

    public List<String> getGinStatus() {
        return ginStatus;
    }

    public List<DocumentType> getDocumentTypes() {
        return documentTypes;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getFunctionId() {
        return functionId;
    }

    public Integer getLocationSiteId() {
        return locationSiteId;
    }

    public String getServerTime() {
        return serverTime;
    }

}
