/*
 * Wires the create-advert screens to their collaborators. A Builder takes one CreateAdDependencies
 * object and the component keeps it. Each inject call then reads the needed getters from it,
 * null-checks each result and hands it to that screen's members injector. Presenters are built
 * fresh inside each inject call, so no two injections share a presenter through this component.
 * Only the flow launcher is cached, in a double-checked provider set up in the constructor.
 * Callers must get an instance through builder(), set the dependencies and call build() before
 * using launcher() or any inject method.
 */
package tj.somon.somontj.presentation.createadvert.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.somon.somontj.CreateNewAdActivity;
import tj.somon.somontj.CreateNewAdActivity_MembersInjector;
import tj.somon.somontj.presentation.createadvert.FlowLauncherImpl_Factory;
import tj.somon.somontj.presentation.createadvert.base.BaseCategoryFragment;
import tj.somon.somontj.presentation.createadvert.base.BaseCategoryFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment;
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.category.AdCategoryPresenter;
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment;
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryPresenter;
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment;
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionPresenter;
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment;
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepPresenter;
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment;
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanPresenter;
import tj.somon.somontj.presentation.createadvert.imei.AdImeiFragment;
import tj.somon.somontj.presentation.createadvert.imei.AdImeiFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.imei.AdImeiPresenter;
import tj.somon.somontj.presentation.createadvert.imei.ScannerFragment;
import tj.somon.somontj.presentation.createadvert.imei.ScannerFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment;
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepPresenter;
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment;
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoPresenter;
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment;
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.price.AdPricePresenter;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricPresenter;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestPresenter;
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment;
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.video.AdVideoPresenter;
import tj.somon.somontj.ui.BaseActivity_MembersInjector;

/**
 * Implements CreateAdComponent on top of one dependencies object. It holds no state besides that
 * object and the memoized launcher provider, so every other value is fetched anew on each call.
 */
public final class DaggerCreateAdComponent implements CreateAdComponent {
  /**
   * The only source of outside objects. Getters on it are invoked at the moment each presenter or
   * injection is built, not at build time. If a getter returns a different object on a later call,
   * later injections receive that newer object.
   */
  private final CreateAdDependencies createAdDependencies;

  private final DaggerCreateAdComponent createAdComponent = this;

  /**
   * Assigned in initialize(), which the constructor calls, so it is set before launcher() can run.
   * DoubleCheck memoizes the wrapped provider: the first get() creates the launcher and every
   * later get() returns that same instance. It stays non-final because it is assigned outside the
   * constructor body.
   */
  private Provider<CreateAdFlowLauncher> bindFlowStarterProvider;

  /**
   * Private so that only Builder.build(), which has already rejected a missing dependencies
   * object, can create instances. The field is stored before initialize() runs.
   */
  private DaggerCreateAdComponent(CreateAdDependencies createAdDependenciesParam) {
    this.createAdDependencies = createAdDependenciesParam;
    initialize(createAdDependenciesParam);

  }

  /**
   * Entry point for creating a component; the returned Builder must receive createAdDependencies
   * before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new AdCategoryPresenter on each call from seven dependency getters. Each result
   * passes checkNotNullFromComponent, which throws NullPointerException if the dependencies object
   * returns null. A missing collaborator therefore surfaces only when a fragment is injected, not
   * when the component is built. The argument order must match the presenter's constructor
   * parameter order.
   */
  private AdCategoryPresenter adCategoryPresenter() {
    return new AdCategoryPresenter(Preconditions.checkNotNullFromComponent(createAdDependencies.resourceManager()), Preconditions.checkNotNullFromComponent(createAdDependencies.advertInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.categoryInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.permissionsRepository()), Preconditions.checkNotNullFromComponent(createAdDependencies.profileInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.schedulers()), Preconditions.checkNotNullFromComponent(createAdDependencies.eventTracker()));
  }

