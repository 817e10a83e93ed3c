package tj.somon.somontj;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountBottomSheet;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheet;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateFragment;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportFragment;
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertBottomSheet;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateFragment;
import com.syverix.postad.internal.flows.bdui.PostAdBduiFragment;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiFragment;
import com.syverix.postad.internal.flows.images.UploadImagesFlowFragment;
import com.syverix.postad.internal.flows.imei.ImeiFlowFragment;
import com.syverix.postad.internal.flows.location.LocationFlowFragment;
import com.syverix.postad.internal.flows.video.UploadVideoFlowFragment;
import com.syverix.postad.internal.flows.vin.VinFlowFragment;
import com.syverix.presentation.developer.DeveloperCardFragment;
import com.syverix.presentation.emongolia.EmongoliaAuthSheetFragment;
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment;
import com.syverix.presentation.locationfilter.LocationFilterFragment;
import com.syverix.presentation.newbuilding.NewBuildingListFragment;
import com.syverix.presentation.newbuilding.bottomsheets.BrochuresBottomSheetFragment;
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment;
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentsContactsBottomSheetFragment;
import com.syverix.presentation.newbuilding.card.NewBuildingCardFragment;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesFragment;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapFragment;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsFragment;
import com.syverix.presentation.newbuilding.writeus.WriteUsFragment;
import com.syverix.presentation.payments.PaymentsContainerFragment;
import com.syverix.presentation.personal.statistics.PersonalStatisticsFragment;
import com.syverix.presentation.search.NotificationDialogFragment;
import com.syverix.presentation.search.SearchFragment;
import com.syverix.presentation.simulardeals.SimilarDealsFragment;
import com.syverix.presentation.statistic.RealEstateStatisticFragment;
import com.syverix.presentation.vin.images.VinImagesFragment;
import com.syverix.presentation.vin.onboarding.VinOnboardingFragment;
import com.syverix.sellercabinet.ui.SellerCabinetFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesFragment;
import tj.somon.somontj.newproject.presentation.map.MapPointFragment;
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment;
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment;
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment;
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment;
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment;
import tj.somon.somontj.presentation.createadvert.imei.AdImeiFragment;
import tj.somon.somontj.presentation.createadvert.imei.ScannerFragment;
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment;
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment;
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment;
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment;
import tj.somon.somontj.presentation.createadvert.vin.AdVinFragment;
import tj.somon.somontj.presentation.pay.PublishAdvertFragment;
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignFragment;
import tj.somon.somontj.ui.categories.CategoriesFlowFragment;
import tj.somon.somontj.ui.categories.MainSearchFragment;
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment;
import tj.somon.somontj.ui.categories.select.SelectCategoryFragment;
import tj.somon.somontj.ui.chat.rooms.RoomFragment;
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment;
import tj.somon.somontj.ui.chat.user.complain.ComplainBottomSheetDialogFragment;
import tj.somon.somontj.ui.city.ChoosePlaceFragment;
import tj.somon.somontj.ui.creditapplication.CreditApplicationBottomSheet;
import tj.somon.somontj.ui.ds.DesignSystemFragment;
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment;
import tj.somon.somontj.ui.favorites.FavoriteTabFragment;
import tj.somon.somontj.ui.favorites.list.FavoriteListFragment;
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment;
import tj.somon.somontj.ui.filter.filterredesign.FiltersFragment;
import tj.somon.somontj.ui.fuelmap.FuelMapFragment;
import tj.somon.somontj.ui.home.HomeComposeFragment;
import tj.somon.somontj.ui.launch.DebugFragment;
import tj.somon.somontj.ui.launch.SplashFragment;
import tj.somon.somontj.ui.listing.LineListingFragment;
import tj.somon.somontj.ui.listing.ListingFragment;
import tj.somon.somontj.ui.listing.MapAdvertBottomSheetFragment;
import tj.somon.somontj.ui.listing.map.ListingMapboxFragment;
import tj.somon.somontj.ui.listing.modalviews.ChangeThemeBottomSheetFragment;
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment;
import tj.somon.somontj.ui.login.ChangeNameDialogFragment;
import tj.somon.somontj.ui.login.LogInFragment;
import tj.somon.somontj.ui.login.LogInVerifyFragment;

public final class DaggerApplication_HiltComponents_SingletonC {

