/*
 * Holds one record as a mutable bean: driver and vehicle details, supplier, site, gate and
 * organisational ids, voucher and parent-document references, receipt status, and a list of
 * PurchaseOrderDocument attachments. Each field is read and written only through a plain getter
 * and setter with no checks, so any mix of values can be stored, including nulls in the
 * wrapper-typed fields. Beyond storage, the only behaviour is toString, which builds a one-line
 * dump of most fields and calls PurchaseOrderDocument.toString for each attachment through the
 * list's own toString.
 */
package com.zallenex.inventorymanagement.activity.gin.models;

import java.time.LocalDateTime;
import java.util.List;

public class GinRequestModel {
    /**
     * A primitive long, so it holds 0 until setId is called and can never be null; an unset id and
     * an id of 0 look the same.
     */
    private long id;
    private String code;
    private String parentDocumentType;
    /**
     * This and the other Long ids (supplier, site, company, function, department) are wrappers, so
     * they stay null when never set. Unboxing one into a long, for example long s =
     * getSupplierId(), then throws NullPointerException.
     */
    private Long parentDocumentId;
    private String voucherNumber;
    private String voucherCode;
    private Long supplierId;
    private Long locationSiteId;
    /**
     * gateId is a primitive long, unlike the Long ids around it, so it reads 0 rather than null
     * when absent.
     */
    private long gateId;
    private Long companyId;
    private Long functionId;
    private Long departmentId;
    private String deliveryChallanNumber;
    private String driverName;
    private String driverCnic;
    private String vehicleNumber;
    private String vehicleType;
    /**
     * dateGenerated and receivedDate are typed LocalDateTime, while physicalDate below is a plain
     * String, so nothing here parses or checks the format of physicalDate.
     */
    private LocalDateTime dateGenerated;
    private String physicalDate;
    private String generatedByUser;
    /**
     * Defaults to false until setManuallyCreated(true) is called.
     */
    private boolean manuallyCreated;
    private String remarks;
    private String poReference;
    private String ginType;
    private String receivedBy;
    private String storeRemarks;
    private String sourceOrigin;
    private String requesterAcknowledgement;
    private LocalDateTime receivedDate;
    /**
     * The accessors for this field are isReceived() and setReceived(boolean), so JavaBeans tools
     * see a property named "received", not "isReceived".
     */
    private boolean isReceived;
    /**
     * A primitive long that reads 0 until it is set, like gateId.
     */
    private long receivedLocationId;

    /**
     * Has no access modifier, so other classes in this package can read or replace the list
     * directly without going through setDocuments. It is null until assigned.
     */
    List<PurchaseOrderDocument> documents;
    /**
     * dispatchRequisitionCode and requesterAcknowledgement are stored like the other fields but
     * are left out of toString.
     */
    private String dispatchRequisitionCode;

    public String getDispatchRequisitionCode() {
        return dispatchRequisitionCode;
    }

