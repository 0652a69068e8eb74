/*
 * Builds the dependency graph for SettingMessageActivity from a SettingMessageModule and the
 * app-wide AppComponent. The Builder gathers and checks both, build() constructs the component,
 * and the constructor's single initialize() call creates the provider chain. Data flows from the
 * AppComponent accessors into the model, from the model and module into the contract model and
 * view, and from those into the presenter. inject() hands that presenter to the activity, which
 * requires a fully built component.
 */
package com.caldebex.photon.di.component;

import android.app.Application;
import com.caldebex.photon.contract.SettingMessageContract;
import com.caldebex.photon.di.module.SettingMessageModule;
import com.caldebex.photon.di.module.SettingMessageModule_ProvideSettingMessageModelFactory;
import com.caldebex.photon.di.module.SettingMessageModule_ProvideSettingMessageViewFactory;
import com.caldebex.photon.model.SettingMessageModel;
import com.caldebex.photon.model.SettingMessageModel_Factory;
import com.caldebex.photon.presenter.SettingMessagePresenter;
import com.caldebex.photon.presenter.SettingMessagePresenter_Factory;
import com.caldebex.photon.ui.activity.SettingMessageActivity;
import com.caldebex.photon.ui.activity.SettingMessageActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.23 generates for {@link SettingMessageComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerSettingMessageComponent implements SettingMessageComponent {
  /**
   * Holds no value of its own; each get() calls AppComponent.repositoryManager() afresh.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized with DoubleCheck, giving exactly one SettingMessageModel per component once first
   * requested.
   */
  private Provider<SettingMessageModel> settingMessageModelProvider;

  /**
   * The module's model method runs at most once per component and is given the cached concrete
   * model.
   */
  private Provider<SettingMessageContract.Model> provideSettingMessageModelProvider;

  /**
   * Cached view: the module's view method is invoked at most once per component.
   */
  private Provider<SettingMessageContract.View> provideSettingMessageViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Shared presenter: every activity injected through this component gets the same instance.
   */
  private Provider<SettingMessagePresenter> settingMessagePresenterProvider;

  /**
   * Only Builder.build() calls this, after both builder requirements have been checked.
   */
  private DaggerSettingMessageComponent(SettingMessageModule settingMessageModuleParam, AppComponent appComponentParam) {
    initialize(settingMessageModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory stores the provider objects
   * passed to create(). Assigning the model provider after the module's model factory would give
   * that factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SettingMessageModule settingMessageModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // Only the recipe is set up here; the model itself is constructed on the first get() that
    // reaches this provider.
    this.settingMessageModelProvider = DoubleCheck.provider(SettingMessageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSettingMessageModelProvider = DoubleCheck.provider(SettingMessageModule_ProvideSettingMessageModelFactory.create(settingMessageModuleParam, settingMessageModelProvider));
    // Depends solely on the module, so no app-wide object is needed to supply the view.
    this.provideSettingMessageViewProvider = DoubleCheck.provider(SettingMessageModule_ProvideSettingMessageViewFactory.create(settingMessageModuleParam));
    // Uncached, so the handler is fetched from the AppComponent whenever this provider is asked.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // On the first presenter request, the factory reads the cached model, the cached view and a
    // handler from the AppComponent; later requests return the cached presenter.
    this.settingMessagePresenterProvider = DoubleCheck.provider(SettingMessagePresenter_Factory.create(provideSettingMessageModelProvider, provideSettingMessageViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SettingMessageActivity activity) {
    // Repeated calls, even with different activities, all receive the single cached presenter.
    injectSettingMessageActivity(activity);
  }

  private SettingMessageActivity injectSettingMessageActivity(SettingMessageActivity instance) {
    // A new MembersInjector is built for each call, but the presenter comes from the shared cached
    // provider.
    SettingMessageActivity_MembersInjector.create(settingMessagePresenterProvider).injectMembers(instance);
    return instance;
  }

  /**
   * Setters return the builder for chaining, may come in any order and overwrite earlier values.
   * Each build() creates an independent component.
   */
  public static final class Builder {
    private SettingMessageModule settingMessageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder settingMessageModule(SettingMessageModule settingMessageModule) {
      // Fails fast with NullPointerException when given null.
      this.settingMessageModule = Preconditions.checkNotNull(settingMessageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SettingMessageComponent build() {
      // Throws IllegalStateException naming the module class if its setter was skipped, so no
      // component is built without it.
      Preconditions.checkBuilderRequirement(settingMessageModule, SettingMessageModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSettingMessageComponent(settingMessageModule, appComponent);
    }
  }

  /**
   * Turns the AppComponent accessor into a Provider for the factories; the three classes after it
   * are built the same way.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Because nothing is cached, this check repeats on every get(); a null from the AppComponent
      // becomes a NullPointerException with this message.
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
