// Stand-in cloud: an error of the cloud's state, with the code and message the SDK callbacks receive.
package com.tuya.smart.standin;

public class CloudError extends RuntimeException {
    public final String code;

    public CloudError(String code, String message) {
        super(message);
        this.code = code;
    }
}
