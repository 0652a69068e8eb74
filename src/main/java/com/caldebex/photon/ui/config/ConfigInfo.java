/*
 * Holds the app's remote configuration as a plain data object: top-level int display flags, nested
 * objects for general app settings, an invitation popup and VIP amounts, plus lists of contests
 * and user grades. ConfigManager fills it from a server response, or from a JSON copy it cached
 * earlier with a default Gson, and its query methods read the flags with their own defaults.
 * Because that cache is written and read with a default Gson, each field name here is also a JSON
 * key in the stored copy. Renaming or retyping a field means older cached JSON no longer fills it.
 * Apart from ContestInfo.equals, every member here only stores or returns a value.
 */
package com.caldebex.photon.ui.config;

import android.text.TextUtils;

import com.caldebex.photon.ui.publish.TagInfo;

import java.util.List;

public class ConfigInfo {

    /**
     * The isShow flags are ints, not booleans, and a flag left out of the JSON stays 0.
     * ConfigManager reads isShowRecommendSearch and isShowNftCoin as on for any non-zero value, so
     * a server value of 2 also turns them on.
     */
    private int isShowInvite;
    private int isShowTask;
    private int isShowWithdraw;
    private int isShowFAQs;
    private int isShowRegisterPage;
    private int isShowNftCoin;
    private int isShowRecommendSearch; // 0 隐藏 非0 显示
    private int isShowOriginalImgSwitch;
    /**
     * May be null when the JSON has no appConfigVo. ConfigManager's flag checks test it for null
     * before reading any of its values.
     */
    private AppConfigVo appConfigVo;
    private InvitationPopup invitationPopup;
    /**
     * Contests as received; ContestInfo.equals compares them by name alone, so lookups in this
     * list match by name.
     */
    private List<ContestInfo> contest;
    private List<UserGrade> userGrades;

    /**
     * Stays null when the JSON has no vipConfig, so callers of getVipConfig must allow for that.
     */
    private VipConfig vipConfig;

    public int getIsShowInvite() {
        return isShowInvite;
    }

    public void setIsShowInvite(int isShowInvite) {
        this.isShowInvite = isShowInvite;
    }

    public int getIsShowTask() {
        return isShowTask;
    }

    public void setIsShowTask(int isShowTask) {
        this.isShowTask = isShowTask;
    }

    public int getIsShowWithdraw() {
        return isShowWithdraw;
    }

    public void setIsShowWithdraw(int isShowWithdraw) {
        this.isShowWithdraw = isShowWithdraw;
    }

    public int getIsShowFAQs() {
        return isShowFAQs;
    }

    public int getIsShowRegisterPage() {
        return isShowRegisterPage;
    }

    public void setIsShowRegisterPage(int isShowRegisterPage) {
        this.isShowRegisterPage = isShowRegisterPage;
    }

    public InvitationPopup getInvitationPopup() {
        return invitationPopup;
    }

    public void setInvitationPopup(InvitationPopup invitationPopup) {
        this.invitationPopup = invitationPopup;
    }

    public int getIsShowNftCoin() {
        return isShowNftCoin;
    }

    public int getIsShowRecommendSearch() {
        return isShowRecommendSearch;
    }

    public void setIsShowRecommendSearch(int isShowRecommendSearch) {
        this.isShowRecommendSearch = isShowRecommendSearch;
    }

    public void setIsShowNftCoin(int isShowNftCoin) {
        this.isShowNftCoin = isShowNftCoin;
    }

    public AppConfigVo getAppConfigVo() {
        return appConfigVo;
    }

    public void setAppConfigVo(AppConfigVo appConfigVo) {
        this.appConfigVo = appConfigVo;
    }

    public void setIsShowFAQs(int isShowFAQs) {
        this.isShowFAQs = isShowFAQs;
    }

    public int getIsShowOriginalImgSwitch() {
        return isShowOriginalImgSwitch;
    }

    public void setIsShowOriginalImgSwitch(int isShowOriginalImgSwitch) {
        this.isShowOriginalImgSwitch = isShowOriginalImgSwitch;
    }

    public List<ContestInfo> getContest() {
        return contest;
    }

    public void setContest(List<ContestInfo> contest) {
        this.contest = contest;
    }

    public List<UserGrade> getUserGrades() {
        return userGrades;
    }

    public void setUserGrades(List<UserGrade> userGrades) {
        this.userGrades = userGrades;
    }

    public VipConfig getVipConfig() {
        return vipConfig;
    }

    public void setVipConfig(VipConfig vipConfig) {
        this.vipConfig = vipConfig;
    }

    /**
     * Contest entry whose identity, for equality, is its name; id and url play no part in equals.
     */
    public static class ContestInfo {
        private int id;
        private String contestName;
        private String url;

        public ContestInfo() {
        }

