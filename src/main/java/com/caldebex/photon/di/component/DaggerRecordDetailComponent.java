/*
 * Builds RecordDetailActivity's presenter from the widest set of AppComponent objects. The
 * repository manager, Gson and Application feed RecordDetailModel. The presenter additionally
 * takes an RxErrorHandler, the Application, an ImageLoader and an AppManager alongside the
 * module's contract Model and View bindings. initialize, reached only through Builder.build(),
 * creates one adapter per AppComponent method and chains the factories, and objects are made on
 * the first get(). The model, the view binding and the presenter are wrapped in DoubleCheck, so a
 * component instance hands the same presenter to every activity it injects.
 */
package com.caldebex.photon.di.component;

import android.app.Application;
import com.caldebex.photon.contract.RecordDetailContract;
import com.caldebex.photon.di.module.RecordDetailModule;
import com.caldebex.photon.di.module.RecordDetailModule_ProvideRecordDetailModelFactory;
import com.caldebex.photon.di.module.RecordDetailModule_ProvideRecordDetailViewFactory;
import com.caldebex.photon.model.RecordDetailModel;
import com.caldebex.photon.model.RecordDetailModel_Factory;
import com.caldebex.photon.presenter.RecordDetailPresenter;
import com.caldebex.photon.presenter.RecordDetailPresenter_Factory;
import com.caldebex.photon.ui.activity.RecordDetailActivity;
import com.caldebex.photon.ui.activity.RecordDetailActivity_MembersInjector;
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
 * Written by hand in the shape Dagger 2.23 generates for {@link RecordDetailComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerRecordDetailComponent implements RecordDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RecordDetailModel> recordDetailModelProvider;

  private Provider<RecordDetailContract.Model> provideRecordDetailModelProvider;

  private Provider<RecordDetailContract.View> provideRecordDetailViewProvider;

  /**
   * This and the next two providers come straight from the AppComponent and are used only by the
   * presenter, not by the model.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Read by the members injector; it builds the presenter from six providers on the first get()
   * and keeps it.
   */
  private Provider<RecordDetailPresenter> recordDetailPresenterProvider;

  private DaggerRecordDetailComponent(RecordDetailModule recordDetailModuleParam, AppComponent appComponentParam) {
    initialize(recordDetailModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory is created with the field values current at that point, so every input must
   * already be assigned. Moving the presenter line above the rxErrorHandler, imageLoader or
   * appManager assignments would pass nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final RecordDetailModule recordDetailModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    // The same Application adapter instance serves both the model factory and the presenter
    // factory.
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    this.recordDetailModelProvider = DoubleCheck.provider(RecordDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideRecordDetailModelProvider = DoubleCheck.provider(RecordDetailModule_ProvideRecordDetailModelFactory.create(recordDetailModuleParam, recordDetailModelProvider));
    this.provideRecordDetailViewProvider = DoubleCheck.provider(RecordDetailModule_ProvideRecordDetailViewFactory.create(recordDetailModuleParam));
    // These three adapters need only come before the presenter line, since the model does not
    // depend on them.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Only the presenter is cached at this level; the four AppComponent adapters passed in keep
    // nothing and ask the AppComponent again whenever get() is called on them.
    this.recordDetailPresenterProvider = DoubleCheck.provider(RecordDetailPresenter_Factory.create(provideRecordDetailModelProvider, provideRecordDetailViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(RecordDetailActivity activity) {
    injectRecordDetailActivity(activity);
  }

  private RecordDetailActivity injectRecordDetailActivity(RecordDetailActivity instance) {
    // The injector gets the cached presenter provider, so repeated inject calls share one
    // presenter.
    RecordDetailActivity_MembersInjector.create(recordDetailPresenterProvider).injectMembers(instance);
    return instance;
  }

  public static final class Builder {
    private RecordDetailModule recordDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder recordDetailModule(RecordDetailModule recordDetailModule) {
      // A null module throws NullPointerException straight away.
      this.recordDetailModule = Preconditions.checkNotNull(recordDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RecordDetailComponent build() {
      // An unset module or AppComponent throws IllegalStateException here, with the module checked
      // first.
      Preconditions.checkBuilderRequirement(recordDetailModule, RecordDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build() creates fresh caches, so separate components never share a presenter.
      return new DaggerRecordDetailComponent(recordDetailModule, appComponent);
    }
  }

  /**
   * Forwards to repositoryManager() on each get(); any caching is left to the AppComponent.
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

  /**
   * Adapter for the error handler passed to the presenter; like the others, it looks the object up
   * on each get().
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null error handler fails here with a NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Image loader adapter, consumed only by the presenter factory.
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
   * App manager adapter, also consumed only by the presenter factory.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Same null rule: a null AppManager from the AppComponent fails at first use, not at
      // build().
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
