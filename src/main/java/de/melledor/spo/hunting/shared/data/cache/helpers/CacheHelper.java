/*
 * Builds a cache entry from a stored map. The "model" value, a JSON string, is parsed into the
 * given class, and the "offline" and "deleted" Booleans are then copied onto it; createEntry
 * supplies the shared Gson.
 */
package de.melledor.spo.hunting.shared.data.cache.helpers;

import com.google.gson.Gson;

import de.melledor.spo.hunting.data.models.cache.ICacheEntry;

import java.util.Map;

public class CacheHelper {
    public static <T extends ICacheEntry> T createEntry(Class<T> clazz, Map<String, Object> dict) {
        return buildEntry(dict, clazz, GsonCacheHelper.getGson());
    }

    public static <T extends ICacheEntry> T buildEntry(Map<String, Object> dict, Class<T> clazz, Gson gson) {
        T entry = gson.fromJson((String) dict.get("model"), clazz);
        entry.setOffline((Boolean) dict.get("offline"));
        entry.setDeleted((Boolean) dict.get("deleted"));
        return entry;
    }
}
