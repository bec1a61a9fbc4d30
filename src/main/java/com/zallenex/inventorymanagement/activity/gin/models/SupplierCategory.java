/*
 * Binds a JSON object to a Java bean through Gson annotations. Each field takes one key whose name
 * matches the field, and plain getters and setters read and replace the values. All fields are
 * wrapper or Object types, so any key missing from the JSON stays null.
 */
package com.zallenex.inventorymanagement.activity.gin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupplierCategory {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("purchaseOrderType")
    private String purchaseOrderType;
    /**
     * The four account level ids are independent Integers. Nothing here checks that they are
     * present together or agree with each other.
     */
    @Expose
    @SerializedName("accountLevelOneId")
    private Integer accountLevelOneId;
    @Expose
    @SerializedName("accountLevelTwoId")
    private Integer accountLevelTwoId;
    @Expose
    @SerializedName("accountLevelThreeId")
    private Integer accountLevelThreeId;
    @Expose
    @SerializedName("accountLevelFourId")
    private Integer accountLevelFourId;
    /**
     * Declared as Object, so Gson stores whatever shape the JSON holds: a String, a Boolean, a
     * Double for numbers, a map for an object or a list for an array. Callers must check the
     * runtime type before casting.
     */
    @Expose
    @SerializedName("personOfContact")
    private Object personOfContact;
    @Expose
    @SerializedName("paymentRequestType")
    private String paymentRequestType;
    @Expose
    @SerializedName("hierarchyString")
    private Object hierarchyString;

    /**
     * Returns null when the key was absent. Gson rejects a fractional value such as 1.5 for this
     * Integer field and fails the whole parse.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPurchaseOrderType() {
        return purchaseOrderType;
    }

    public void setPurchaseOrderType(String purchaseOrderType) {
        this.purchaseOrderType = purchaseOrderType;
    }

    public Integer getAccountLevelOneId() {
        return accountLevelOneId;
    }

    public void setAccountLevelOneId(Integer accountLevelOneId) {
        this.accountLevelOneId = accountLevelOneId;
    }

    public Integer getAccountLevelTwoId() {
        return accountLevelTwoId;
    }

    public void setAccountLevelTwoId(Integer accountLevelTwoId) {
        this.accountLevelTwoId = accountLevelTwoId;
    }

    public Integer getAccountLevelThreeId() {
        return accountLevelThreeId;
    }

    public void setAccountLevelThreeId(Integer accountLevelThreeId) {
        this.accountLevelThreeId = accountLevelThreeId;
    }

    public Integer getAccountLevelFourId() {
        return accountLevelFourId;
    }

    public void setAccountLevelFourId(Integer accountLevelFourId) {
        this.accountLevelFourId = accountLevelFourId;
    }

    public Object getPersonOfContact() {
        return personOfContact;
    }

    public void setPersonOfContact(Object personOfContact) {
        this.personOfContact = personOfContact;
    }

    public String getPaymentRequestType() {
        return paymentRequestType;
    }

    public void setPaymentRequestType(String paymentRequestType) {
        this.paymentRequestType = paymentRequestType;
    }

    public Object getHierarchyString() {
        return hierarchyString;
    }

    public void setHierarchyString(Object hierarchyString) {
        this.hierarchyString = hierarchyString;
    }

}