    /**
     * Fragment-level Hilt component. It is created under an activity component and keeps a
     * reference to it, so fragment injections can reach activity and application bindings through
     * that parent. The overrides below are the only route by which the listed fragments receive
     * their dependencies from this component.
     */
    private static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
        /**
         * The parent activity component. It is final and set once, so every fragment injected
         * through this instance resolves parent bindings against the same activity component. It
         * is also the only source of the ViewModel factory returned below.
         */
        private final ActivityCImpl activityCImpl;

        /**
         * Each override receives the fragment instance and passes it, unchanged, to the same-named
         * method with a "2" suffix. The override itself does no work. A new fragment type needs
         * its own override and a matching suffixed method. If the name or parameter type on either
         * side drifts, this link breaks.
         */
        @Override
        public void injectHomeEvaluationReachedMaxReportsCountBottomSheet(HomeEvaluationReachedMaxReportsCountBottomSheet homeEvaluationReachedMaxReportsCountBottomSheet) {
            injectHomeEvaluationReachedMaxReportsCountBottomSheet2(homeEvaluationReachedMaxReportsCountBottomSheet);
        }

        @Override
        public void injectHomeEvaluationSelectScreenBottomSheet(HomeEvaluationSelectScreenBottomSheet homeEvaluationSelectScreenBottomSheet) {
            injectHomeEvaluationSelectScreenBottomSheet2(homeEvaluationSelectScreenBottomSheet);
        }

        @Override
        public void injectHomeEvaluationQuestionStateFragment(HomeEvaluationQuestionStateFragment homeEvaluationQuestionStateFragment) {
            injectHomeEvaluationQuestionStateFragment2(homeEvaluationQuestionStateFragment);
        }

        @Override
        public void injectHomeEvaluationReportFragment(HomeEvaluationReportFragment homeEvaluationReportFragment) {
            injectHomeEvaluationReportFragment2(homeEvaluationReportFragment);
        }

        @Override
        public void injectHomeEvaluationTrustedExpertBottomSheet(HomeEvaluationTrustedExpertBottomSheet homeEvaluationTrustedExpertBottomSheet) {
            injectHomeEvaluationTrustedExpertBottomSheet2(homeEvaluationTrustedExpertBottomSheet);
        }

        @Override
        public void injectHomeEvaluationUserInfoStateFragment(HomeEvaluationUserInfoStateFragment homeEvaluationUserInfoStateFragment) {
            injectHomeEvaluationUserInfoStateFragment2(homeEvaluationUserInfoStateFragment);
        }

        /**
         * The post-ad flow fragments come from the com.syverix.postad package tree, not from
         * tj.somon.somontj. They still inject through this same component, so their dependencies
         * must be reachable from this fragment component and its parents.
         */
        @Override
        public void injectPostAdBduiFragment(PostAdBduiFragment postAdBduiFragment) {
            injectPostAdBduiFragment2(postAdBduiFragment);
        }

        @Override
        public void injectPostAdFinalStepBduiFragment(PostAdFinalStepBduiFragment postAdFinalStepBduiFragment) {
            injectPostAdFinalStepBduiFragment2(postAdFinalStepBduiFragment);
        }

        @Override
        public void injectUploadImagesFlowFragment(UploadImagesFlowFragment uploadImagesFlowFragment) {
            injectUploadImagesFlowFragment2(uploadImagesFlowFragment);
        }

        @Override
        public void injectImeiFlowFragment(ImeiFlowFragment imeiFlowFragment) {
            injectImeiFlowFragment2(imeiFlowFragment);
        }

        @Override
        public void injectLocationFlowFragment(LocationFlowFragment locationFlowFragment) {
            injectLocationFlowFragment2(locationFlowFragment);
        }

        @Override
        public void injectUploadVideoFlowFragment(UploadVideoFlowFragment uploadVideoFlowFragment) {
            injectUploadVideoFlowFragment2(uploadVideoFlowFragment);
        }

        @Override
        public void injectVinFlowFragment(VinFlowFragment vinFlowFragment) {
            injectVinFlowFragment2(vinFlowFragment);
        }

        /**
         * Fragments from the com.syverix.presentation tree use this one component, like those in
         * the application package. Bindings they need cannot be split off into a separate fragment
         * component without changing these overrides.
         */
        @Override
        public void injectDeveloperCardFragment(DeveloperCardFragment developerCardFragment) {
            injectDeveloperCardFragment2(developerCardFragment);
        }

        @Override
        public void injectEmongoliaAuthSheetFragment(EmongoliaAuthSheetFragment emongoliaAuthSheetFragment) {
            injectEmongoliaAuthSheetFragment2(emongoliaAuthSheetFragment);
        }

        @Override
        public void injectEmongoliaInfoSheetFragment(EmongoliaInfoSheetFragment emongoliaInfoSheetFragment) {
            injectEmongoliaInfoSheetFragment2(emongoliaInfoSheetFragment);
        }

