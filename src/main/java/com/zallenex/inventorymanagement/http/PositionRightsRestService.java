/*
 * Fetches a user's position rights as a raw body, which the caller reads and interprets itself.
 */
package com.zallenex.inventorymanagement.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PositionRightsRestService {
    @GET( "comma-separated-by-username/{username}" )
    Call<ResponseBody> getPositionRights( @Path( "username" ) String username );
}
