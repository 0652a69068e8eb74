/*
 * Supplies SearchGroupsLocalContract.Model by pulling a SearchGroupsLocalModel from modelProvider
 * and passing it through the module's provide method, which returns it unchanged. The factory
 * keeps no instance of its own, so each get() asks modelProvider again. The static proxy does the
 * same for a caller that already holds a model.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.SearchGroupsLocalContract;
import com.caldebex.photon.model.SearchGroupsLocalModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchGroupsLocalModule_ProvideSearchGroupsLocalModelFactory implements Factory<SearchGroupsLocalContract.Model> {
  private final SearchGroupsLocalModule module;

  private final Provider<SearchGroupsLocalModel> modelProvider;

  public SearchGroupsLocalModule_ProvideSearchGroupsLocalModelFactory(SearchGroupsLocalModule module, Provider<SearchGroupsLocalModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Throws NullPointerException with the given message if the module method returns null, for
   * example when modelProvider yields null.
   */
  @Override
  public SearchGroupsLocalContract.Model get() {  
    return Preconditions.checkNotNull(
        module.provideSearchGroupsLocalModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchGroupsLocalModule_ProvideSearchGroupsLocalModelFactory create(SearchGroupsLocalModule module, Provider<SearchGroupsLocalModel> modelProvider) {  
    return new SearchGroupsLocalModule_ProvideSearchGroupsLocalModelFactory(module, modelProvider);
  }

  /** Proxies {@link SearchGroupsLocalModule#provideSearchGroupsLocalModel(SearchGroupsLocalModel)}. */
  public static SearchGroupsLocalContract.Model proxyProvideSearchGroupsLocalModel(SearchGroupsLocalModule instance, SearchGroupsLocalModel model) {
    // Same null check as get(), but the model comes from the argument instead of a provider.
    return Preconditions.checkNotNull(
        instance.provideSearchGroupsLocalModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
