/*
 * Builds the object graph for GroupsBuildActivity, whose injected presenter is an
 * InterestGroupsBuildPresenter. A Builder collects an InterestGroupsBuildModule and an
 * AppComponent. Initialize wraps the AppComponent's repository manager, Gson and Application in
 * uncached adapters and builds InterestGroupsBuildModel from all three. The module then exposes it
 * as the contract Model and supplies the contract View, and the presenter is built from that pair.
 * Model, view and presenter are each made once, on first request, and kept by this component.
 */
package com.caldebex.photon.di.component;

import android.app.Application;
import com.caldebex.photon.contract.InterestGroupsBuildContract;
import com.caldebex.photon.di.module.InterestGroupsBuildModule;
import com.caldebex.photon.di.module.InterestGroupsBuildModule_ProvideInterestGroupsBuildModelFactory;
import com.caldebex.photon.di.module.InterestGroupsBuildModule_ProvideInterestGroupsBuildViewFactory;
import com.caldebex.photon.model.InterestGroupsBuildModel;
import com.caldebex.photon.model.InterestGroupsBuildModel_Factory;
import com.caldebex.photon.presenter.InterestGroupsBuildPresenter;
import com.caldebex.photon.presenter.InterestGroupsBuildPresenter_Factory;
import com.caldebex.photon.ui.groups.GroupsBuildActivity;
import com.caldebex.photon.ui.groups.GroupsBuildActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the shape Dagger 2.23 generates for {@link InterestGroupsBuildComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerInterestGroupsBuildComponent implements InterestGroupsBuildComponent {
  /**
   * Uncached: every get() asks the AppComponent again, as do the Gson and Application adapters.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the concrete model; provideInterestGroupsBuildModelProvider is its only reader and hands
   * it to the module.
   */
  private Provider<InterestGroupsBuildModel> interestGroupsBuildModelProvider;

  private Provider<InterestGroupsBuildContract.Model> provideInterestGroupsBuildModelProvider;

  private Provider<InterestGroupsBuildContract.View> provideInterestGroupsBuildViewProvider;

  private Provider<InterestGroupsBuildPresenter> interestGroupsBuildPresenterProvider;

  private DaggerInterestGroupsBuildComponent(InterestGroupsBuildModule interestGroupsBuildModuleParam, AppComponent appComponentParam) {
    initialize(interestGroupsBuildModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final InterestGroupsBuildModule interestGroupsBuildModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // The three adapters are read only when this cached provider first builds the model, so a null
    // from the AppComponent surfaces then, not during build().
    this.interestGroupsBuildModelProvider = DoubleCheck.provider(InterestGroupsBuildModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideInterestGroupsBuildModelProvider = DoubleCheck.provider(InterestGroupsBuildModule_ProvideInterestGroupsBuildModelFactory.create(interestGroupsBuildModuleParam, interestGroupsBuildModelProvider));
    // The view depends on the module alone, and the DoubleCheck wrapper ensures the module's view
    // method runs at most once per component.
    this.provideInterestGroupsBuildViewProvider = DoubleCheck.provider(InterestGroupsBuildModule_ProvideInterestGroupsBuildViewFactory.create(interestGroupsBuildModuleParam));
    // The presenter receives only the contract Model and View providers, both cached, so it always
    // sees one model and one view.
    this.interestGroupsBuildPresenterProvider = DoubleCheck.provider(InterestGroupsBuildPresenter_Factory.create(provideInterestGroupsBuildModelProvider, provideInterestGroupsBuildViewProvider));
  }

  @Override
  public void inject(GroupsBuildActivity activity) {
    injectGroupsBuildActivity(activity);
  }

  private GroupsBuildActivity injectGroupsBuildActivity(GroupsBuildActivity instance) {
    // Activities injected through the same component share the cached presenter; making a fresh
    // members injector per call does not change that.
    GroupsBuildActivity_MembersInjector.create(interestGroupsBuildPresenterProvider).injectMembers(instance);
    return instance;
  }

  public static final class Builder {
    private InterestGroupsBuildModule interestGroupsBuildModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder interestGroupsBuildModule(InterestGroupsBuildModule interestGroupsBuildModule) {
      // Throws NullPointerException on null, so the only remaining failure in build() is a setter
      // never called.
      this.interestGroupsBuildModule = Preconditions.checkNotNull(interestGroupsBuildModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if the module or AppComponent is missing. Otherwise it returns
     * a new component with fresh, empty caches.
     */
    public InterestGroupsBuildComponent build() {
      Preconditions.checkBuilderRequirement(interestGroupsBuildModule, InterestGroupsBuildModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInterestGroupsBuildComponent(interestGroupsBuildModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message; the Gson
      // and Application adapters below behave the same.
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
