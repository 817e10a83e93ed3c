package tj.somon.somontj;

import androidx.fragment.app.Fragment;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateFragment;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateViewModel;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenViewModel;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateViewModel;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportViewModel;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateViewModel;
import com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiViewModel;
import com.syverix.postad.internal.flows.images.UploadImagesViewModel;
import com.syverix.postad.internal.flows.imei.ImeiFlowViewModel;
import com.syverix.postad.internal.flows.location.LocationFlowViewModel;
import com.syverix.postad.internal.flows.video.UploadVideoViewModel;
import com.syverix.postad.internal.flows.vin.VinFlowViewModel;
import com.syverix.presentation.developer.DeveloperCardViewModel;
import com.syverix.presentation.emongolia.EmongoliaAuthViewModel;
import com.syverix.presentation.emongolia.EmongoliaInfoViewModel;
import com.syverix.presentation.locationfilter.LocationFilterViewModel;
import com.syverix.presentation.newbuilding.NewBuildingListViewModel;
import com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel;
import com.syverix.presentation.newbuilding.writeus.WriteUsViewModel;
import com.syverix.presentation.payments.PaymentsContainerViewModel;
import com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel;
import com.syverix.presentation.search.SearchViewModel;
import com.syverix.presentation.simulardeals.SimilarDealsViewModel;
import com.syverix.presentation.statistic.RealEstateStatisticViewModel;
import com.syverix.presentation.vin.images.VinImagesViewModel;
import com.syverix.presentation.vin.onboarding.VinOnboardingViewModel;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel;
import tj.somon.somontj.newproject.presentation.map.MapPointViewModel;
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter;
import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter;
import tj.somon.somontj.presentation.favorites.search.SearchPresenter;
import tj.somon.somontj.presentation.pay.PublishAdvertPresenter;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel;
import tj.somon.somontj.ui.chat.rooms.RoomViewModel;
import tj.somon.somontj.ui.chat.user.complain.ComplainViewModel;
import tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel;
import tj.somon.somontj.ui.listing.ListingPresenter;
import tj.somon.somontj.ui.listing.map.ListingMapboxViewModel;
import tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel;
import tj.somon.somontj.ui.menu.MenuViewModel;
import tj.somon.somontj.ui.mypackages.MyPackagesViewModel;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionPresenter;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel;
import tj.somon.somontj.ui.personal.list.PersonalListViewModel;
import tj.somon.somontj.ui.recommendation.RecommendationViewModel;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel;

/**
 * Holds the fragment-level part of the singleton dependency graph. Each fragment component wires
 * its providers against the singleton, activity-retained and activity components it was built
 * under.
 */
public final class DaggerApplication_HiltComponents_SingletonC {
  /**
   * One instance serves one fragment. Its providers are filled by initialize, initialize2 and
   * initialize3, and every field they set stays null until all three have run. All three must
   * finish before any inject method or provider is used.
   */
  private static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    /**
     * Each factoryProviderN below holds the factory for one view model or presenter type, wrapped
     * so that repeated requests within this component reuse one factory.
     */
    Provider<HomeEvaluationFeatureStateViewModel.Factory> factoryProvider;

    Provider<HomeEvaluationReachedMaxReportsCountViewModel.Factory> factoryProvider2;

    Provider<HomeEvaluationSelectScreenViewModel.Factory> factoryProvider3;

    Provider<HomeEvaluationQuestionStateViewModel.Factory> factoryProvider4;

    Provider<HomeEvaluationReportViewModel.Factory> factoryProvider5;

    Provider<HomeEvaluationUserInfoStateViewModel.Factory> factoryProvider6;

    Provider<PostAdBduiViewModel.Factory> factoryProvider7;

    Provider<PostAdFinalStepBduiViewModel.Factory> factoryProvider8;

    Provider<UploadImagesViewModel.Factory> factoryProvider9;

    Provider<ImeiFlowViewModel.Factory> factoryProvider10;

    Provider<LocationFlowViewModel.Factory> factoryProvider11;

    Provider<UploadVideoViewModel.Factory> factoryProvider12;

    Provider<VinFlowViewModel.Factory> factoryProvider13;

    Provider<DeveloperCardViewModel.Factory> factoryProvider14;

    Provider<EmongoliaAuthViewModel.Factory> factoryProvider15;

    Provider<EmongoliaInfoViewModel.Factory> factoryProvider16;

    Provider<LocationFilterViewModel.Factory> factoryProvider17;

