/*
 * Reads an API error response: its code, its message and the nested list of service-specific
 * errors. Setters let code build an error object locally.
 */
package com.google.android.apps.enterprise.cpanel.model;

import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Error extends JsonModel {
    public static final String KEY = "error";
    private static final String CODE = "code";
    private static final String MESSAGE = "message";
    private static final String ERRORS = "errors";
    private static final String UNKNOWN_ERROR = "Unknown error occurred";
    private static final String NULL_MESSAGE = "null";

    public Error(JSONObject json) {
        super(json);
    }

    public String getCode() {
        return getString(CODE, "");
    }

    public String getMessage() {
        final String message = getString(MESSAGE, "");
        // The literal text "null" is replaced with a generic message so it is never shown as the
        // error.
        if (NULL_MESSAGE.equals(message)) {
            return UNKNOWN_ERROR;
        }
        return message;
    }

    /**
     * The array is sized to the JSON list; an entry whose read throws JSONException is logged and
     * left null, so callers may meet null slots.
     */
    public ServiceSpecificError[] getErrors() {
        JSONArray jsonErrors = getArrayObject(getJson(), ERRORS);
        final int size = jsonErrors.length();
        ServiceSpecificError[] errors = new ServiceSpecificError[size];
        for (int i = 0; i < size; i++) {
            try {
                errors[i] = new ServiceSpecificError((JSONObject) jsonErrors.get(i));
            } catch (JSONException e) {
                CpanelLogger.logw(e.toString());
            }
        }
        return errors;
    }

    public void setCode(String code) {
        setString(CODE, code);
    }

    public void setMessage(String message) {
        setString(MESSAGE, message);
    }
}