        @Override
        public void injectLocationFilterFragment(LocationFilterFragment locationFilterFragment) {
            injectLocationFilterFragment2(locationFilterFragment);
        }

        @Override
        public void injectNewBuildingListFragment(NewBuildingListFragment newBuildingListFragment) {
            injectNewBuildingListFragment2(newBuildingListFragment);
        }

        @Override
        public void injectBrochuresBottomSheetFragment(BrochuresBottomSheetFragment brochuresBottomSheetFragment) {
            injectBrochuresBottomSheetFragment2(brochuresBottomSheetFragment);
        }

        @Override
        public void injectDeveloperContactsBottomSheetFragment(DeveloperContactsBottomSheetFragment developerContactsBottomSheetFragment) {
            injectDeveloperContactsBottomSheetFragment2(developerContactsBottomSheetFragment);
        }

        @Override
        public void injectAgentsContactsBottomSheetFragment(AgentsContactsBottomSheetFragment agentsContactsBottomSheetFragment) {
            injectAgentsContactsBottomSheetFragment2(agentsContactsBottomSheetFragment);
        }

        @Override
        public void injectNewBuildingCardFragment(NewBuildingCardFragment newBuildingCardFragment) {
            injectNewBuildingCardFragment2(newBuildingCardFragment);
        }

        @Override
        public void injectEmailSendingFragment(EmailSendingFragment emailSendingFragment) {
            injectEmailSendingFragment2(emailSendingFragment);
        }

        @Override
        public void injectNewBuildingFeaturesFragment(NewBuildingFeaturesFragment newBuildingFeaturesFragment) {
            injectNewBuildingFeaturesFragment2(newBuildingFeaturesFragment);
        }

        @Override
        public void injectNewBuildingsMapFragment(NewBuildingsMapFragment newBuildingsMapFragment) {
            injectNewBuildingsMapFragment2(newBuildingsMapFragment);
        }

        @Override
        public void injectNewBuildingSellerDetailsFragment(NewBuildingSellerDetailsFragment newBuildingSellerDetailsFragment) {
            injectNewBuildingSellerDetailsFragment2(newBuildingSellerDetailsFragment);
        }

        @Override
        public void injectWriteUsFragment(WriteUsFragment writeUsFragment) {
            injectWriteUsFragment2(writeUsFragment);
        }

        @Override
        public void injectPaymentsContainerFragment(PaymentsContainerFragment paymentsContainerFragment) {
            injectPaymentsContainerFragment2(paymentsContainerFragment);
        }

        @Override
        public void injectPersonalStatisticsFragment(PersonalStatisticsFragment personalStatisticsFragment) {
            injectPersonalStatisticsFragment2(personalStatisticsFragment);
        }

        @Override
        public void injectNotificationDialogFragment(NotificationDialogFragment notificationDialogFragment) {
            injectNotificationDialogFragment2(notificationDialogFragment);
        }

        @Override
        public void injectSearchFragment(SearchFragment searchFragment) {
            injectSearchFragment2(searchFragment);
        }

        @Override
        public void injectSimilarDealsFragment(SimilarDealsFragment similarDealsFragment) {
            injectSimilarDealsFragment2(similarDealsFragment);
        }

        @Override
        public void injectRealEstateStatisticFragment(RealEstateStatisticFragment realEstateStatisticFragment) {
            injectRealEstateStatisticFragment2(realEstateStatisticFragment);
        }

        @Override
        public void injectVinImagesFragment(VinImagesFragment vinImagesFragment) {
            injectVinImagesFragment2(vinImagesFragment);
        }

        @Override
        public void injectVinOnboardingFragment(VinOnboardingFragment vinOnboardingFragment) {
            injectVinOnboardingFragment2(vinOnboardingFragment);
        }

        /**
         * SellerCabinetFragment comes from yet another package tree, com.syverix.sellercabinet,
         * and follows the same forwarding pattern as every other override here.
         */
        @Override
        public void injectSellerCabinetFragment(SellerCabinetFragment sellerCabinetFragment) {
            injectSellerCabinetFragment2(sellerCabinetFragment);
        }

        /**
         * Fragments get no ViewModel factory of their own here. The factory comes from the
         * activity component, so a ViewModel requested from any of these fragments resolves
         * through the same bindings the activity sees. Returning a separate factory would change
         * which bindings such ViewModels can reach.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The call forwards on every request and nothing is cached in this class. Whatever the
            // activity component returns is what each fragment gets.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * From here the overrides cover the application's own tj.somon.somontj packages. Their
         * position in the class has no effect on behaviour; the order of the overrides is free to
         * change.
         */
        @Override
        public void injectAllCategoriesFragment(AllCategoriesFragment allCategoriesFragment) {
            injectAllCategoriesFragment2(allCategoriesFragment);
        }

