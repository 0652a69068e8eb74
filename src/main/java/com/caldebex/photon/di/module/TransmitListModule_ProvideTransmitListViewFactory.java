/*
 * Returns the View held by a TransmitListModule through the module's provide method, with a null
 * check on the result. It keeps only the module reference, so each get() yields the view the
 * module was built with.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.TransmitListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransmitListModule_ProvideTransmitListViewFactory implements Factory<TransmitListContract.View> {
  private final TransmitListModule module;

  public TransmitListModule_ProvideTransmitListViewFactory(TransmitListModule module) {  
    this.module = module;
  }

  @Override
  public TransmitListContract.View get() {  
    // A module built with a null view makes this throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTransmitListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TransmitListModule_ProvideTransmitListViewFactory create(TransmitListModule module) {  
    return new TransmitListModule_ProvideTransmitListViewFactory(module);
  }

  /** Proxies {@link TransmitListModule#provideTransmitListView()}. */
  public static TransmitListContract.View proxyProvideTransmitListView(TransmitListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTransmitListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
