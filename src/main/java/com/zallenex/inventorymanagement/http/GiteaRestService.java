/*
 * Fetches the latest release of the repository, passing the token as the access_token query
 * parameter.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.gitea.Release;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GiteaRestService {
    @GET( "releases/latest" )
    Call<Release> getLatestRelease( @Query("access_token") String token );
}