        @Override
        public void injectMapPointFragment(MapPointFragment mapPointFragment) {
            injectMapPointFragment2(mapPointFragment);
        }

        @Override
        public void injectAdCategoryFragment(AdCategoryFragment adCategoryFragment) {
            injectAdCategoryFragment2(adCategoryFragment);
        }

        @Override
        public void injectAdSubCategoryFragment(AdSubCategoryFragment adSubCategoryFragment) {
            injectAdSubCategoryFragment2(adSubCategoryFragment);
        }

        @Override
        public void injectAdDescriptionFragment(AdDescriptionFragment adDescriptionFragment) {
            injectAdDescriptionFragment2(adDescriptionFragment);
        }

        @Override
        public void injectAdFinalStepFragment(AdFinalStepFragment adFinalStepFragment) {
            injectAdFinalStepFragment2(adFinalStepFragment);
        }

        @Override
        public void injectAdFloorPlanFragment(AdFloorPlanFragment adFloorPlanFragment) {
            injectAdFloorPlanFragment2(adFloorPlanFragment);
        }

        @Override
        public void injectAdImeiFragment(AdImeiFragment adImeiFragment) {
            injectAdImeiFragment2(adImeiFragment);
        }

        /**
         * ScannerFragment sits in the IMEI package next to AdImeiFragment but has its own entry
         * point. Injecting one does not inject the other.
         */
        @Override
        public void injectScannerFragment(ScannerFragment scannerFragment) {
            injectScannerFragment2(scannerFragment);
        }

        @Override
        public void injectAdPairStepFragment(AdPairStepFragment adPairStepFragment) {
            injectAdPairStepFragment2(adPairStepFragment);
        }

        @Override
        public void injectAdAddPhotoFragment(AdAddPhotoFragment adAddPhotoFragment) {
            injectAdAddPhotoFragment2(adAddPhotoFragment);
        }

        @Override
        public void injectAdPriceFragment(AdPriceFragment adPriceFragment) {
            injectAdPriceFragment2(adPriceFragment);
        }

        @Override
        public void injectAdRubricFragment(AdRubricFragment adRubricFragment) {
            injectAdRubricFragment2(adRubricFragment);
        }

        @Override
        public void injectAdSuggestFragment(AdSuggestFragment adSuggestFragment) {
            injectAdSuggestFragment2(adSuggestFragment);
        }

        @Override
        public void injectAdVideoFragment(AdVideoFragment adVideoFragment) {
            injectAdVideoFragment2(adVideoFragment);
        }

        @Override
        public void injectAdVinFragment(AdVinFragment adVinFragment) {
            injectAdVinFragment2(adVinFragment);
        }

        @Override
        public void injectPublishAdvertFragment(PublishAdvertFragment publishAdvertFragment) {
            injectPublishAdvertFragment2(publishAdvertFragment);
        }

        /**
         * The bottom-sheet and dialog fragments, such as this one, are injected through the same
         * path as full-screen fragments. Nothing in this class treats dialog fragments
         * differently.
         */
        @Override
        public void injectDocsVerificationSheetFragment(DocsVerificationSheetFragment docsVerificationSheetFragment) {
            injectDocsVerificationSheetFragment2(docsVerificationSheetFragment);
        }

        @Override
        public void injectAdvertDetailRedesignFragment(AdvertDetailRedesignFragment advertDetailRedesignFragment) {
            injectAdvertDetailRedesignFragment2(advertDetailRedesignFragment);
        }

        @Override
        public void injectCategoriesFlowFragment(CategoriesFlowFragment categoriesFlowFragment) {
            injectCategoriesFlowFragment2(categoriesFlowFragment);
        }

        @Override
        public void injectMainSearchFragment(MainSearchFragment mainSearchFragment) {
            injectMainSearchFragment2(mainSearchFragment);
        }

        @Override
        public void injectSelectCategoryFlowFragment(SelectCategoryFlowFragment selectCategoryFlowFragment) {
            injectSelectCategoryFlowFragment2(selectCategoryFlowFragment);
        }

        @Override
        public void injectSelectCategoryFragment(SelectCategoryFragment selectCategoryFragment) {
            injectSelectCategoryFragment2(selectCategoryFragment);
        }

        @Override
        public void injectRoomFragment(RoomFragment roomFragment) {
            injectRoomFragment2(roomFragment);
        }

