// Stand-in for OneSignal's push SDK (its push service cannot be reached here): remembers the
// app id and the user it was told about. The app calls it only when its app id is set.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    private static String appId;
    private static String externalId;

    private OneSignal() {
    }

    public static void initWithContext(Context context, String appId) {
        OneSignal.appId = appId;
    }

    public static void login(String externalId) {
        OneSignal.externalId = externalId;
    }
}
