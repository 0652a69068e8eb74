/*
 * Hands out the View stored in a UserInterestGroupsModule by calling the module's provide method
 * and wrapping the result in a null check. Only the module reference is kept, so every get()
 * returns the same view the module was built with.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.UserInterestGroupsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInterestGroupsModule_ProvideUserInterestGroupsViewFactory implements Factory<UserInterestGroupsContract.View> {
  private final UserInterestGroupsModule module;

  public UserInterestGroupsModule_ProvideUserInterestGroupsViewFactory(UserInterestGroupsModule module) {  
    this.module = module;
  }

  @Override
  public UserInterestGroupsContract.View get() {  
    // If the module was built with a null view, this throws NullPointerException rather than
    // returning null.
    return Preconditions.checkNotNull(
        module.provideUserInterestGroupsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserInterestGroupsModule_ProvideUserInterestGroupsViewFactory create(UserInterestGroupsModule module) {  
    return new UserInterestGroupsModule_ProvideUserInterestGroupsViewFactory(module);
  }

  /** Proxies {@link UserInterestGroupsModule#provideUserInterestGroupsView()}. */
  public static UserInterestGroupsContract.View proxyProvideUserInterestGroupsView(UserInterestGroupsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserInterestGroupsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
