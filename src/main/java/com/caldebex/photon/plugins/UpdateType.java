/*
 * Describes one plugin change as a value handed to listeners: the pack's id, plugin type, name and
 * version plus the action string; all fields are final, so a sent instance cannot be changed by a
 * receiver.
 */
package com.caldebex.photon.plugins;

import java.io.Serializable;

/**
 * A plugin change sent to listeners: which pack (id, type, name, version) and the intent action
 * (added, removed...).
 */
public class UpdateType implements Serializable {

    private final long packId;
    private final int pluginType;
    private final String packName;
    private final int version;
    private final String action;

    /**
     * Values are taken as given with no checks; action may be any string, and pluginType is the
     * plain int rather than a PluginType.
     */
    public UpdateType(long packId, int pluginType, String packName, int version, String action) {
        this.packId = packId;
        this.pluginType = pluginType;
        this.packName = packName;
        this.version = version;
        this.action = action;
    }

    public long getPackId() {
        return packId;
    }

    public int getPluginType() {
        return pluginType;
    }

    public String getPackName() {
        return packName;
    }

    public int getVersion() {
        return version;
    }

    public String getAction() {
        return action;
    }
}
