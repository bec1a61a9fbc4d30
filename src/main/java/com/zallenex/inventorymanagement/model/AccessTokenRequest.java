package com.zallenex.inventorymanagement.model;

/**
 * Body of the token request, {"username": "...", "password": "..."}. Only ever written, so it has
 * getters for Jackson and no setters.
 */
public class AccessTokenRequest {

    private final String username;
    private final String password;

    public AccessTokenRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

}