        /**
         * Sets only the name, which is all equals compares. An instance built this way can
         * therefore act as a probe for contains or indexOf over contests or tags.
         */
        public ContestInfo(String contestName) {
            this.contestName = contestName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContestName() {
            return contestName;
        }

        public void setContestName(String contestName) {
            this.contestName = contestName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * A contest equals another contest with the same name, and also a TagInfo.Tag whose name
         * matches. TextUtils.equals counts two null names as equal, so two unnamed contests match.
         * ArrayList.contains and indexOf call equals on the argument, so tagList.contains(contest)
         * finds a tag named like the contest: contest "Spring" matches tag "Spring".
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof ContestInfo) {
                return TextUtils.equals(getContestName(), ((ContestInfo) obj).getContestName());
            } else if (obj instanceof TagInfo.Tag) {
                return TextUtils.equals(getContestName(), ((TagInfo.Tag) obj).getName());
            }
            // Any other type falls back to Object identity, so only the very same instance
            // matches.
            return super.equals(obj);
        }
    }

    /**
     * General app settings. Most switches are ints whose meaning depends on the reader:
     * ConfigManager treats contestDisplay and qrStatus as on only when equal to 1, and nftSwitch
     * as on for any non-zero value.
     */
    public static class AppConfigVo {

        private int versionCode;
        private String qrContent;
        private String qrUrl;
        private String inviteUrl;
        private String wechatCustomService;

        private String groupDetailTriggers;
        private String homepageTriggers;
        private String likeTriggers;
        private String postEarningTips;
        private String blockTips;
        private int appletsSwitch;
        private int contestDisplay;   //0: F   1: T
        private int qrStatus;   //0: F   1: T
        private int userAgreementStatus;
        private int contestPrivateDisplay;
        private int videoMaxTime;
        private int explorePageSwitch;
        /**
         * Unlike the int switches beside it, this one is a boolean, so its JSON value must be true
         * or false rather than 0 or 1.
         */
        private boolean contributorSwitch;
        private String tabbarIcon;

        /**
         * ConfigManager compares this as a plain string with the last version it stored. Any
         * difference counts as a change, not just a higher value: "2" and "10" differ just as
         * "1.0" and "1.1" do.
         */
        private String protocolVersion;
        private int isForbiddenShare;   //1 禁止分享  0 不禁止分享
        private int isForbiddenComment; //1 禁止评论功能 0 未禁止评论功能
        private int blockChainCameraSwitch;
        private int nftSwitch;          //是否开启NFT  0: F   非0: T

        public int getNftSwitch() {
            return nftSwitch;
        }

        public void setNftSwitch(int nftSwitch) {
            this.nftSwitch = nftSwitch;
        }

        public int getBlockChainCameraSwitch() {
            return blockChainCameraSwitch;
        }

        public void setBlockChainCameraSwitch(int blockChainCameraSwitch) {
            this.blockChainCameraSwitch = blockChainCameraSwitch;
        }

        public String getProtocolVersion() {
            return protocolVersion;
        }

        public void setProtocolVersion(String protocolVersion) {
            this.protocolVersion = protocolVersion;
        }

        public int getExplorePageSwitch() {
            return explorePageSwitch;
        }

        public void setExplorePageSwitch(int explorePageSwitch) {
            this.explorePageSwitch = explorePageSwitch;
        }

        /**
         * ConfigManager.showDigitalQrLayout reads only a value of exactly 1 as on, so 2 reads as
         * off.
         */
        public int getQrStatus() {
            return qrStatus;
        }

        public void setQrStatus(int qrStatus) {
            this.qrStatus = qrStatus;
        }

        public String getWechatCustomService() {
            return wechatCustomService;
        }

        public void setWechatCustomService(String wechatCustomService) {
            this.wechatCustomService = wechatCustomService;
        }

        public int getAppletsSwitch() {
            return appletsSwitch;
        }

        public void setAppletsSwitch(int appletsSwitch) {
            this.appletsSwitch = appletsSwitch;
        }

        public String getGroupDetailTriggers() {
            return groupDetailTriggers;
        }

        public void setGroupDetailTriggers(String groupDetailTriggers) {
            this.groupDetailTriggers = groupDetailTriggers;
        }

        public int getContestDisplay() {
            return contestDisplay;
        }

        public void setContestDisplay(int contestDisplay) {
            this.contestDisplay = contestDisplay;
        }

        public String getHomepageTriggers() {
            return homepageTriggers;
        }

        public void setHomepageTriggers(String homepageTriggers) {
            this.homepageTriggers = homepageTriggers;
        }

        public String getQrContent() {
            return qrContent;
        }

        public void setQrContent(String qrContent) {
            this.qrContent = qrContent;
        }

        public String getQrUrl() {
            return qrUrl;
        }

        public void setQrUrl(String qrUrl) {
            this.qrUrl = qrUrl;
        }

