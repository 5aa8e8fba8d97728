// Stand-in for Remote Config's ConfigContainer under a renamed package: its A/B experiments.
package configstore;

import org.json.JSONArray;

public class ConfigContainer {
    public JSONArray abtExperiments;
}