  /**
   * Takes the same seven getters in the same order as the category presenter. A change to either
   * constructor's signature has to be mirrored here separately.
   */
  private AdSubCategoryPresenter adSubCategoryPresenter() {
    return new AdSubCategoryPresenter(Preconditions.checkNotNullFromComponent(createAdDependencies.resourceManager()), Preconditions.checkNotNullFromComponent(createAdDependencies.advertInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.categoryInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.permissionsRepository()), Preconditions.checkNotNullFromComponent(createAdDependencies.profileInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.schedulers()), Preconditions.checkNotNullFromComponent(createAdDependencies.eventTracker()));
  }

  /**
   * The argument order here differs from the category presenters and follows this presenter's own
   * constructor. Reordering the arguments to look uniform would pass interactors to the wrong
   * parameters wherever two of them share a type.
   */
  private AdAddPhotoPresenter adAddPhotoPresenter() {
    return new AdAddPhotoPresenter(Preconditions.checkNotNullFromComponent(createAdDependencies.advertInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.profileInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.categoryInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.settingsInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.schedulers()), Preconditions.checkNotNullFromComponent(createAdDependencies.resourceManager()), Preconditions.checkNotNullFromComponent(createAdDependencies.commonRepository()), Preconditions.checkNotNullFromComponent(createAdDependencies.eventTracker()));
  }

  /**
   * Passes the same interactors as the photo presenter minus resourceManager, in yet another
   * order.
   */
  private AdPairStepPresenter adPairStepPresenter() {
    return new AdPairStepPresenter(Preconditions.checkNotNullFromComponent(createAdDependencies.profileInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.categoryInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.schedulers()), Preconditions.checkNotNullFromComponent(createAdDependencies.commonRepository()), Preconditions.checkNotNullFromComponent(createAdDependencies.eventTracker()), Preconditions.checkNotNullFromComponent(createAdDependencies.advertInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.settingsInteractor()));
  }

  /**
   * Needs only four collaborators. None of them is resourceManager or an interactor other than
   * categoryInteractor.
   */
  private AdDescriptionPresenter adDescriptionPresenter() {
    return new AdDescriptionPresenter(Preconditions.checkNotNullFromComponent(createAdDependencies.categoryInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.commonRepository()), Preconditions.checkNotNullFromComponent(createAdDependencies.schedulers()), Preconditions.checkNotNullFromComponent(createAdDependencies.eventTracker()));
  }

  /**
   * Needs only three collaborators: the common repository, the event tracker and the schedulers.
   */
  private AdSuggestPresenter adSuggestPresenter() {
    return new AdSuggestPresenter(Preconditions.checkNotNullFromComponent(createAdDependencies.commonRepository()), Preconditions.checkNotNullFromComponent(createAdDependencies.eventTracker()), Preconditions.checkNotNullFromComponent(createAdDependencies.schedulers()));
  }

  /**
   * This presenter is one of two in this component that take cityInteractor; the activity is the
   * other consumer.
   */
  private AdFinalStepPresenter adFinalStepPresenter() {
    return new AdFinalStepPresenter(Preconditions.checkNotNullFromComponent(createAdDependencies.resourceManager()), Preconditions.checkNotNullFromComponent(createAdDependencies.profileInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.categoryInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.commonRepository()), Preconditions.checkNotNullFromComponent(createAdDependencies.settingsInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.cityInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.schedulers()), Preconditions.checkNotNullFromComponent(createAdDependencies.eventTracker()));
  }

  /**
   * This is the only place in this component that reads currencyInteractor. A null there fails
   * only when the price screen is injected.
   */
  private AdPricePresenter adPricePresenter() {
    return new AdPricePresenter(Preconditions.checkNotNullFromComponent(createAdDependencies.resourceManager()), Preconditions.checkNotNullFromComponent(createAdDependencies.profileInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.currencyInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.categoryInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.commonRepository()), Preconditions.checkNotNullFromComponent(createAdDependencies.settingsInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.schedulers()), Preconditions.checkNotNullFromComponent(createAdDependencies.eventTracker()));
  }

