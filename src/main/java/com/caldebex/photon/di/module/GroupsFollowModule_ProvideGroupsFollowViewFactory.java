/*
 * Supplies GroupsFollowContract.View by calling the module's view binding on each get() and
 * throwing a NullPointerException when it yields null. create wraps a module into a reusable
 * factory. The static proxy gives the same checked result from a module passed in per call.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.GroupsFollowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupsFollowModule_ProvideGroupsFollowViewFactory implements Factory<GroupsFollowContract.View> {
  private final GroupsFollowModule module;

  public GroupsFollowModule_ProvideGroupsFollowViewFactory(GroupsFollowModule module) {  
    this.module = module;
  }

  @Override
  public GroupsFollowContract.View get() {  
    // No provider is needed here, because the view comes straight from module state and not from
    // the graph.
    return Preconditions.checkNotNull(
        module.provideGroupsFollowView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GroupsFollowModule_ProvideGroupsFollowViewFactory create(GroupsFollowModule module) {  
    return new GroupsFollowModule_ProvideGroupsFollowViewFactory(module);
  }

  /**
   * Proxies {@link GroupsFollowModule#provideGroupsFollowView()}.
   */
  public static GroupsFollowContract.View proxyProvideGroupsFollowView(GroupsFollowModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideGroupsFollowView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
