/*
 * loadUserWarehouse raises isLoading, then sends findUserWarehouse through the WmsAppConfig
 * client. Each answer lowers isLoading and fills exactly one of userWarehouse or errorMessage.
 * Screens watch these through the three getters, which return them typed as read-only LiveData, so
 * only this class can change their values.
 */
package com.zallenex.inventorymanagement.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zallenex.inventorymanagement.http.WmsAppConfigClient;
import com.zallenex.inventorymanagement.http.WmsAppConfigRestService;
import com.zallenex.inventorymanagement.model.WmsAppUserWarehouse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen state: the user's warehouse, an error message and whether a load is running. The
 * context passed to loadUserWarehouse is used for the request only and not kept. Results are
 * posted, as the request's callback may run off the main thread.
 */
public class HomeViewModel extends ViewModel {

    private final MutableLiveData<WmsAppUserWarehouse> userWarehouse = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Starts at false, so an observer that subscribes before any load sees "not loading" rather
     * than null.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    public LiveData<WmsAppUserWarehouse> getUserWarehouse() {
        return userWarehouse;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public void loadUserWarehouse(String username, Context context) {
        // setValue rather than postValue, so this method must be called on the main thread, and
        // the spinner state is set before the request goes out.
        isLoading.setValue(true);
        // The base URL is set from the caller's Context before the client is fetched.
        WmsAppConfigClient.initializeBaseUrl(context);
        WmsAppConfigClient.getInstance(context).create(WmsAppConfigRestService.class)
                .findUserWarehouse(username).enqueue(new Callback<WmsAppUserWarehouse>() {
                    @Override
                    public void onResponse(Call<WmsAppUserWarehouse> call, Response<WmsAppUserWarehouse> response) {
                        // Both callbacks clear the flag first, so isLoading falls whichever way
                        // the request ends.
                        isLoading.postValue(false);
                        // A 2xx answer with an empty body counts as an error too, so userWarehouse
                        // is never posted null.
                        if (response.isSuccessful() && response.body() != null) {
                            userWarehouse.postValue(response.body());
                        } else {
                            errorMessage.postValue("Could not load user warehouse");
                        }
                    }

                    @Override
                    public void onFailure(Call<WmsAppUserWarehouse> call, Throwable t) {
                        isLoading.postValue(false);
                        // t.getMessage() can be null, in which case the text ends in ": null".
                        errorMessage.postValue("Could not load user warehouse: " + t.getMessage());
                    }
                });
    }
}
