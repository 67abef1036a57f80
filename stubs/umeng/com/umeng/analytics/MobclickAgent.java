// Stand-in for Umeng's MobclickAgent (com.umeng.analytics); see UMConfigure's stand-in for why. Events
// are kept in memory in the order they were reported (recordedEvents(), not Umeng API, lets a test
// read them); with no analytics server nothing is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static final int MAX_EVENTS = 1000;
    private static final List<Map<String, Object>> EVENTS = new ArrayList<>();
    private static boolean catchUncaughtExceptions = true;
    private static PageMode pageMode = PageMode.AUTO;

    private MobclickAgent() {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId, Collections.emptyMap());
    }

    public static void onEvent(Context context, String eventId, String label) {
        record(eventId, Collections.singletonMap("label", label));
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        record(eventId, map == null ? Collections.emptyMap() : map);
    }

    private static synchronized void record(String eventId, Map<String, ?> attributes) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("id", eventId);
        event.putAll(attributes);
        if (EVENTS.size() == MAX_EVENTS) EVENTS.remove(0);
        EVENTS.add(event);
    }

    /** Not Umeng API: the events reported so far (each with "id" and its attributes), oldest first. */
    public static synchronized List<Map<String, Object>> recordedEvents() {
        return new ArrayList<>(EVENTS);
    }
}
