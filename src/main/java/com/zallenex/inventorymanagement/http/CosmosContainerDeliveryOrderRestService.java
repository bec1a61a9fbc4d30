/*
 * Retrofit endpoints for container delivery orders: look up orders or their items by container
 * number or appointment, list export containers for a date and delivery location, and fetch items
 * for a batch of order ids. Paths have no leading slash, so they resolve under the base URL of
 * whichever Retrofit instance creates this interface, and nothing is sent until the caller runs
 * execute or enqueue on the returned Call.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.CosmosContainerDeliveryOrder;
import com.zallenex.inventorymanagement.model.CosmosContainerDeliveryOrderItem;
import com.zallenex.inventorymanagement.model.CosmosExportContainer;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CosmosContainerDeliveryOrderRestService {
    @GET( "by-container-number/{containerNumber}" )
    Call<List<CosmosContainerDeliveryOrderItem>> findByContainerNumber( @Path( "containerNumber" ) String containerNumber );

    @GET( "container-numbers" )
    Call<List<CosmosExportContainer>> findContainerNumberByDate( 
            @Query( "container-date" ) String containerDate,
            @Query( "container-delivery-location" ) String containerDeliveryLocation );

    /**
     * Each id becomes its own delivery-order-ids parameter, repeated once per element.
     */
    @GET( "items" )
    Call<List<CosmosContainerDeliveryOrderItem>> findItems(
            @Query( "delivery-order-ids" ) Collection<String> deliveryOrderIds );

    @GET( "by-appointment/{appointmentId}" )
    Call<List<CosmosContainerDeliveryOrder>> findByAppointmentId( @Path( "appointmentId" ) String appointmentId );
}
