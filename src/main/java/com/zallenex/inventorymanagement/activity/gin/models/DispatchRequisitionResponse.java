/*
 * Holds one dispatch requisition record that Gson reads from a JSON object. Each field is bound to
 * a JSON key through @SerializedName and marked @Expose, so it still takes part when the Gson
 * instance is built to honour only exposed fields. Gson fills the fields by reflection: a key
 * missing from the JSON leaves its field null, and JSON keys with no matching field are dropped.
 * Callers read values through the getters. The setters store whatever they are given, with no
 * checks and no link between fields, so totals, flags and ids set by hand can disagree with one
 * another.
 */
package com.zallenex.inventorymanagement.activity.gin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-arg one is what runs, and every field starts as
 * null rather than zero or false. Any Integer, Boolean or Double value must be null-checked before
 * it is unboxed to a primitive.
 */
public class DispatchRequisitionResponse {
    /**
     * Typed Object, so under Gson's default settings the JSON token decides the runtime type. A
     * number becomes a Double, text a String, a nested object a map and an array a list, while
     * JSON null or an absent key leaves null.
     */
    @SerializedName("advanceWhtTaxAmount")
    @Expose
    private Object advanceWhtTaxAmount;
    /**
     * As an Object, remarks sent as JSON text arrive as a String, but nothing here guarantees
     * that. Check with instanceof before casting, or a ClassCastException surfaces far from the
     * parsing code.
     */
    @SerializedName("approvingRemarks")
    @Expose
    private Object approvingRemarks;
    /**
     * Gson also fills a String field from a JSON number or boolean, storing its text. A value of 7
     * therefore arrives as "7" instead of making the parse fail.
     */
    @SerializedName("cancelRemarks")
    @Expose
    private String cancelRemarks;
    @SerializedName("cancelledBy")
    @Expose
    private String cancelledBy;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * For Integer fields such as this one, a JSON number with a fractional part such as 12.5, or
     * one outside the int range, makes Gson throw for the whole response rather than skip this
     * field.
     */
    @SerializedName("companyId")
    @Expose
    private Integer companyId;
    /**
     * Boolean wrappers like this one carry three states: true, false, or null when the key is
     * absent. A bare if (getCrossedGate()) throws NullPointerException on null, whereas
     * Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("crossedGate")
    @Expose
    private Boolean crossedGate;
    /**
     * Dates here are kept as the raw JSON text with no parsing. Comparing two of them compares
     * characters, which matches time order only when both strings share one fixed-width format.
     */
    @SerializedName("dateGenerated")
    @Expose
    private String dateGenerated;
    @SerializedName("deliveryOrderId")
    @Expose
    private Integer deliveryOrderId;
    @SerializedName("departmentId")
    @Expose
    private Integer departmentId;
    /**
     * This id is an Object while dispatchSiteId is an Integer. With default Gson a numeric 5 lands
     * here as the Double 5.0, so dispatchFloorId.equals(Integer.valueOf(5)) is false even though
     * the numbers match.
     */
    @SerializedName("dispatchFloorId")
    @Expose
    private Object dispatchFloorId;
    /**
     * May hold a String, another JSON shape, or null. Calling toString() directly throws on null,
     * so String.valueOf or a null check is needed before display.
     */
    @SerializedName("dispatchLocationHierarchyString")
    @Expose
    private Object dispatchLocationHierarchyString;
    @SerializedName("dispatchLocationKey")
    @Expose
    private String dispatchLocationKey;
    @SerializedName("dispatchRequisitionReasonId")
    @Expose
    private Integer dispatchRequisitionReasonId;
    /**
     * If the JSON carries an array here, Gson yields a list of generic maps, not typed objects.
     * Each element's keys must be read by name and its numbers handled as Doubles.
     */
    @SerializedName("dispatchRequisitionReturns")
    @Expose
    private Object dispatchRequisitionReturns;
    /**
     * The generic type object and the Integer dispatchRequisitionTypeId below are filled
     * independently from their own keys. This class does nothing to keep them consistent.
     */
    @SerializedName("dispatchRequisitionType")
    @Expose
    private Object dispatchRequisitionType;
    @SerializedName("dispatchRequisitionTypeId")
    @Expose
    private Integer dispatchRequisitionTypeId;
    @SerializedName("dispatchSiteId")
    @Expose
    private Integer dispatchSiteId;
    @SerializedName("dispatchStoreId")
    @Expose
    private Object dispatchStoreId;
    @SerializedName("dispatchUnitId")
    @Expose
    private Object dispatchUnitId;
    /**
     * This field and drDocuments are separate Object fields bound to different keys. Either can be
     * null while the other holds data.
     */
    @SerializedName("documents")
    @Expose
    private Object documents;
    @SerializedName("drDocuments")
    @Expose
    private Object drDocuments;
    @SerializedName("drReason")
    @Expose
    private Object drReason;
    @SerializedName("drType")
    @Expose
    private String drType;
    /**
     * Identity and contact details are held as text. A quoted value keeps any leading zeros or
     * separators exactly as sent.
     */
    @SerializedName("driverCnic")
    @Expose
    private String driverCnic;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("expectedReturnDate")
    @Expose
    private String expectedReturnDate;
    /**
     * This flag and fmsEdit are independent Boolean wrappers, so one may be null while the other
     * is set. Each needs its own null handling.
     */
    @SerializedName("fms")
    @Expose
    private Boolean fms;
    @SerializedName("fmsEdit")
    @Expose
    private Boolean fmsEdit;
    @SerializedName("fmsFlowType")
    @Expose
    private String fmsFlowType;
    @SerializedName("fmsRequestCode")
    @Expose
    private String fmsRequestCode;
    @SerializedName("functionId")
    @Expose
    private Integer functionId;
    @SerializedName("gatePassGeneratedByUser")
    @Expose
    private String gatePassGeneratedByUser;
    @SerializedName("gatePassGenerationDate")
    @Expose
    private String gatePassGenerationDate;
    /**
     * Stored as parsed with no unit conversion. A non-integral number in the JSON fails the whole
     * parse, as with the other Integer fields.
     */
    @SerializedName("gatePassGenerationDifference")
    @Expose
    private Integer gatePassGenerationDifference;
    @SerializedName("gatePassPdfGeneratedBy")
    @Expose
    private String gatePassPdfGeneratedBy;
    @SerializedName("generatedByUser")
    @Expose
    private String generatedByUser;
    @SerializedName("ginCode")
    @Expose
    private String ginCode;
    @SerializedName("hasReturned")
    @Expose
    private Boolean hasReturned;
    /**
     * The class overrides neither equals nor hashCode. Two instances with the same id are
     * therefore unequal, and both count as distinct keys in a HashMap or HashSet.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Unlike the Boolean is* fields around it, this one is an Object. JSON true still arrives as
     * Boolean.TRUE, but a quoted "true" stays a String, so test its type before casting.
     */
    @SerializedName("isCompleted")
    @Expose
    private Object isCompleted;
    @SerializedName("isCreateInvoice")
    @Expose
    private Boolean isCreateInvoice;
    @SerializedName("isGpPdfGenerated")
    @Expose
    private Boolean isGpPdfGenerated;
    @SerializedName("isReferred")
    @Expose
    private Boolean isReferred;
    @SerializedName("isSaleDrInvoiceCreated")
    @Expose
    private Boolean isSaleDrInvoiceCreated;
    @SerializedName("isStatusUpdate")
    @Expose
    private Boolean isStatusUpdate;
    @SerializedName("isUnitActive")
    @Expose
    private Boolean isUnitActive;
    @SerializedName("issuanceOrderId")
    @Expose
    private Integer issuanceOrderId;
    /**
     * Both this field and items are Object, so a single object and an array each come back in
     * Gson's generic map or list form. Which one is populated depends on the JSON.
     */
    @SerializedName("item")
    @Expose
    private Object item;
    @SerializedName("items")
    @Expose
    private Object items;
    @SerializedName("localSaleInvoice")
    @Expose
    private Object localSaleInvoice;
    @SerializedName("locationHierarchyString")
    @Expose
    private Object locationHierarchyString;
    @SerializedName("needActionRemarks")
    @Expose
    private Object needActionRemarks;
    /**
     * Unlike the Integer ids, this id is a String. A numeric 42 in the JSON arrives as "42", so
     * compare it against String.valueOf(anInt) rather than the int itself.
     */
    @SerializedName("parentDocumentId")
    @Expose
    private String parentDocumentId;
    @SerializedName("parentDocumentType")
    @Expose
    private String parentDocumentType;
    /**
     * poCode is an Object while purchaseOrderId below is an Integer. Both come from separate keys,
     * and either may be null on its own.
     */
    @SerializedName("poCode")
    @Expose
    private Object poCode;
    @SerializedName("purchaseOrderId")
    @Expose
    private Integer purchaseOrderId;
    @SerializedName("returnAcknowledgedByUser")
    @Expose
    private String returnAcknowledgedByUser;
    /**
     * The physical return date is an Object while returnDateTime is a String. A quoted value in
     * this field is a String too, but only after an instanceof check.
     */
    @SerializedName("returnDatePhysical")
    @Expose
    private Object returnDatePhysical;
    @SerializedName("returnDateTime")
    @Expose
    private String returnDateTime;
    @SerializedName("returnRemarks")
    @Expose
    private Object returnRemarks;
    @SerializedName("serviceContractCode")
    @Expose
    private String serviceContractCode;
    @SerializedName("serviceContractId")
    @Expose
    private Integer serviceContractId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("targetLocationFloorId")
    @Expose
    private Object targetLocationFloorId;
    @SerializedName("targetLocationSite")
    @Expose
    private Object targetLocationSite;
    @SerializedName("targetLocationSiteId")
    @Expose
    private Integer targetLocationSiteId;
    @SerializedName("targetLocationStoreId")
    @Expose
    private Object targetLocationStoreId;
    @SerializedName("targetLocationUnitId")
    @Expose
    private Integer targetLocationUnitId;
    /**
     * Money totals typed Object become Doubles under default Gson when the JSON sends numbers.
     * Double arithmetic can carry binary rounding, for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    @SerializedName("totalExclTaxAmount")
    @Expose
    private Object totalExclTaxAmount;
    @SerializedName("totalInclTaxAmount")
    @Expose
    private Object totalInclTaxAmount;
    @SerializedName("totalItemsQuantityByUnit")
    @Expose
    private Object totalItemsQuantityByUnit;
    @SerializedName("totalItemsWeightByUnit")
    @Expose
    private Object totalItemsWeightByUnit;
    /**
     * Declared Double, so an integral JSON 10 reads back as 10.0. Formatting it for display
     * without care shows the trailing ".0".
     */
    @SerializedName("totalQuantity")
    @Expose
    private Double totalQuantity;
    @SerializedName("totalTaxAmount")
    @Expose
    private Object totalTaxAmount;
    @SerializedName("totalValIncSalesTaxAndAdvanceWht")
    @Expose
    private Object totalValIncSalesTaxAndAdvanceWht;
    /**
     * Weight and quantity totals are stored as sent. They are not recomputed from items, so they
     * can differ from a sum taken over the item data.
     */
    @SerializedName("totalWeight")
    @Expose
    private Double totalWeight;
    @SerializedName("uimDocNumber")
    @Expose
    private String uimDocNumber;
    @SerializedName("userRemarks")
    @Expose
    private String userRemarks;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    /**
     * The vendor object and vendorId are filled from separate keys. This class does nothing to
     * make one match the other.
     */
    @SerializedName("vendor")
    @Expose
    private Object vendor;
    @SerializedName("vendorId")
    @Expose
    private Integer vendorId;
    @SerializedName("vendorOrderNumber")
    @Expose
    private String vendorOrderNumber;
    @SerializedName("vendorType")
    @Expose
    private String vendorType;

