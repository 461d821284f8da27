// Stand-in for the ads SDK's request (the SDK is not served here): an empty value that the
// Builder makes.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
