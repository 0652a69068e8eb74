/*
 * Supplies RecommendWBFriendsFragment with a RecommendWBFriendsPresenter. The repository manager
 * from the AppComponent feeds RecommendWBFriendModel, RecommendWBFriendsModule binds that model
 * and a view to RecommendWBContract, and the presenter factory takes both. The concrete model
 * provider is the one link left unscoped. The module bindings and the presenter are cached per
 * component by DoubleCheck, so each component yields one presenter for every fragment it injects.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.contract.RecommendWBContract;
import com.caldebex.photon.di.module.RecommendWBFriendsModule;
import com.caldebex.photon.di.module.RecommendWBFriendsModule_ProvideRecommendModelFactory;
import com.caldebex.photon.di.module.RecommendWBFriendsModule_ProvideRecommendViewFactory;
import com.caldebex.photon.model.RecommendWBFriendModel;
import com.caldebex.photon.model.RecommendWBFriendModel_Factory;
import com.caldebex.photon.presenter.RecommendWBFriendsPresenter;
import com.caldebex.photon.presenter.RecommendWBFriendsPresenter_Factory;
import com.caldebex.photon.ui.fragment.recommend.RecommendWBFriendsFragment;
import com.caldebex.photon.ui.fragment.recommend.RecommendWBFriendsFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the shape Dagger 2.23 generates for {@link RecommendWBFriendsComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerRecommendWBFriendsComponent implements RecommendWBFriendsComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Unscoped: each get() goes back to RecommendWBFriendModel_Factory, so only the DoubleCheck on
   * the module binding limits how often that happens.
   */
  private Provider<RecommendWBFriendModel> recommendWBFriendModelProvider;

  private Provider<RecommendWBContract.Model> provideRecommendModelProvider;

  private Provider<RecommendWBContract.View> provideRecommendViewProvider;

  private Provider<RecommendWBFriendsPresenter> recommendWBFriendsPresenterProvider;

  private DaggerRecommendWBFriendsComponent(RecommendWBFriendsModule recommendWBFriendsModuleParam, AppComponent appComponentParam) {
    initialize(recommendWBFriendsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Inputs are assigned before the factories that take them, because create() receives each
   * field's value at call time and a later assignment would leave null behind.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final RecommendWBFriendsModule recommendWBFriendsModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.recommendWBFriendModelProvider = RecommendWBFriendModel_Factory.create(repositoryManagerProvider);
    // Caches whatever the module returns, so within one component the module binding runs once
    // even though its model provider is not cached.
    this.provideRecommendModelProvider = DoubleCheck.provider(RecommendWBFriendsModule_ProvideRecommendModelFactory.create(recommendWBFriendsModuleParam, recommendWBFriendModelProvider));
    this.provideRecommendViewProvider = DoubleCheck.provider(RecommendWBFriendsModule_ProvideRecommendViewFactory.create(recommendWBFriendsModuleParam));
    this.recommendWBFriendsPresenterProvider = DoubleCheck.provider(RecommendWBFriendsPresenter_Factory.create(provideRecommendModelProvider, provideRecommendViewProvider));
  }

  @Override
  public void inject(RecommendWBFriendsFragment fragment) {
    injectRecommendWBFriendsFragment(fragment);
  }

  private RecommendWBFriendsFragment injectRecommendWBFriendsFragment(RecommendWBFriendsFragment instance) {
    // The fragment injector reads the cached presenter provider, so repeated injection through one
    // component shares one presenter.
    RecommendWBFriendsFragment_MembersInjector.create(recommendWBFriendsPresenterProvider).injectMembers(instance);
    return instance;
  }

  public static final class Builder {
    private RecommendWBFriendsModule recommendWBFriendsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder recommendWBFriendsModule(RecommendWBFriendsModule recommendWBFriendsModule) {
      // A null module fails immediately with NullPointerException instead of at build().
      this.recommendWBFriendsModule = Preconditions.checkNotNull(recommendWBFriendsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RecommendWBFriendsComponent build() {
      // Throws IllegalStateException for any input that was never set; with both missing, the
      // module is reported.
      Preconditions.checkBuilderRequirement(recommendWBFriendsModule, RecommendWBFriendsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRecommendWBFriendsComponent(recommendWBFriendsModule, appComponent);
    }
  }

  /**
   * Defers repositoryManager() to each get() and stores nothing, so the AppComponent is not
   * touched until the chain is first resolved.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
