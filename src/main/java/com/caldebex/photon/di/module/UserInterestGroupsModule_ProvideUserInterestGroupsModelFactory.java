package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.UserInterestGroupsContract;
import com.caldebex.photon.model.UserInterestGroupsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UserInterestGroupsContract.Model by taking a UserInterestGroupsModel from modelProvider
 * and passing it through the module's provide method, which returns it unchanged. The factory
 * holds no instance of its own, so each get() asks modelProvider again. The static proxy follows
 * the same path for a caller that already holds a model.
 */
public final class UserInterestGroupsModule_ProvideUserInterestGroupsModelFactory implements Factory<UserInterestGroupsContract.Model> {
  private final UserInterestGroupsModule module;

  private final Provider<UserInterestGroupsModel> modelProvider;

  public UserInterestGroupsModule_ProvideUserInterestGroupsModelFactory(UserInterestGroupsModule module, Provider<UserInterestGroupsModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInterestGroupsContract.Model get() {  
    // Throws NullPointerException with the given message if the module method returns null, for
    // example when modelProvider yields null.
    return Preconditions.checkNotNull(
        module.provideUserInterestGroupsModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserInterestGroupsModule_ProvideUserInterestGroupsModelFactory create(UserInterestGroupsModule module, Provider<UserInterestGroupsModel> modelProvider) {  
    return new UserInterestGroupsModule_ProvideUserInterestGroupsModelFactory(module, modelProvider);
  }

  /** Proxies {@link UserInterestGroupsModule#provideUserInterestGroupsModel(UserInterestGroupsModel)}. */
  public static UserInterestGroupsContract.Model proxyProvideUserInterestGroupsModel(UserInterestGroupsModule instance, UserInterestGroupsModel model) {
    // Same null check as get(), but the model comes from the argument instead of a provider.
    return Preconditions.checkNotNull(
        instance.provideUserInterestGroupsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
