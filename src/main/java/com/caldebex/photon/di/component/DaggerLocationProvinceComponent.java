/*
 * Assembles the objects LocationProvinceActivity needs. The repository manager, Gson and
 * Application are read from the AppComponent and fed to the LocationProvinceModel factory. The
 * module turns that model into a contract Model binding and adds a View binding, and the two are
 * combined into a LocationProvincePresenter. All wiring happens once in initialize, called from
 * the private constructor when Builder.build() runs, but nothing is instantiated until a
 * provider's get() is called. Every DoubleCheck wrapper keeps its first result for the life of
 * this component, so one component gives one model, one view and one presenter.
 */
package com.caldebex.photon.di.component;

import android.app.Application;
import com.caldebex.photon.contract.LocationProvinceContract;
import com.caldebex.photon.di.module.LocationProvinceModule;
import com.caldebex.photon.di.module.LocationProvinceModule_ProvideLocationProvinceModelFactory;
import com.caldebex.photon.di.module.LocationProvinceModule_ProvideLocationProvinceViewFactory;
import com.caldebex.photon.model.LocationProvinceModel;
import com.caldebex.photon.model.LocationProvinceModel_Factory;
import com.caldebex.photon.presenter.LocationProvincePresenter;
import com.caldebex.photon.presenter.LocationProvincePresenter_Factory;
import com.caldebex.photon.ui.activity.LocationProvinceActivity;
import com.caldebex.photon.ui.activity.LocationProvinceActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the shape Dagger 2.23 generates for {@link LocationProvinceComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerLocationProvinceComponent implements LocationProvinceComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached: the first get() builds the model from the three AppComponent adapters, and later calls
   * return that same object.
   */
  private Provider<LocationProvinceModel> locationProvinceModelProvider;

  private Provider<LocationProvinceContract.Model> provideLocationProvinceModelProvider;

  private Provider<LocationProvinceContract.View> provideLocationProvinceViewProvider;

  private Provider<LocationProvincePresenter> locationProvincePresenterProvider;

  private DaggerLocationProvinceComponent(LocationProvinceModule locationProvinceModuleParam, AppComponent appComponentParam) {
    initialize(locationProvinceModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the field values as they stand at that moment, so moving
   * a line above the assignment of one of its inputs would pass null and fail on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final LocationProvinceModule locationProvinceModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // DoubleCheck runs the wrapped factory at most once per component and keeps a single instance
    // even when first calls race.
    this.locationProvinceModelProvider = DoubleCheck.provider(LocationProvinceModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideLocationProvinceModelProvider = DoubleCheck.provider(LocationProvinceModule_ProvideLocationProvinceModelFactory.create(locationProvinceModuleParam, locationProvinceModelProvider));
    this.provideLocationProvinceViewProvider = DoubleCheck.provider(LocationProvinceModule_ProvideLocationProvinceViewFactory.create(locationProvinceModuleParam));
    this.locationProvincePresenterProvider = DoubleCheck.provider(LocationProvincePresenter_Factory.create(provideLocationProvinceModelProvider, provideLocationProvinceViewProvider));
  }

  @Override
  public void inject(LocationProvinceActivity activity) {
    injectLocationProvinceActivity(activity);
  }

  private LocationProvinceActivity injectLocationProvinceActivity(LocationProvinceActivity instance) {
    // A new members injector is made on each call, but it reads the cached presenter provider, so
    // every activity injected through this component receives the same presenter.
    LocationProvinceActivity_MembersInjector.create(locationProvincePresenterProvider).injectMembers(instance);
    return instance;
  }

  public static final class Builder {
    private LocationProvinceModule locationProvinceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder locationProvinceModule(LocationProvinceModule locationProvinceModule) {
      // A null module throws NullPointerException here, at the call site, rather than later in
      // build().
      this.locationProvinceModule = Preconditions.checkNotNull(locationProvinceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LocationProvinceComponent build() {
      // A setter never called leaves its field null, and checkBuilderRequirement then throws
      // IllegalStateException. The module is checked first, so when both are missing the error
      // names LocationProvinceModule.
      Preconditions.checkBuilderRequirement(locationProvinceModule, LocationProvinceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() yields a separate component with its own caches, even when two builds share
      // the same module and AppComponent.
      return new DaggerLocationProvinceComponent(locationProvinceModule, appComponent);
    }
  }

  /**
   * Stores no result: each get() calls repositoryManager() on the AppComponent again, leaving any
   * caching to the AppComponent.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent surfaces as NullPointerException with this message on first
      // use, not when the component is built.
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
