/*
 * Links the providers that make a CommentReplyPresenter and inject it into a CommentReplyActivity.
 * Builder takes a CommentReplyModule and an AppComponent, and the private constructor wires all
 * providers in initialize. The AppComponent adapters fetch app-wide objects anew on each get. The
 * model, the module's model and view bindings, and the presenter are DoubleCheck-scoped, so one
 * component yields one of each no matter how many activities it injects.
 */
package com.caldebex.photon.di.component;

import android.app.Application;
import com.caldebex.photon.contract.CommentReplyContract;
import com.caldebex.photon.di.module.CommentReplyModule;
import com.caldebex.photon.di.module.CommentReplyModule_ProvideCommentReplyModelFactory;
import com.caldebex.photon.di.module.CommentReplyModule_ProvideCommentReplyViewFactory;
import com.caldebex.photon.model.CommentReplyModel;
import com.caldebex.photon.model.CommentReplyModel_Factory;
import com.caldebex.photon.presenter.CommentReplyPresenter;
import com.caldebex.photon.presenter.CommentReplyPresenter_Factory;
import com.caldebex.photon.ui.activity.CommentReplyActivity;
import com.caldebex.photon.ui.activity.CommentReplyActivity_MembersInjector;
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
 * Written by hand in the shape Dagger 2.23 generates for {@link CommentReplyComponent} (no annotation processing runs):
 * the AppComponent's objects and the module's bindings feed the checked-in factories.
 */
public final class DaggerCommentReplyComponent implements CommentReplyComponent {
  /**
   * Adapter-backed providers like this one cache nothing and call the AppComponent on each get.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete model, scoped to one instance per component.
   */
  private Provider<CommentReplyModel> commentReplyModelProvider;

  /**
   * Exposes the concrete model through the module as the contract Model.
   */
  private Provider<CommentReplyContract.Model> provideCommentReplyModelProvider;

  /**
   * Has no input but the module, so the view is the one that module instance supplies.
   */
  private Provider<CommentReplyContract.View> provideCommentReplyViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The single provider inject reads; asking it the first time builds the model and view.
   */
  private Provider<CommentReplyPresenter> commentReplyPresenterProvider;

  /**
   * Reachable only through Builder.build, which has already checked both inputs.
   */
  private DaggerCommentReplyComponent(CommentReplyModule commentReplyModuleParam, AppComponent appComponentParam) {
    initialize(commentReplyModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CommentReplyModule commentReplyModuleParam, final AppComponent appComponentParam) {
    // Fields are read when each create runs, so this order is required: every provider must exist
    // before a later line passes it on. Reordering would pass nulls into the factories.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // The first get builds the model from the repository manager, Gson and Application;
    // DoubleCheck returns that same model afterwards, thread-safely.
    this.commentReplyModelProvider = DoubleCheck.provider(CommentReplyModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Scoped too, so the module's model method is called at most once.
    this.provideCommentReplyModelProvider = DoubleCheck.provider(CommentReplyModule_ProvideCommentReplyModelFactory.create(commentReplyModuleParam, commentReplyModelProvider));
    this.provideCommentReplyViewProvider = DoubleCheck.provider(CommentReplyModule_ProvideCommentReplyViewFactory.create(commentReplyModuleParam));
    // Left unscoped, so whatever the AppComponent returns is passed on at each get.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The factory takes model, view, error handler, application, image loader and app manager in
    // this order; scoping means one presenter per component.
    this.commentReplyPresenterProvider = DoubleCheck.provider(CommentReplyPresenter_Factory.create(provideCommentReplyModelProvider, provideCommentReplyViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CommentReplyActivity activity) {
    injectCommentReplyActivity(activity);
  }

  /**
   * Returns the instance only for chaining; inject ignores it.
   */
  private CommentReplyActivity injectCommentReplyActivity(CommentReplyActivity instance) {
    // Hands the scoped presenter provider to the members injector, which sets the activity's
    // presenter.
    CommentReplyActivity_MembersInjector.create(commentReplyPresenterProvider).injectMembers(instance);
    return instance;
  }

  public static final class Builder {
    private CommentReplyModule commentReplyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder commentReplyModule(CommentReplyModule commentReplyModule) {
      // A null argument throws NullPointerException here, before build.
      this.commentReplyModule = Preconditions.checkNotNull(commentReplyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CommentReplyComponent build() {
      // A missing setter fails with IllegalStateException naming the absent class.
      Preconditions.checkBuilderRequirement(commentReplyModule, CommentReplyModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build yields a fresh component, so scoped objects are not shared across builds.
      return new DaggerCommentReplyComponent(commentReplyModule, appComponent);
    }
  }

  /**
   * Calls the AppComponent on every get and turns a null answer into a NullPointerException with
   * this message; the adapters that follow do the same.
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
   * Gson reaches the model only.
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
   * Application feeds both the model and the presenter.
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
   * The error handler, for the presenter only.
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
   * The image loader, for the presenter only.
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
   * The app manager, for the presenter only.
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
