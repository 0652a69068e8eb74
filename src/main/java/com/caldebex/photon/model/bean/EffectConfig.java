/*
 * Describes an effect package as parsed from JSON: its key, id, version, a title in two languages,
 * a VIP value and a list of effect entries. Each entry names an algorithm file and a default
 * strength. gettitle returns title_zh when PixgramUtils reports a Chinese language and title_en in
 * every other case.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.utils.PixgramUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EffectConfig implements Serializable {
    @Expose @SerializedName("version")
    public String version = new String();

    @Expose @SerializedName("package_key")
    public String package_key = new String();


    @Expose @SerializedName("title_en")
    public String title_en = new String();

    @Expose @SerializedName("title_zh")
    public String title_zh = new String();

    @Expose @SerializedName("package_id")
    public String package_id = new String();


    /**
     * The JSON key isVip is read into an int, not a boolean, so callers compare the number rather
     * than test a flag.
     */
    @Expose @SerializedName("isVip")
    public int vipResouse;

    @Expose @SerializedName("tid")
    public String tid = new String();

    @Expose @SerializedName("classes")
    public List<EffectItem> classes = new ArrayList<EffectItem>();

    /**
     * Static nested, so Gson can create each entry without an enclosing EffectConfig instance.
     */
    public  static  class EffectItem{
        @Expose @SerializedName("title")
        public String title = new String();

         @Expose @SerializedName("algorithm_file")
        public String algorithm_file = new String();

        @Expose @SerializedName("default_strength")
        public float default_strength;
    }

    public String gettitle(){
        if(PixgramUtils.isChinaLanguage()){
            return title_zh;
        }else{
            return  title_en;
        }
    }


}
