/*
 * Models one effect in an effect list: its script text, title, type, version, id, blend strength,
 * ordering value, and favorite and selection state. parseAlgoInfo fills id, type and version from
 * a dot-separated algorithm file name, and parseScript loads the script body from a stream.
 * Through IAdapterData the object reports itself as an Item when id is positive and as a Category
 * otherwise, and genUniqueID gives a hash the adapter can use as a key.
 */
package com.caldebex.photon.model.bean;

import android.text.TextUtils;

import com.caldebex.photon.plugins.filter.AssetsLevel;
import com.caldebex.photon.plugins.manager.IAdapterData;
import com.caldebex.photon.utils.PixbeIOUtils;

import java.io.InputStream;
import java.util.List;

public class EffectInfo implements IAdapterData {

    public enum EffectSource {
        FROM_FAVORITE,
        FROM_TRAIL
    }

    public enum EffectListType {
        TYPE_FAVORITE_LIST,
        TYPE_ORDINARY_LIST
    }

    private String effectScript;//特效脚本内容
    private String title;//特效名
    private boolean vipResouce;//是否VIP特效
    private String type;
    private String version;
    private Integer packColor;
    private float fxOrder;

    /**
     * Starts at 1.0, full strength, until setDefaultBlend or the copy constructor changes it.
     */
    private float defaultBlend = 1.f;
    /**
     * Stays -1 until parseAlgoInfo or setId runs; any id of 0 or below makes getDataType return
     * Category.
     */
    private int id = -1;//ID
    /**
     * Taken when the object is built; genUniqueID mixes it in, so two effects with the same id and
     * title still get different IDs when they are created at different milliseconds.
     */
    private long genTimeStamp = System.currentTimeMillis();
    private long creationTime = 0;//创建时间
    private boolean isFavorite = false;
    private boolean isSelected = false;
    private EffectSource effectSource = EffectSource.FROM_FAVORITE;
    private EffectListType effectListType = EffectListType.TYPE_ORDINARY_LIST;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public EffectInfo() {
    }

    /**
     * Copies every field except genTimeStamp and effectSource, so the copy gets a fresh timestamp
     * and the FROM_FAVORITE default. The strings and the Integer packColor are shared references
     * to immutable values.
     */
    public EffectInfo(EffectInfo config) {
        effectScript = config.effectScript;
        title = config.title;
        vipResouce = config.vipResouce;
        type = config.type;
        version = config.version;
        packColor = config.packColor;
        id = config.id;
        defaultBlend = config.defaultBlend;
        creationTime = config.creationTime;
        isFavorite = config.isFavorite;
        isSelected = config.isSelected;
        fxOrder = config.fxOrder;
        effectListType = config.effectListType;
    }

    public String getEffectScript() {
        return effectScript;
    }

    public String getEffectScript(AssetsLevel level){
        return effectScript;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public Integer getPackColor() {
        return packColor;
    }

    public float getDefaultBlend() {
        return defaultBlend;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }


    public void setEffectSource(EffectSource effectSource) {
        this.effectSource = effectSource;
    }


    public EffectSource getEffectSource() {
        return effectSource;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public float getFxOrder() {
        return fxOrder;
    }

    public void setFxOrder(float fxOrder) {
        this.fxOrder = fxOrder;
    }

    public void setPackColor(Integer packColor) {
        this.packColor = packColor;
    }

    public void setDefaultBlend(float defaultBlend) {
        this.defaultBlend = defaultBlend;
    }

    public EffectListType getEffectListType() {
        return effectListType;
    }

    public boolean isVipResouce() {
        return vipResouce;
    }

    public void setVipResouce(boolean vipResouce) {
        this.vipResouce = vipResouce;
    }

    public void setEffectListType(EffectListType listType) {
        this.effectListType = listType;
    }

    /**
     * Reads the whole stream into effectScript and closes a non-null stream in the finally block,
     * even when reading throws. If reading fails, the previous script stays and the exception goes
     * no further; a null stream leaves the object unchanged.
     */
    public void parseScript(InputStream is) {
        try {
            if (is != null) {
                effectScript = PixbeIOUtils.inputStreamToString(is);
            }
        } catch (Exception e) {
        } finally {
            if (is != null) {
                PixbeIOUtils.closeSilently(is);
            }
        }
    }

    public void parseAlgoInfo(String algoFile) {
        if (TextUtils.isEmpty(algoFile)) {
            return;
        }

        try {
            // name layout: type.id.version[.frameVersion]...
            String[] algoInfo = algoFile.split("\\.");
            // Names with fewer than four parts are ignored. Example: "frame.12.3.5" gives type
            // frame, id 12 and version 5, because frame entries take the fourth part; "blur.7.2.1"
            // gives type blur, id 7 and version 2.
            if (algoInfo != null && algoInfo.length >= 4) {
                // The id is parsed before type and version are assigned. A non-numeric or
                // out-of-range id therefore throws here, and none of the three fields change.
                id = Integer.valueOf(algoInfo[1]);
                type = algoInfo[0];
                version = algoInfo[2];
                if ("frame".equals(type)) {
                    version = algoInfo[3];
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a string and takes its int hashCode, widened to long, so results stay in int range
     * and different strings can still collide. Example: id 12, title "Glow" and stamp 1000 hash
     * the string "Item_12_Glow_1000"; a null title contributes "null".
     */
    @Override
    public long genUniqueID() {
        return ("Item_" + String.valueOf(id) + "_" + title + "_" + String.valueOf(this.genTimeStamp)).hashCode();
    }

    @Override
    public DataType getDataType() {
        if (id > 0)
            return DataType.Item;
        return DataType.Category;
    }

    /**
     * An effect has no children and returns null rather than an empty list, so callers must check
     * for null before iterating.
     */
    @Override
    public List<? extends IAdapterData> getSubItems() {
        return null;
    }
}
