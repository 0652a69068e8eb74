/*
 * Assembles the groups-follow object graph and injects a GroupsFollowPresenter into a
 * GroupsPostFragment. A Builder requires a GroupsFollowModule and an AppComponent, and initialize
 * then links providers in dependency order. The AppComponent's repository manager feeds
 * GroupsFollowModel, the module exposes that model as the contract Model and supplies the contract
 * View, and the presenter is built from those two. The model, view and presenter providers are
 * cached, so one component instance holds at most one of each.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.contract.GroupsFollowContract;
import com.caldebex.photon.di.module.GroupsFollowModule;
import com.caldebex.photon.di.module.GroupsFollowModule_ProvideGroupsFollowModelFactory;
import com.caldebex.photon.di.module.GroupsFollowModule_ProvideGroupsFollowViewFactory;
import com.caldebex.photon.model.GroupsFollowModel;
import com.caldebex.photon.model.GroupsFollowModel_Factory;
import com.caldebex.photon.presenter.GroupsFollowPresenter;
import com.caldebex.photon.presenter.GroupsFollowPresenter_Factory;
import com.caldebex.photon.ui.fragment.post.GroupsPostFragment;
import com.caldebex.photon.ui.fragment.post.GroupsPostFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the shape Dagger 2.23 generates for {@link GroupsFollowComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerGroupsFollowComponent implements GroupsFollowComponent {
  /**
   * Adapter over the AppComponent with no caching, so each get() fetches the repository manager
   * anew.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<GroupsFollowModel> groupsFollowModelProvider;

  private Provider<GroupsFollowContract.Model> provideGroupsFollowModelProvider;

  private Provider<GroupsFollowContract.View> provideGroupsFollowViewProvider;

  private Provider<GroupsFollowPresenter> groupsFollowPresenterProvider;

  private DaggerGroupsFollowComponent(GroupsFollowModule groupsFollowModuleParam, AppComponent appComponentParam) {
    initialize(groupsFollowModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final GroupsFollowModule groupsFollowModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.groupsFollowModelProvider = DoubleCheck.provider(GroupsFollowModel_Factory.create(repositoryManagerProvider));
    this.provideGroupsFollowModelProvider = DoubleCheck.provider(GroupsFollowModule_ProvideGroupsFollowModelFactory.create(groupsFollowModuleParam, groupsFollowModelProvider));
    // The view comes from the module alone, with no other dependency, and is cached like the rest.
    this.provideGroupsFollowViewProvider = DoubleCheck.provider(GroupsFollowModule_ProvideGroupsFollowViewFactory.create(groupsFollowModuleParam));
    this.groupsFollowPresenterProvider = DoubleCheck.provider(GroupsFollowPresenter_Factory.create(provideGroupsFollowModelProvider, provideGroupsFollowViewProvider));
  }

  @Override
  public void inject(GroupsPostFragment fragment) {
    injectGroupsPostFragment(fragment);
  }

  private GroupsPostFragment injectGroupsPostFragment(GroupsPostFragment instance) {
    // The presenter provider is cached, so injecting two fragments through one component gives
    // both the same presenter.
    GroupsPostFragment_MembersInjector.create(groupsFollowPresenterProvider).injectMembers(instance);
    return instance;
  }

  public static final class Builder {
    private GroupsFollowModule groupsFollowModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder groupsFollowModule(GroupsFollowModule groupsFollowModule) {
      // Null is refused here with NullPointerException, so build() only has to detect a setter
      // that was never called.
      this.groupsFollowModule = Preconditions.checkNotNull(groupsFollowModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GroupsFollowComponent build() {
      Preconditions.checkBuilderRequirement(groupsFollowModule, GroupsFollowModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Reached only when both parts are set; the two checks above throw IllegalStateException
      // otherwise.
      return new DaggerGroupsFollowComponent(groupsFollowModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message when the
      // model is first built.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
