/*
 * Constants whose values the entities return from getItemType and the adapter compares in
 * onCreateDefViewHolder. SOURCE retention means the IntDef only checks at compile time which ints
 * are allowed.
 */
package com.caldebex.photon.ui.account.earning.reward;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({RewardItemType.TYPE_WORK_TOTAL_REWARD, RewardItemType.TYPE_TITLE, RewardItemType.TYPE_LIKER_REWARD,
        RewardItemType.TYPE_LIKER_CONTRIBUTION, RewardItemType.TYPE_LIKER_TOTAL_REWARD,
        RewardItemType.TYPE_PUBLISHER_TOTAL_REWARD, RewardItemType.TYPE_BONUS_REWARD})
public @interface RewardItemType {
    int TYPE_WORK_TOTAL_REWARD = 0;

    int TYPE_TITLE = 1;

    int TYPE_LIKER_REWARD = 2;

    // The adapter has no explicit branch for this value; it reaches LikerContributionViewHolder
    // through the final else branch.
    int TYPE_LIKER_CONTRIBUTION = 3;

    int TYPE_LIKER_TOTAL_REWARD = 4;

    int TYPE_PUBLISHER_TOTAL_REWARD = 5;

    /**
     * 额外红包奖励
     */
    int TYPE_BONUS_REWARD = 6;
}
