// Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player), a vendor jar with native code that is not
// served here: the player's options.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Integer> options = new HashMap<>();

    public void setInteger(String key, int value) {
        options.put(key, value);
    }
}
