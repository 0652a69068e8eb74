/*
 * Supplies TransmitListActivity with its presenter by building a small object graph. The Builder
 * takes a TransmitListModule and an AppComponent, and build() passes them to the constructor,
 * which calls initialize() exactly once. initialize() links the providers so that app-wide objects
 * build the model, the module exposes the model and the view, and those plus the error handler
 * build the presenter. inject() is the only consumer of that chain and must run on a built
 * component.
 */
package com.caldebex.photon.di.component;

import android.app.Application;
import com.caldebex.photon.contract.TransmitListContract;
import com.caldebex.photon.di.module.TransmitListModule;
import com.caldebex.photon.di.module.TransmitListModule_ProvideTransmitListModelFactory;
import com.caldebex.photon.di.module.TransmitListModule_ProvideTransmitListViewFactory;
import com.caldebex.photon.model.TransmitListModel;
import com.caldebex.photon.model.TransmitListModel_Factory;
import com.caldebex.photon.presenter.TransmitListPresenter;
import com.caldebex.photon.presenter.TransmitListPresenter_Factory;
import com.caldebex.photon.ui.activity.TransmitListActivity;
import com.caldebex.photon.ui.activity.TransmitListActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.23 generates for {@link TransmitListComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerTransmitListComponent implements TransmitListComponent {
  /**
   * Forwards each get() to the AppComponent; no instance is kept here.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck keeps the first TransmitListModel it builds and returns that instance for the rest
   * of this component's life.
   */
  private Provider<TransmitListModel> transmitListModelProvider;

  /**
   * The module's model method is called once at most per component, receiving the cached concrete
   * model.
   */
  private Provider<TransmitListContract.Model> provideTransmitListModelProvider;

  /**
   * Cached, so the view is obtained from the module at most once per component.
   */
  private Provider<TransmitListContract.View> provideTransmitListViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * All activities injected by this component share one presenter; another component creates its
   * own.
   */
  private Provider<TransmitListPresenter> transmitListPresenterProvider;

  /**
   * Private, so construction always passes through the Builder's null and presence checks.
   */
  private DaggerTransmitListComponent(TransmitListModule transmitListModuleParam, AppComponent appComponentParam) {
    initialize(transmitListModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before it is passed to a later factory, since factories hold on
   * to the provider they receive in create(). Reordering these assignments could give a factory a
   * null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final TransmitListModule transmitListModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // Building the model is deferred; it happens on the first get() that reaches this provider.
    this.transmitListModelProvider = DoubleCheck.provider(TransmitListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideTransmitListModelProvider = DoubleCheck.provider(TransmitListModule_ProvideTransmitListModelFactory.create(transmitListModuleParam, transmitListModelProvider));
    // The view depends only on the module, not on the AppComponent.
    this.provideTransmitListViewProvider = DoubleCheck.provider(TransmitListModule_ProvideTransmitListViewFactory.create(transmitListModuleParam));
    // Not wrapped in DoubleCheck, so each get() asks the AppComponent again.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // The model, view and handler are read once, when the cached presenter is first created.
    this.transmitListPresenterProvider = DoubleCheck.provider(TransmitListPresenter_Factory.create(provideTransmitListModelProvider, provideTransmitListViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(TransmitListActivity activity) {
    // Repeat calls reuse the same cached presenter.
    injectTransmitListActivity(activity);
  }

  private TransmitListActivity injectTransmitListActivity(TransmitListActivity instance) {
    // A new MembersInjector is created per call, but it shares the cached presenter provider.
    TransmitListActivity_MembersInjector.create(transmitListPresenterProvider).injectMembers(instance);
    return instance;
  }

  /**
   * Setters can be called in any order; a repeated call overwrites the earlier value. Each build()
   * returns a fresh component with its own caches.
   */
  public static final class Builder {
    private TransmitListModule transmitListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder transmitListModule(TransmitListModule transmitListModule) {
      // Rejects null at once with a NullPointerException.
      this.transmitListModule = Preconditions.checkNotNull(transmitListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TransmitListComponent build() {
      // An unset module makes this throw IllegalStateException naming the class, before anything
      // is wired.
      Preconditions.checkBuilderRequirement(transmitListModule, TransmitListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTransmitListComponent(transmitListModule, appComponent);
    }
  }

  /**
   * Wraps one AppComponent accessor as a Provider; the Gson, Application and RxErrorHandler
   * classes follow the same pattern.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Checked on every call; a null from the AppComponent becomes a NullPointerException with
      // this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
