/*
 * Reads one feed element as a type string plus raw JSON data, and converts it into an IPhotoItem.
 * Builder takes a JSON string through putJsonString, which must be called before bulid. bulid
 * parses the string into a DynamicFlow, then decodes data into a shape chosen by type and, for
 * "recommend", by position.
 */
package com.caldebex.photon.ui.fragment.post;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.ui.fragment.post.recommend.DynamicDigitalRecommend;
import com.caldebex.photon.ui.fragment.post.recommend.DynamicGroupRecommend;
import com.caldebex.photon.ui.fragment.post.recommend.DynamicUserRecommend;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.annotation.Nullable;

public class DynamicFlow {
    @Expose
    @SerializedName("type")
    private String type = new String();
    @Expose
    @SerializedName("data")
    private JsonElement data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    static class Builder {
        private String jsonString;

        protected Builder putJsonString(String jsonString) {
            this.jsonString = jsonString;
            return this;
        }

        @Nullable
        protected IPhotoItem bulid(Gson gson, int position) {
            DynamicFlow dynamicFlow = gson.fromJson(jsonString, new TypeToken<DynamicFlow>() {
            }.getType());

            // "feeds" data is a single DiscoverHotspot, returned directly.
            if (dynamicFlow.getType().equals("feeds")) {
                return gson.fromJson(dynamicFlow.getData(), new TypeToken<DiscoverHotspot>() {
                }.getType());
            } else if (dynamicFlow.getType().equals("flaunt")) {
                // For example, {"type":"flaunt","data":[...]} becomes a list of DiscoverHotspot
                // wrapped in a DynamicDigitalRecommend.
                List<DiscoverHotspot> photo = gson.fromJson(dynamicFlow.getData(), new TypeToken<List<DiscoverHotspot>>() {
                }.getType());
                return new DynamicDigitalRecommend(photo);
            } else if (dynamicFlow.getType().equals("recommend")) {
                // At position 2 the data is read as InterestGroups. At any other position it is
                // read as UserInfo.
                if (position == 2) {
                    List<InterestGroups> photo = gson.fromJson(dynamicFlow.getData(), new TypeToken<List<InterestGroups>>() {
                    }.getType());
                    return new DynamicGroupRecommend(photo);
                } else {
                    List<UserInfo> photo = gson.fromJson(dynamicFlow.getData(), new TypeToken<List<UserInfo>>() {
                    }.getType());
                    return new DynamicUserRecommend(photo);
                }
            } else {
                // Any other type is logged with the raw string and yields null, which callers must
                // handle.
                LogUtils.e("can not fromJson the element :" + jsonString);
                return null;
            }
        }
    }
}
