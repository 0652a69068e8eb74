/*
 * Provides UserPublishInterestGroupsActivity with a UserInterestGroupsPresenter. Only the
 * repository manager is taken from the AppComponent. It feeds UserInterestGroupsModel, which
 * PublishUserInterestGroupsModule exposes, together with a view, as UserInterestGroupsContract
 * bindings for the presenter factory. Here inject sets the field through
 * BaseActivity_MembersInjector and resolves the presenter at injection time. The model, view and
 * presenter are each cached by DoubleCheck for this component's lifetime.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.contract.UserInterestGroupsContract;
import com.caldebex.photon.di.module.PublishUserInterestGroupsModule;
import com.caldebex.photon.di.module.PublishUserInterestGroupsModule_ProvideUserInterestGroupsModelFactory;
import com.caldebex.photon.di.module.PublishUserInterestGroupsModule_ProvideUserInterestGroupsViewFactory;
import com.caldebex.photon.model.UserInterestGroupsModel;
import com.caldebex.photon.model.UserInterestGroupsModel_Factory;
import com.caldebex.photon.presenter.UserInterestGroupsPresenter;
import com.caldebex.photon.presenter.UserInterestGroupsPresenter_Factory;
import com.caldebex.photon.ui.activity.UserPublishInterestGroupsActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the shape Dagger 2.23 generates for {@link PublishUserInterestGroupsComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerPublishUserInterestGroupsComponent implements PublishUserInterestGroupsComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * The model factory takes only the repository provider; no Gson or Application is involved.
   */
  private Provider<UserInterestGroupsModel> userInterestGroupsModelProvider;

  private Provider<UserInterestGroupsContract.Model> provideUserInterestGroupsModelProvider;

  private Provider<UserInterestGroupsContract.View> provideUserInterestGroupsViewProvider;

  private Provider<UserInterestGroupsPresenter> userInterestGroupsPresenterProvider;

  private DaggerPublishUserInterestGroupsComponent(PublishUserInterestGroupsModule publishUserInterestGroupsModuleParam, AppComponent appComponentParam) {
    initialize(publishUserInterestGroupsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order; each create() receives the fields' current values, so an
   * input assigned later would reach its factory as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PublishUserInterestGroupsModule publishUserInterestGroupsModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.userInterestGroupsModelProvider = DoubleCheck.provider(UserInterestGroupsModel_Factory.create(repositoryManagerProvider));
    this.provideUserInterestGroupsModelProvider = DoubleCheck.provider(PublishUserInterestGroupsModule_ProvideUserInterestGroupsModelFactory.create(publishUserInterestGroupsModuleParam, userInterestGroupsModelProvider));
    this.provideUserInterestGroupsViewProvider = DoubleCheck.provider(PublishUserInterestGroupsModule_ProvideUserInterestGroupsViewFactory.create(publishUserInterestGroupsModuleParam));
    // The presenter provider is cached, so the get() in the injection method returns the same
    // presenter on every call.
    this.userInterestGroupsPresenterProvider = DoubleCheck.provider(UserInterestGroupsPresenter_Factory.create(provideUserInterestGroupsModelProvider, provideUserInterestGroupsViewProvider));
  }

  @Override
  public void inject(UserPublishInterestGroupsActivity activity) {
    injectUserPublishInterestGroupsActivity(activity);
  }

  private UserPublishInterestGroupsActivity injectUserPublishInterestGroupsActivity(UserPublishInterestGroupsActivity instance) {
    // get() is called right here, so the whole chain down to the repository manager is resolved
    // during inject(). A failure anywhere in that chain, such as a null from the AppComponent, is
    // thrown from inject().
    BaseActivity_MembersInjector.injectMPresenter(instance, userInterestGroupsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PublishUserInterestGroupsModule publishUserInterestGroupsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder publishUserInterestGroupsModule(PublishUserInterestGroupsModule publishUserInterestGroupsModule) {
      // A null module is refused at once with NullPointerException.
      this.publishUserInterestGroupsModule = Preconditions.checkNotNull(publishUserInterestGroupsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PublishUserInterestGroupsComponent build() {
      // A skipped setter leaves its field null and triggers IllegalStateException; the module is
      // checked first.
      Preconditions.checkBuilderRequirement(publishUserInterestGroupsModule, PublishUserInterestGroupsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // New component, new caches: two builds from one Builder would produce separate presenters.
      return new DaggerPublishUserInterestGroupsComponent(publishUserInterestGroupsModule, appComponent);
    }
  }

  /**
   * The only AppComponent adapter here; it calls repositoryManager() on each get() and keeps
   * nothing.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Converts a null repository manager into a NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
