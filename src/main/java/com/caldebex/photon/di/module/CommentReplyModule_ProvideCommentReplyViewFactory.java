/*
 * Supplies CommentReplyContract.View by reading the module's stored view on each get() and
 * throwing a NullPointerException when it is null. create and the static proxy method give the
 * same result, one as a reusable factory and one as a direct call.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.CommentReplyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentReplyModule_ProvideCommentReplyViewFactory implements Factory<CommentReplyContract.View> {
  /**
   * Keeps the module rather than the view itself, and reads the view from it at each call.
   */
  private final CommentReplyModule module;

  public CommentReplyModule_ProvideCommentReplyViewFactory(CommentReplyModule module) {  
    this.module = module;
  }

  @Override
  public CommentReplyContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideCommentReplyView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommentReplyModule_ProvideCommentReplyViewFactory create(CommentReplyModule module) {  
    return new CommentReplyModule_ProvideCommentReplyViewFactory(module);
  }

  /**
   * Proxies {@link CommentReplyModule#provideCommentReplyView()}.
   */
  public static CommentReplyContract.View proxyProvideCommentReplyView(CommentReplyModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideCommentReplyView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
