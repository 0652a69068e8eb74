/*
 * Describes an effect pack shown as a category row: its key, name, icon, plugin, download state
 * and the EffectInfo list that getSubItems returns as its children. containEffectItem searches
 * that list by id. The Parcelable form carries only tid and isShow, so every other field comes
 * back at its default after passing through a Parcel.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldebex.photon.plugins.PluginFactory;
import com.caldebex.photon.plugins.manager.EffectPackType;
import com.caldebex.photon.plugins.manager.IAdapterData;

import java.util.List;

public class EffectPackInfo implements IAdapterData, Parcelable {
    public long tid;
    public String packageKey;//包唯一标识
    public CharSequence packName;//包名字
    public int imageResID;//包图标ID
    public PluginFactory.IPlugin pluginRef;//插件

    public boolean isShow = false;//是否展示
    public boolean isDownloading = false;//是否在下载中
    public boolean isNewPack = false; //是否是新的
    public int downloadProgress = 0;//下载进度
    public boolean isvip = false; //是否是vip


    public EffectPackType type;
    public List<EffectInfo> fxEffectInfos;


    @Override
    public long genUniqueID() {
        // The ID depends only on packName, so two packs with the same name share an ID; a null
        // name hashes the string "Category_null".
        return ("Category_" + packName).hashCode();
    }

    @Override
    public DataType getDataType() {
        return DataType.Category;
    }

    @Override
    public List<? extends IAdapterData> getSubItems() {
        return fxEffectInfos;
    }


    /**
     * Matches on getId alone, so any two effects with equal ids count as the same. A null list or
     * a null argument gives false, and so does an empty list.
     */
    public boolean containEffectItem(EffectInfo effectInfo) {
        if (fxEffectInfos == null || effectInfo == null) return false;
        boolean ret = false;
        for (EffectInfo fxEffectInfo : fxEffectInfos) {
            if (fxEffectInfo.getId() == effectInfo.getId()) {
                ret = true;
                break;
            }
        }
        return ret;
    }


    /**
     * Must read in the same order that writeToParcel writes: tid first, then isShow as one byte
     * where 1 means true.
     */
    private EffectPackInfo(Parcel in) {
        this.tid = in.readLong();
        this.isShow = in.readByte() == 1 ? true : false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.tid);
        dest.writeByte((byte) (this.isShow ? 1 : 0));
    }

    public EffectPackInfo() {
    }

    public static final Parcelable.Creator<EffectPackInfo> CREATOR = new Parcelable.Creator<EffectPackInfo>() {
        @Override
        public EffectPackInfo createFromParcel(Parcel source) {
            return new EffectPackInfo(source);
        }

        @Override
        public EffectPackInfo[] newArray(int size) {
            return new EffectPackInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
