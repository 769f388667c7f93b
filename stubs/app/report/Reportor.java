// Stand-in for the analytics service (not available): records each event instead of sending it.
package app.report;

import org.json.JSONObject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Reportor {
    /** The events reported so far: name and fields. */
    public static final List<Map.Entry<String, JSONObject>> events = new ArrayList<>();

    public static void onEventV3(String name, JSONObject params) {
        events.add(new AbstractMap.SimpleEntry<>(name, params));
    }
}
