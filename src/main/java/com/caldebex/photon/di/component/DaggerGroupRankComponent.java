/*
 * Builds the group-rank object graph and injects its presenter into a GroupRankFragment. The
 * Builder takes a GroupRankModule and an AppComponent. The constructor then chains providers: the
 * AppComponent's repository manager feeds GroupRankModel, the module adapts that model to the
 * contract Model and supplies the View, and both feed GroupRankPresenter. Objects are made only on
 * a provider's first get(), and all providers except the repository-manager adapter keep that
 * first result for the life of the component.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.contract.GroupRankContract;
import com.caldebex.photon.di.module.GroupRankModule;
import com.caldebex.photon.di.module.GroupRankModule_ProvideModelFactory;
import com.caldebex.photon.di.module.GroupRankModule_ProvideViewFactory;
import com.caldebex.photon.model.GroupRankModel;
import com.caldebex.photon.model.GroupRankModel_Factory;
import com.caldebex.photon.presenter.GroupRankPresenter;
import com.caldebex.photon.presenter.GroupRankPresenter_Factory;
import com.caldebex.photon.ui.account.recommend.groups.GroupRankFragment;
import com.caldebex.photon.ui.account.recommend.groups.GroupRankFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the shape Dagger 2.23 generates for {@link GroupRankComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerGroupRankComponent implements GroupRankComponent {
  /**
   * Not cached: every get() calls the AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<GroupRankModel> groupRankModelProvider;

  private Provider<GroupRankContract.Model> provideModelProvider;

  private Provider<GroupRankContract.View> provideViewProvider;

  private Provider<GroupRankPresenter> groupRankPresenterProvider;

  private DaggerGroupRankComponent(GroupRankModule groupRankModuleParam, AppComponent appComponentParam) {
    initialize(groupRankModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final GroupRankModule groupRankModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // DoubleCheck builds the model on the first get() under a lock, so two threads cannot each
    // build one, and returns that same instance afterwards.
    this.groupRankModelProvider = DoubleCheck.provider(GroupRankModel_Factory.create(repositoryManagerProvider));
    this.provideModelProvider = DoubleCheck.provider(GroupRankModule_ProvideModelFactory.create(groupRankModuleParam, groupRankModelProvider));
    this.provideViewProvider = DoubleCheck.provider(GroupRankModule_ProvideViewFactory.create(groupRankModuleParam));
    this.groupRankPresenterProvider = DoubleCheck.provider(GroupRankPresenter_Factory.create(provideModelProvider, provideViewProvider));
  }

  @Override
  public void inject(GroupRankFragment fragment) {
    injectGroupRankFragment(fragment);
  }

  private GroupRankFragment injectGroupRankFragment(GroupRankFragment instance) {
    // Every injection through this component receives the same cached presenter, even though a
    // fresh members injector is made on each call.
    GroupRankFragment_MembersInjector.create(groupRankPresenterProvider).injectMembers(instance);
    return instance;
  }

  public static final class Builder {
    private GroupRankModule groupRankModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder groupRankModule(GroupRankModule groupRankModule) {
      this.groupRankModule = Preconditions.checkNotNull(groupRankModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was skipped. Each call yields a separate
     * component with its own cached model, view and presenter.
     */
    public GroupRankComponent build() {
      Preconditions.checkBuilderRequirement(groupRankModule, GroupRankModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGroupRankComponent(groupRankModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent surfaces here as a NullPointerException with this message, on
      // first use rather than at build time.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
