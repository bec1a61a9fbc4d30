/*
 * Keeps a single process-wide instance with the GIN wizard's fields, stored as strings and boxed
 * integers, plus the user's password. getInstance creates the instance lazily under the class
 * lock, while the fields themselves are read and written without locking. clearAllData resets the
 * wizard fields and swaps both lists for new empty ones, so lists fetched before the reset no
 * longer belong to the holder. The two list setters turn null into an empty list.
 */
package com.zallenex.inventorymanagement.activity.gin.utils;

import com.zallenex.inventorymanagement.activity.gin.models.DocumentType;
import com.zallenex.inventorymanagement.activity.gin.models.DocumentTypeImageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide, in-memory holder of the GIN wizard's data, shared by its steps, and of the
 * logged-in user's password, which the Basic-auth clients read on every request. Nothing is
 * persisted, so all of it is gone once the process dies. The list getters never return null.
 */
public class DataStorageManager {

    /**
     * Created by the first getInstance call and never reset afterwards.
     */
    private static DataStorageManager instance;

    /**
     * Left untouched by clearAllData and changed only through setUserPassword.
     */
    private String userPassword;

    /**
     * Every wizard field stays null until a step sets it, and clearAllData sets it back to null.
     */
    private String ginType;
    private String dispatchRequisitionCode;
    private String departmentId;
    private String supplierId;
    private String deliveryChallanNumber;
    private String gateNumber;
    private String waterIntakeLogId;
    private String vehicleNumber;
    private String vehicleType;
    private String driverName;
    private String driverCNIC;
    private String poRef;
    private String physicalDate;
    private String remarks;
    /**
     * Boxed so these stay null until the master data supplies them, rather than reading as 0.
     */
    private Integer companyId;
    private Integer functionId;
    private Integer locationSiteId;
    /**
     * Kept as the raw strings that were given to the setters, with no parsing here.
     */
    private String serverTime;
    private String currentTime;
    private String docTypeID;
    private String docTypeTitle;
    /**
     * Starts empty, and both the setter and clearAllData keep it non-null.
     */
    private List<DocumentType> docTypeList = new ArrayList<>();
    private List<DocumentTypeImageModel> imageListByte = new ArrayList<>();

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private DataStorageManager() {
    }

    /**
     * Synchronized so that two threads making the first call together cannot create two instances.
     */
    public static synchronized DataStorageManager getInstance() {
        if (instance == null) {
            instance = new DataStorageManager();
        }
        return instance;
    }

    /**
     * Forgets the GIN wizard's data. The password stays: it belongs to the login, not to a GIN.
     */
    public void clearAllData() {
        ginType = null;
        dispatchRequisitionCode = null;
        departmentId = null;
        supplierId = null;
        deliveryChallanNumber = null;
        gateNumber = null;
        waterIntakeLogId = null;
        vehicleNumber = null;
        vehicleType = null;
        driverName = null;
        driverCNIC = null;
        poRef = null;
        physicalDate = null;
        remarks = null;
        companyId = null;
        functionId = null;
        locationSiteId = null;
        serverTime = null;
        currentTime = null;
        docTypeID = null;
        docTypeTitle = null;
        // Fresh lists instead of clear(): a list a screen still holds keeps its entries and no
        // longer affects what is stored here.
        docTypeList = new ArrayList<>();
        imageListByte = new ArrayList<>();
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getGinType() {
        return ginType;
    }

    public void setGinType(String ginType) {
        this.ginType = ginType;
    }

    public String getDispatchRequisitionCode() {
        return dispatchRequisitionCode;
    }

    public void setDispatchRequisitionCode(String dispatchRequisitionCode) {
        this.dispatchRequisitionCode = dispatchRequisitionCode;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getDeliveryChallanNumber() {
        return deliveryChallanNumber;
    }

    public void setDeliveryChallanNumber(String deliveryChallanNumber) {
        this.deliveryChallanNumber = deliveryChallanNumber;
    }

    public void setGateNumber(String gateNumber) {
        this.gateNumber = gateNumber;
    }

    public void setWaterIntakeLogId(String waterIntakeLogId) {
        this.waterIntakeLogId = waterIntakeLogId;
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

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverCNIC() {
        return driverCNIC;
    }

    public void setDriverCNIC(String driverCNIC) {
        this.driverCNIC = driverCNIC;
    }

    public String getPoRef() {
        return poRef;
    }

    public void setPoRef(String poRef) {
        this.poRef = poRef;
    }

    public String getPhysicalDate() {
        return physicalDate;
    }

    public void setPhysicalDate(String physicalDate) {
        this.physicalDate = physicalDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getFunctionId() {
        return functionId;
    }

    public void setFunctionId(Integer functionId) {
        this.functionId = functionId;
    }

    public Integer getLocationSiteId() {
        return locationSiteId;
    }

    public void setLocationSiteId(Integer locationSiteId) {
        this.locationSiteId = locationSiteId;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setDocTypeID(String docTypeID) {
        this.docTypeID = docTypeID;
    }

    public void setDocTypeTitle(String docTypeTitle) {
        this.docTypeTitle = docTypeTitle;
    }

    /**
     * Returns the stored list itself, so a caller's adds and removes change the stored data.
     */
    public List<DocumentType> getDocTypeList() {
        return docTypeList;
    }

    /**
     * A null list is stored as an empty one.
     */
    public void setDocTypeList(List<DocumentType> docTypeList) {
        // For example, after setDocTypeList(null), getDocTypeList().size() is 0. A non-null list
        // is kept by reference and is not copied.
        this.docTypeList = docTypeList != null ? docTypeList : new ArrayList<>();
    }

    /**
     * The captured document photos: despite the name, models holding the bytes and their type.
     */
    public List<DocumentTypeImageModel> getImageListByte() {
        // A live reference: removing a photo from this list removes it from the stored data.
        return imageListByte;
    }

    /**
     * A null list is stored as an empty one.
     */
    public void setImageListByte(List<DocumentTypeImageModel> imageListByte) {
        // A non-null list is kept by reference, so later changes to the caller's list show up
        // here.
        this.imageListByte = imageListByte != null ? imageListByte : new ArrayList<>();
    }
}