  /**
   * Uses advertInteractor but not categoryInteractor, unlike most step presenters here.
   */
  private AdRubricPresenter adRubricPresenter() {
    return new AdRubricPresenter(Preconditions.checkNotNullFromComponent(createAdDependencies.resourceManager()), Preconditions.checkNotNullFromComponent(createAdDependencies.advertInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.eventTracker()), Preconditions.checkNotNullFromComponent(createAdDependencies.profileInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.schedulers()), Preconditions.checkNotNullFromComponent(createAdDependencies.commonRepository()));
  }

  /**
   * Same collaborators as the pair-step presenter, minus advertInteractor and settingsInteractor
   * and plus resourceManager.
   */
  private AdFloorPlanPresenter adFloorPlanPresenter() {
    return new AdFloorPlanPresenter(Preconditions.checkNotNullFromComponent(createAdDependencies.profileInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.categoryInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.schedulers()), Preconditions.checkNotNullFromComponent(createAdDependencies.resourceManager()), Preconditions.checkNotNullFromComponent(createAdDependencies.commonRepository()), Preconditions.checkNotNullFromComponent(createAdDependencies.eventTracker()));
  }

  /**
   * The widest presenter, with nine arguments. It is also the only one here that reads
   * contentResolver, so a null resolver breaks just the video step.
   */
  private AdVideoPresenter adVideoPresenter() {
    return new AdVideoPresenter(Preconditions.checkNotNullFromComponent(createAdDependencies.contentResolver()), Preconditions.checkNotNullFromComponent(createAdDependencies.resourceManager()), Preconditions.checkNotNullFromComponent(createAdDependencies.advertInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.categoryInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.settingsInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.profileInteractor()), Preconditions.checkNotNullFromComponent(createAdDependencies.commonRepository()), Preconditions.checkNotNullFromComponent(createAdDependencies.schedulers()), Preconditions.checkNotNullFromComponent(createAdDependencies.eventTracker()));
  }

  /**
   * The smallest presenter, built from the common repository and the event tracker alone.
   */
  private AdImeiPresenter adImeiPresenter() {
    return new AdImeiPresenter(Preconditions.checkNotNullFromComponent(createAdDependencies.commonRepository()), Preconditions.checkNotNullFromComponent(createAdDependencies.eventTracker()));
  }

  /**
   * Runs once from the constructor. It sets up the cached launcher provider and nothing else.
   */
  private void initialize(final CreateAdDependencies createAdDependenciesParam) {
    // The raw Provider cast widens the factory's provider to the CreateAdFlowLauncher type of the
    // field. Wrapping it in DoubleCheck.provider defers creation until the first get() and keeps
    // one launcher per component, with locking so concurrent first calls still yield one instance.
    this.bindFlowStarterProvider = DoubleCheck.provider((Provider) FlowLauncherImpl_Factory.create());
  }

  @Override
  public CreateAdFlowLauncher launcher() {
    // Returns the same launcher on every call for this component instance. A second component from
    // another build() gets its own, separate launcher.
    return bindFlowStarterProvider.get();
  }

  /**
   * Each public inject overload delegates to a private helper and discards the returned instance.
   * The helpers return the instance only so they can be chained.
   */
  @Override
  public void inject(AdCategoryFragment fragment) {
    injectAdCategoryFragment(fragment);
  }

  @Override
  public void inject(AdSubCategoryFragment fragment) {
    injectAdSubCategoryFragment(fragment);
  }

  /**
   * The scanner screen receives only the router, with no presenter and no other collaborator.
   */
  @Override
  public void inject(ScannerFragment scannerFragment) {
    injectScannerFragment(scannerFragment);
  }

  /**
   * The activity gets no presenter. It receives navigation and tracking objects, set through both
   * its base-class injector and its own.
   */
  @Override
  public void inject(CreateNewAdActivity activity) {
    injectCreateNewAdActivity(activity);
  }

  @Override
  public void inject(AdAddPhotoFragment fragment) {
    injectAdAddPhotoFragment(fragment);
  }

  @Override
  public void inject(AdPairStepFragment fragment) {
    injectAdPairStepFragment(fragment);
  }

