/*
 * Supplies InterestGroupsBuildContract.Model. Each get() requests an InterestGroupsBuildModel from
 * the injected provider, runs it through the module's binding method, and throws a
 * NullPointerException on a null result. The static create builds a factory from a module and a
 * provider. The static proxy makes the same checked binding when the caller already holds a model.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.InterestGroupsBuildContract;
import com.caldebex.photon.model.InterestGroupsBuildModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterestGroupsBuildModule_ProvideInterestGroupsBuildModelFactory implements Factory<InterestGroupsBuildContract.Model> {
  private final InterestGroupsBuildModule module;

  /**
   * Held as a provider rather than a model, so nothing is built until get() runs. How often a new
   * model is made depends on this provider.
   */
  private final Provider<InterestGroupsBuildModel> modelProvider;

  public InterestGroupsBuildModule_ProvideInterestGroupsBuildModelFactory(InterestGroupsBuildModule module, Provider<InterestGroupsBuildModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InterestGroupsBuildContract.Model get() {  
    return Preconditions.checkNotNull(
        module.provideInterestGroupsBuildModel(modelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InterestGroupsBuildModule_ProvideInterestGroupsBuildModelFactory create(InterestGroupsBuildModule module, Provider<InterestGroupsBuildModel> modelProvider) {  
    return new InterestGroupsBuildModule_ProvideInterestGroupsBuildModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link InterestGroupsBuildModule#provideInterestGroupsBuildModel(InterestGroupsBuildModel)}.
   */
  public static InterestGroupsBuildContract.Model proxyProvideInterestGroupsBuildModel(InterestGroupsBuildModule instance, InterestGroupsBuildModel model) {  
    return Preconditions.checkNotNull(
        instance.provideInterestGroupsBuildModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
