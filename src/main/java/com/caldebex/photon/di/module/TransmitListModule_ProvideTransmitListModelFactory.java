package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.TransmitListContract;
import com.caldebex.photon.model.TransmitListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TransmitListContract.Model by taking a TransmitListModel from modelProvider and passing
 * it through the module's provide method, which returns it unchanged. The factory keeps no
 * instance, so each get() calls modelProvider again. The static proxy does the same for a caller
 * that already has a model.
 */
public final class TransmitListModule_ProvideTransmitListModelFactory implements Factory<TransmitListContract.Model> {
  private final TransmitListModule module;

  private final Provider<TransmitListModel> modelProvider;

  public TransmitListModule_ProvideTransmitListModelFactory(TransmitListModule module, Provider<TransmitListModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TransmitListContract.Model get() {  
    // Throws NullPointerException with the given message if the module method returns null, for
    // example when modelProvider yields null.
    return Preconditions.checkNotNull(
        module.provideTransmitListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TransmitListModule_ProvideTransmitListModelFactory create(TransmitListModule module, Provider<TransmitListModel> modelProvider) {  
    return new TransmitListModule_ProvideTransmitListModelFactory(module, modelProvider);
  }

  /** Proxies {@link TransmitListModule#provideTransmitListModel(TransmitListModel)}. */
  public static TransmitListContract.Model proxyProvideTransmitListModel(TransmitListModule instance, TransmitListModel model) {
    // Same null check as get(), with the model passed in directly.
    return Preconditions.checkNotNull(
        instance.provideTransmitListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
