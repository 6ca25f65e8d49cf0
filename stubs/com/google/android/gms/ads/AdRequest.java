/*
 * Stand-in for the ad SDK's AdRequest: the ad server is out of reach, so a request carries nothing.
 * Only the members the app calls are here.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
