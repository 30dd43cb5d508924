// Stand-in for Firebase Remote Config's ConfigContainer (not served here): the configs
// (key -> value) JSON, and its Builder.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainer {

    public final JSONObject configsJson;

    public ConfigContainer(JSONObject configsJson) {
        this.configsJson = configsJson;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        public JSONObject builderConfigsJson = new JSONObject();

        // Copies the configs being built into a new container.
        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(builderConfigsJson.toString()));
        }
    }
}
