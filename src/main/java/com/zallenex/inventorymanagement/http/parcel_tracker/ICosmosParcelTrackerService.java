/*
 * Retrofit contract for parcel tracking: a GET that validates a tracking id and a POST that saves
 * a batch of parcel trackers, with each reply wrapped in Message.
 */
package com.zallenex.inventorymanagement.http.parcel_tracker;

import com.zallenex.inventorymanagement.model.parcel_tracker.ParcelTrackerListDto;
import com.zallenex.inventorymanagement.utils.Message;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ICosmosParcelTrackerService {

    @GET("validate")
    Call<Message<Boolean>> checkByTrackingId(@Query("trackingId") String trackingId);

    @POST("save-all")
    Call<Message<String>> createAllParcelTracking(@Body ParcelTrackerListDto parceltrackerListDto);
}
