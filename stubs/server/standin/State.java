package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What the backend stand-in remembers between calls. */
public final class State {
    /** Installs registered by gv-user-install, by device uuid. */
    public final Map<String, JsonObject> installs = new LinkedHashMap<>();
    public final List<String> events = new ArrayList<>();
}
