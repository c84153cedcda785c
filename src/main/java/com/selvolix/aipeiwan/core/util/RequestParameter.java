package com.selvolix.aipeiwan.core.util;

/**
 * One name/value text field of a multipart form.
 */
public class RequestParameter {
    private String name;
    private String value;

    public RequestParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
