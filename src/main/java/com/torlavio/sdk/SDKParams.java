/*
 * Read-only lookup over a private copy of the game's settings map.
 */
package com.torlavio.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's key/value settings for the SDK and its plug-ins.
 */
public class SDKParams {
    private final Map<String, String> params;

    public SDKParams(Map<String, String> params) {
        // Because of the copy, later changes to the caller's map do not show here; a null map
        // throws.
        this.params = new HashMap<>(params);
    }

    public boolean contains(String key) {
        return params.containsKey(key);
    }

    /**
     * Null when the key is absent.
     */
    public String getString(String key) {
        return params.get(key);
    }

    /**
     * False when the key is absent.
     */
    public boolean getBoolean(String key) {
        // Only "true", in any case, gives true; "1" or "yes" give false.
        return Boolean.parseBoolean(params.get(key));
    }
}