    Provider<NewBuildingListViewModel.Factory> factoryProvider18;

    Provider<NewBuildingCardViewModel.Factory> factoryProvider19;

    Provider<EmailSendingViewModel.Factory> factoryProvider20;

    Provider<NewBuildingFeaturesViewModel.Factory> factoryProvider21;

    Provider<NewBuildingsMapViewModel.Factory> factoryProvider22;

    Provider<NewBuildingSellerDetailsViewModel.Factory> factoryProvider23;

    Provider<WriteUsViewModel.Factory> factoryProvider24;

    Provider<PaymentsContainerViewModel.Factory> factoryProvider25;

    Provider<PersonalStatisticsViewModel.Factory> factoryProvider26;

    Provider<SearchViewModel.Factory> factoryProvider27;

    Provider<SimilarDealsViewModel.Factory> factoryProvider28;

    Provider<RealEstateStatisticViewModel.Factory> factoryProvider29;

    Provider<VinImagesViewModel.Factory> factoryProvider30;

    Provider<VinOnboardingViewModel.Factory> factoryProvider31;

    Provider<AllCategoriesViewModel.Factory> factoryProvider32;

    Provider<MapPointViewModel.Factory> factoryProvider33;

    Provider<PublishAdvertPresenter.Factory> factoryProvider34;

    Provider<AdvertDetailRedesignViewModel.Factory> factoryProvider35;

    Provider<SelectCategoryPresenter.Factory> factoryProvider36;

    Provider<RoomViewModel.Factory> factoryProvider37;

    Provider<ComplainViewModel.Factory> factoryProvider38;

    Provider<SearchPresenter.Factory> factoryProvider39;

    Provider<FiltersViewModel.Factory> factoryProvider40;

    Provider<ListingPresenter.Factory> factoryProvider41;

    Provider<ListingMapboxViewModel.Factory> factoryProvider42;

    Provider<ListingSurveyViewModel.Factory> factoryProvider43;

    Provider<MenuViewModel.Factory> factoryProvider44;

    Provider<MyPackagesViewModel.Factory> factoryProvider45;

    Provider<BillingScreenViewModel.Factory> factoryProvider46;

    Provider<PaymentsListViewModel.Factory> factoryProvider47;

    Provider<ReplenishingWalletViewModel.Factory> factoryProvider48;

    Provider<DeactivateAdvertViewModel.Factory> factoryProvider49;

    Provider<DeactivateStepAdvertViewModel.Factory> factoryProvider50;

    Provider<PersonalAdCardViewModel.Factory> factoryProvider51;

    Provider<PersonalListViewModel.Factory> factoryProvider52;

    Provider<RecommendationViewModel.Factory> factoryProvider53;

    Provider<AddNewPhoneViewModel.Factory> factoryProvider54;

    Provider<VerifyPhoneViewModel.Factory> factoryProvider55;

    Provider<VerifyDeleteCodeViewModel.Factory> factoryProvider56;

    Provider<NotificationsViewModel.Factory> factoryProvider57;

    Provider<TopicViewModel.Factory> factoryProvider58;

    Provider<SelectLanguageViewModel.Factory> factoryProvider59;

    /**
     * Unlike the factory fields, this provider is not wrapped in SingleCheck. Each get() therefore
     * yields whatever the SwitchingProvider builds on that call, with no caching in this
     * component.
     */
    Provider<FavoriteListPresenter> provideFavoriteListPresenterProvider;

    /**
     * Also unwrapped, like provideFavoriteListPresenterProvider. Nothing here memoizes the
     * presenter between get() calls.
     */
    Provider<QPayPaymentInstructionPresenter> qPayPaymentInstructionPresenterProvider;

