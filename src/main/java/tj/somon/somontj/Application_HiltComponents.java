/*
 * Declares the app's Dagger Hilt component tree as nested abstract classes, one per lifetime
 * level: singleton, activity-retained, activity, view model, view, fragment, view-with-fragment
 * and service. Each level gains member-injection methods by implementing the _GeneratedInjector
 * interface of every Android class it serves. Components are reached top-down through builder
 * entry points: the singleton level hands out activity-retained and service builders, the
 * activity-retained level hands out activity builders, and the activity level hands out fragment
 * builders. So an activity's component exists only after its retained parent, and a fragment's
 * only after its activity's. Dagger supplies the concrete subclasses of these abstract types.
 */
package tj.somon.somontj;

import com.syverix.advert.review.presentation.ReviewFlowFragment_GeneratedInjector;
import com.syverix.core.network.KtorClientEntryPoint;
import com.syverix.coreui.ImagesPreviewActivity_GeneratedInjector;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateFragment_GeneratedInjector;
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationFlowFragment_GeneratedInjector;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountBottomSheet_GeneratedInjector;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheet_GeneratedInjector;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateFragment_GeneratedInjector;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportFragment_GeneratedInjector;
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertBottomSheet_GeneratedInjector;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateFragment_GeneratedInjector;
import com.syverix.postad.internal.PostAdActivity_GeneratedInjector;
import com.syverix.postad.internal.flows.bdui.PostAdBduiFragment_GeneratedInjector;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiFragment_GeneratedInjector;
import com.syverix.postad.internal.flows.images.UploadImagesFlowFragment_GeneratedInjector;
import com.syverix.postad.internal.flows.imei.ImeiFlowFragment_GeneratedInjector;
import com.syverix.postad.internal.flows.location.LocationFlowFragment_GeneratedInjector;
import com.syverix.postad.internal.flows.video.UploadVideoFlowFragment_GeneratedInjector;
import com.syverix.postad.internal.flows.vin.VinFlowFragment_GeneratedInjector;
import com.syverix.presentation.developer.DeveloperCardFragment_GeneratedInjector;
import com.syverix.presentation.emongolia.EmongoliaAuthSheetFragment_GeneratedInjector;
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment_GeneratedInjector;
import com.syverix.presentation.locationfilter.LocationFilterFragment_GeneratedInjector;
import com.syverix.presentation.map.MapboxActivity_GeneratedInjector;
import com.syverix.presentation.newbuilding.NewBuildingListFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.bottomsheets.BrochuresBottomSheetFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentsContactsBottomSheetFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.card.NewBuildingCardFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.writeus.WriteUsFragment_GeneratedInjector;
import com.syverix.presentation.payments.PaymentsContainerFragment_GeneratedInjector;
import com.syverix.presentation.personal.statistics.PersonalStatisticsFragment_GeneratedInjector;
import com.syverix.presentation.search.NotificationDialogFragment_GeneratedInjector;
import com.syverix.presentation.search.SearchFragment_GeneratedInjector;
import com.syverix.presentation.simulardeals.SimilarDealsFragment_GeneratedInjector;
import com.syverix.presentation.statistic.RealEstateStatisticFragment_GeneratedInjector;
import com.syverix.presentation.vin.VinScannerActivity_GeneratedInjector;
import com.syverix.presentation.vin.images.VinImagesFragment_GeneratedInjector;
import com.syverix.presentation.vin.onboarding.VinOnboardingFragment_GeneratedInjector;
import com.syverix.seller.card.internal.presentation.SellerCardActivity_GeneratedInjector;
import com.syverix.sellercabinet.ui.SellerCabinetFragment_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import tj.somon.somontj.cloudMessaging.PushListenerService_GeneratedInjector;
import tj.somon.somontj.newproject.presentation.NewCategoriesFlowFragment_GeneratedInjector;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesFragment_GeneratedInjector;
import tj.somon.somontj.newproject.presentation.map.MapPointFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.imei.AdImeiFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.imei.ScannerFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.vin.AdVinFragment_GeneratedInjector;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity_GeneratedInjector;
import tj.somon.somontj.presentation.pay.PublishAdvertFragment_GeneratedInjector;
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment_GeneratedInjector;
import tj.somon.somontj.presentation.vin.EditAdVinActivity_GeneratedInjector;
import tj.somon.somontj.ui.AdvertBaseActivity_GeneratedInjector;
import tj.somon.somontj.ui.BaseActivity_GeneratedInjector;
import tj.somon.somontj.ui.EditAdImagesActivity_GeneratedInjector;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailKmpActivity_GeneratedInjector;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity_GeneratedInjector;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignFragment_GeneratedInjector;
import tj.somon.somontj.ui.categories.CategoriesFlowFragment_GeneratedInjector;
import tj.somon.somontj.ui.categories.MainSearchFragment_GeneratedInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity_GeneratedInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment_GeneratedInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryFragment_GeneratedInjector;
import tj.somon.somontj.ui.chat.AdminMessagesActivity_GeneratedInjector;
import tj.somon.somontj.ui.chat.banned.BannedChatUsersActivity_GeneratedInjector;
import tj.somon.somontj.ui.chat.rooms.RoomFragment_GeneratedInjector;
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment_GeneratedInjector;
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity_GeneratedInjector;
import tj.somon.somontj.ui.chat.user.complain.ComplainBottomSheetDialogFragment_GeneratedInjector;
import tj.somon.somontj.ui.city.ChoosePlaceFragment_GeneratedInjector;
import tj.somon.somontj.ui.creditapplication.CreditApplicationBottomSheet_GeneratedInjector;
import tj.somon.somontj.ui.detail.AdActivity_GeneratedInjector;
import tj.somon.somontj.ui.detail.VideoViewActivity_GeneratedInjector;
import tj.somon.somontj.ui.detail.cv.SendCVActivity_GeneratedInjector;
import tj.somon.somontj.ui.ds.DesignSystemFragment_GeneratedInjector;
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment_GeneratedInjector;
import tj.somon.somontj.ui.favorites.FavoriteTabFragment_GeneratedInjector;
import tj.somon.somontj.ui.favorites.list.FavoriteListFragment_GeneratedInjector;
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment_GeneratedInjector;
import tj.somon.somontj.ui.filter.FilterLocationActivity_GeneratedInjector;
import tj.somon.somontj.ui.filter.FiltersActivityV1_GeneratedInjector;
import tj.somon.somontj.ui.filter.filterredesign.FiltersActivity_GeneratedInjector;
import tj.somon.somontj.ui.filter.filterredesign.FiltersFragment_GeneratedInjector;
import tj.somon.somontj.ui.fuelmap.FuelMapFragment_GeneratedInjector;
import tj.somon.somontj.ui.geopoint.GeoPointMapActivity_GeneratedInjector;
import tj.somon.somontj.ui.home.HomeComposeFragment_GeneratedInjector;
import tj.somon.somontj.ui.launch.DebugFragment_GeneratedInjector;
import tj.somon.somontj.ui.launch.SplashFragment_GeneratedInjector;
import tj.somon.somontj.ui.listing.LineListingFragment_GeneratedInjector;
import tj.somon.somontj.ui.listing.ListingFragment_GeneratedInjector;
import tj.somon.somontj.ui.listing.MapAdvertBottomSheetFragment_GeneratedInjector;
import tj.somon.somontj.ui.listing.author.AuthorActivity_GeneratedInjector;
import tj.somon.somontj.ui.listing.author.AuthorFragment_GeneratedInjector;
import tj.somon.somontj.ui.listing.map.ListingMapboxFragment_GeneratedInjector;
import tj.somon.somontj.ui.listing.modalviews.ChangeThemeBottomSheetFragment_GeneratedInjector;
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment_GeneratedInjector;
import tj.somon.somontj.ui.login.ChangeNameDialogFragment_GeneratedInjector;
import tj.somon.somontj.ui.login.LogInActivity_GeneratedInjector;
import tj.somon.somontj.ui.login.LogInFragment_GeneratedInjector;
import tj.somon.somontj.ui.login.LogInVerifyFragment_GeneratedInjector;
import tj.somon.somontj.ui.login.PinCodeCreateCommonFragment_GeneratedInjector;
import tj.somon.somontj.ui.main.MainFlowFragment_GeneratedInjector;
import tj.somon.somontj.ui.menu.MenuFragment_GeneratedInjector;
import tj.somon.somontj.ui.mypackages.MyPackagesFragment_GeneratedInjector;
import tj.somon.somontj.ui.payment.NewPaymentActivity_GeneratedInjector;
import tj.somon.somontj.ui.payment.PaymentsFragment_GeneratedInjector;
import tj.somon.somontj.ui.payment.instruction.PaymentInstructionFragment_GeneratedInjector;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionFragment_GeneratedInjector;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenFragment_GeneratedInjector;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListFragment_GeneratedInjector;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletFragment_GeneratedInjector;
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment_GeneratedInjector;
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment_GeneratedInjector;
import tj.somon.somontj.ui.personal.PersonalCabinetFragment_GeneratedInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment_GeneratedInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment_GeneratedInjector;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardFragment_GeneratedInjector;
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment_GeneratedInjector;
import tj.somon.somontj.ui.recommendation.RecommendationDialogFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.ProfileEditFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.ProfileFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.RemoveAccountActivity_GeneratedInjector;
import tj.somon.somontj.ui.settings.RemoveAccountFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicBottomSheetFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageDialog_GeneratedInjector;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment_GeneratedInjector;
import tj.somon.somontj.utils.BootOrShutdownReceiver_GeneratedInjector;
import com.syverix.profilereviews.ui.ProfileReviewsFragment_GeneratedInjector;
import tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignFragment_GeneratedInjector;

