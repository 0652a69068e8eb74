/*
 * Generic holder for one page of server results. Fields never set keep Java defaults: null lists,
 * zero numbers and false for hasNextPage. Callers must therefore null-check getList and
 * getBonusRewards before iterating.
 */
package com.caldebex.photon.model.api;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.ui.account.earning.reward.RewardItemType;

import java.util.List;

/**
 * One page of items with the page number the server answered and the number of pages. Earnings
 * pages also carry the total money, the total record count, the bonus scale and bonus rewards.
 */
public class PageInfo<T> {
    /**
     * Null until set; callers should treat null like an empty page.
     */
    private List<T> list;
    private int pageNum;
    private int totalPage;
    /**
     * Stored separately from pageNum and totalPage and never derived from them, so a caller
     * deciding whether to load more must choose one source.
     */
    private boolean hasNextPage;
    private double totalMoney;
    private int totalRecord;
    /**
     * Float ratio exactly as received; the code applies no scaling to it.
     */
    private float bonusScale;
    private List<BonusRewards> bonusRewards;
    /**
     * Zero when never set, like the other numeric fields.
     */
    private int groupCount;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public float getBonusScale() {
        return bonusScale;
    }

    public void setBonusScale(float bonusScale) {
        this.bonusScale = bonusScale;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public List<BonusRewards> getBonusRewards() {
        return bonusRewards;
    }

    public void setBonusRewards(List<BonusRewards> bonusRewards) {
        this.bonusRewards = bonusRewards;
    }

    /**
     * An extra reward paid to a user for a work; type 3 is the hot reward, type 4 the editor's
     * choice.
     */
    public static class BonusRewards implements MultiItemEntity {
        private String nickName;
        private String followingRemark;
        private String headerUrl;
        private long createTime;
        private double reward;
        /**
         * Only 3 and 4 are named by the class comment; other values are stored without checks.
         */
        private int type;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getFollowingRemark() {
            return followingRemark;
        }

        public void setFollowingRemark(String followingRemark) {
            this.followingRemark = followingRemark;
        }

        public String getHeaderUrl() {
            return headerUrl;
        }

        public void setHeaderUrl(String headerUrl) {
            this.headerUrl = headerUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public double getReward() {
            return reward;
        }

        public void setReward(double reward) {
            this.reward = reward;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            // Returns the bonus item type for every instance, whatever its type field holds, so a
            // multi-type adapter uses one layout for all bonus rewards and type 3 versus 4 must be
            // read from getType.
            return RewardItemType.TYPE_BONUS_REWARD;
        }
    }
}
