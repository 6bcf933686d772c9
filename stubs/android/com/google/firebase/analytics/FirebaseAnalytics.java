// Stand-in for Firebase Analytics (Google's servers cannot be reached here): keeps the events
// logged while collection is enabled.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private final List<Bundle> events = new ArrayList<>();
    private boolean enabled;

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (!enabled) return;
        Bundle event = new Bundle(params);
        event.putString("event", name);
        events.add(event);
    }

    /** The events logged so far, each with its name under "event". */
    public List<Bundle> getLoggedEvents() {
        return events;
    }
}
