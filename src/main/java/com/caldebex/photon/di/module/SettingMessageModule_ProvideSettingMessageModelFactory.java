package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.SettingMessageContract;
import com.caldebex.photon.model.SettingMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SettingMessageContract.Model by taking a SettingMessageModel from modelProvider and
 * passing it through the module's provide method, which returns it unchanged. The factory stores
 * no instance, so each get() queries modelProvider again. The static proxy does the same for a
 * caller that already has a model.
 */
public final class SettingMessageModule_ProvideSettingMessageModelFactory implements Factory<SettingMessageContract.Model> {
  private final SettingMessageModule module;

  private final Provider<SettingMessageModel> modelProvider;

  public SettingMessageModule_ProvideSettingMessageModelFactory(SettingMessageModule module, Provider<SettingMessageModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingMessageContract.Model get() {  
    // Throws NullPointerException with the given message if the module method returns null, as
    // when modelProvider yields null.
    return Preconditions.checkNotNull(
        module.provideSettingMessageModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingMessageModule_ProvideSettingMessageModelFactory create(SettingMessageModule module, Provider<SettingMessageModel> modelProvider) {  
    return new SettingMessageModule_ProvideSettingMessageModelFactory(module, modelProvider);
  }

  /** Proxies {@link SettingMessageModule#provideSettingMessageModel(SettingMessageModel)}. */
  public static SettingMessageContract.Model proxyProvideSettingMessageModel(SettingMessageModule instance, SettingMessageModel model) {
    // Same null check as get(), but the model is passed in directly.
    return Preconditions.checkNotNull(
        instance.provideSettingMessageModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
