// Stand-in for the SDK's BusinessResponse: the status of a cloud answer (its error code and message, and its time).
package com.tuya.smart.android.network.http;

public class BusinessResponse {
    private final String errorCode;
    private final String errorMsg;
    private final long t = System.currentTimeMillis();

    public BusinessResponse(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** When the cloud answered, in milliseconds. */
    public long getT() {
        return t;
    }
}
