/*
 * Supplies GroupRankContract.Model by asking the injected provider for a GroupRankModel and
 * passing it through GroupRankModule.provideModel. It throws a NullPointerException on a null
 * result. create returns a new factory for wiring. proxyProvideModel makes the same checked call
 * when the caller already has a model.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.GroupRankContract;
import com.caldebex.photon.model.GroupRankModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupRankModule_ProvideModelFactory implements Factory<GroupRankContract.Model> {
  private final GroupRankModule module;

  /**
   * Consulted on every get(), so this factory keeps no model of its own. Any reuse of the model
   * comes from the provider or the scope around it.
   */
  private final Provider<GroupRankModel> modelProvider;

  public GroupRankModule_ProvideModelFactory(GroupRankModule module, Provider<GroupRankModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GroupRankContract.Model get() {  
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GroupRankModule_ProvideModelFactory create(GroupRankModule module, Provider<GroupRankModel> modelProvider) {  
    return new GroupRankModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link GroupRankModule#provideModel(GroupRankModel)}.
   */
  public static GroupRankContract.Model proxyProvideModel(GroupRankModule instance, GroupRankModel model) {  
    return Preconditions.checkNotNull(
        instance.provideModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
