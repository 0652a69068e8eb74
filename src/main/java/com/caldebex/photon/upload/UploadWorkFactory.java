/*
 * Builds an UploadWorkModel from the publish inputs through two overloads that differ only in how
 * tags arrive. One takes FOTag objects and the other TagRang ranges, and each passes null for the
 * kind it lacks.
 */
package com.caldebex.photon.upload;

import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.model.bean.PoiAddressBean;
import com.caldebex.photon.model.bean.PublishShareState;
import com.caldebex.photon.widget.mentions.model.TagRang;
import com.caldebex.photon.widget.mentions.model.UserRange;
import com.caldebex.photon.widget.tagview.FOTag;

import java.util.List;

public class UploadWorkFactory {

    public static final String ADD_ITEM_TYPE = "addItem";

    /**
     * The first argument becomes the model's groupName and the second its group nick name. Art is
     * stored as the work's flag, and share state and sell are passed through unchanged.
     */
    public static UploadWorkModel createUploadWorkInfo(String group, String groupName, PoiAddressBean poiAddressBean, List<ImageInfo> imageInfoList,
                                                       String originDescription, List<UserRange> userRanges, List<FOTag> uiTagRang , int art, PublishShareState shareState, int sell) {
        return new UploadWorkModel(group, groupName, poiAddressBean, imageInfoList, originDescription, userRanges, uiTagRang, null, art, shareState, sell);
    }

    /**
     * Unlike the first overload, art comes before the tag list here, so the two overloads differ
     * in parameter order as well as in tag type.
     */
    public static UploadWorkModel createUploadWorkInfo(String group,  String groupName, PoiAddressBean poiAddressBean, List<ImageInfo> imageInfoList,
                                                       String originDescription, List<UserRange> userRanges, int art, List<TagRang> tagRang, PublishShareState shareState, int sell) {
        return new UploadWorkModel(group, groupName, poiAddressBean, imageInfoList, originDescription, userRanges, null, tagRang, art, shareState, sell);
    }
}
