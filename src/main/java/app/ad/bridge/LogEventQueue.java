/*
 * Sends log events as requests once an app id is set and dashboard logging is enabled, and
 * otherwise holds them in a shared synchronized list. flush replays that list through logEvent,
 * which writes an api_key into each event's payload before sending. Until both conditions hold,
 * flush does nothing and the events stay buffered.
 */
package app.ad.bridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.facebook.internal.JsonUtils;

import qa.SdkState;

public abstract class LogEventQueue {

    // Events held back while logging is not yet enabled, capped at 200 entries
    public static final List pendingEvents = Collections.synchronizedList(new ArrayList<>());

    public static void flush() {
        AppConfig config = SdkState.getConfig();
        if (!AppConfig.appId.equals("") && config.dashboardSettings.enabled) {
            List list = pendingEvents;
            synchronized (list) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    logEvent((JsonWrapper) it.next());
                }
                // Clearing under the same lock means no other thread can add an event between the
                // replay and the clear.
                pendingEvents.clear();
            }
        }
    }

    public static void logEvent(JsonWrapper jsonWrapper) {
        AppConfig config = SdkState.getConfig();
        if (!AppConfig.appId.equals("") && config.dashboardSettings.enabled) {
            JsonWrapper payload = jsonWrapper.getObject("payload");
            // In test mode a fixed placeholder key is written instead of the configured app id.
            if (MutableUiState.testMode) {
                JsonUtils.setString(payload, "api_key", "YOUR_TEST_API_KEY");
            } else {
                JsonUtils.setString(payload, "api_key", SdkState.getConfig().appId);
            }
            try {
                // The payload is swapped by removing it and putting it back, with the put done
                // while holding the event's own JSONObject lock.
                jsonWrapper.remove("payload");
                JSONObject json = jsonWrapper.json;
                synchronized (json) {
                    jsonWrapper.json.put("payload", payload.json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new EventRequest(1, jsonWrapper, "AdColony.log_event").send();
            return;
        }
        // With no app id or logging disabled, the event is kept for a later flush instead of being
        // sent.
        List list = pendingEvents;
        synchronized (list) {
            if (200 > list.size()) {
                list.add(jsonWrapper);
            }
        }
    }
}
