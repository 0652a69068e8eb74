/*
 * Callbacks that RewardAdapter's rows invoke on clicks, and which BaseRewardActivity implements.
 * onTipsClose has an empty default, so implementers need to override it only when tips can be
 * closed.
 */
package com.caldebex.photon.ui.account.earning.reward;

import com.caldebex.photon.model.bean.CommonTipsBean;
import com.caldebex.photon.model.bean.LikesDetail;
import com.caldebex.photon.ui.account.earning.reward.entity.RewardTitle;

public interface RewardListener {

    boolean showPaddingLineView();

    void onRewardItemClick(final LikesDetail iItem);

    void onTitleItemClick(RewardTitle rewardTitle);

    void onLikerMemberRewardItemClick();

    /**
     * Called from both the avatar and the name of a LikesDetail row, with the item bound to that
     * row.
     */
    void onAuthorClick(LikesDetail mItem);

    default void onTipsClose(CommonTipsBean data,int position){

    }
}
