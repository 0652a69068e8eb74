/*
 * Base of every pack, holding its name, version and plugin type, and deriving from the name a
 * numeric id that plugins and loaders use to tell packs apart; subclasses decide whether the pack
 * is free.
 */
package com.caldebex.photon.plugins;

/**
 * A pack of effects (or stickers, borders, fonts...) identified by its package name; tid is the
 * numeric pack id made from that name.
 */
public abstract class FeaturePack {

    protected final String packName;
    protected final int version;
    protected final PluginType pluginType;
    protected final long tid;

    public FeaturePack(String packName, int version, PluginType pluginType) {
        this.packName = packName;
        this.version = version;
        this.pluginType = pluginType;
        // Masks the signed hashCode into an unsigned 32 bit value, so the id is never negative: a
        // hash of -2 becomes 4294967294 and a hash of 97 stays 97; a null name gives 0, and two
        // names with equal hashes share an id.
        this.tid = packName == null ? 0 : packName.hashCode() & 0xffffffffL;
    }

    public long getPackID() {
        return tid;
    }

    public String getPackName() {
        return packName;
    }

    public int getVersion() {
        return version;
    }

    public PluginType getPluginType() {
        return pluginType;
    }

    /**
     * Decided by each kind of pack; InternalPlugin.isFree passes this through.
     */
    public abstract boolean isFree();

    @Override
    public String toString() {
        return "FeaturePack[" + packName + ",version:" + version + "]";
    }
}
