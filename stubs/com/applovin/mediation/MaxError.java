// Stand-in for the AppLovin MAX SDK (not served here): an ad error (e.g. 204 "No Fill").
package com.applovin.mediation;

public class MaxError {

    public final int code;
    public final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
