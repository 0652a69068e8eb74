/*
 * Assembles the objects behind UserInterestGroupsActivity. The Builder takes a
 * UserInterestGroupsModule and an AppComponent, and both are required. The constructor wires the
 * providers into one chain: the AppComponent's repository manager feeds the model, and the module
 * turns that model into the contract Model and supplies the contract View. The presenter is built
 * from that Model and View, and inject hands it to the activity's mPresenter field. Every provider
 * except the repository adapter is wrapped in DoubleCheck, so one component yields one model, one
 * view and one presenter however often inject is called.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.contract.UserInterestGroupsContract;
import com.caldebex.photon.di.module.UserInterestGroupsModule;
import com.caldebex.photon.di.module.UserInterestGroupsModule_ProvideUserInterestGroupsModelFactory;
import com.caldebex.photon.di.module.UserInterestGroupsModule_ProvideUserInterestGroupsViewFactory;
import com.caldebex.photon.model.UserInterestGroupsModel;
import com.caldebex.photon.model.UserInterestGroupsModel_Factory;
import com.caldebex.photon.presenter.UserInterestGroupsPresenter;
import com.caldebex.photon.presenter.UserInterestGroupsPresenter_Factory;
import com.caldebex.photon.ui.activity.UserInterestGroupsActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the shape Dagger 2.23 generates for {@link UserInterestGroupsComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerUserInterestGroupsComponent implements UserInterestGroupsComponent {
  /**
   * This adapter over AppComponent.repositoryManager() is not cached itself, so each get asks the
   * AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<UserInterestGroupsModel> userInterestGroupsModelProvider;

  private Provider<UserInterestGroupsContract.Model> provideUserInterestGroupsModelProvider;

  private Provider<UserInterestGroupsContract.View> provideUserInterestGroupsViewProvider;

  private Provider<UserInterestGroupsPresenter> userInterestGroupsPresenterProvider;

  private DaggerUserInterestGroupsComponent(UserInterestGroupsModule userInterestGroupsModuleParam, AppComponent appComponentParam) {
    initialize(userInterestGroupsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these lines is required because each factory captures the provider fields it is
   * given when it is created. For example, moving the presenter line first would hand it model and
   * view provider fields that are still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final UserInterestGroupsModule userInterestGroupsModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.userInterestGroupsModelProvider = DoubleCheck.provider(UserInterestGroupsModel_Factory.create(repositoryManagerProvider));
    this.provideUserInterestGroupsModelProvider = DoubleCheck.provider(UserInterestGroupsModule_ProvideUserInterestGroupsModelFactory.create(userInterestGroupsModuleParam, userInterestGroupsModelProvider));
    this.provideUserInterestGroupsViewProvider = DoubleCheck.provider(UserInterestGroupsModule_ProvideUserInterestGroupsViewFactory.create(userInterestGroupsModuleParam));
    this.userInterestGroupsPresenterProvider = DoubleCheck.provider(UserInterestGroupsPresenter_Factory.create(provideUserInterestGroupsModelProvider, provideUserInterestGroupsViewProvider));
  }

  @Override
  public void inject(UserInterestGroupsActivity activity) {
    injectUserInterestGroupsActivity(activity);
  }

  private UserInterestGroupsActivity injectUserInterestGroupsActivity(UserInterestGroupsActivity instance) {
    // The first get builds the whole chain on demand, in the order model, contract Model, View,
    // then presenter. Later calls, including later inject calls, return that same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, userInterestGroupsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UserInterestGroupsModule userInterestGroupsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder userInterestGroupsModule(UserInterestGroupsModule userInterestGroupsModule) {
      // A null module fails here with a NullPointerException, at the setter call rather than at
      // build.
      this.userInterestGroupsModule = Preconditions.checkNotNull(userInterestGroupsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UserInterestGroupsComponent build() {
      // Each check throws an IllegalStateException naming the class when its setter was never
      // called, so both setters must run before build.
      Preconditions.checkBuilderRequirement(userInterestGroupsModule, UserInterestGroupsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserInterestGroupsComponent(userInterestGroupsModule, appComponent);
    }
  }

  /**
   * Bridges the AppComponent method to the Provider interface that the factories take.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the AppComponent is rejected with a NullPointerException
      // carrying this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
