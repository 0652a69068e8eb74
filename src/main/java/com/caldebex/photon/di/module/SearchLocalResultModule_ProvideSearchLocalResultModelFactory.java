package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.SearchLocalResultContract;
import com.caldebex.photon.model.SearchLocalResultModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SearchLocalResultContract.Model by taking a SearchLocalResultModel from modelProvider
 * and passing it through the module's provide method, which returns it unchanged. No instance is
 * kept here, so each get() calls modelProvider again. The static proxy runs the same path for a
 * caller that already has a model.
 */
public final class SearchLocalResultModule_ProvideSearchLocalResultModelFactory implements Factory<SearchLocalResultContract.Model> {
  private final SearchLocalResultModule module;

  private final Provider<SearchLocalResultModel> modelProvider;

  public SearchLocalResultModule_ProvideSearchLocalResultModelFactory(SearchLocalResultModule module, Provider<SearchLocalResultModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchLocalResultContract.Model get() {  
    // Throws NullPointerException with the given message when the module method returns null, for
    // example if modelProvider yields null.
    return Preconditions.checkNotNull(
        module.provideSearchLocalResultModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchLocalResultModule_ProvideSearchLocalResultModelFactory create(SearchLocalResultModule module, Provider<SearchLocalResultModel> modelProvider) {  
    return new SearchLocalResultModule_ProvideSearchLocalResultModelFactory(module, modelProvider);
  }

  /** Proxies {@link SearchLocalResultModule#provideSearchLocalResultModel(SearchLocalResultModel)}. */
  public static SearchLocalResultContract.Model proxyProvideSearchLocalResultModel(SearchLocalResultModule instance, SearchLocalResultModel model) {
    // Same null check as get(), with the model taken from the argument instead of a provider.
    return Preconditions.checkNotNull(
        instance.provideSearchLocalResultModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
