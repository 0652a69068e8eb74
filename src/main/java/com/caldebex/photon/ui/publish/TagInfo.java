package com.caldebex.photon.ui.publish;

import android.text.TextUtils;

import com.caldebex.photon.ui.config.ConfigInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag row of the publish screen: its title, the recent tags, the contest tags and whether the
 * row is expanded.
 */
public class TagInfo implements IPublishInfo {
    private String title;
    private List<Tag> tags = new ArrayList<>();
    private List<ConfigInfo.ContestInfo> contests = new ArrayList<>();
    private boolean expland;

    @Override
    public int getInfoType() {
        return PublishInfoType.TYPE_TAG;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public List<ConfigInfo.ContestInfo> getContests() {
        return contests;
    }

    public void setContests(List<ConfigInfo.ContestInfo> contests) {
        this.contests = contests;
    }

    public boolean isExpland() {
        return expland;
    }

    public void setExpland(boolean expland) {
        this.expland = expland;
    }

    /**
     * A tag the user used, with the time it was made. Tags are equal by name.
     */
    public static class Tag {
        private String name;
        private long createTime;

        public Tag() {
        }

        public Tag(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Tag)) {
                return false;
            }
            return TextUtils.equals(name, ((Tag) obj).name);
        }

        @Override
        public int hashCode() {
            return name == null ? 0 : name.hashCode();
        }
    }
}
