/*
 * Gets an access token from a request body, and checks a username, password and role list against
 * the authentication endpoint for a Boolean.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.AccessTokenRequest;
import com.zallenex.inventorymanagement.model.TokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserAuthenticationRestService {

    @POST( "auth/token" )
    Call<TokenResponse> fetchAccessToken( @Body AccessTokenRequest request );

    /**
     * Credentials go as query parameters, and each role in the array becomes its own roles
     * parameter.
     */
    @POST( "authentication/authenticate-user" )
    Call<Boolean> authenticate( @Query( "username" ) String username,
                                @Query( "password" ) String password, 
                                @Query( "roles" ) String[] roles );
}