  @Override
  public void inject(AdDescriptionFragment fragment) {
    injectAdDescriptionFragment(fragment);
  }

  @Override
  public void inject(AdSuggestFragment fragment) {
    injectAdSuggestFragment(fragment);
  }

  @Override
  public void inject(AdFinalStepFragment fragment) {
    injectAdFinalStepFragment(fragment);
  }

  @Override
  public void inject(AdPriceFragment fragment) {
    injectAdPriceFragment(fragment);
  }

  @Override
  public void inject(AdRubricFragment fragment) {
    injectAdRubricFragment(fragment);
  }

  @Override
  public void inject(AdFloorPlanFragment fragment) {
    injectAdFloorPlanFragment(fragment);
  }

  @Override
  public void inject(AdVideoFragment fragment) {
    injectAdVideoFragment(fragment);
  }

  @Override
  public void inject(AdImeiFragment fragment) {
    injectAdImeiFragment(fragment);
  }

  /**
   * Covers a BaseCategoryFragment injected as itself. It receives only the two base fields, with
   * no presenter, while the category subclasses repeat these two steps and add their presenter.
   */
  @Override
  public void inject(BaseCategoryFragment fragment) {
    injectBaseCategoryFragment(fragment);
  }

  private AdCategoryFragment injectAdCategoryFragment(AdCategoryFragment instance) {
    // Base-class fields are set before the subclass presenter. Every step is independent, so the
    // order only decides which null check throws first.
    BaseCategoryFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.router()));
    BaseCategoryFragment_MembersInjector.injectSettingsInteractor(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.settingsInteractor()));
    // A new presenter is built inside this call. Injecting the same fragment twice hands it a
    // second, distinct presenter rather than reusing the first.
    AdCategoryFragment_MembersInjector.injectIgnorePresenter(instance, adCategoryPresenter());
    return instance;
  }

  private AdSubCategoryFragment injectAdSubCategoryFragment(AdSubCategoryFragment instance) {
    BaseCategoryFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.router()));
    BaseCategoryFragment_MembersInjector.injectSettingsInteractor(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.settingsInteractor()));
    // Mirrors the category fragment: two base fields, then this screen's own new presenter.
    AdSubCategoryFragment_MembersInjector.injectIgnorePresenter(instance, adSubCategoryPresenter());
    return instance;
  }

  private ScannerFragment injectScannerFragment(ScannerFragment instance) {
    // The router getter is read and null-checked here on every scanner injection.
    ScannerFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.router()));
    return instance;
  }

  private CreateNewAdActivity injectCreateNewAdActivity(CreateNewAdActivity instance) {
    // eventTracker() is called twice for the activity, once for the BaseActivity field and once
    // below for the subclass field. The two fields hold the same object only if the getter returns
    // the same instance on both calls.
    BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.eventTracker()));
    // The navigator holder is fetched once per activity injection, right before the router, which
    // the activity also receives.
    CreateNewAdActivity_MembersInjector.injectNavigatorHolder(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.navigatorHolder()));
    CreateNewAdActivity_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.router()));
    // The activity and the final-step presenter are the two consumers of cityInteractor in this
    // component.
    CreateNewAdActivity_MembersInjector.injectCityInteractor(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.cityInteractor()));
    CreateNewAdActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.eventTracker()));
    return instance;
  }

  private AdAddPhotoFragment injectAdAddPhotoFragment(AdAddPhotoFragment instance) {
    // The presenter is built before the router is fetched. If both getters would return null, the
    // presenter's dependencies fail first and the router is never read.
    AdAddPhotoFragment_MembersInjector.injectIgnoredPresenter(instance, adAddPhotoPresenter());
    AdAddPhotoFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.router()));
    return instance;
  }

  private AdPairStepFragment injectAdPairStepFragment(AdPairStepFragment instance) {
    // Here the router comes first and the presenter second. The order of the two calls changes
    // nothing apart from which null check can throw first.
    AdPairStepFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.router()));
    AdPairStepFragment_MembersInjector.injectIgnoredPresenter(instance, adPairStepPresenter());
    return instance;
  }

  private AdDescriptionFragment injectAdDescriptionFragment(AdDescriptionFragment instance) {
    AdDescriptionFragment_MembersInjector.injectIgnoredPresenter(instance, adDescriptionPresenter());
    AdDescriptionFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.router()));
    return instance;
  }

  private AdSuggestFragment injectAdSuggestFragment(AdSuggestFragment instance) {
    AdSuggestFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.router()));
    AdSuggestFragment_MembersInjector.injectIgnoredPresenter(instance, adSuggestPresenter());
    return instance;
  }

  private AdFinalStepFragment injectAdFinalStepFragment(AdFinalStepFragment instance) {
    AdFinalStepFragment_MembersInjector.injectIgnoredPresenter(instance, adFinalStepPresenter());
    AdFinalStepFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.router()));
    return instance;
  }

  private AdPriceFragment injectAdPriceFragment(AdPriceFragment instance) {
    // The router is read first, so a null router fails before the currency-dependent presenter is
    // built.
    AdPriceFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.router()));
    AdPriceFragment_MembersInjector.injectIgnoredPresenter(instance, adPricePresenter());
    return instance;
  }

  private AdRubricFragment injectAdRubricFragment(AdRubricFragment instance) {
    AdRubricFragment_MembersInjector.injectIgnoredPresenter(instance, adRubricPresenter());
    AdRubricFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.router()));
    return instance;
  }

  private AdFloorPlanFragment injectAdFloorPlanFragment(AdFloorPlanFragment instance) {
    AdFloorPlanFragment_MembersInjector.injectIgnoredPresenter(instance, adFloorPlanPresenter());
    AdFloorPlanFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.router()));
    return instance;
  }

  private AdVideoFragment injectAdVideoFragment(AdVideoFragment instance) {
    AdVideoFragment_MembersInjector.injectIgnoredPresenter(instance, adVideoPresenter());
    AdVideoFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.router()));
    return instance;
  }

  private AdImeiFragment injectAdImeiFragment(AdImeiFragment instance) {
    // The presenter is built before the router is read, the same order as the photo, description,
    // final-step, rubric, floor-plan and video screens.
    AdImeiFragment_MembersInjector.injectIgnoredPresenter(instance, adImeiPresenter());
    AdImeiFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.router()));
    return instance;
  }

  /**
   * Used directly only by inject(BaseCategoryFragment). The category and subcategory helpers
   * repeat these same two lines instead of calling it.
   */
  private BaseCategoryFragment injectBaseCategoryFragment(BaseCategoryFragment instance) {
    BaseCategoryFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.router()));
    BaseCategoryFragment_MembersInjector.injectSettingsInteractor(instance, Preconditions.checkNotNullFromComponent(createAdDependencies.settingsInteractor()));
    return instance;
  }

  /**
   * Collects the single required dependencies object. It can only be obtained through
   * DaggerCreateAdComponent.builder().
   */
  public static final class Builder {
    /**
     * Stays null until the setter below is called with a non-null value. build() rejects the null
     * state.
     */
    private CreateAdDependencies createAdDependencies;

    private Builder() {
    }

    public Builder createAdDependencies(CreateAdDependencies createAdDependencies) {
      // Preconditions.checkNotNull throws NullPointerException right away on a null argument, so a
      // null never reaches build(). Returning this allows chaining the setter into build().
      this.createAdDependencies = Preconditions.checkNotNull(createAdDependencies);
      return this;
    }

    public CreateAdComponent build() {
      // Throws IllegalStateException if createAdDependencies was never set. This is the only point
      // that enforces the required dependency, and it does not check whether the object's getters
      // return non-null values.
      Preconditions.checkBuilderRequirement(createAdDependencies, CreateAdDependencies.class);
      // Each call creates a new component with its own launcher cache. Calling build() twice on
      // one Builder yields two components that share the same dependencies object but hold
      // separate launchers.
      return new DaggerCreateAdComponent(createAdDependencies);
    }
  }
}
