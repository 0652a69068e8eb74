/*
 * Adds to the base effect parameters the pack whose textures an effect uses; EffectThumbLoader
 * leaves it null when it has no plugin delegate.
 */
package com.caldebex.photon.plugins.params;

import com.caldebex.photon.plugins.FeatureInternalPack;

/**
 * Parameters of one effect (script, strength, id) with the pack whose textures it uses.
 */
public class EffectsParams extends EffectBaseParams {

    private FeatureInternalPack featurePack;

    public FeatureInternalPack getFeaturePack() {
        return featurePack;
    }

    public void setFeaturePack(FeatureInternalPack featurePack) {
        this.featurePack = featurePack;
    }
}
