/*
 * Holds what the user entered for a post and turns it into an UploadWorkInfo in createUploadWork.
 * The constructor only stores references, and all filtering and conversion happens in
 * createUploadWork. That method fills in share state and sell, the signed-in user's name and
 * avatar, group names, a location, the image items, the description with its mention ranges, and
 * the tags. The image list must be non-null, because createUploadWork iterates it without a check.
 */
package com.caldebex.photon.upload;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.model.bean.LocationInfo;
import com.caldebex.photon.model.bean.Mention;
import com.caldebex.photon.model.bean.PoiAddressBean;
import com.caldebex.photon.model.bean.PublishShareState;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.upload.entity.UploadWorkInfo;
import com.caldebex.photon.widget.mentions.model.TagRang;
import com.caldebex.photon.widget.mentions.model.UserRange;
import com.caldebex.photon.widget.tagview.FOTag;

import java.util.ArrayList;
import java.util.List;

public class UploadWorkModel {

    private PoiAddressBean mPoiAddressBean;
    private List<ImageInfo> mImageInfos;
    private List<FOTag> mTagInfos;
    private String mDescreption;
    private List<UserRange> mMentions;
    private String mGroupNickName;
    private String groupName;
    private List<TagRang> tagRangs;
    private int mFlag;
    private PublishShareState mShareState;
    private int sell;

    /**
     * Package-private, so instances come from UploadWorkFactory; exactly one of the two tag lists
     * is non-null, depending on the overload used.
     */
    UploadWorkModel(String groupName, String groupNickName, PoiAddressBean poiAddressBean, List<ImageInfo> imageInfoList,
                    String originDescription, List<UserRange> userRanges, List<FOTag> uiTagRang, List<TagRang> tagRang, int art,
                    PublishShareState shareState, int sell) {
        mGroupNickName = groupNickName;
        this.groupName = groupName;
        mPoiAddressBean = poiAddressBean;
        mImageInfos = imageInfoList;
        mTagInfos = uiTagRang;
        mDescreption = originDescription;
        mMentions = userRanges;
        mFlag = art;
        mShareState = shareState;
        tagRangs = tagRang;
        this.sell = sell;
    }

    public UploadWorkInfo createUploadWork() {

        UploadWorkInfo uploadWorkInfo = new UploadWorkInfo();

        // 设置私有属性
        uploadWorkInfo.setShareState(mShareState);
        uploadWorkInfo.setSell(sell);

        // With no user info the author and header URL stay unset, and the rest of the work is
        // still built.
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();

        if (userInfoDetail != null) {
            uploadWorkInfo.setAuthor(userInfoDetail.getName());
            uploadWorkInfo.setHeaderUrl(userInfoDetail.getHeaderUrl());
        }

        if(!TextUtils.isEmpty(mGroupNickName)) {
            uploadWorkInfo.setGroupNickName(mGroupNickName);
        }

        if (!TextUtils.isEmpty(groupName)) {
            uploadWorkInfo.setGroup(groupName);
        }

        // A location is attached only when both coordinates are non-empty, formatted as
        // "latitude,longitude", for example "31.2" and "121.5" give "31.2,121.5".
        if (mPoiAddressBean != null && !TextUtils.isEmpty(mPoiAddressBean.getLatitude()) && !TextUtils.isEmpty(mPoiAddressBean.getLongitude())) {
            LocationInfo locationInfo = new LocationInfo();
            locationInfo.setAddress(mPoiAddressBean.getText());
            locationInfo.setCityName(mPoiAddressBean.getCity());
            locationInfo.setName(mPoiAddressBean.getDetailAddress());
            locationInfo.setLocation(new StringBuffer().append(mPoiAddressBean.getLatitude()).append(",").append(mPoiAddressBean.getLongitude()).toString());
            uploadWorkInfo.setLocationInfo(locationInfo);
        }
        //多图
        List<ImageInfo> imageInfos = new ArrayList<>();
        List<String> imageIds = new ArrayList<>();
        // Only items with a non-empty photo URL and item type 1 are kept. The post type is
        // overwritten by each kept item, so the last one decides it.
        for(ImageInfo info : mImageInfos) {
            // item type 1 is an image item
            if(!TextUtils.isEmpty(info.getPhotoUrl())&& 1 == info.getItemType()) {
                imageInfos.add(info);
                imageIds.add(info.getPhotoUrl());
                uploadWorkInfo.setPostsType(info.getMediaType());
            }
        }
        // The first kept image supplies the cover width, height and URL; with no kept images these
        // stay unset.
        if(imageInfos.size() > 0 ) {
            uploadWorkInfo.setImageInfos(imageInfos);
            uploadWorkInfo.setPhotoWidth(imageInfos.get(0).getPhotoWidth());
            uploadWorkInfo.setPhotoHeight(imageInfos.get(0).getPhotoHeight());
            uploadWorkInfo.setPhotoUrl(imageInfos.get(0).getPhotoUrl());
        }

        // Upload keys are the kept photo URLs in list order; with none kept, the key list is not
        // set.
        if(!imageIds.isEmpty()) {
            uploadWorkInfo.setUploadKeyList(imageIds);
        }

        // 如果描述不为空
        if (!TextUtils.isEmpty(mDescreption)) {
            uploadWorkInfo.setDescription(mDescreption);

            // 原点描述中输入的提及用户标签
            ArrayList<Mention> userRanges = new ArrayList<>();
            // Mentions are converted only when the description is non-empty, so without a
            // description the signs are never set.
            if (mMentions != null && mMentions.size() > 0) {
                for (UserRange userRange : mMentions) {
                    Mention mention = new Mention();
                    mention.setStartIndex(userRange.getFrom());
                    // Length is end minus start: a range from 3 to 8 gives start index 3 and
                    // length 5.
                    mention.setLength(userRange.getTo() - userRange.getFrom());
                    mention.setAccount(userRange.getFollowing().toString());
                    mention.setType(0);
                    userRanges.add(mention);
                }
            }

            // Only the last mention in the list is checked against the description length. An
            // overrun is logged and reported to analytics, but the mentions are still attached.
            if (userRanges.size() > 0) {
                Mention mention = userRanges.get(userRanges.size()-1);
                if(mention.getStartIndex()+mention.getLength() > mDescreption.length()) {
                    LogUtils.eTag("Upload", "### Publish error -> fuck........" + mDescreption + ", metion string:");
                    AnalyticsUtils.getInstance().logError("At_User_Error_Publish", mDescreption);
                }
            }
            uploadWorkInfo.setSigns(userRanges);
        }

        // Status 2 is the same code the AWS uploader uses while a transfer runs or completes, and
        // 3 marks a failure.
        uploadWorkInfo.setUploadStatus(2);

        // 设置的标签
        if (mTagInfos != null && mTagInfos.size() > 0) {
            StringBuilder uiTagRang = new StringBuilder();
            // The first tag becomes the primary tag, and the rest are joined with a trailing
            // comma. For example, tags a, b, c give primary "a" and tags "b,c,", and a single tag
            // gives an empty tags string.
            for (int i = 1; i < mTagInfos.size(); i++) {
                uiTagRang.append(mTagInfos.get(i).text).append(",");
            }
            uploadWorkInfo.setPrimaryTag(mTagInfos.get(0).text);
            uploadWorkInfo.setTags(uiTagRang.toString());
        }

        uploadWorkInfo.setFlag(mFlag);
        return uploadWorkInfo;
    }
}
