/*
 * Source-only integer codes for the two row types; the IntDef lets lint flag any other value.
 */
package com.caldebex.photon.ui.about;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({IAboutType.TYPE_VERSION,IAboutType.TYPE_NOMAL})
@Retention(RetentionPolicy.SOURCE)
public @interface IAboutType {
    int TYPE_VERSION = 1;
    int TYPE_NOMAL = 2;
}
