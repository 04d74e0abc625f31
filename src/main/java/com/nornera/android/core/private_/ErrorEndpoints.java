/*
 * Builds the POST request used to report errors, at the "/v1" path under the errors base URL.
 */
package com.nornera.android.core.private_;

public final class ErrorEndpoints {
    public static final String ERRORS_BASE_URL = "https://sdk-errors.sdkvendor.example";

    public static Request getErrorRequest() {
        return new Request(Request.TYPE_POST, ERRORS_BASE_URL + "/v1");
    }
}
