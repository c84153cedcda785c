/*
 * Generic reply wrapper that Gson fills from the success, message and data keys. data takes the
 * type T the reply is declared with, and isSuccess is the only member with logic.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.selvolix.aipeiwan.core.mvp.model.api.Api;

import java.io.Serializable;

/**
 * Envelope of every reply: {"success": "1", "message": "...", "data": ...}. success is text, so
 * isSuccess compares it with Api.SUCCESS; other codes are in Api.
 */
public class BaseResponse<T> implements Serializable {
    @SerializedName("success")
    private String success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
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

    /**
     * Calls equals on the constant, so a missing or null success gives false instead of throwing.
     * Any text other than that constant, including other codes, counts as failure.
     */
    public boolean isSuccess() {
        return Api.SUCCESS.equals(success);
    }

    @Override
    public String toString() {
        // Prints data through its own toString, so nested entities print only as well as they
        // define it.
        return "BaseResponse{" +
                "success='" + success + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
