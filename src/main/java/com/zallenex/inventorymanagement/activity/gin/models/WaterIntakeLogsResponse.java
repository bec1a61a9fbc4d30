/*
 * Binds one JSON log entry to a Java bean through Gson annotations, with one field per key whose
 * name matches the field. It holds site, supplier and tanker references, previous values next to
 * current ones, capacity and reading figures, timestamps as raw strings, and several loosely typed
 * links to other documents. The getters and setters only store and return values: nothing here
 * derives, compares or validates them. There is no toString, equals or hashCode, so two instances
 * are equal only if they are the same object.
 */
package com.zallenex.inventorymanagement.activity.gin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WaterIntakeLogsResponse {
    /**
     * Every field is a wrapper or Object type, so a key absent from the JSON leaves that field
     * null rather than 0 or false.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * poCode, grnCode, ginId, deliveryChallanNumber, billId, files, artifactChanges,
     * uploadedDocuments and prevTankerRegistrationNumber are all typed Object. Gson fills each
     * with a String, Double, Boolean, map or list depending on the JSON shape, so their content
     * type is fixed only at parse time.
     */
    @Expose
    @SerializedName("poCode")
    private Object poCode;
    @Expose
    @SerializedName("grnCode")
    private Object grnCode;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * The capacity fields and the two readings below are Doubles, so Gson accepts both integral
     * and fractional JSON numbers for them.
     */
    @Expose
    @SerializedName("recordedCapacity")
    private Double recordedCapacity;
    @Expose
    @SerializedName("supplierCapacity")
    private Double supplierCapacity;
    @Expose
    @SerializedName("prevSupplierCapacity")
    private Double prevSupplierCapacity;
    /**
     * Because this is Object, a JSON value of 12 arrives as the Double 12.0. Comparing it to a
     * long id therefore needs an explicit numeric conversion, not equals.
     */
    @Expose
    @SerializedName("ginId")
    private Object ginId;
    @Expose
    @SerializedName("siteId")
    private Integer siteId;
    @Expose
    @SerializedName("siteTitle")
    private String siteTitle;
    @Expose
    @SerializedName("supplierId")
    private Integer supplierId;
    @Expose
    @SerializedName("supplierTitle")
    private String supplierTitle;
    @Expose
    @SerializedName("prevSupplierId")
    private Integer prevSupplierId;
    @Expose
    @SerializedName("tankerRegistrationNumber")
    private String tankerRegistrationNumber;
    @Expose
    @SerializedName("prevTankerRegistrationNumber")
    private Object prevTankerRegistrationNumber;
    @Expose
    @SerializedName("tankerId")
    private Integer tankerId;
    /**
     * Both timestamps stay as the raw JSON strings; no date parsing happens in this class.
     */
    @Expose
    @SerializedName("generatedDateTime")
    private String generatedDateTime;
    @Expose
    @SerializedName("physicalDateTime")
    private String physicalDateTime;
    @Expose
    @SerializedName("recordedBy")
    private String recordedBy;
    @Expose
    @SerializedName("deliveryChallanNumber")
    private Object deliveryChallanNumber;
    /**
     * Holds whatever text the JSON sent. It is not computed from supplierCapacity and
     * recordedCapacity, so it can disagree with those two values.
     */
    @Expose
    @SerializedName("supplierAndRecordedDifference")
    private String supplierAndRecordedDifference;
    @Expose
    @SerializedName("billId")
    private Object billId;
    @Expose
    @SerializedName("files")
    private Object files;
    @Expose
    @SerializedName("artifactChanges")
    private Object artifactChanges;
    @Expose
    @SerializedName("uploadedDocuments")
    private Object uploadedDocuments;
    /**
     * tds and ph are nullable Doubles read as-is, with no range check.
     */
    @Expose
    @SerializedName("tds")
    private Double tds;
    @Expose
    @SerializedName("ph")
    private Double ph;
    @Expose
    @SerializedName("prevRecordedCapacity")
    private Double prevRecordedCapacity;

    /**
     * The accessors are ordered alphabetically rather than in field order. Each getter returns the
     * stored reference without copying it.
     */
    public Object getArtifactChanges() {
        return artifactChanges;
    }

    public void setArtifactChanges(Object artifactChanges) {
        this.artifactChanges = artifactChanges;
    }

    public Object getBillId() {
        return billId;
    }

    public void setBillId(Object billId) {
        this.billId = billId;
    }

    public Object getDeliveryChallanNumber() {
        return deliveryChallanNumber;
    }

    public void setDeliveryChallanNumber(Object deliveryChallanNumber) {
        this.deliveryChallanNumber = deliveryChallanNumber;
    }

    public Object getFiles() {
        return files;
    }

    public void setFiles(Object files) {
        this.files = files;
    }

    public String getGeneratedDateTime() {
        return generatedDateTime;
    }

    public void setGeneratedDateTime(String generatedDateTime) {
        this.generatedDateTime = generatedDateTime;
    }

    /**
     * Returns the raw Object Gson produced, such as a Double or a String, or null when the key was
     * absent.
     */
    public Object getGinId() {
        return ginId;
    }

    public void setGinId(Object ginId) {
        this.ginId = ginId;
    }

    public Object getGrnCode() {
        return grnCode;
    }

    public void setGrnCode(Object grnCode) {
        this.grnCode = grnCode;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Unboxing a null result, as in double v = getPh(), throws NullPointerException, so check for
     * null first when the key may be missing.
     */
    public Double getPh() {
        return ph;
    }

    public void setPh(Double ph) {
        this.ph = ph;
    }

    public String getPhysicalDateTime() {
        return physicalDateTime;
    }

    public void setPhysicalDateTime(String physicalDateTime) {
        this.physicalDateTime = physicalDateTime;
    }

    public Object getPoCode() {
        return poCode;
    }

    public void setPoCode(Object poCode) {
        this.poCode = poCode;
    }

    /**
     * The prev-prefixed fields sit beside their current counterparts. This class never copies a
     * current value into a prev field, so both come only from the JSON or from the setters.
     */
    public Double getPrevRecordedCapacity() {
        return prevRecordedCapacity;
    }

    public void setPrevRecordedCapacity(Double prevRecordedCapacity) {
        this.prevRecordedCapacity = prevRecordedCapacity;
    }

    public Double getPrevSupplierCapacity() {
        return prevSupplierCapacity;
    }

    public void setPrevSupplierCapacity(Double prevSupplierCapacity) {
        this.prevSupplierCapacity = prevSupplierCapacity;
    }

    public Integer getPrevSupplierId() {
        return prevSupplierId;
    }

    public void setPrevSupplierId(Integer prevSupplierId) {
        this.prevSupplierId = prevSupplierId;
    }

    public Object getPrevTankerRegistrationNumber() {
        return prevTankerRegistrationNumber;
    }

    public void setPrevTankerRegistrationNumber(Object prevTankerRegistrationNumber) {
        this.prevTankerRegistrationNumber = prevTankerRegistrationNumber;
    }

    public String getRecordedBy() {
        return recordedBy;
    }

    public void setRecordedBy(String recordedBy) {
        this.recordedBy = recordedBy;
    }

    /**
     * Returns the value exactly as parsed; an absent key yields null, not 0.0.
     */
    public Double getRecordedCapacity() {
        return recordedCapacity;
    }

    public void setRecordedCapacity(Double recordedCapacity) {
        this.recordedCapacity = recordedCapacity;
    }

    public Integer getSiteId() {
        return siteId;
    }

    public void setSiteId(Integer siteId) {
        this.siteId = siteId;
    }

    public String getSiteTitle() {
        return siteTitle;
    }

    public void setSiteTitle(String siteTitle) {
        this.siteTitle = siteTitle;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns text rather than a number, so any arithmetic on it first needs parsing by the
     * caller.
     */
    public String getSupplierAndRecordedDifference() {
        return supplierAndRecordedDifference;
    }

    public void setSupplierAndRecordedDifference(String supplierAndRecordedDifference) {
        this.supplierAndRecordedDifference = supplierAndRecordedDifference;
    }

    public Double getSupplierCapacity() {
        return supplierCapacity;
    }

    public void setSupplierCapacity(Double supplierCapacity) {
        this.supplierCapacity = supplierCapacity;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierTitle() {
        return supplierTitle;
    }

    public void setSupplierTitle(String supplierTitle) {
        this.supplierTitle = supplierTitle;
    }

    public Integer getTankerId() {
        return tankerId;
    }

    public void setTankerId(Integer tankerId) {
        this.tankerId = tankerId;
    }

    public String getTankerRegistrationNumber() {
        return tankerRegistrationNumber;
    }

    public void setTankerRegistrationNumber(String tankerRegistrationNumber) {
        this.tankerRegistrationNumber = tankerRegistrationNumber;
    }

    public Double getTds() {
        return tds;
    }

    public void setTds(Double tds) {
        this.tds = tds;
    }

    /**
     * Like files and artifactChanges, this may hold a list, a map or a scalar, depending on the
     * JSON, so callers cast only after an instanceof check.
     */
    public Object getUploadedDocuments() {
        return uploadedDocuments;
    }

    public void setUploadedDocuments(Object uploadedDocuments) {
        this.uploadedDocuments = uploadedDocuments;
    }


}
