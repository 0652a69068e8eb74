/*
 * Dagger component for comment replies. It combines CommentReplyModule with AppComponent's exposed
 * bindings to inject CommentReplyActivity, so its builder needs the AppComponent before inject is
 * called.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.CommentReplyModule;
import com.caldebex.photon.ui.activity.CommentReplyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * @description 评论回复
 */

@ActivityScope
@Component(modules = CommentReplyModule.class, dependencies = AppComponent.class)
public interface CommentReplyComponent {

    void inject(CommentReplyActivity activity);
}
