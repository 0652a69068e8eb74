/*
 * Hands out the View stored in a SearchGroupsLocalModule by calling the module's provide method
 * and wrapping the result in a null check. It holds only the module reference, so every get()
 * returns the same view the module was built with.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.SearchGroupsLocalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchGroupsLocalModule_ProvideSearchGroupsLocalViewFactory implements Factory<SearchGroupsLocalContract.View> {
  private final SearchGroupsLocalModule module;

  public SearchGroupsLocalModule_ProvideSearchGroupsLocalViewFactory(SearchGroupsLocalModule module) {  
    this.module = module;
  }

  @Override
  public SearchGroupsLocalContract.View get() {  
    // If the module was built with a null view, this throws NullPointerException rather than
    // returning null.
    return Preconditions.checkNotNull(
        module.provideSearchGroupsLocalView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchGroupsLocalModule_ProvideSearchGroupsLocalViewFactory create(SearchGroupsLocalModule module) {  
    return new SearchGroupsLocalModule_ProvideSearchGroupsLocalViewFactory(module);
  }

  /** Proxies {@link SearchGroupsLocalModule#provideSearchGroupsLocalView()}. */
  public static SearchGroupsLocalContract.View proxyProvideSearchGroupsLocalView(SearchGroupsLocalModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchGroupsLocalView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
