/*
 * Supplies HomeFollowContract.View from the module's stored view and checks it for null on every
 * get(), throwing a NullPointerException on failure. create wraps a module for reuse. The static
 * proxy gives the same checked result for a module passed in directly.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.HomeFollowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFollowModule_ProvideHomeFollowViewFactory implements Factory<HomeFollowContract.View> {
  private final HomeFollowModule module;

  public HomeFollowModule_ProvideHomeFollowViewFactory(HomeFollowModule module) {  
    this.module = module;
  }

  @Override
  public HomeFollowContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideHomeFollowView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeFollowModule_ProvideHomeFollowViewFactory create(HomeFollowModule module) {  
    return new HomeFollowModule_ProvideHomeFollowViewFactory(module);
  }

  /**
   * Proxies {@link HomeFollowModule#provideHomeFollowView()}.
   */
  public static HomeFollowContract.View proxyProvideHomeFollowView(HomeFollowModule instance) {  
    // Makes the same check as get(), so both routes reject a module built with a null view.
    return Preconditions.checkNotNull(
        instance.provideHomeFollowView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
