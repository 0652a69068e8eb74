/*
 * Supplies GroupRankContract.View by calling GroupRankModule.provideView() afresh on every get,
 * with no caching of its own, and rejects a null result with a NullPointerException.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.GroupRankContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that returns the module's stored View.
 */
public final class GroupRankModule_ProvideViewFactory implements Factory<GroupRankContract.View> {
  private final GroupRankModule module;

  public GroupRankModule_ProvideViewFactory(GroupRankModule module) {
    this.module = module;
  }

  @Override
  public GroupRankContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the module; provideView is not called until get.
   */
  public static GroupRankModule_ProvideViewFactory create(GroupRankModule module) {
    return new GroupRankModule_ProvideViewFactory(module);
  }

  /** Proxies {@link GroupRankModule#provideView()}. */
  public static GroupRankContract.View proxyProvideView(GroupRankModule instance) {
    // Makes the same call with the same null check as get, for callers that hold the module but no
    // factory instance.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
