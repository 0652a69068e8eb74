/*
 * Wires, once per component instance, the providers that build an AbstractPictureListPresenter and
 * set it into an AbstractPictureListActivity. Builder gathers the module and the AppComponent,
 * build refuses to go on unless both are set, and the constructor runs initialize to link every
 * provider. Objects the whole app shares are read from the AppComponent through small adapter
 * classes on each get. The model, the module's model and view bindings, and the presenter sit
 * behind DoubleCheck, so each is built at most once per component.
 */
package com.caldebex.photon.di.component;

import android.app.Application;
import com.caldebex.photon.contract.AbstractPictureListContract;
import com.caldebex.photon.di.module.AbstractPictureListModule;
import com.caldebex.photon.di.module.AbstractPictureListModule_ProvideAbstractPictureListModelFactory;
import com.caldebex.photon.di.module.AbstractPictureListModule_ProvideAbstractPictureListViewFactory;
import com.caldebex.photon.model.AbstractPictureListModel;
import com.caldebex.photon.model.AbstractPictureListModel_Factory;
import com.caldebex.photon.presenter.AbstractPictureListPresenter;
import com.caldebex.photon.presenter.AbstractPictureListPresenter_Factory;
import com.caldebex.photon.ui.activity.AbstractPictureListActivity;
import com.caldebex.photon.ui.activity.AbstractPictureListActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.23 generates for {@link AbstractPictureListComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerAbstractPictureListComponent implements AbstractPictureListComponent {
  /**
   * The AppComponent adapters hold no cache; each get asks the AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Scoped by DoubleCheck in initialize, so there is one model per component.
   */
  private Provider<AbstractPictureListModel> abstractPictureListModelProvider;

  /**
   * The module's Model binding, built from the concrete model above.
   */
  private Provider<AbstractPictureListContract.Model> provideAbstractPictureListModelProvider;

  /**
   * Built from the module alone, so the view is whatever that module instance supplies.
   */
  private Provider<AbstractPictureListContract.View> provideAbstractPictureListViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The only provider inject uses; its first get pulls the model and view in.
   */
  private Provider<AbstractPictureListPresenter> abstractPictureListPresenterProvider;

  /**
   * Private: instances come only from Builder.build, after both inputs are checked.
   */
  private DaggerAbstractPictureListComponent(AbstractPictureListModule abstractPictureListModuleParam, AppComponent appComponentParam) {
    initialize(abstractPictureListModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AbstractPictureListModule abstractPictureListModuleParam, final AppComponent appComponentParam) {
    // Order matters: each create takes the provider fields as they are at that moment, so a field
    // must be assigned before any line that passes it on. Moving the presenter line up would hand
    // its factory nulls.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // DoubleCheck gives a lazy, thread-safe single instance: the first get builds the model from
    // the repository manager, Gson and Application, and later gets return that one.
    this.abstractPictureListModelProvider = DoubleCheck.provider(AbstractPictureListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Also scoped, so the module's model binding runs at most once per component.
    this.provideAbstractPictureListModelProvider = DoubleCheck.provider(AbstractPictureListModule_ProvideAbstractPictureListModelFactory.create(abstractPictureListModuleParam, abstractPictureListModelProvider));
    // The view is likewise fetched from the module at most once.
    this.provideAbstractPictureListViewProvider = DoubleCheck.provider(AbstractPictureListModule_ProvideAbstractPictureListViewFactory.create(abstractPictureListModuleParam));
    // Not scoped: these three read the AppComponent on every get.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Arguments follow the presenter factory's order: model, view, error handler, application,
    // image loader, app manager. Because it is scoped, every activity this component injects
    // shares one presenter.
    this.abstractPictureListPresenterProvider = DoubleCheck.provider(AbstractPictureListPresenter_Factory.create(provideAbstractPictureListModelProvider, provideAbstractPictureListViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(AbstractPictureListActivity activity) {
    injectAbstractPictureListActivity(activity);
  }

  /**
   * Returns the activity, which inject drops.
   */
  private AbstractPictureListActivity injectAbstractPictureListActivity(AbstractPictureListActivity instance) {
    // Sets the activity's presenter from abstractPictureListPresenterProvider, building the whole
    // scoped chain on the first inject.
    AbstractPictureListActivity_MembersInjector.create(abstractPictureListPresenterProvider).injectMembers(instance);
    return instance;
  }

  public static final class Builder {
    private AbstractPictureListModule abstractPictureListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder abstractPictureListModule(AbstractPictureListModule abstractPictureListModule) {
      // checkNotNull throws NullPointerException at once, so a null fails here rather than at
      // build.
      this.abstractPictureListModule = Preconditions.checkNotNull(abstractPictureListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AbstractPictureListComponent build() {
      // Throws IllegalStateException naming the class when a setter was never called.
      Preconditions.checkBuilderRequirement(abstractPictureListModule, AbstractPictureListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build makes a new component with its own scoped model, view and presenter.
      return new DaggerAbstractPictureListComponent(abstractPictureListModule, appComponent);
    }
  }

  /**
   * Each get calls the AppComponent and throws NullPointerException with the message if the answer
   * is null; the five adapters below work the same way.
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

  /**
   * Gson for the model, read anew on each get.
   */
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

  /**
   * Used twice: once by the model and once by the presenter.
   */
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

  /**
   * The error handler handed to the presenter.
   */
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

  /**
   * The image loader for the presenter, read on each get.
   */
  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The app manager for the presenter, read on each get.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
