// Stand-in for the ads SDK's entry point (the SDK is not served here): initialising it does
// nothing, and no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