    public void setDispatchRequisitionCode(String dispatchRequisitionCode) {
        this.dispatchRequisitionCode = dispatchRequisitionCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentDocumentType() {
        return parentDocumentType;
    }

    public void setParentDocumentType(String parentDocumentType) {
        this.parentDocumentType = parentDocumentType;
    }

    public Long getParentDocumentId() {
        return parentDocumentId;
    }

    public void setParentDocumentId(Long parentDocumentId) {
        this.parentDocumentId = parentDocumentId;
    }

    public String getVoucherNumber() {
        return voucherNumber;
    }

    public void setVoucherNumber(String voucherNumber) {
        this.voucherNumber = voucherNumber;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getLocationSiteId() {
        return locationSiteId;
    }

    public void setLocationSiteId(Long locationSiteId) {
        this.locationSiteId = locationSiteId;
    }

    public long getGateId() {
        return gateId;
    }

    public void setGateId(long gateId) {
        this.gateId = gateId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getFunctionId() {
        return functionId;
    }

    public void setFunctionId(Long functionId) {
        this.functionId = functionId;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDeliveryChallanNumber() {
        return deliveryChallanNumber;
    }

    public void setDeliveryChallanNumber(String deliveryChallanNumber) {
        this.deliveryChallanNumber = deliveryChallanNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverCnic() {
        return driverCnic;
    }

    public void setDriverCnic(String driverCnic) {
        this.driverCnic = driverCnic;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public LocalDateTime getDateGenerated() {
        return dateGenerated;
    }

    public void setDateGenerated(LocalDateTime dateGenerated) {
        this.dateGenerated = dateGenerated;
    }

    public String getPhysicalDate() {
        return physicalDate;
    }

    public void setPhysicalDate(String physicalDate) {
        this.physicalDate = physicalDate;
    }

    public String getGeneratedByUser() {
        return generatedByUser;
    }

    public void setGeneratedByUser(String generatedByUser) {
        this.generatedByUser = generatedByUser;
    }

    public boolean isManuallyCreated() {
        return manuallyCreated;
    }

    public void setManuallyCreated(boolean manuallyCreated) {
        this.manuallyCreated = manuallyCreated;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPoReference() {
        return poReference;
    }

    public void setPoReference(String poReference) {
        this.poReference = poReference;
    }

    public String getGinType() {
        return ginType;
    }

    public void setGinType(String ginType) {
        this.ginType = ginType;
    }

    public String getReceivedBy() {
        return receivedBy;
    }

    public void setReceivedBy(String receivedBy) {
        this.receivedBy = receivedBy;
    }

    public String getStoreRemarks() {
        return storeRemarks;
    }

    public void setStoreRemarks(String storeRemarks) {
        this.storeRemarks = storeRemarks;
    }

    public LocalDateTime getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(LocalDateTime receivedDate) {
        this.receivedDate = receivedDate;
    }

    public boolean isReceived() {
        return isReceived;
    }

    /**
     * Assigns the field without "this." because the parameter name received differs from the field
     * name isReceived.
     */
    public void setReceived(boolean received) {
        isReceived = received;
    }

    public long getReceivedLocationId() {
        return receivedLocationId;
    }

    public void setReceivedLocationId(long receivedLocationId) {
        this.receivedLocationId = receivedLocationId;
    }

    /**
     * Returns the stored list reference itself. Adding or removing entries through it changes this
     * model's attachments, and the result is null if no list was ever set.
     */
    public List<PurchaseOrderDocument> getDocuments() {
        return documents;
    }

    /**
     * Keeps the caller's list object as given, so later changes the caller makes to that list show
     * up here.
     */
    public void setDocuments(List<PurchaseOrderDocument> documents) {
        this.documents = documents;
    }

    public String getSourceOrigin() {
        return sourceOrigin;
    }

    public void setSourceOrigin(String sourceOrigin) {
        this.sourceOrigin = sourceOrigin;
    }

    public String getRequesterAcknowledgement() {
        return requesterAcknowledgement;
    }

    public void setRequesterAcknowledgement(String requesterAcknowledgement) {
        this.requesterAcknowledgement = requesterAcknowledgement;
    }

    @Override
    public String toString() {
        // Each String value is wrapped in single quotes, so a null code prints as code='null'
        // while a null supplierId prints as supplierId=null. The documents list prints through
        // List.toString, which embeds every attachment's photoBlob in full and can make the line
        // very long.
        return "GinRequestModel{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", parentDocumentType='" + parentDocumentType + '\'' +
                ", parentDocumentId=" + parentDocumentId +
                ", voucherNumber='" + voucherNumber + '\'' +
                ", voucherCode='" + voucherCode + '\'' +
                ", supplierId=" + supplierId +
                ", locationSiteId=" + locationSiteId +
                ", gateId=" + gateId +
                ", companyId=" + companyId +
                ", functionId=" + functionId +
                ", departmentId=" + departmentId +
                ", deliveryChallanNumber='" + deliveryChallanNumber + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverCnic='" + driverCnic + '\'' +
                ", vehicleNumber='" + vehicleNumber + '\'' +
                ", vehicleType='" + vehicleType + '\'' +
                ", dateGenerated=" + dateGenerated +
                ", physicalDate='" + physicalDate + '\'' +
                ", generatedByUser='" + generatedByUser + '\'' +
                ", manuallyCreated=" + manuallyCreated +
                ", remarks='" + remarks + '\'' +
                ", poReference='" + poReference + '\'' +
                ", ginType='" + ginType + '\'' +
                ", receivedBy='" + receivedBy + '\'' +
                ", storeRemarks='" + storeRemarks + '\'' +
                ", sourceOrigin='" + sourceOrigin + '\'' +
                ", receivedDate=" + receivedDate +
                ", isReceived=" + isReceived +
                ", receivedLocationId=" + receivedLocationId +
                ", documents=" + documents +
                '}';
    }
}
