// Stand-in for Remote Config's FirebaseRemoteConfig under a renamed package (these members are
// private in the served library): the fetched-configs cache, the A/B Testing client and the
// experiment-list conversion that the activate callback in app/events uses.
package config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import abt.FirebaseABTesting;
import configstore.ConfigCacheClient;

public class FirebaseRemoteConfig {
    public ConfigCacheClient fetchedConfigsCache;
    public FirebaseABTesting firebaseAbt;

    public static List<Map<String, String>> toExperimentInfoMaps(JSONArray experiments) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            Map<String, String> map = new HashMap<>();
            JSONObject experiment = experiments.getJSONObject(i);
            Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }
}
