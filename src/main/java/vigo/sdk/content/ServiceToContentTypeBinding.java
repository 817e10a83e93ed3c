/*
 * Maps service ids to session content types in a HashMap, where each id may be registered only
 * once and is looked up later.
 */
package vigo.sdk.content;

import androidx.annotation.NonNull;

import com.velvinex.domain.SessionContentType;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class ServiceToContentTypeBinding {

    private Map<String, SessionContentType> binding = new HashMap<>();

    public void register(@NonNull String svcid, @NonNull SessionContentType type) {
        // A duplicate id throws before put, so the first binding for that id is kept.
        if (binding.containsKey(svcid))
            throw new RuntimeException("svcid: " + svcid + " is already registered");

        binding.put(svcid, type);
    }

    public SessionContentType determineType(@NonNull String svcid) {
        // Returns null for an id that was never registered.
        return binding.get(svcid);
    }

    public String getAnySvcid() {
        String res;
        try {
            // HashMap order is unspecified, so any registered id may come back; an empty map
            // throws here and yields null.
            res = binding.keySet().iterator().next();
        } catch (NoSuchElementException e) {
            res = null;
        }
        return res;
    }

    public Set<String> getSvcidSet() {
        // Returns the map's live key view, not a copy.
        return binding.keySet();
    }
}
