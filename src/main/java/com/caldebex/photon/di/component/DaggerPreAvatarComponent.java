/*
 * Wires PreAvatarActivity's presenter. The AppComponent supplies the repository manager, Gson and
 * Application, which reach PreAvatarModel through its factory. PreAvatarModule exposes that model
 * and its own view as PreAvatarContract types, and PreAvatarPresenter_Factory joins the two.
 * Builder.build() checks both inputs, and the constructor then runs initialize, which only links
 * providers together. Objects appear on the first get(), and the DoubleCheck wrappers hold the
 * model, view and presenter for as long as this component lives.
 */
package com.caldebex.photon.di.component;

import android.app.Application;
import com.caldebex.photon.contract.PreAvatarContract;
import com.caldebex.photon.di.module.PreAvatarModule;
import com.caldebex.photon.di.module.PreAvatarModule_ProvidePreAvatarModelFactory;
import com.caldebex.photon.di.module.PreAvatarModule_ProvidePreAvatarViewFactory;
import com.caldebex.photon.model.PreAvatarModel;
import com.caldebex.photon.model.PreAvatarModel_Factory;
import com.caldebex.photon.presenter.PreAvatarPresenter;
import com.caldebex.photon.presenter.PreAvatarPresenter_Factory;
import com.caldebex.photon.ui.activity.PreAvatarActivity;
import com.caldebex.photon.ui.activity.PreAvatarActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the shape Dagger 2.23 generates for {@link PreAvatarComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerPreAvatarComponent implements PreAvatarComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<PreAvatarModel> preAvatarModelProvider;

  private Provider<PreAvatarContract.Model> providePreAvatarModelProvider;

  /**
   * The view binding takes nothing but the module, so it needs no AppComponent object.
   */
  private Provider<PreAvatarContract.View> providePreAvatarViewProvider;

  private Provider<PreAvatarPresenter> preAvatarPresenterProvider;

  private DaggerPreAvatarComponent(PreAvatarModule preAvatarModuleParam, AppComponent appComponentParam) {
    initialize(preAvatarModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Inputs are assigned before the factories that consume them; each create() receives the current
   * field value, so reordering would pass null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PreAvatarModule preAvatarModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // Wrapped in DoubleCheck: the model factory runs once, and later get() calls return the stored
    // model.
    this.preAvatarModelProvider = DoubleCheck.provider(PreAvatarModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.providePreAvatarModelProvider = DoubleCheck.provider(PreAvatarModule_ProvidePreAvatarModelFactory.create(preAvatarModuleParam, preAvatarModelProvider));
    this.providePreAvatarViewProvider = DoubleCheck.provider(PreAvatarModule_ProvidePreAvatarViewFactory.create(preAvatarModuleParam));
    // The presenter sees the model and view only through their contract bindings, never through
    // the concrete PreAvatarModel.
    this.preAvatarPresenterProvider = DoubleCheck.provider(PreAvatarPresenter_Factory.create(providePreAvatarModelProvider, providePreAvatarViewProvider));
  }

  @Override
  public void inject(PreAvatarActivity activity) {
    injectPreAvatarActivity(activity);
  }

  private PreAvatarActivity injectPreAvatarActivity(PreAvatarActivity instance) {
    // The injector reads preAvatarPresenterProvider, so repeated inject calls on one component
    // hand out one shared presenter instance.
    PreAvatarActivity_MembersInjector.create(preAvatarPresenterProvider).injectMembers(instance);
    return instance;
  }

  public static final class Builder {
    private PreAvatarModule preAvatarModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder preAvatarModule(PreAvatarModule preAvatarModule) {
      // Null is rejected immediately with NullPointerException; calling the setter again replaces
      // the earlier module.
      this.preAvatarModule = Preconditions.checkNotNull(preAvatarModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PreAvatarComponent build() {
      // Both checks throw IllegalStateException for a setter that was skipped, and the module is
      // checked before the AppComponent.
      Preconditions.checkBuilderRequirement(preAvatarModule, PreAvatarModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPreAvatarComponent(preAvatarModule, appComponent);
    }
  }

  /**
   * Nothing is cached here: every get() forwards to AppComponent.repositoryManager(), and only the
   * DoubleCheck around the model factory limits how often this adapter is reached.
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
      // Throws NullPointerException with this message if the AppComponent returns a null Gson.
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
