/*
 * Returns the View stored in a SearchLocalResultModule by calling the module's provide method and
 * checking the result for null. Only the module reference is kept, so each get() yields the view
 * the module was built with.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.SearchLocalResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchLocalResultModule_ProvideSearchLocalResultViewFactory implements Factory<SearchLocalResultContract.View> {
  private final SearchLocalResultModule module;

  public SearchLocalResultModule_ProvideSearchLocalResultViewFactory(SearchLocalResultModule module) {  
    this.module = module;
  }

  @Override
  public SearchLocalResultContract.View get() {  
    // A module built with a null view makes this throw NullPointerException instead of returning
    // null.
    return Preconditions.checkNotNull(
        module.provideSearchLocalResultView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchLocalResultModule_ProvideSearchLocalResultViewFactory create(SearchLocalResultModule module) {  
    return new SearchLocalResultModule_ProvideSearchLocalResultViewFactory(module);
  }

  /** Proxies {@link SearchLocalResultModule#provideSearchLocalResultView()}. */
  public static SearchLocalResultContract.View proxyProvideSearchLocalResultView(SearchLocalResultModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchLocalResultView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
