package com.caldebex.photon.plugins.manager;

/**
 * <p>Description  : EffectPackType.</p>
 */
public enum EffectPackType {
    //常规特效包(分类)
    NORMAL,

    //外部特效包(插件)
    EXTERNAL,
    //收藏包(正常组织)
    FAVORITE,

    //谷歌广告包(分类)
    GOTART_AD,
}
