/*
 * Holds a token string and its expiresAt value; there are only getters, no setters.
 */
package com.zallenex.inventorymanagement.model;

public class TokenResponse {

    private String token;

    private long expiresAt;

    public String getToken() {
        return token;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

}