        @Override
        public void injectTranslateBottomSheetFragment(TranslateBottomSheetFragment translateBottomSheetFragment) {
            injectTranslateBottomSheetFragment2(translateBottomSheetFragment);
        }

        @Override
        public void injectComplainBottomSheetDialogFragment(ComplainBottomSheetDialogFragment complainBottomSheetDialogFragment) {
            injectComplainBottomSheetDialogFragment2(complainBottomSheetDialogFragment);
        }

        @Override
        public void injectChoosePlaceFragment(ChoosePlaceFragment choosePlaceFragment) {
            injectChoosePlaceFragment2(choosePlaceFragment);
        }

        @Override
        public void injectCreditApplicationBottomSheet(CreditApplicationBottomSheet creditApplicationBottomSheet) {
            injectCreditApplicationBottomSheet2(creditApplicationBottomSheet);
        }

        /**
         * DesignSystemFragment and DebugFragment have entry points here unconditionally. Nothing
         * in this component limits them to a particular build.
         */
        @Override
        public void injectDesignSystemFragment(DesignSystemFragment designSystemFragment) {
            injectDesignSystemFragment2(designSystemFragment);
        }

        @Override
        public void injectFavoriteFlowFragment(FavoriteFlowFragment favoriteFlowFragment) {
            injectFavoriteFlowFragment2(favoriteFlowFragment);
        }

        @Override
        public void injectFavoriteTabFragment(FavoriteTabFragment favoriteTabFragment) {
            injectFavoriteTabFragment2(favoriteTabFragment);
        }

        @Override
        public void injectFavoriteListFragment(FavoriteListFragment favoriteListFragment) {
            injectFavoriteListFragment2(favoriteListFragment);
        }

        @Override
        public void injectSavedSearchFragment(SavedSearchFragment savedSearchFragment) {
            injectSavedSearchFragment2(savedSearchFragment);
        }

        @Override
        public void injectFiltersFragment(FiltersFragment filtersFragment) {
            injectFiltersFragment2(filtersFragment);
        }

        @Override
        public void injectFuelMapFragment(FuelMapFragment fuelMapFragment) {
            injectFuelMapFragment2(fuelMapFragment);
        }

        @Override
        public void injectHomeComposeFragment(HomeComposeFragment homeComposeFragment) {
            injectHomeComposeFragment2(homeComposeFragment);
        }

        /**
         * Injected through the same path as every other fragment. No check in this class restricts
         * when it may be injected.
         */
        @Override
        public void injectDebugFragment(DebugFragment debugFragment) {
            injectDebugFragment2(debugFragment);
        }

        @Override
        public void injectSplashFragment(SplashFragment splashFragment) {
            injectSplashFragment2(splashFragment);
        }

        @Override
        public void injectLineListingFragment(LineListingFragment lineListingFragment) {
            injectLineListingFragment2(lineListingFragment);
        }

        @Override
        public void injectListingFragment(ListingFragment listingFragment) {
            injectListingFragment2(listingFragment);
        }

        @Override
        public void injectMapAdvertBottomSheetFragment(MapAdvertBottomSheetFragment mapAdvertBottomSheetFragment) {
            injectMapAdvertBottomSheetFragment2(mapAdvertBottomSheetFragment);
        }

        @Override
        public void injectListingMapboxFragment(ListingMapboxFragment listingMapboxFragment) {
            injectListingMapboxFragment2(listingMapboxFragment);
        }

        @Override
        public void injectChangeThemeBottomSheetFragment(ChangeThemeBottomSheetFragment changeThemeBottomSheetFragment) {
            injectChangeThemeBottomSheetFragment2(changeThemeBottomSheetFragment);
        }

        @Override
        public void injectListingSurveySheetFragment(ListingSurveySheetFragment listingSurveySheetFragment) {
            injectListingSurveySheetFragment2(listingSurveySheetFragment);
        }

        @Override
        public void injectChangeNameDialogFragment(ChangeNameDialogFragment changeNameDialogFragment) {
            injectChangeNameDialogFragment2(changeNameDialogFragment);
        }

        /**
         * LogInFragment and LogInVerifyFragment are separate entry points. Each gets its own
         * forwarding call, and neither relies on the other having been injected first.
         */
        @Override
        public void injectLogInFragment(LogInFragment logInFragment) {
            injectLogInFragment2(logInFragment);
        }

        @Override
        public void injectLogInVerifyFragment(LogInVerifyFragment logInVerifyFragment) {
            injectLogInVerifyFragment2(logInVerifyFragment);
        }
    }
}
