/*
 * Error kinds, each with a settable message.
 */
package com.renberix.sdk;

/** Stand-in for the Sigmob mediation SDK (stubs/): called members only, see standin.StandIn. */
public enum TBVivaError {
    ERROR_AD_LOAD_FAIL,
    ERROR_AD_PLAY;

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
