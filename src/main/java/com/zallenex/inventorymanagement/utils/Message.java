package com.zallenex.inventorymanagement.utils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Response envelope of the Cosmos services: {"status": 200, "message": "...", "data": ...}.
 * status is the server's own code inside the body, not the HTTP status.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Message<T> {

    private int status;
    private String message;
    private T data;

    public Message() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Message{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