    /**
     * Getters hand back the field as stored, with no default, so a null from the JSON reaches the
     * caller unchanged.
     */
    public Object getAdvanceWhtTaxAmount() {
        return advanceWhtTaxAmount;
    }

    /**
     * Setters take any Object and store it without conversion. If Gson later writes this record
     * out, it serializes whatever runtime type was set, and by default omits fields left null.
     */
    public void setAdvanceWhtTaxAmount(Object advanceWhtTaxAmount) {
        this.advanceWhtTaxAmount = advanceWhtTaxAmount;
    }

    public Object getApprovingRemarks() {
        return approvingRemarks;
    }

    public void setApprovingRemarks(Object approvingRemarks) {
        this.approvingRemarks = approvingRemarks;
    }

    public String getCancelRemarks() {
        return cancelRemarks;
    }

    public void setCancelRemarks(String cancelRemarks) {
        this.cancelRemarks = cancelRemarks;
    }

    public String getCancelledBy() {
        return cancelledBy;
    }

    public void setCancelledBy(String cancelledBy) {
        this.cancelledBy = cancelledBy;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Boolean getCrossedGate() {
        return crossedGate;
    }

    public void setCrossedGate(Boolean crossedGate) {
        this.crossedGate = crossedGate;
    }

    public String getDateGenerated() {
        return dateGenerated;
    }

    public void setDateGenerated(String dateGenerated) {
        this.dateGenerated = dateGenerated;
    }

    public Integer getDeliveryOrderId() {
        return deliveryOrderId;
    }

    public void setDeliveryOrderId(Integer deliveryOrderId) {
        this.deliveryOrderId = deliveryOrderId;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public Object getDispatchFloorId() {
        return dispatchFloorId;
    }

    public void setDispatchFloorId(Object dispatchFloorId) {
        this.dispatchFloorId = dispatchFloorId;
    }

    public Object getDispatchLocationHierarchyString() {
        return dispatchLocationHierarchyString;
    }

    public void setDispatchLocationHierarchyString(Object dispatchLocationHierarchyString) {
        this.dispatchLocationHierarchyString = dispatchLocationHierarchyString;
    }

    public String getDispatchLocationKey() {
        return dispatchLocationKey;
    }

    public void setDispatchLocationKey(String dispatchLocationKey) {
        this.dispatchLocationKey = dispatchLocationKey;
    }

    public Integer getDispatchRequisitionReasonId() {
        return dispatchRequisitionReasonId;
    }

    public void setDispatchRequisitionReasonId(Integer dispatchRequisitionReasonId) {
        this.dispatchRequisitionReasonId = dispatchRequisitionReasonId;
    }

    public Object getDispatchRequisitionReturns() {
        return dispatchRequisitionReturns;
    }

    public void setDispatchRequisitionReturns(Object dispatchRequisitionReturns) {
        this.dispatchRequisitionReturns = dispatchRequisitionReturns;
    }

    public Object getDispatchRequisitionType() {
        return dispatchRequisitionType;
    }

    public void setDispatchRequisitionType(Object dispatchRequisitionType) {
        this.dispatchRequisitionType = dispatchRequisitionType;
    }

    public Integer getDispatchRequisitionTypeId() {
        return dispatchRequisitionTypeId;
    }

    public void setDispatchRequisitionTypeId(Integer dispatchRequisitionTypeId) {
        this.dispatchRequisitionTypeId = dispatchRequisitionTypeId;
    }

    public Integer getDispatchSiteId() {
        return dispatchSiteId;
    }

    public void setDispatchSiteId(Integer dispatchSiteId) {
        this.dispatchSiteId = dispatchSiteId;
    }

    public Object getDispatchStoreId() {
        return dispatchStoreId;
    }

    public void setDispatchStoreId(Object dispatchStoreId) {
        this.dispatchStoreId = dispatchStoreId;
    }

    public Object getDispatchUnitId() {
        return dispatchUnitId;
    }

    public void setDispatchUnitId(Object dispatchUnitId) {
        this.dispatchUnitId = dispatchUnitId;
    }

    public Object getDocuments() {
        return documents;
    }

    public void setDocuments(Object documents) {
        this.documents = documents;
    }

    public Object getDrDocuments() {
        return drDocuments;
    }

    public void setDrDocuments(Object drDocuments) {
        this.drDocuments = drDocuments;
    }

    public Object getDrReason() {
        return drReason;
    }

    public void setDrReason(Object drReason) {
        this.drReason = drReason;
    }

    public String getDrType() {
        return drType;
    }

    public void setDrType(String drType) {
        this.drType = drType;
    }

    public String getDriverCnic() {
        return driverCnic;
    }

    public void setDriverCnic(String driverCnic) {
        this.driverCnic = driverCnic;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getExpectedReturnDate() {
        return expectedReturnDate;
    }

    public void setExpectedReturnDate(String expectedReturnDate) {
        this.expectedReturnDate = expectedReturnDate;
    }

    /**
     * Returns the wrapper, so unboxing straight into a boolean throws when the key was absent.
     */
    public Boolean getFms() {
        return fms;
    }

    public void setFms(Boolean fms) {
        this.fms = fms;
    }

    public Boolean getFmsEdit() {
        return fmsEdit;
    }

    public void setFmsEdit(Boolean fmsEdit) {
        this.fmsEdit = fmsEdit;
    }

    public String getFmsFlowType() {
        return fmsFlowType;
    }

    public void setFmsFlowType(String fmsFlowType) {
        this.fmsFlowType = fmsFlowType;
    }

    public String getFmsRequestCode() {
        return fmsRequestCode;
    }

    public void setFmsRequestCode(String fmsRequestCode) {
        this.fmsRequestCode = fmsRequestCode;
    }

    public Integer getFunctionId() {
        return functionId;
    }

    public void setFunctionId(Integer functionId) {
        this.functionId = functionId;
    }

    public String getGatePassGeneratedByUser() {
        return gatePassGeneratedByUser;
    }

    public void setGatePassGeneratedByUser(String gatePassGeneratedByUser) {
        this.gatePassGeneratedByUser = gatePassGeneratedByUser;
    }

    public String getGatePassGenerationDate() {
        return gatePassGenerationDate;
    }

    /**
     * Stores the text as given; no format check is made, so a malformed date is only caught by
     * whoever parses it later.
     */
    public void setGatePassGenerationDate(String gatePassGenerationDate) {
        this.gatePassGenerationDate = gatePassGenerationDate;
    }

    public Integer getGatePassGenerationDifference() {
        return gatePassGenerationDifference;
    }

    public void setGatePassGenerationDifference(Integer gatePassGenerationDifference) {
        this.gatePassGenerationDifference = gatePassGenerationDifference;
    }

    public String getGatePassPdfGeneratedBy() {
        return gatePassPdfGeneratedBy;
    }

    public void setGatePassPdfGeneratedBy(String gatePassPdfGeneratedBy) {
        this.gatePassPdfGeneratedBy = gatePassPdfGeneratedBy;
    }

    public String getGeneratedByUser() {
        return generatedByUser;
    }

    public void setGeneratedByUser(String generatedByUser) {
        this.generatedByUser = generatedByUser;
    }

    public String getGinCode() {
        return ginCode;
    }

    public void setGinCode(String ginCode) {
        this.ginCode = ginCode;
    }

    public Boolean getHasReturned() {
        return hasReturned;
    }

    public void setHasReturned(Boolean hasReturned) {
        this.hasReturned = hasReturned;
    }

    /**
     * Returns an Integer, so compare ids with equals. Using == on two separately boxed values such
     * as 1000 gives false, because only small values (-128 to 127) share cached instances.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the generic Object. Callers must test for Boolean, String or null before acting on
     * it.
     */
    public Object getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(Object isCompleted) {
        this.isCompleted = isCompleted;
    }

    public Boolean getIsCreateInvoice() {
        return isCreateInvoice;
    }

    public void setIsCreateInvoice(Boolean isCreateInvoice) {
        this.isCreateInvoice = isCreateInvoice;
    }

    public Boolean getIsGpPdfGenerated() {
        return isGpPdfGenerated;
    }

    public void setIsGpPdfGenerated(Boolean isGpPdfGenerated) {
        this.isGpPdfGenerated = isGpPdfGenerated;
    }

    public Boolean getIsReferred() {
        return isReferred;
    }

    public void setIsReferred(Boolean isReferred) {
        this.isReferred = isReferred;
    }

    public Boolean getIsSaleDrInvoiceCreated() {
        return isSaleDrInvoiceCreated;
    }

    public void setIsSaleDrInvoiceCreated(Boolean isSaleDrInvoiceCreated) {
        this.isSaleDrInvoiceCreated = isSaleDrInvoiceCreated;
    }

    public Boolean getIsStatusUpdate() {
        return isStatusUpdate;
    }

    public void setIsStatusUpdate(Boolean isStatusUpdate) {
        this.isStatusUpdate = isStatusUpdate;
    }

    public Boolean getIsUnitActive() {
        return isUnitActive;
    }

    public void setIsUnitActive(Boolean isUnitActive) {
        this.isUnitActive = isUnitActive;
    }

    public Integer getIssuanceOrderId() {
        return issuanceOrderId;
    }

    public void setIssuanceOrderId(Integer issuanceOrderId) {
        this.issuanceOrderId = issuanceOrderId;
    }

    /**
     * Returns the same map or list instance held here, not a copy, so changing its contents
     * changes this record too.
     */
    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    /**
     * Like getItem, this exposes the live generic structure. Iterating it needs casts on each
     * element.
     */
    public Object getItems() {
        return items;
    }

    public void setItems(Object items) {
        this.items = items;
    }

    public Object getLocalSaleInvoice() {
        return localSaleInvoice;
    }

    public void setLocalSaleInvoice(Object localSaleInvoice) {
        this.localSaleInvoice = localSaleInvoice;
    }

    public Object getLocationHierarchyString() {
        return locationHierarchyString;
    }

    public void setLocationHierarchyString(Object locationHierarchyString) {
        this.locationHierarchyString = locationHierarchyString;
    }

    public Object getNeedActionRemarks() {
        return needActionRemarks;
    }

    public void setNeedActionRemarks(Object needActionRemarks) {
        this.needActionRemarks = needActionRemarks;
    }

    /**
     * Returns text even when the JSON held a number, as traced above for the value 42.
     */
    public String getParentDocumentId() {
        return parentDocumentId;
    }

    public void setParentDocumentId(String parentDocumentId) {
        this.parentDocumentId = parentDocumentId;
    }

    public String getParentDocumentType() {
        return parentDocumentType;
    }

    public void setParentDocumentType(String parentDocumentType) {
        this.parentDocumentType = parentDocumentType;
    }

    public Object getPoCode() {
        return poCode;
    }

    public void setPoCode(Object poCode) {
        this.poCode = poCode;
    }

    public Integer getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(Integer purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public String getReturnAcknowledgedByUser() {
        return returnAcknowledgedByUser;
    }

    public void setReturnAcknowledgedByUser(String returnAcknowledgedByUser) {
        this.returnAcknowledgedByUser = returnAcknowledgedByUser;
    }

    public Object getReturnDatePhysical() {
        return returnDatePhysical;
    }

    public void setReturnDatePhysical(Object returnDatePhysical) {
        this.returnDatePhysical = returnDatePhysical;
    }

    public String getReturnDateTime() {
        return returnDateTime;
    }

    public void setReturnDateTime(String returnDateTime) {
        this.returnDateTime = returnDateTime;
    }

    public Object getReturnRemarks() {
        return returnRemarks;
    }

    public void setReturnRemarks(Object returnRemarks) {
        this.returnRemarks = returnRemarks;
    }

    public String getServiceContractCode() {
        return serviceContractCode;
    }

    public void setServiceContractCode(String serviceContractCode) {
        this.serviceContractCode = serviceContractCode;
    }

    public Integer getServiceContractId() {
        return serviceContractId;
    }

    public void setServiceContractId(Integer serviceContractId) {
        this.serviceContractId = serviceContractId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getTargetLocationFloorId() {
        return targetLocationFloorId;
    }

    public void setTargetLocationFloorId(Object targetLocationFloorId) {
        this.targetLocationFloorId = targetLocationFloorId;
    }

    public Object getTargetLocationSite() {
        return targetLocationSite;
    }

    public void setTargetLocationSite(Object targetLocationSite) {
        this.targetLocationSite = targetLocationSite;
    }

    public Integer getTargetLocationSiteId() {
        return targetLocationSiteId;
    }

    public void setTargetLocationSiteId(Integer targetLocationSiteId) {
        this.targetLocationSiteId = targetLocationSiteId;
    }

    public Object getTargetLocationStoreId() {
        return targetLocationStoreId;
    }

    public void setTargetLocationStoreId(Object targetLocationStoreId) {
        this.targetLocationStoreId = targetLocationStoreId;
    }

    public Integer getTargetLocationUnitId() {
        return targetLocationUnitId;
    }

    public void setTargetLocationUnitId(Integer targetLocationUnitId) {
        this.targetLocationUnitId = targetLocationUnitId;
    }

    public Object getTotalExclTaxAmount() {
        return totalExclTaxAmount;
    }

    public void setTotalExclTaxAmount(Object totalExclTaxAmount) {
        this.totalExclTaxAmount = totalExclTaxAmount;
    }

    public Object getTotalInclTaxAmount() {
        return totalInclTaxAmount;
    }

    public void setTotalInclTaxAmount(Object totalInclTaxAmount) {
        this.totalInclTaxAmount = totalInclTaxAmount;
    }

    public Object getTotalItemsQuantityByUnit() {
        return totalItemsQuantityByUnit;
    }

    public void setTotalItemsQuantityByUnit(Object totalItemsQuantityByUnit) {
        this.totalItemsQuantityByUnit = totalItemsQuantityByUnit;
    }

    public Object getTotalItemsWeightByUnit() {
        return totalItemsWeightByUnit;
    }

    public void setTotalItemsWeightByUnit(Object totalItemsWeightByUnit) {
        this.totalItemsWeightByUnit = totalItemsWeightByUnit;
    }

    /**
     * Unboxing this into a double throws NullPointerException when the key was absent. Check for
     * null first or supply a fallback.
     */
    public Double getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(Double totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public Object getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(Object totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public Object getTotalValIncSalesTaxAndAdvanceWht() {
        return totalValIncSalesTaxAndAdvanceWht;
    }

    public void setTotalValIncSalesTaxAndAdvanceWht(Object totalValIncSalesTaxAndAdvanceWht) {
        this.totalValIncSalesTaxAndAdvanceWht = totalValIncSalesTaxAndAdvanceWht;
    }

    /**
     * Same null caution as getTotalQuantity, since the field is a Double wrapper.
     */
    public Double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(Double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getUimDocNumber() {
        return uimDocNumber;
    }

    public void setUimDocNumber(String uimDocNumber) {
        this.uimDocNumber = uimDocNumber;
    }

    public String getUserRemarks() {
        return userRemarks;
    }

    public void setUserRemarks(String userRemarks) {
        this.userRemarks = userRemarks;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public Object getVendor() {
        return vendor;
    }

    public void setVendor(Object vendor) {
        this.vendor = vendor;
    }

    /**
     * May be null when only the vendor object, or neither, came in the JSON. Check it before using
     * it as an int key.
     */
    public Integer getVendorId() {
        return vendorId;
    }

    public void setVendorId(Integer vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorOrderNumber() {
        return vendorOrderNumber;
    }

    public void setVendorOrderNumber(String vendorOrderNumber) {
        this.vendorOrderNumber = vendorOrderNumber;
    }

    /**
     * Returns the raw text. Any comparison against fixed values should tolerate null, for example
     * by calling equals on the constant rather than on this result.
     */
    public String getVendorType() {
        return vendorType;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }
}
