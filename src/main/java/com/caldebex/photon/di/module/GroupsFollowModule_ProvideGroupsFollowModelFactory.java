/*
 * Supplies GroupsFollowContract.Model. get() takes a value from the injected provider, hands it to
 * the module's binding method, and throws a NullPointerException if that method returns null.
 * create builds a factory from a module and a provider. The static proxy runs the same checked
 * binding for a caller holding a model directly.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.GroupsFollowContract;
import com.caldebex.photon.model.GroupsFollowModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupsFollowModule_ProvideGroupsFollowModelFactory implements Factory<GroupsFollowContract.Model> {
  private final GroupsFollowModule module;

  private final Provider<GroupsFollowModel> modelProvider;

  public GroupsFollowModule_ProvideGroupsFollowModelFactory(GroupsFollowModule module, Provider<GroupsFollowModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GroupsFollowContract.Model get() {  
    // The message string becomes the NullPointerException text. It states the rule that a binding
    // without @Nullable must not yield null.
    return Preconditions.checkNotNull(
        module.provideGroupsFollowModel(modelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GroupsFollowModule_ProvideGroupsFollowModelFactory create(GroupsFollowModule module, Provider<GroupsFollowModel> modelProvider) {  
    return new GroupsFollowModule_ProvideGroupsFollowModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link GroupsFollowModule#provideGroupsFollowModel(GroupsFollowModel)}.
   */
  public static GroupsFollowContract.Model proxyProvideGroupsFollowModel(GroupsFollowModule instance, GroupsFollowModel model) {  
    return Preconditions.checkNotNull(
        instance.provideGroupsFollowModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
