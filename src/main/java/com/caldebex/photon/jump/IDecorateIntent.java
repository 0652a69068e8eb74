/*
 * Called by JumpUtils on the built Intent just before it is started.
 */
package com.caldebex.photon.jump;

import android.content.Intent;

public interface IDecorateIntent {

    /**
     * 给Intent提供额外的参数
     */
    void decorateIntent(final Intent intent);
}
