/*
 * Supplies CommentReplyContract.Model. Each get() asks the injected provider for a
 * CommentReplyModel, routes it through the module's binding method, and throws a
 * NullPointerException if the result is null. create builds the factory for wiring. The static
 * proxy method runs the same checked binding on a model the caller already has.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.CommentReplyContract;
import com.caldebex.photon.model.CommentReplyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentReplyModule_ProvideCommentReplyModelFactory implements Factory<CommentReplyContract.Model> {
  private final CommentReplyModule module;

  private final Provider<CommentReplyModel> modelProvider;

  public CommentReplyModule_ProvideCommentReplyModelFactory(CommentReplyModule module, Provider<CommentReplyModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentReplyContract.Model get() {  
    // modelProvider.get() is evaluated first, so any failure while building the concrete model
    // surfaces before the module method runs.
    return Preconditions.checkNotNull(
        module.provideCommentReplyModel(modelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommentReplyModule_ProvideCommentReplyModelFactory create(CommentReplyModule module, Provider<CommentReplyModel> modelProvider) {  
    return new CommentReplyModule_ProvideCommentReplyModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link CommentReplyModule#provideCommentReplyModel(CommentReplyModel)}.
   */
  public static CommentReplyContract.Model proxyProvideCommentReplyModel(CommentReplyModule instance, CommentReplyModel model) {  
    return Preconditions.checkNotNull(
        instance.provideCommentReplyModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
