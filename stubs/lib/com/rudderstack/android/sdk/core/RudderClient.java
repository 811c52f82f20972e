// Stand-in for RudderStack's Android SDK 1.x (com.rudderstack.android.sdk:core, no registry serves it): instead of
// sending events to a RudderStack data plane it keeps them, in order, where tests and runs can read them
// (getTrackedEvents), and logs each one.
package com.rudderstack.android.sdk.core;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RudderClient {
    private static RudderClient instance;

    private final List<TrackedEvent> events = new ArrayList<>();

    private RudderClient() { }

    /** One client per process, as in the SDK; the write key names the source the events would go to. */
    public static synchronized RudderClient getInstance(Context context, String writeKey) {
        if (instance == null) instance = new RudderClient();
        return instance;
    }

    public void track(String event, RudderProperty property) {
        Map<String, Object> properties = property != null ? new LinkedHashMap<>(property.getMap()) : null;
        Log.d("RudderClient", "track " + event + " " + properties);
        synchronized (events) {
            events.add(new TrackedEvent(event, properties));
        }
    }

    public List<TrackedEvent> getTrackedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    /** An event as the app tracked it; properties is null when it gave none. */
    public static final class TrackedEvent {
        public final String event;
        public final Map<String, Object> properties;

        TrackedEvent(String event, Map<String, Object> properties) {
            this.event = event;
            this.properties = properties;
        }
    }
}