/**
 * Serves only as a namespace for the component types and their builder modules. Outside code
 * refers to them by qualified name, such as Application_HiltComponents.ActivityC, so renaming a
 * nested type breaks those references.
 */
public final class Application_HiltComponents {
  /**
   * Private and empty, so the holder itself can never be instantiated; only its nested types
   * matter.
   */
  private Application_HiltComponents() {
  }

  /**
   * Declares no members. Its name pairs it with ServiceC, like each of the other builder-module
   * interfaces with its own component level.
   */
  interface ServiceCBuilderModule {
  }

  /**
   * Member-less, like the other builder-module interfaces; its name pairs it with
   * ActivityRetainedC.
   */
  interface ActivityRetainedCBuilderModule {
  }

  /**
   * Member-less; its name pairs it with ActivityC.
   */
  interface ActivityCBuilderModule {
  }

  /**
   * Member-less; its name pairs it with ViewModelC.
   */
  interface ViewModelCBuilderModule {
  }

  /**
   * Member-less; its name pairs it with ViewC.
   */
  interface ViewCBuilderModule {
  }

  /**
   * Member-less; its name pairs it with FragmentC.
   */
  interface FragmentCBuilderModule {
  }

  /**
   * Member-less; its name pairs it with ViewWithFragmentC.
   */
  interface ViewWithFragmentCBuilderModule {
  }

