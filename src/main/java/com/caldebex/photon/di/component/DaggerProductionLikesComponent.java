/*
 * Supplies ProductionLikesActivity with its presenter by chaining providers. AppComponent adapters
 * for the repository manager, Gson and Application feed ProductionLikesModel.
 * ProductionLikesModule wraps that model and a view in ProductionLikesContract types, which
 * ProductionLikesPresenter_Factory then consumes. The component is created only through Builder,
 * whose build() requires the module and the AppComponent, and initialize links everything without
 * building any objects. DoubleCheck scoping means a single component instance reuses its model,
 * view and presenter across all inject calls.
 */
package com.caldebex.photon.di.component;

import android.app.Application;
import com.caldebex.photon.contract.ProductionLikesContract;
import com.caldebex.photon.di.module.ProductionLikesModule;
import com.caldebex.photon.di.module.ProductionLikesModule_ProvideProductionLikesModelFactory;
import com.caldebex.photon.di.module.ProductionLikesModule_ProvideProductionLikesViewFactory;
import com.caldebex.photon.model.ProductionLikesModel;
import com.caldebex.photon.model.ProductionLikesModel_Factory;
import com.caldebex.photon.presenter.ProductionLikesPresenter;
import com.caldebex.photon.presenter.ProductionLikesPresenter_Factory;
import com.caldebex.photon.ui.activity.ProductionLikesActivity;
import com.caldebex.photon.ui.activity.ProductionLikesActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the shape Dagger 2.23 generates for {@link ProductionLikesComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerProductionLikesComponent implements ProductionLikesComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the concrete model once it is built; the AppComponent objects are fetched the first time
   * this provider is asked.
   */
  private Provider<ProductionLikesModel> productionLikesModelProvider;

  private Provider<ProductionLikesContract.Model> provideProductionLikesModelProvider;

  private Provider<ProductionLikesContract.View> provideProductionLikesViewProvider;

  private Provider<ProductionLikesPresenter> productionLikesPresenterProvider;

  /**
   * Private, so no component can exist without the null checks done in Builder.build().
   */
  private DaggerProductionLikesComponent(ProductionLikesModule productionLikesModuleParam, AppComponent appComponentParam) {
    initialize(productionLikesModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Field order is dependency order: first the repository, Gson and Application adapters, then the
   * model, the module bindings and the presenter. A factory handed a field that is not yet
   * assigned would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ProductionLikesModule productionLikesModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    this.productionLikesModelProvider = DoubleCheck.provider(ProductionLikesModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideProductionLikesModelProvider = DoubleCheck.provider(ProductionLikesModule_ProvideProductionLikesModelFactory.create(productionLikesModuleParam, productionLikesModelProvider));
    // The view binding depends only on the module instance passed to the builder.
    this.provideProductionLikesViewProvider = DoubleCheck.provider(ProductionLikesModule_ProvideProductionLikesViewFactory.create(productionLikesModuleParam));
    // DoubleCheck here is what makes the presenter shared; without it, each get() would go back to
    // the factory.
    this.productionLikesPresenterProvider = DoubleCheck.provider(ProductionLikesPresenter_Factory.create(provideProductionLikesModelProvider, provideProductionLikesViewProvider));
  }

  @Override
  public void inject(ProductionLikesActivity activity) {
    injectProductionLikesActivity(activity);
  }

  private ProductionLikesActivity injectProductionLikesActivity(ProductionLikesActivity instance) {
    // The injector is rebuilt on each call, but always from the same cached provider.
    ProductionLikesActivity_MembersInjector.create(productionLikesPresenterProvider).injectMembers(instance);
    return instance;
  }

  /**
   * Gathers the two required inputs. The setters return the builder so calls can be chained, and a
   * repeat call overwrites the earlier value.
   */
  public static final class Builder {
    private ProductionLikesModule productionLikesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder productionLikesModule(ProductionLikesModule productionLikesModule) {
      // checkNotNull throws NullPointerException for a null module and otherwise returns it
      // unchanged.
      this.productionLikesModule = Preconditions.checkNotNull(productionLikesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ProductionLikesComponent build() {
      // Missing inputs surface here as IllegalStateException, with the module checked before the
      // AppComponent.
      Preconditions.checkBuilderRequirement(productionLikesModule, ProductionLikesModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProductionLikesComponent(productionLikesModule, appComponent);
    }
  }

  /**
   * Thin adapter that defers the call to repositoryManager() until get(), so nothing is fetched
   * from the AppComponent during initialize.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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
      // Same null rule as the other adapters: a null Application fails at the first get() with
      // NullPointerException.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
