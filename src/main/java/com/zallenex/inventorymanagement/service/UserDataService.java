/*
 * Process-wide singleton for the signed-in user's settings and pending verification lists, partly
 * backed by a private SharedPreferences file. init must run before getInstance; until then
 * getInstance throws and the static preferences handle is null. Username, warehouse code,
 * marketplace, the migration-dialog flag and the ShipStation label list are read lazily from
 * preferences on the first get and cached in fields. Their setters update the field and write
 * through asynchronously with apply. The rights, the other verification lists and the version live
 * only in memory and are lost when the process dies.
 */
package com.zallenex.inventorymanagement.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallenex.inventorymanagement.model.CosmosInboundShipmentBoxLabelVerification;
import com.zallenex.inventorymanagement.model.CosmosShippingMarkVerification;
import com.zallenex.inventorymanagement.model.ShipStationLabelVerification;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserDataService {

    /**
     * Every persisted key below lives in this one preference file.
     */
    private static final String PREFS_NAME = "UserDataPrefs";
    private static final String KEY_USERNAME              = "username";
    private static final String KEY_WAREHOUSE_CODE        = "warehouseCode";
    private static final String KEY_MARKETPLACE           = "marketplace";
    private static final String KEY_UNPOSTED_SHIPSTATION_VERIFICATIONS = "unPostedShipStationLabelVerifications";
    private static final String KEY_HIDE_MIGRATION_DIALOG = "hideMigrationDialog";

    /**
     * Boxed so that null can mean "not yet read from preferences", which a stored false cannot
     * express.
     */
    private Boolean hideMigrationDialog;

    private static UserDataService instance;
    /**
     * Static and assigned only inside init, so every accessor depends on init having run first.
     */
    private static SharedPreferences sharedPreferences;
    private static Gson gson = new Gson();

    private String username;
    private String warehouseCode;
    private String marketplace;

    private List<ShipStationLabelVerification> unPostedShipStationLabelVerifications;
    private List<String>                           rights;
    private List<CosmosInboundShipmentBoxLabelVerification> unPostedVerifications;
    private List<CosmosShippingMarkVerification>            unShippingMarkPostedVerifications;
    private List<ShipStationLabelVerification>              unPostedVeeqoLabelVerifications;

    private String currentVersion;

    private UserDataService() { }

    /**
     * With no stored key the default false is cached and returned.
     */
    public boolean isMigrationDialogHidden() {
        // read from prefs if we haven't populated our in-memory cache yet
        if (hideMigrationDialog == null) {
            hideMigrationDialog = sharedPreferences.getBoolean(KEY_HIDE_MIGRATION_DIALOG, false);
        }
        return hideMigrationDialog;
    }

    public void setMigrationDialogHidden(boolean hidden) {
        hideMigrationDialog = hidden;
        sharedPreferences.edit()
                .putBoolean(KEY_HIDE_MIGRATION_DIALOG, hidden)
                .apply();
    }


    /**
     * Synchronized and guarded by the null check, so repeated calls keep the first instance and
     * preferences. The application context is used so the singleton never holds on to an Activity.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new UserDataService();
            sharedPreferences = context
                    .getApplicationContext()
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }

    public static synchronized UserDataService getInstance() {
        if (instance == null) {
            throw new IllegalStateException(
                    "UserDataService has not been initialized. Call UserDataService.init() in your Application class."
            );
        }
        return instance;
    }

    public String getUsername() {
        // A null cache triggers a read. If nothing was ever stored, every call reads preferences
        // again and gets null. The warehouse code and marketplace getters behave the same way.
        if (username == null) {
            username = sharedPreferences.getString(KEY_USERNAME, null);
        }
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        sharedPreferences.edit().putString(KEY_USERNAME, username).apply();
    }

    public String getWarehouseCode() {
        if (warehouseCode == null) {
            warehouseCode = sharedPreferences.getString(KEY_WAREHOUSE_CODE, null);
        }
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
        sharedPreferences.edit().putString(KEY_WAREHOUSE_CODE, warehouseCode).apply();
    }

    public String getMarketplace() {
        if (marketplace == null) {
            marketplace = sharedPreferences.getString(KEY_MARKETPLACE, null);
        }
        return marketplace;
    }

    public void setMarketplace(String marketplace) {
        this.marketplace = marketplace;
        sharedPreferences.edit().putString(KEY_MARKETPLACE, marketplace).apply();
    }

    /**
     * On the first call the stored JSON array is parsed into an ArrayList. With nothing stored, a
     * fresh empty list is cached but not persisted. Changing the returned list only changes the
     * cache, so call the setter to save it.
     */
    public List<ShipStationLabelVerification> getUnPostedShipStationLabelVerifications() {
        if (unPostedShipStationLabelVerifications == null) {
            String json = sharedPreferences.getString(KEY_UNPOSTED_SHIPSTATION_VERIFICATIONS, null);
            if (json != null) {
                // The TypeToken keeps the generic element type, so Gson builds
                // ShipStationLabelVerification objects rather than generic maps.
                Type listType = new TypeToken<ArrayList<ShipStationLabelVerification>>() {}.getType();
                unPostedShipStationLabelVerifications = gson.fromJson(json, listType);
            }
            else {
                unPostedShipStationLabelVerifications = new ArrayList<>();
            }
        }
        return unPostedShipStationLabelVerifications;
    }

    public void setUnPostedShipStationLabelVerifications(List<ShipStationLabelVerification> list) {
        this.unPostedShipStationLabelVerifications = list;
        // The whole list is serialized on each call. A null list is stored as the JSON text null,
        // which the getter then parses back to null.
        String json = gson.toJson(list);
        sharedPreferences.edit()
                .putString(KEY_UNPOSTED_SHIPSTATION_VERIFICATIONS, json)
                .apply();
    }

    // Cosmos inbound rights, unposted verifications, etc. remain in-memory only

    public List<String> getRights() {
        // Held in memory only: null until setRights runs, and empty again after a process restart.
        return rights;
    }

    public void setRights(List<String> rights) {
        this.rights = rights;
    }

    public List<CosmosInboundShipmentBoxLabelVerification> getUnPostedVerifications() {
        return unPostedVerifications;
    }

    public void setUnPostedVerifications(
            List<CosmosInboundShipmentBoxLabelVerification> unPostedVerifications) {
        this.unPostedVerifications = unPostedVerifications;
    }

    public List<CosmosShippingMarkVerification> getUnShippingMarkPostedVerifications() {
        return unShippingMarkPostedVerifications;
    }

    public void setUnShippingMarkPostedVerifications(
            List<CosmosShippingMarkVerification> list) {
        this.unShippingMarkPostedVerifications = list;
    }

    public List<ShipStationLabelVerification> getUnPostedVeeqoLabelVerifications() {
        return unPostedVeeqoLabelVerifications;
    }

    public void setUnPostedVeeqoLabelVerifications(
            List<ShipStationLabelVerification> list) {
        this.unPostedVeeqoLabelVerifications = list;
    }

    /**
     * Held in memory only, like the rights and the other verification lists.
     */
    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }
}
