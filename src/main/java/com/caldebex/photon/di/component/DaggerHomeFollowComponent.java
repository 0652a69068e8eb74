/*
 * Wires the home-follow screen and injects a HomeFollowPresenter into a FollowPostFragment. The
 * Builder supplies a HomeFollowModule and an AppComponent. Initialize creates four uncached
 * adapters that read the repository manager, Gson, Application and RxErrorHandler from the
 * AppComponent. Cached providers then build HomeFollowModel from the first three, pass it through
 * the module as the contract Model, take the contract View from the module, and build the
 * presenter from Model, View and the error handler. Nothing beyond the providers is created until
 * the presenter is first requested.
 */
package com.caldebex.photon.di.component;

import android.app.Application;
import com.caldebex.photon.contract.HomeFollowContract;
import com.caldebex.photon.di.module.HomeFollowModule;
import com.caldebex.photon.di.module.HomeFollowModule_ProvideHomeFollowModelFactory;
import com.caldebex.photon.di.module.HomeFollowModule_ProvideHomeFollowViewFactory;
import com.caldebex.photon.model.HomeFollowModel;
import com.caldebex.photon.model.HomeFollowModel_Factory;
import com.caldebex.photon.presenter.HomeFollowPresenter;
import com.caldebex.photon.presenter.HomeFollowPresenter_Factory;
import com.caldebex.photon.ui.fragment.post.FollowPostFragment;
import com.caldebex.photon.ui.fragment.post.FollowPostFragment_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.23 generates for {@link HomeFollowComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerHomeFollowComponent implements HomeFollowComponent {
  /**
   * These adapter fields re-query the AppComponent on every get(). Caching happens only in the
   * DoubleCheck-wrapped providers below.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<HomeFollowModel> homeFollowModelProvider;

  private Provider<HomeFollowContract.Model> provideHomeFollowModelProvider;

  private Provider<HomeFollowContract.View> provideHomeFollowViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<HomeFollowPresenter> homeFollowPresenterProvider;

  private DaggerHomeFollowComponent(HomeFollowModule homeFollowModuleParam, AppComponent appComponentParam) {
    initialize(homeFollowModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HomeFollowModule homeFollowModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // Because this provider is cached, the three adapters it depends on are read once, when the
    // model is first built, not on each injection.
    this.homeFollowModelProvider = DoubleCheck.provider(HomeFollowModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideHomeFollowModelProvider = DoubleCheck.provider(HomeFollowModule_ProvideHomeFollowModelFactory.create(homeFollowModuleParam, homeFollowModelProvider));
    this.provideHomeFollowViewProvider = DoubleCheck.provider(HomeFollowModule_ProvideHomeFollowViewFactory.create(homeFollowModuleParam));
    // The error handler goes only to the presenter, so its adapter is created just before the
    // presenter provider that uses it.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // The presenter gets the cached Model and View plus the uncached error-handler adapter. Its
    // own DoubleCheck means the handler is fetched once per component.
    this.homeFollowPresenterProvider = DoubleCheck.provider(HomeFollowPresenter_Factory.create(provideHomeFollowModelProvider, provideHomeFollowViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(FollowPostFragment fragment) {
    injectFollowPostFragment(fragment);
  }

  private FollowPostFragment injectFollowPostFragment(FollowPostFragment instance) {
    // A new members injector is made per call, but the presenter provider is shared, so every
    // fragment injected by this component gets the same presenter.
    FollowPostFragment_MembersInjector.create(homeFollowPresenterProvider).injectMembers(instance);
    return instance;
  }

  public static final class Builder {
    private HomeFollowModule homeFollowModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder homeFollowModule(HomeFollowModule homeFollowModule) {
      // Rejects null immediately with NullPointerException; calling again replaces the stored
      // module.
      this.homeFollowModule = Preconditions.checkNotNull(homeFollowModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either part is missing. The builder keeps its fields, so
     * calling build() twice gives two independent components with separate caches.
     */
    public HomeFollowComponent build() {
      Preconditions.checkBuilderRequirement(homeFollowModule, HomeFollowModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeFollowComponent(homeFollowModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Each adapter turns a null from the AppComponent into a NullPointerException with the same
      // message, at first use rather than at build().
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
      // Read when the presenter is first built, so a null handler fails at injection time.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
