package com.caldebex.photon.ui.account.power;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention: the annotation is gone after compilation.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PowerConsumeType {
    int TYPE_PUBLIC_CONSUME = 0; // 发帖消耗
    int TYPE_COMMENT_CONSUME = 1; // 帖子评论消耗
    int TYPE_LIKE_CONSUME = 2; // 点赞消耗
    int TYPE_TRANSMIT_CONSUME = 3; // 转发消耗
    int TYPE_LIKE_COMMENT_CONSUME = 4; // 点赞盖楼
}
