/*
 * Wires the object graph behind SearchLocalResultFragment. The Builder requires a
 * SearchLocalResultModule and an AppComponent, and build() hands both to the constructor, which
 * calls initialize() once. initialize() fills the provider fields so that each one feeds the next:
 * app-wide repository manager, Gson and Application go into the model, the model and view go into
 * the module, and those go into the presenter. inject() later reads the presenter provider, so it
 * only works on a component returned by build().
 */
package com.caldebex.photon.di.component;

import android.app.Application;
import com.caldebex.photon.contract.SearchLocalResultContract;
import com.caldebex.photon.di.module.SearchLocalResultModule;
import com.caldebex.photon.di.module.SearchLocalResultModule_ProvideSearchLocalResultModelFactory;
import com.caldebex.photon.di.module.SearchLocalResultModule_ProvideSearchLocalResultViewFactory;
import com.caldebex.photon.model.SearchLocalResultModel;
import com.caldebex.photon.model.SearchLocalResultModel_Factory;
import com.caldebex.photon.presenter.SearchLocalResultPresenter;
import com.caldebex.photon.presenter.SearchLocalResultPresenter_Factory;
import com.caldebex.photon.ui.fragment.SearchLocalResultFragment;
import com.caldebex.photon.ui.fragment.SearchLocalResultFragment_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.23 generates for {@link SearchLocalResultComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerSearchLocalResultComponent implements SearchLocalResultComponent {
  /**
   * Pass-through to the AppComponent: nothing is stored, and each get() re-reads the
   * AppComponent's accessor.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck memoizes the first result, so one SearchLocalResultModel exists per component
   * instance.
   */
  private Provider<SearchLocalResultModel> searchLocalResultModelProvider;

  /**
   * The module's model method is called at most once per component, receiving the cached concrete
   * model as its argument.
   */
  private Provider<SearchLocalResultContract.Model> provideSearchLocalResultModelProvider;

  /**
   * Cached, so the module's view method also runs at most once per component.
   */
  private Provider<SearchLocalResultContract.View> provideSearchLocalResultViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * One presenter per component: repeated inject() calls on this component reuse it, and a second
   * component builds its own.
   */
  private Provider<SearchLocalResultPresenter> searchLocalResultPresenterProvider;

  /**
   * Reached only through Builder.build(), after both arguments have been checked.
   */
  private DaggerSearchLocalResultComponent(SearchLocalResultModule searchLocalResultModuleParam, AppComponent appComponentParam) {
    initialize(searchLocalResultModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters, because each factory keeps the provider it is given at
   * create() time. The model provider must exist before the module's model factory is created, and
   * all three presenter inputs must exist before the presenter factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SearchLocalResultModule searchLocalResultModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // Creating the factory does not build the model; DoubleCheck postpones that until the first
    // get() reaches this provider.
    this.searchLocalResultModelProvider = DoubleCheck.provider(SearchLocalResultModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSearchLocalResultModelProvider = DoubleCheck.provider(SearchLocalResultModule_ProvideSearchLocalResultModelFactory.create(searchLocalResultModuleParam, searchLocalResultModelProvider));
    // Needs only the module, so the view is independent of the app-wide providers.
    this.provideSearchLocalResultViewProvider = DoubleCheck.provider(SearchLocalResultModule_ProvideSearchLocalResultViewFactory.create(searchLocalResultModuleParam));
    // Left uncached: the AppComponent is asked for the handler each time this provider's get() is
    // called.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // The presenter factory pulls the model, view and error handler when the presenter is first
    // requested; caching means that happens once per component.
    this.searchLocalResultPresenterProvider = DoubleCheck.provider(SearchLocalResultPresenter_Factory.create(provideSearchLocalResultModelProvider, provideSearchLocalResultViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SearchLocalResultFragment fragment) {
    // Safe to call again with another fragment; both receive the same cached presenter.
    injectSearchLocalResultFragment(fragment);
  }

  private SearchLocalResultFragment injectSearchLocalResultFragment(SearchLocalResultFragment instance) {
    // A new MembersInjector is created per call, but it reads from the shared cached provider, so
    // injection does not multiply presenters.
    SearchLocalResultFragment_MembersInjector.create(searchLocalResultPresenterProvider).injectMembers(instance);
    return instance;
  }

  /**
   * Builder values may be set in either order, and setting one again replaces it. Every build()
   * call produces a new component with separate caches.
   */
  public static final class Builder {
    private SearchLocalResultModule searchLocalResultModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder searchLocalResultModule(SearchLocalResultModule searchLocalResultModule) {
      // checkNotNull throws NullPointerException immediately, so null never reaches build().
      this.searchLocalResultModule = Preconditions.checkNotNull(searchLocalResultModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SearchLocalResultComponent build() {
      // A setter that was never called makes this throw IllegalStateException naming the missing
      // class, before any provider is created.
      Preconditions.checkBuilderRequirement(searchLocalResultModule, SearchLocalResultModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchLocalResultComponent(searchLocalResultModule, appComponent);
    }
  }

  /**
   * Bridges AppComponent.repositoryManager() to Provider; the Gson, Application and RxErrorHandler
   * bridges below work the same way.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Checked on each call, since this provider keeps no copy; a null from the AppComponent
      // raises NullPointerException with this message.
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