  @Singleton
  public abstract static class SingletonC implements KtorClientEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent,
      Application_GeneratedInjector,
      BootOrShutdownReceiver_GeneratedInjector {
  }

  /**
   * Lives across configuration changes of one activity, so state bound here outlasts each
   * ActivityC built beneath it. No Android class is member-injected at this level. Its entry
   * points do two things: they expose the builder from which every ActivityC is made, and they
   * expose its lifecycle so retained resources can be released when the activity finishes for
   * good.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Obtained from the singleton level through its retained-builder entry point; the builder's
     * build call returns a new ActivityRetainedC.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance per activity object, built from that activity's retained component. Every
   * activity listed must be injected here, because this is the level whose injectors the activity
   * calls. An activity added to the app without its injector interface in this list fails when it
   * is injected. The two view-model entry points supply the default ViewModel factory activities
   * use. The fragment-builder entry point is how each fragment component under this activity is
   * created. Base activities have their own injector alongside their subclasses, so each gets its
   * own inject method.
   */
  public abstract static class ActivityC implements ImagesPreviewActivity_GeneratedInjector,
      PostAdActivity_GeneratedInjector, MapboxActivity_GeneratedInjector,
      VinScannerActivity_GeneratedInjector, SellerCardActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent,
      AppActivity_GeneratedInjector,
      CreateNewAdActivity_GeneratedInjector,
      EditAdActivity_GeneratedInjector,
      FreeRiseAdActivity_GeneratedInjector,
      PaidRiseAdvertActivity_GeneratedInjector,
      PublishAdvertActivity_GeneratedInjector,
      EditAdVinActivity_GeneratedInjector,
      AdvertBaseActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      EditAdImagesActivity_GeneratedInjector,
      AdvertDetailKmpActivity_GeneratedInjector,
      AdvertDetailRedesignActivity_GeneratedInjector,
      SelectCategoryActivity_GeneratedInjector,
      AdminMessagesActivity_GeneratedInjector,
      BannedChatUsersActivity_GeneratedInjector,
      ChatMessagesActivity_GeneratedInjector,
      AdActivity_GeneratedInjector,
      VideoViewActivity_GeneratedInjector,
      SendCVActivity_GeneratedInjector,
      FilterLocationActivity_GeneratedInjector,
      FiltersActivityV1_GeneratedInjector,
      FiltersActivity_GeneratedInjector,
      GeoPointMapActivity_GeneratedInjector,
      AuthorActivity_GeneratedInjector,
      LogInActivity_GeneratedInjector,
      NewPaymentActivity_GeneratedInjector,
      RemoveAccountActivity_GeneratedInjector {
    // Receives the activity instance and then builds; that instance becomes a binding available to
    // everything in ActivityC and below.
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds bindings for view models, which are created by constructor injection rather than member
   * injection, so no injector interfaces appear here. HiltViewModelFactory uses the
   * ViewModelFactoriesEntryPoint to look up the provider for a requested view model class. A class
   * missing from those bindings falls back to whatever default factory the owner already had.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Builds a fresh ViewModelC per view model, after being handed that view model's
     * SavedStateHandle and lifecycle. Scoped bindings here therefore live exactly as long as one
     * view model.
     */
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Implements only the marker interface and no injector, so no view in this app is
   * member-injected at this level.
   */
  public abstract static class ViewC implements GeneratedComponent {
    /**
     * Extends no builder interface and declares no methods.
     */
    interface Builder {
    }
  }

  /**
   * One instance per fragment object, created through the activity level's fragment-builder entry
   * point, so its graph can reach activity-scoped bindings. Bottom sheets and dialog fragments are
   * injected here as well, since they are fragments. DefaultViewModelFactories.FragmentEntryPoint
   * supplies the default ViewModel factory used by by-viewModels delegates in these fragments. As
   * with activities, a fragment missing from this list cannot be injected. This component declares
   * no entry point for building view-with-fragment components.
   */
  public abstract static class FragmentC implements ReviewFlowFragment_GeneratedInjector,
      HomeEvaluationFeatureStateFragment_GeneratedInjector,
      HomeEvaluationFlowFragment_GeneratedInjector,
      HomeEvaluationReachedMaxReportsCountBottomSheet_GeneratedInjector,
      HomeEvaluationSelectScreenBottomSheet_GeneratedInjector,
      HomeEvaluationQuestionStateFragment_GeneratedInjector,
      HomeEvaluationReportFragment_GeneratedInjector,
      HomeEvaluationTrustedExpertBottomSheet_GeneratedInjector,
      HomeEvaluationUserInfoStateFragment_GeneratedInjector,
      PostAdBduiFragment_GeneratedInjector, PostAdFinalStepBduiFragment_GeneratedInjector,
      UploadImagesFlowFragment_GeneratedInjector, ImeiFlowFragment_GeneratedInjector,
      LocationFlowFragment_GeneratedInjector, UploadVideoFlowFragment_GeneratedInjector,
      VinFlowFragment_GeneratedInjector, DeveloperCardFragment_GeneratedInjector,
      EmongoliaAuthSheetFragment_GeneratedInjector,
      EmongoliaInfoSheetFragment_GeneratedInjector,
      LocationFilterFragment_GeneratedInjector, NewBuildingListFragment_GeneratedInjector,
      BrochuresBottomSheetFragment_GeneratedInjector,
      DeveloperContactsBottomSheetFragment_GeneratedInjector,
      AgentsContactsBottomSheetFragment_GeneratedInjector,
      NewBuildingCardFragment_GeneratedInjector, EmailSendingFragment_GeneratedInjector,
      NewBuildingFeaturesFragment_GeneratedInjector, NewBuildingsMapFragment_GeneratedInjector,
      NewBuildingSellerDetailsFragment_GeneratedInjector, WriteUsFragment_GeneratedInjector,
      PaymentsContainerFragment_GeneratedInjector,
      PersonalStatisticsFragment_GeneratedInjector, NotificationDialogFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector, SimilarDealsFragment_GeneratedInjector,
      RealEstateStatisticFragment_GeneratedInjector, VinImagesFragment_GeneratedInjector,
      VinOnboardingFragment_GeneratedInjector, SellerCabinetFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent,
      NewCategoriesFlowFragment_GeneratedInjector, AllCategoriesFragment_GeneratedInjector,
      MapPointFragment_GeneratedInjector, AdCategoryFragment_GeneratedInjector,
      AdSubCategoryFragment_GeneratedInjector, AdDescriptionFragment_GeneratedInjector,
      AdFinalStepFragment_GeneratedInjector, AdFloorPlanFragment_GeneratedInjector,
      AdImeiFragment_GeneratedInjector, ScannerFragment_GeneratedInjector,
      AdPairStepFragment_GeneratedInjector, AdAddPhotoFragment_GeneratedInjector,
      SourceChooserFragment_GeneratedInjector, AdPriceFragment_GeneratedInjector,
      AdRubricFragment_GeneratedInjector, AdSuggestFragment_GeneratedInjector,
      AdVideoFragment_GeneratedInjector, AdVinFragment_GeneratedInjector,
      PublishAdvertFragment_GeneratedInjector, DocsVerificationSheetFragment_GeneratedInjector,
      AdvertDetailRedesignFragment_GeneratedInjector, CategoriesFlowFragment_GeneratedInjector,
      MainSearchFragment_GeneratedInjector, SelectCategoryFlowFragment_GeneratedInjector,
      SelectCategoryFragment_GeneratedInjector, RoomFragment_GeneratedInjector,
      TranslateBottomSheetFragment_GeneratedInjector,
      ComplainBottomSheetDialogFragment_GeneratedInjector, ChoosePlaceFragment_GeneratedInjector,
      CreditApplicationBottomSheet_GeneratedInjector, DesignSystemFragment_GeneratedInjector,
      FavoriteFlowFragment_GeneratedInjector, FavoriteTabFragment_GeneratedInjector,
      FavoriteListFragment_GeneratedInjector, SavedSearchFragment_GeneratedInjector,
      FiltersFragment_GeneratedInjector, FuelMapFragment_GeneratedInjector,
      HomeComposeFragment_GeneratedInjector, DebugFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector, LineListingFragment_GeneratedInjector,
      ListingFragment_GeneratedInjector, MapAdvertBottomSheetFragment_GeneratedInjector,
      AuthorFragment_GeneratedInjector, ListingMapboxFragment_GeneratedInjector,
      ChangeThemeBottomSheetFragment_GeneratedInjector,
      ListingSurveySheetFragment_GeneratedInjector, ChangeNameDialogFragment_GeneratedInjector,
      LogInFragment_GeneratedInjector, LogInVerifyFragment_GeneratedInjector,
      PinCodeCreateCommonFragment_GeneratedInjector, MainFlowFragment_GeneratedInjector,
      MenuFragment_GeneratedInjector, MyPackagesFragment_GeneratedInjector,
      PaymentsFragment_GeneratedInjector, PaymentInstructionFragment_GeneratedInjector,
      QPayPaymentInstructionFragment_GeneratedInjector, BillingScreenFragment_GeneratedInjector,
      PaymentsListFragment_GeneratedInjector, ReplenishingWalletFragment_GeneratedInjector,
      PaymentCodeFragment_GeneratedInjector, PaymentPhoneFragment_GeneratedInjector,
      PersonalCabinetFragment_GeneratedInjector, DeactivateAdvertSheetFragment_GeneratedInjector,
      DeactivateStepSheetFragment_GeneratedInjector, PersonalAdCardFragment_GeneratedInjector,
      PersonalAdListFragment_GeneratedInjector, RecommendationDialogFragment_GeneratedInjector,
      ProfileEditFragment_GeneratedInjector, ProfileFragment_GeneratedInjector,
      RemoveAccountFragment_GeneratedInjector, AddNewPhoneFragment_GeneratedInjector,
      VerifyPhoneFragment_GeneratedInjector, VerifyDeleteCodeFragment_GeneratedInjector,
      NotificationsFragment_GeneratedInjector, TopicBottomSheetFragment_GeneratedInjector,
      SelectLanguageDialog_GeneratedInjector, SelectLanguageFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector, ProfileReviewsFragment_GeneratedInjector,
      PublishAdvertRedesignFragment_GeneratedInjector {
    // Receives the fragment instance before build, making that fragment a binding for its own
    // graph and any level below it.
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Would sit under a fragment for views tied to one. It implements only the marker interface, so
   * no view here is member-injected.
   */
  public abstract static class ViewWithFragmentC implements GeneratedComponent {
    /**
     * Extends no builder interface and declares no methods.
     */
    interface Builder {
    }
  }

  /**
   * Built per service instance through the singleton level's service-builder entry point, so it
   * sees singleton bindings but nothing activity-related. The push listener service is its only
   * injected class.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, PushListenerService_GeneratedInjector {
    /**
     * Receives the service instance before build; that service is then bindable inside ServiceC.
     */
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
