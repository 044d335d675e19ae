/*
 * An error code and message, printed together.
 */
package com.renberix.sdk.base;

/** Stand-in for the Sigmob mediation SDK (stubs/): called members only, see standin.StandIn. */
public class TBVivaAdapterError {
    private final int errorCode;
    private final String message;

    public TBVivaAdapterError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "TBVivaAdapterError{code=" + errorCode + ", message=" + message + "}";
    }
}
