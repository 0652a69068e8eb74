/*
 * Assembles the objects behind the SearchGroupsLocalFragment screen. A Builder collects a
 * SearchGroupsLocalModule and an AppComponent, and build() passes them to the private constructor.
 * The constructor runs initialize(), which chains providers from app-wide objects through the
 * model and the view up to the presenter. The provider fields are the shared state: they are
 * assigned once, in dependency order, and are later read by inject(). Callers must set both
 * builder values, call build(), and only then call inject() with the fragment.
 */
package com.caldebex.photon.di.component;

import android.app.Application;
import com.caldebex.photon.contract.SearchGroupsLocalContract;
import com.caldebex.photon.di.module.SearchGroupsLocalModule;
import com.caldebex.photon.di.module.SearchGroupsLocalModule_ProvideSearchGroupsLocalModelFactory;
import com.caldebex.photon.di.module.SearchGroupsLocalModule_ProvideSearchGroupsLocalViewFactory;
import com.caldebex.photon.model.SearchGroupsLocalModel;
import com.caldebex.photon.model.SearchGroupsLocalModel_Factory;
import com.caldebex.photon.presenter.SearchGroupsLocalPresenter;
import com.caldebex.photon.presenter.SearchGroupsLocalPresenter_Factory;
import com.caldebex.photon.ui.fragment.SearchGroupsLocalFragment;
import com.caldebex.photon.ui.fragment.SearchGroupsLocalFragment_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.23 generates for {@link SearchGroupsLocalComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerSearchGroupsLocalComponent implements SearchGroupsLocalComponent {
  /**
   * Delegates each get() straight to the AppComponent without caching, so every call asks the
   * AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the model is built on the first get() and the same instance is
   * returned for the life of this component.
   */
  private Provider<SearchGroupsLocalModel> searchGroupsLocalModelProvider;

  /**
   * Also cached, so the module's model method runs at most once per component and always receives
   * the single cached SearchGroupsLocalModel.
   */
  private Provider<SearchGroupsLocalContract.Model> provideSearchGroupsLocalModelProvider;

  private Provider<SearchGroupsLocalContract.View> provideSearchGroupsLocalViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * The presenter is cached per component: fragments injected by the same component share one
   * presenter, while a newly built component creates a new one.
   */
  private Provider<SearchGroupsLocalPresenter> searchGroupsLocalPresenterProvider;

  /**
   * Private so that the Builder, which checks both arguments first, is the only way to create a
   * component.
   */
  private DaggerSearchGroupsLocalComponent(SearchGroupsLocalModule searchGroupsLocalModuleParam, AppComponent appComponentParam) {
    initialize(searchGroupsLocalModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before it is handed to the next factory, because a factory captures
   * the field's value when create() is called. Moving the model provider's assignment below the
   * module-model factory would pass that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SearchGroupsLocalModule searchGroupsLocalModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // No object is created yet; DoubleCheck defers building the model until this provider, or one
    // that depends on it, is first asked for a value.
    this.searchGroupsLocalModelProvider = DoubleCheck.provider(SearchGroupsLocalModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSearchGroupsLocalModelProvider = DoubleCheck.provider(SearchGroupsLocalModule_ProvideSearchGroupsLocalModelFactory.create(searchGroupsLocalModuleParam, searchGroupsLocalModelProvider));
    // The view comes from the module alone, with no app-wide inputs, and is cached in the same way
    // as the model.
    this.provideSearchGroupsLocalViewProvider = DoubleCheck.provider(SearchGroupsLocalModule_ProvideSearchGroupsLocalViewFactory.create(searchGroupsLocalModuleParam));
    // Not cached, so the presenter factory receives whatever the AppComponent returns at the
    // moment the presenter is first built.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Because the presenter is cached, its factory reads the cached model, the cached view and the
    // error handler once, on the first presenter request.
    this.searchGroupsLocalPresenterProvider = DoubleCheck.provider(SearchGroupsLocalPresenter_Factory.create(provideSearchGroupsLocalModelProvider, provideSearchGroupsLocalViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SearchGroupsLocalFragment fragment) {
    // Can be called more than once; each call hands the same cached presenter to the given
    // fragment.
    injectSearchGroupsLocalFragment(fragment);
  }

  private SearchGroupsLocalFragment injectSearchGroupsLocalFragment(SearchGroupsLocalFragment instance) {
    // A fresh MembersInjector is made on each call, but it reads from the shared presenter
    // provider, so no second presenter is created.
    SearchGroupsLocalFragment_MembersInjector.create(searchGroupsLocalPresenterProvider).injectMembers(instance);
    return instance;
  }

  /**
   * Setters can be called in any order and can be repeated, with the last value kept. Each build()
   * yields a separate component with its own caches.
   */
  public static final class Builder {
    private SearchGroupsLocalModule searchGroupsLocalModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder searchGroupsLocalModule(SearchGroupsLocalModule searchGroupsLocalModule) {
      // Null is rejected here with a NullPointerException instead of surfacing later in build().
      this.searchGroupsLocalModule = Preconditions.checkNotNull(searchGroupsLocalModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SearchGroupsLocalComponent build() {
      // Throws IllegalStateException naming the class when a setter was never called, so a
      // half-filled builder fails before any provider is wired.
      Preconditions.checkBuilderRequirement(searchGroupsLocalModule, SearchGroupsLocalModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchGroupsLocalComponent(searchGroupsLocalModule, appComponent);
    }
  }

  /**
   * Adapts one AppComponent accessor to the Provider interface that the factories expect; the
   * other three nested classes follow the same pattern.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The null check runs on every get() because nothing is cached here; a null from the
      // AppComponent becomes a NullPointerException carrying this message.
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

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
