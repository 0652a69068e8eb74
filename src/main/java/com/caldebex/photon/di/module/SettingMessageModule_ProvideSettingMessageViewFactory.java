/*
 * Returns the View held by a SettingMessageModule through the module's provide method, with a null
 * check on the result. Only the module reference is stored, so each get() yields the view the
 * module was built with.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.SettingMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingMessageModule_ProvideSettingMessageViewFactory implements Factory<SettingMessageContract.View> {
  private final SettingMessageModule module;

  public SettingMessageModule_ProvideSettingMessageViewFactory(SettingMessageModule module) {  
    this.module = module;
  }

  @Override
  public SettingMessageContract.View get() {  
    // If the module was built with a null view, this throws NullPointerException rather than
    // returning null.
    return Preconditions.checkNotNull(
        module.provideSettingMessageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingMessageModule_ProvideSettingMessageViewFactory create(SettingMessageModule module) {  
    return new SettingMessageModule_ProvideSettingMessageViewFactory(module);
  }

  /** Proxies {@link SettingMessageModule#provideSettingMessageView()}. */
  public static SettingMessageContract.View proxyProvideSettingMessageView(SettingMessageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSettingMessageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
