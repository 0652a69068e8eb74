/*
 * Constants 1 to 4 that name leaderboard row kinds; kept only in source, so they are not checked
 * at runtime.
 */
package com.caldebex.photon.ui.account.leaderboard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface ItemType {
    /**
     * 标题
     */
    int TYPE_HEADER = 1;
    /**
     * 描述
     */
    int TYPE_BOARD_DES = 2;
    /**
     * 普通item
     */
    int TYPE_NORMAL = 3;
    /**
     * 空白
     */
    int TYPE_SPACE = 4;
}
