// Stand-in for the ads SDK, which is not served here: the members this app calls, nothing shown or fetched.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * The id is dropped; the SDK adds it to the request.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
