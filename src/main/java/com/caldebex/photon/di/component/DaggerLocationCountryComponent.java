/*
 * Creates the LocationCountryPresenter for LocationCountryActivity and injects it. The Builder
 * takes a LocationCountryModule and an AppComponent. Initialize adapts the AppComponent's
 * repository manager, Gson and Application into uncached providers and builds a cached
 * LocationCountryModel from them. The module then exposes it as the contract Model and supplies
 * the contract View, and the presenter is built from those two. Objects are created lazily on
 * first request and held for the life of this component.
 */
package com.caldebex.photon.di.component;

import android.app.Application;
import com.caldebex.photon.contract.LocationCountryContract;
import com.caldebex.photon.di.module.LocationCountryModule;
import com.caldebex.photon.di.module.LocationCountryModule_ProvideLocationCountryModelFactory;
import com.caldebex.photon.di.module.LocationCountryModule_ProvideLocationCountryViewFactory;
import com.caldebex.photon.model.LocationCountryModel;
import com.caldebex.photon.model.LocationCountryModel_Factory;
import com.caldebex.photon.presenter.LocationCountryPresenter;
import com.caldebex.photon.presenter.LocationCountryPresenter_Factory;
import com.caldebex.photon.ui.activity.LocationCountryActivity;
import com.caldebex.photon.ui.activity.LocationCountryActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the shape Dagger 2.23 generates for {@link LocationCountryComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerLocationCountryComponent implements LocationCountryComponent {
  /**
   * Not cached: each get() forwards to the AppComponent, as the Gson and Application adapters do.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<LocationCountryModel> locationCountryModelProvider;

  /**
   * Cached on top of the cached model, so the module's model method runs once and always receives
   * the same LocationCountryModel.
   */
  private Provider<LocationCountryContract.Model> provideLocationCountryModelProvider;

  private Provider<LocationCountryContract.View> provideLocationCountryViewProvider;

  /**
   * One presenter per component: DoubleCheck returns the instance built on the first get() to
   * every later caller.
   */
  private Provider<LocationCountryPresenter> locationCountryPresenterProvider;

  private DaggerLocationCountryComponent(LocationCountryModule locationCountryModuleParam, AppComponent appComponentParam) {
    initialize(locationCountryModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LocationCountryModule locationCountryModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // Reads all three adapters only when the model is first built, so a missing Gson or
    // Application is reported then, not during build().
    this.locationCountryModelProvider = DoubleCheck.provider(LocationCountryModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideLocationCountryModelProvider = DoubleCheck.provider(LocationCountryModule_ProvideLocationCountryModelFactory.create(locationCountryModuleParam, locationCountryModelProvider));
    this.provideLocationCountryViewProvider = DoubleCheck.provider(LocationCountryModule_ProvideLocationCountryViewFactory.create(locationCountryModuleParam));
    // The presenter depends only on the contract Model and View providers, both cached.
    this.locationCountryPresenterProvider = DoubleCheck.provider(LocationCountryPresenter_Factory.create(provideLocationCountryModelProvider, provideLocationCountryViewProvider));
  }

  @Override
  public void inject(LocationCountryActivity activity) {
    injectLocationCountryActivity(activity);
  }

  private LocationCountryActivity injectLocationCountryActivity(LocationCountryActivity instance) {
    // A fresh members injector is made on each call, backed by the same cached presenter, so every
    // activity injected here shares one presenter.
    LocationCountryActivity_MembersInjector.create(locationCountryPresenterProvider).injectMembers(instance);
    return instance;
  }

  public static final class Builder {
    private LocationCountryModule locationCountryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder locationCountryModule(LocationCountryModule locationCountryModule) {
      // Throws NullPointerException on null; the builder keeps the last value set.
      this.locationCountryModule = Preconditions.checkNotNull(locationCountryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if the module or AppComponent is unset. Repeated calls build
     * independent components that share no cached objects.
     */
    public LocationCountryComponent build() {
      Preconditions.checkBuilderRequirement(locationCountryModule, LocationCountryModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLocationCountryComponent(locationCountryModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null repository manager into a NullPointerException with this message; the two
      // adapters below do the same for Gson and Application.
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
}
