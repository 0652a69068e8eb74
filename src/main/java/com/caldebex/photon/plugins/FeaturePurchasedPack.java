/*
 * A store pack that adds an id, a price and a description to the internal pack's name, version and
 * plugin type. Unlike its parent, whether it is free depends on its price instead of being fixed.
 */
package com.caldebex.photon.plugins;

public class FeaturePurchasedPack extends FeatureInternalPack {

    private static final String ICON_FILE_FORMAT = "%s_%s_pack_icon_";
    private static final String FILE_SUFFIX_DEFAULT = "default.png";
    private static final String FILE_SUFFIX_PRESSED = "pressed.png";
    private static final String HIGH_DEFAULT_PATH = "High_default/";
    private static final String HIGH_PRESSED_PATH = "High_pressed/";
    private static final String BASE_URL_FORMAT = "images/store_icon/%s/";

    private float mPrice;
    private int mId;
    private String mDescription;

    public FeaturePurchasedPack(long tid, int id, int version, PluginType pluginType,
                                float price, String packName, String description, String zipUrl,
                                int count, String releaseDate) {
        super(packName, version, pluginType);

        mId = id;
        mPrice = price;
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    public float getPrice() {
        return mPrice;
    }

    @Override
    public boolean isFree() {
        // Uses exact float equality: a price of 0.0 counts as free, while 0.01 or any negative
        // price does not.
        return mPrice == 0.f;
    }

    public int getId() {
        return mId;
    }
}
