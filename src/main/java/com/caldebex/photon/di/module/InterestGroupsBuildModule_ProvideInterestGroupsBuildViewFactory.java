/*
 * Supplies InterestGroupsBuildContract.View by returning the module's stored view on each get()
 * and throwing a NullPointerException when it is null. create wraps a module into a reusable
 * factory. The static proxy offers the same checked call against a module given per call.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.InterestGroupsBuildContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterestGroupsBuildModule_ProvideInterestGroupsBuildViewFactory implements Factory<InterestGroupsBuildContract.View> {
  private final InterestGroupsBuildModule module;

  public InterestGroupsBuildModule_ProvideInterestGroupsBuildViewFactory(InterestGroupsBuildModule module) {  
    this.module = module;
  }

  @Override
  public InterestGroupsBuildContract.View get() {  
    // A null view passed to the module's constructor is not caught there. It only fails here, when
    // the View is first requested.
    return Preconditions.checkNotNull(
        module.provideInterestGroupsBuildView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InterestGroupsBuildModule_ProvideInterestGroupsBuildViewFactory create(InterestGroupsBuildModule module) {  
    return new InterestGroupsBuildModule_ProvideInterestGroupsBuildViewFactory(module);
  }

  /**
   * Proxies {@link InterestGroupsBuildModule#provideInterestGroupsBuildView()}.
   */
  public static InterestGroupsBuildContract.View proxyProvideInterestGroupsBuildView(InterestGroupsBuildModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideInterestGroupsBuildView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