    /**
     * Alias of this, passed into every SwitchingProvider so each one can reach this fragment
     * component alongside the three outer components.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Components from outer scopes, shared by every SwitchingProvider created in this class. They
     * are final, so they are fixed before the initialize methods run.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Sets the first 25 providers, with ids 0 through 24. Each SwitchingProvider gets the same
     * four components plus a distinct id. SingleCheck.provider memoizes the first result with
     * plain lazy initialization rather than locking. If two threads make the first request at the
     * same time, each may build a factory, but later calls return the stored one.
     */
    private void initialize(final Fragment fragmentParam) {
      // The field suffix and the id are not the same number. Here factoryProvider has id 0 and
      // factoryProvider25 has id 24, so in this method the id is the suffix minus one.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<HomeEvaluationFeatureStateViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.factoryProvider2 = SingleCheck.provider(new SwitchingProvider<HomeEvaluationReachedMaxReportsCountViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.factoryProvider3 = SingleCheck.provider(new SwitchingProvider<HomeEvaluationSelectScreenViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      this.factoryProvider4 = SingleCheck.provider(new SwitchingProvider<HomeEvaluationQuestionStateViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.factoryProvider5 = SingleCheck.provider(new SwitchingProvider<HomeEvaluationReportViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
      this.factoryProvider6 = SingleCheck.provider(new SwitchingProvider<HomeEvaluationUserInfoStateViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5));
      this.factoryProvider7 = SingleCheck.provider(new SwitchingProvider<PostAdBduiViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
      this.factoryProvider8 = SingleCheck.provider(new SwitchingProvider<PostAdFinalStepBduiViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7));
      this.factoryProvider9 = SingleCheck.provider(new SwitchingProvider<UploadImagesViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8));
      this.factoryProvider10 = SingleCheck.provider(new SwitchingProvider<ImeiFlowViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 9));
      this.factoryProvider11 = SingleCheck.provider(new SwitchingProvider<LocationFlowViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 10));
      this.factoryProvider12 = SingleCheck.provider(new SwitchingProvider<UploadVideoViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 11));
      this.factoryProvider13 = SingleCheck.provider(new SwitchingProvider<VinFlowViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12));
      this.factoryProvider14 = SingleCheck.provider(new SwitchingProvider<DeveloperCardViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 13));
      this.factoryProvider15 = SingleCheck.provider(new SwitchingProvider<EmongoliaAuthViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 14));
      this.factoryProvider16 = SingleCheck.provider(new SwitchingProvider<EmongoliaInfoViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 15));
      this.factoryProvider17 = SingleCheck.provider(new SwitchingProvider<LocationFilterViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 16));
      this.factoryProvider18 = SingleCheck.provider(new SwitchingProvider<NewBuildingListViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 17));
      this.factoryProvider19 = SingleCheck.provider(new SwitchingProvider<NewBuildingCardViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 18));
      this.factoryProvider20 = SingleCheck.provider(new SwitchingProvider<EmailSendingViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 19));
      this.factoryProvider21 = SingleCheck.provider(new SwitchingProvider<NewBuildingFeaturesViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 20));
      this.factoryProvider22 = SingleCheck.provider(new SwitchingProvider<NewBuildingsMapViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 21));
      this.factoryProvider23 = SingleCheck.provider(new SwitchingProvider<NewBuildingSellerDetailsViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 22));
      this.factoryProvider24 = SingleCheck.provider(new SwitchingProvider<WriteUsViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 23));
      this.factoryProvider25 = SingleCheck.provider(new SwitchingProvider<PaymentsContainerViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 24));
    }

    /**
     * Continues the id sequence from 25 through 49. Ids must stay unique across all three
     * initialize methods, or two fields would receive SwitchingProviders with the same id.
     */
    private void initialize2(final Fragment fragmentParam) {
      // The offset still holds here: factoryProvider26 takes id 25, one below its suffix.
      this.factoryProvider26 = SingleCheck.provider(new SwitchingProvider<PersonalStatisticsViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 25));
      this.factoryProvider27 = SingleCheck.provider(new SwitchingProvider<SearchViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 26));
      this.factoryProvider28 = SingleCheck.provider(new SwitchingProvider<SimilarDealsViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 27));
      this.factoryProvider29 = SingleCheck.provider(new SwitchingProvider<RealEstateStatisticViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 28));
      this.factoryProvider30 = SingleCheck.provider(new SwitchingProvider<VinImagesViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 29));
      this.factoryProvider31 = SingleCheck.provider(new SwitchingProvider<VinOnboardingViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 30));
      this.factoryProvider32 = SingleCheck.provider(new SwitchingProvider<AllCategoriesViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 31));
      this.factoryProvider33 = SingleCheck.provider(new SwitchingProvider<MapPointViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 32));
      this.factoryProvider34 = SingleCheck.provider(new SwitchingProvider<PublishAdvertPresenter.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 33));
      this.factoryProvider35 = SingleCheck.provider(new SwitchingProvider<AdvertDetailRedesignViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 34));
      this.factoryProvider36 = SingleCheck.provider(new SwitchingProvider<SelectCategoryPresenter.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 35));
      this.factoryProvider37 = SingleCheck.provider(new SwitchingProvider<RoomViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 36));
      this.factoryProvider38 = SingleCheck.provider(new SwitchingProvider<ComplainViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 37));
      // Id 38 goes to a non-factory provider without SingleCheck. From here on, factory field
      // suffixes line up with their ids: factoryProvider39 takes id 39.
      this.provideFavoriteListPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 38);
      this.factoryProvider39 = SingleCheck.provider(new SwitchingProvider<SearchPresenter.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 39));
      this.factoryProvider40 = SingleCheck.provider(new SwitchingProvider<FiltersViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 40));
      this.factoryProvider41 = SingleCheck.provider(new SwitchingProvider<ListingPresenter.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 41));
      this.factoryProvider42 = SingleCheck.provider(new SwitchingProvider<ListingMapboxViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 42));
      this.factoryProvider43 = SingleCheck.provider(new SwitchingProvider<ListingSurveyViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 43));
      this.factoryProvider44 = SingleCheck.provider(new SwitchingProvider<MenuViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 44));
      this.factoryProvider45 = SingleCheck.provider(new SwitchingProvider<MyPackagesViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 45));
      // Id 46 is taken by another uncached presenter provider. This shifts the offset the other
      // way: factoryProvider46 takes id 47, one above its suffix.
      this.qPayPaymentInstructionPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 46);
      // The factory ids in this method run 47 through 49, and factoryProvider48 ends the method
      // with id 49.
      this.factoryProvider46 = SingleCheck.provider(new SwitchingProvider<BillingScreenViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 47));
      this.factoryProvider47 = SingleCheck.provider(new SwitchingProvider<PaymentsListViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 48));
      this.factoryProvider48 = SingleCheck.provider(new SwitchingProvider<ReplenishingWalletViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 49));
    }

    /**
     * Finishes the sequence with ids 50 through 63. The first two ids go to uncached presenter
     * providers, so factoryProvider49 starts at id 52, three above its suffix.
     */
    private void initialize3(final Fragment fragmentParam) {
      // Like the other presenter providers, these two are plain SwitchingProviders, so every get()
      // asks the SwitchingProvider again.
      this.paymentCodePresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 50);
      this.paymentPhonePresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 51);
      // From here to the end, each factory's id is its suffix plus three. For example,
      // factoryProvider59 takes id 62.
      this.factoryProvider49 = SingleCheck.provider(new SwitchingProvider<DeactivateAdvertViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 52));
      this.factoryProvider50 = SingleCheck.provider(new SwitchingProvider<DeactivateStepAdvertViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 53));
      this.factoryProvider51 = SingleCheck.provider(new SwitchingProvider<PersonalAdCardViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 54));
      this.factoryProvider52 = SingleCheck.provider(new SwitchingProvider<PersonalListViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 55));
      this.factoryProvider53 = SingleCheck.provider(new SwitchingProvider<RecommendationViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 56));
      this.factoryProvider54 = SingleCheck.provider(new SwitchingProvider<AddNewPhoneViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 57));
      this.factoryProvider55 = SingleCheck.provider(new SwitchingProvider<VerifyPhoneViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 58));
      this.factoryProvider56 = SingleCheck.provider(new SwitchingProvider<VerifyDeleteCodeViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 59));
      this.factoryProvider57 = SingleCheck.provider(new SwitchingProvider<NotificationsViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 60));
      this.factoryProvider58 = SingleCheck.provider(new SwitchingProvider<TopicViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 61));
      this.factoryProvider59 = SingleCheck.provider(new SwitchingProvider<SelectLanguageViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 62));
      // Last id in the sequence, 63. It is wrapped in SingleCheck like the other factory
      // providers, and its type argument is inferred from the field it is assigned to.
      this.factoryProvider60 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 63));
    }

    /**
     * Entry point for injecting this fragment type. All of the work is delegated to
     * injectHomeEvaluationFeatureStateFragment2 with the same instance, which relies on the three
     * initialize methods having already filled the providers.
     */
    @Override
    public void injectHomeEvaluationFeatureStateFragment(
        HomeEvaluationFeatureStateFragment homeEvaluationFeatureStateFragment) {
      injectHomeEvaluationFeatureStateFragment2(homeEvaluationFeatureStateFragment);
    }
  }
}
