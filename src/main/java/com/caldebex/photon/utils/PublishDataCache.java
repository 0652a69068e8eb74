/*
 * An eagerly created singleton holding one PoiAddressBean shared between screens. Each set
 * overwrites the earlier value and reset clears it to null, so readers must handle null.
 */
package com.caldebex.photon.utils;

import com.caldebex.photon.model.bean.PoiAddressBean;

/**
 * 暂时存放需要跨Activity传递的数据，如地址
 */
public class PublishDataCache {

    private static final PublishDataCache ourInstance = new PublishDataCache();

    public static PublishDataCache getInstance() {
        return ourInstance;
    }

    private PublishDataCache() {
    }

    private PoiAddressBean poiAddressBean;

    public PoiAddressBean getPoiAddressBean() {
        return poiAddressBean;
    }

    public void setPoiAddressBean(PoiAddressBean poiAddressBean) {
        this.poiAddressBean = poiAddressBean;
    }

    public void reset() {
        setPoiAddressBean(null);
    }
}
