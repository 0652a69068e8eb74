/*
 * Shows the big-like Lottie view only while its animation runs: visible on start, gone on end.
 * ListPostsViewHolder attaches one of these each time a double tap plays the animation; the stored
 * owner is not read here.
 */
package com.caldebex.photon.ui.adapter.posts;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.caldebex.photon.plugins.SimpleAnimatorCallback;

class BigLikeAnimatorListener extends SimpleAnimatorCallback {
    final ListPostsViewHolder owner;
    final LottieAnimationView bigLikeView;

    BigLikeAnimatorListener(ListPostsViewHolder owner, LottieAnimationView bigLikeView) {
        this.owner = owner;
        this.bigLikeView = bigLikeView;
    }


    @Override
    public void onAnimationStart(Animator animation) {
        bigLikeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        bigLikeView.setVisibility(View.GONE);
    }
}