        public String getLikeTriggers() {
            return likeTriggers;
        }

        public void setLikeTriggers(String likeTriggers) {
            this.likeTriggers = likeTriggers;
        }

        public int getUserAgreementStatus() {
            return userAgreementStatus;
        }

        public void setUserAgreementStatus(int userAgreementStatus) {
            this.userAgreementStatus = userAgreementStatus;
        }

        public String getPostEarningTips() {
            return postEarningTips;
        }

        public String getBlockTips() {
            return blockTips;
        }

        public void setBlockTips(String blockTips) {
            this.blockTips = blockTips;
        }

        public void setPostEarningTips(String postEarningTips) {
            this.postEarningTips = postEarningTips;
        }

        public int getContestPrivateDisplay() {
            return contestPrivateDisplay;
        }

        public void setContestPrivateDisplay(int contestPrivateDisplay) {
            this.contestPrivateDisplay = contestPrivateDisplay;
        }

        public String getTabbarIcon() {
            return tabbarIcon;
        }

        public void setTabbarIcon(String tabbarIcon) {
            this.tabbarIcon = tabbarIcon;
        }

        public int getVideoMaxTime() {
            return videoMaxTime;
        }

        public void setVideoMaxTime(int videoMaxTime) {
            this.videoMaxTime = videoMaxTime;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public boolean isContributorSwitch() {
            return contributorSwitch;
        }

        public void setContributorSwitch(boolean contributorSwitch) {
            this.contributorSwitch = contributorSwitch;
        }

        public String getInviteUrl() {
            return inviteUrl;
        }

        public void setInviteUrl(String inviteUrl) {
            this.inviteUrl = inviteUrl;
        }

        /**
         * ConfigManager.forbiddenShare treats only 1 as forbidden, and it also treats a config
         * with no appConfigVo as forbidden.
         */
        public int getIsForbiddenShare() {
            return isForbiddenShare;
        }

        public void setIsForbiddenShare(int isForbiddenShare) {
            this.isForbiddenShare = isForbiddenShare;
        }

        /**
         * Read the same way as isForbiddenShare: only 1 forbids, and a missing appConfigVo counts
         * as forbidden in ConfigManager.forbiddenComment.
         */
        public int getIsForbiddenComment() {
            return isForbiddenComment;
        }

        public void setIsForbiddenComment(int isForbiddenComment) {
            this.isForbiddenComment = isForbiddenComment;
        }
    }

    /**
     * Title and body start as empty strings and count at zero. A popup whose setters were never
     * called therefore returns non-null text and a zero count.
     */
    public static class InvitationPopup {
        private String title = "";
        private String body = "";
        private int count = 0;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Int amounts under snake_case names. With a default Gson these names are also the keys in the
     * cached JSON. block_chain_camera_count and blockChainCameraCount are separate fields filled
     * from separate keys, each with its own getter, so setting one never changes the other.
     */
    public static class VipConfig {
        // 能量券
        private int energy_voucher;
        private int energy_voucher_to_power;
        private int block_chain_camera_count;
        private int blockChainCameraCount;
        /**
         * Separate from AppConfigVo.videoMaxTime; each is filled from its own object in the JSON.
         */
        private int video_max_time;
        private int account_top_count;
        private int wallpaper_rewards;

        public int getWallpaper_rewards() {
            return wallpaper_rewards;
        }

        public void setWallpaper_rewards(int wallpaper_rewards) {
            this.wallpaper_rewards = wallpaper_rewards;
        }

        public int getVideo_max_time() {
            return video_max_time;
        }

        public void setVideo_max_time(int video_max_time) {
            this.video_max_time = video_max_time;
        }

        public int getEnergy_voucher() {
            return energy_voucher;
        }

        public void setEnergy_voucher(int energy_voucher) {
            this.energy_voucher = energy_voucher;
        }

        public int getAccount_top_count() {
            return account_top_count;
        }

        public void setAccount_top_count(int account_top_count) {
            this.account_top_count = account_top_count;
        }

        public int getEnergy_voucher_to_power() {
            return energy_voucher_to_power;
        }

        public void setEnergy_voucher_to_power(int energy_voucher_to_power) {
            this.energy_voucher_to_power = energy_voucher_to_power;
        }

        public int getBlock_chain_camera_count() {
            return block_chain_camera_count;
        }

        public void setBlock_chain_camera_count(int block_chain_camera_count) {
            this.block_chain_camera_count = block_chain_camera_count;
        }

        public int getBlockChainCameraCount() {
            return blockChainCameraCount;
        }

        public void setBlockChainCameraCount(int blockChainCameraCount) {
            this.blockChainCameraCount = blockChainCameraCount;
        }
    }

    /**
     * Pairs a grade id with its title. ConfigInfo keeps these in the userGrades list in the order
     * received.
     */
    public static class UserGrade {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
