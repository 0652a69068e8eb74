/*
 * Serializable entry describing one sharing platform: its name, whether a hint dot shows, and a
 * matching second name. The empty flag marks a placeholder entry. String fields default to empty
 * strings and the flag to false, so a bean built by the no-arg or placeholder constructor never
 * holds null names.
 */
package com.caldebex.photon.db.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ShareHintBean implements Serializable {
    @Expose(serialize = false, deserialize = false)
    private long id;
    private String name = new String("");              // 平台名字
    private boolean isShowHint = false;                // 是否显示提示点：默认是false
    private String pixbeName = new String("");         // pixbe平台存入的name，与name对应

    // 占位项标记
    private boolean empty = false;

    public ShareHintBean() {
    }

    /**
     * Arguments are stored as given, so passing null replaces the empty-string defaults.
     */
    public ShareHintBean(String name, boolean isShowHint, String pixbeName) {
        this.name = name;
        this.isShowHint = isShowHint;
        this.pixbeName = pixbeName;
    }

    /**
     * The placeholder keeps the default empty name and pixbeName with the hint off; only the flag
     * is set.
     */
    public ShareHintBean(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowHint() {
        return isShowHint;
    }

    public void setShowHint(boolean showHint) {
        isShowHint = showHint;
    }

    public String getPixbeName() {
        return pixbeName;
    }

    public void setPixbeName(String pixbeName) {
        this.pixbeName = pixbeName;
    }

    @Override
    public String toString() {
        // id and the empty flag are left out of the text.
        return "ShareHintBean{" +
                "name='" + name + '\'' +
                ", isShowHint=" + isShowHint +
                ", pixbeName='" + pixbeName + '\'' +
                '}';
    }
}
