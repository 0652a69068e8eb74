/*
 * Holds one ranked user row: the asset total, the account parsed from JSON metadata, an optional
 * remark and a position that the caller sets later. Builder collects the raw strings and parses
 * the JSON into a throwaway instance with Gson. It keeps only that instance's account and returns
 * a fresh item, or null when parsing yields nothing.
 */
package com.caldebex.photon.ui.account.leaderboard;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class LeaderBoardItemInfo implements IItem, MultiItemEntity {
    private int leaderBoardIndex ; //排行榜下标
    private String totalAsset;  // "3000"
    /**
     * Filled from the JSON metadata by Builder.build.
     */
    private AccountInfo account;
    private String followingRemark; //备注名称

    public String getFollowingRemark() {
        return followingRemark;
    }

    public void setFollowingRemark(String followingRemark) {
        this.followingRemark = followingRemark;
    }

    public LeaderBoardItemInfo() {
    }

    public String getTotalAsset() {
        return totalAsset;
    }

    public void setTotalAsset(String totalAsset) {
        this.totalAsset = totalAsset;
    }

    public AccountInfo getAccount() {
        return account;
    }

    public void setAccount(AccountInfo account) {
        this.account = account;
    }

    public int getLeaderBoardIndex() {
        return leaderBoardIndex;
    }

    public void setLeaderBoardIndex(int leaderBoardIndex) {
        this.leaderBoardIndex = leaderBoardIndex;
    }

    @Override
    public int getItemType() {
        // Type reported under the BaseQuickAdapter multi-item contract; the leaderboard adapter
        // reads getLeaderBoardItemType instead.
        return 4;
    }

    /**
     * Used only by Builder; the index stays 0 until setLeaderBoardIndex is called.
     */
    private LeaderBoardItemInfo(String totalAsset, AccountInfo account, String followingRemark){
        this.totalAsset = totalAsset;
        this.account = account;
        this.followingRemark = followingRemark;
    }

    @Override
    public int getLeaderBoardItemType() {
        // Row type read by LeaderBoardItemAdapter.getDefItemViewType.
        return 3;
    }

    public static class Builder{
        private String totalAsset;
        private String jsonAccount;
        private String followingRemake;

        public Builder(){

        }

        public Builder putFollowingRemake(String followingRemake){
            this.followingRemake = followingRemake;
            return this;
        }

        public Builder putTotalAsset(String totalAsset){
            this.totalAsset = totalAsset;
            return this;
        }

        public Builder putJsonAccount(String jsonAccount){
            this.jsonAccount = jsonAccount;
            return this;
        }

        /**
         * The JSON is read as a whole LeaderBoardItemInfo so that Gson maps its account object;
         * any parse exception is printed and treated like empty input. Returns null when no item
         * results, for example when jsonAccount is null, so callers must check before use.
         */
        public LeaderBoardItemInfo build(Gson gson){
            LeaderBoardItemInfo info = null;
            try {
                info = gson.fromJson(this.jsonAccount, new TypeToken<LeaderBoardItemInfo>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(info != null){
                // Only the account is taken from the parsed object; the total and the remark come
                // from the builder's own fields.
                return new LeaderBoardItemInfo(this.totalAsset, info.getAccount(), followingRemake);
            } else {
                return null;
            }
        }
    }

    /**
     * Account fields mapped by Gson from the JSON metadata; name is the value that isOwner and the
     * remark event match against, and nickname is the displayed name.
     */
    public static class AccountInfo {
        private int id;
        private String headerUrl;
        private String headerDcSn;
        private String name;
        private String nameAa;
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHeaderUrl() {
            return headerUrl;
        }

        public void setHeaderUrl(String headerUrl) {
            this.headerUrl = headerUrl;
        }

        public String getHeaderDcSn() {
            return headerDcSn;
        }

        public void setHeaderDcSn(String headerDcSn) {
            this.headerDcSn = headerDcSn;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNameAa() {
            return nameAa;
        }

        public void setNameAa(String nameAa) {
            this.nameAa = nameAa;
        }
    }
}
