/*
 * Supplies AbstractPictureListContract.View by returning the view the module was built with, and
 * throws a NullPointerException if the module holds null. create wraps a module for wiring. The
 * proxy method makes the same checked call on a given module instance.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.AbstractPictureListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AbstractPictureListModule_ProvideAbstractPictureListViewFactory implements Factory<AbstractPictureListContract.View> {
  private final AbstractPictureListModule module;

  public AbstractPictureListModule_ProvideAbstractPictureListViewFactory(AbstractPictureListModule module) {  
    this.module = module;
  }

  @Override
  public AbstractPictureListContract.View get() {  
    // The check runs at each get(), not at construction, so a module built with a null view fails
    // only when the View is first requested.
    return Preconditions.checkNotNull(
        module.provideAbstractPictureListView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AbstractPictureListModule_ProvideAbstractPictureListViewFactory create(AbstractPictureListModule module) {  
    return new AbstractPictureListModule_ProvideAbstractPictureListViewFactory(module);
  }

  /**
   * Proxies {@link AbstractPictureListModule#provideAbstractPictureListView()}.
   */
  public static AbstractPictureListContract.View proxyProvideAbstractPictureListView(AbstractPictureListModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideAbstractPictureListView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
