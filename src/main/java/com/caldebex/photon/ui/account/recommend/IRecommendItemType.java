/*
 * Limits int values to the two recommendation item kinds, user or group; because retention is
 * source-level, the check happens only at build time.
 */
package com.caldebex.photon.ui.account.recommend;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({IRecommendItemType.RECOMMEND_USER, IRecommendItemType.RECOMMEND_GROUP})
@Retention(RetentionPolicy.SOURCE)
public @interface IRecommendItemType {
    /**
     * 推荐用户
     */
    int RECOMMEND_USER = 1;

    /**
     * 推荐圈子
     */
    int RECOMMEND_GROUP = 2;
}
