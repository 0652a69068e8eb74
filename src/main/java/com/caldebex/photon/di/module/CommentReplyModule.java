/*
 * Dagger module for the comment-reply screen at activity scope. It hands out the View instance
 * given to its constructor and exposes the CommentReplyModel that the graph builds as the
 * contract's Model interface, without constructing anything itself.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.CommentReplyContract;
import com.caldebex.photon.model.CommentReplyModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class CommentReplyModule {
    private CommentReplyContract.View view;


    /**
     * 构建评论回复类模块时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CommentReplyModule(CommentReplyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CommentReplyContract.View provideCommentReplyView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    CommentReplyContract.Model provideCommentReplyModel(CommentReplyModel model) {
        return model;
    }
}
