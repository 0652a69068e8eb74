/*
 * Supplies LocationCityActivity with a LocationCityPresenter. The Builder requires a
 * LocationCityModule and an AppComponent. Initialize reads the repository manager, Gson and
 * Application from the AppComponent through uncached adapters and builds a cached
 * LocationCityModel from them. It passes that model through the module as the contract Model,
 * takes the contract View from the module, and builds the presenter from Model and View. All
 * cached objects belong to one component instance, so building a second component yields a second
 * presenter.
 */
package com.caldebex.photon.di.component;

import android.app.Application;
import com.caldebex.photon.contract.LocationCityContract;
import com.caldebex.photon.di.module.LocationCityModule;
import com.caldebex.photon.di.module.LocationCityModule_ProvideLocationCityModelFactory;
import com.caldebex.photon.di.module.LocationCityModule_ProvideLocationCityViewFactory;
import com.caldebex.photon.model.LocationCityModel;
import com.caldebex.photon.model.LocationCityModel_Factory;
import com.caldebex.photon.presenter.LocationCityPresenter;
import com.caldebex.photon.presenter.LocationCityPresenter_Factory;
import com.caldebex.photon.ui.activity.LocationCityActivity;
import com.caldebex.photon.ui.activity.LocationCityActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the shape Dagger 2.23 generates for {@link LocationCityComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerLocationCityComponent implements LocationCityComponent {
  /**
   * Adapter fields like this one hold no value; they forward each get() to the AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck: the first get() builds the model under a lock, and later calls return
   * that same instance.
   */
  private Provider<LocationCityModel> locationCityModelProvider;

  private Provider<LocationCityContract.Model> provideLocationCityModelProvider;

  private Provider<LocationCityContract.View> provideLocationCityViewProvider;

  private Provider<LocationCityPresenter> locationCityPresenterProvider;

  private DaggerLocationCityComponent(LocationCityModule locationCityModuleParam, AppComponent appComponentParam) {
    initialize(locationCityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LocationCityModule locationCityModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // The model is the only consumer of the Gson and Application adapters, and since it is cached,
    // each adapter is read once per component.
    this.locationCityModelProvider = DoubleCheck.provider(LocationCityModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideLocationCityModelProvider = DoubleCheck.provider(LocationCityModule_ProvideLocationCityModelFactory.create(locationCityModuleParam, locationCityModelProvider));
    // The view comes solely from the module, and caching keeps the module's view method to one
    // call.
    this.provideLocationCityViewProvider = DoubleCheck.provider(LocationCityModule_ProvideLocationCityViewFactory.create(locationCityModuleParam));
    this.locationCityPresenterProvider = DoubleCheck.provider(LocationCityPresenter_Factory.create(provideLocationCityModelProvider, provideLocationCityViewProvider));
  }

  @Override
  public void inject(LocationCityActivity activity) {
    injectLocationCityActivity(activity);
  }

  private LocationCityActivity injectLocationCityActivity(LocationCityActivity instance) {
    // The members injector is recreated on each call, yet the cached presenter provider means each
    // activity injected here shares one presenter.
    LocationCityActivity_MembersInjector.create(locationCityPresenterProvider).injectMembers(instance);
    return instance;
  }

  public static final class Builder {
    private LocationCityModule locationCityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder locationCityModule(LocationCityModule locationCityModule) {
      // Null is rejected at once with NullPointerException; a repeated call replaces the earlier
      // module.
      this.locationCityModule = Preconditions.checkNotNull(locationCityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when the module or AppComponent was never set. Each successful
     * call creates an independent component.
     */
    public LocationCityComponent build() {
      Preconditions.checkBuilderRequirement(locationCityModule, LocationCityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLocationCityComponent(locationCityModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent is reported as a NullPointerException with this message when
      // the model is first built.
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
      // The same null check applies to Gson, so the failure appears at injection time, not in
      // build().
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
