package tj.somon.somontj;

import android.content.res.Resources;
import androidx.fragment.app.FragmentManager;
import com.syverix.domain.common.Coordinates;
import com.syverix.domain.newbuilding.Developer;
import com.syverix.domain.newbuilding.card.NewBuildingAgent;
import com.syverix.domain.newbuilding.card.NewBuildingBlock;
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo;
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion;
import com.syverix.home_evaluation.domain.model.HomeEvaluationStart;
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;
import com.syverix.presentation.locationfilter.LocationFilterInfo;
import com.syverix.presentation.locationfilter.SelectionMode;
import com.syverix.presentation.payments.PaymentsContainerViewModel;
import com.syverix.presentation.payments.PaymentsUIMapper;
import com.syverix.presentation.search.SearchInfo;
import com.syverix.presentation.vin.images.util.VinScannerArgs;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import java.util.ArrayList;
import tj.somon.somontj.domain.entity.TariffEntity;
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel;
import tj.somon.somontj.helper.GlideSyverix;
import tj.somon.somontj.model.EmongoliaInfo;
import tj.somon.somontj.model.ViewType;
import tj.somon.somontj.model.chat.ChatScam;
import tj.somon.somontj.model.system.FlowRouter;
import tj.somon.somontj.newproject.presentation.allcategories.Args;
import tj.somon.somontj.newproject.presentation.map.MapPointInfo;
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs;
import tj.somon.somontj.presentation.favorites.list.PresenterModule_ProvideFavoriteListPresenterFactory;
import tj.somon.somontj.presentation.pay.PaymentAnalyticsData;
import tj.somon.somontj.presentation.pay.PublishScreenOpenSource;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRemoteConfigType;
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewItemMapper;
import tj.somon.somontj.ui.filter.AdFilter;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionPresenter;
import tj.somon.somontj.ui.payment.phone.PaymentCodePresenter;
import tj.somon.somontj.ui.payment.phone.PaymentPhonePresenter;
import tj.somon.somontj.ui.personal.list.util.AdvertStatus;

/**
 * Root of the component graph. The nested types reach each narrower or wider scope through
 * explicit fields, not through lookups at runtime.
 */
public final class DaggerApplication_HiltComponents_SingletonC {

    /**
     * Fragment-level component. It keeps direct final references to the singleton,
     * activity-retained and activity components, so bindings from any wider scope are reached in
     * one step without walking a parent chain.
     */
    private static final class FragmentCImpl extends Application_HiltComponents.FragmentC {

        /**
         * Self-reference, so fragment-level bindings are reached through a field named like the
         * ones for the wider components. Examples are uIStateManagerOfEmongoliaAuthState(),
         * menuInteractor() and permissionsRepository().
         */
        private final FragmentCImpl fragmentCImpl = this;

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        /**
         * A single Provider class serves every binding in this component, and the int id chooses
         * what get() builds. Adding a binding means adding a case with a fresh id, not a new
         * class.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {

            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ActivityCImpl activityCImpl;

            private final FragmentCImpl fragmentCImpl;

            /**
             * Picks the branch in get() and never changes after construction. An id with no
             * matching case makes every get() on this provider throw, so ids handed out must stay
             * in step with the case labels below.
             */
            private final int id;

            /**
             * Private, so only code inside this component can create providers. All four
             * references must come from the same graph. Several branches combine bindings from
             * more than one level in a single constructor call, for example branch 34 and branch
             * 44.
             */
            private SwitchingProvider(
                SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl,
                int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.activityCImpl = activityCImpl;
                this.fragmentCImpl = fragmentCImpl;
                this.id = id;
            }

            /**
             * The cast to T is unchecked because generic types are erased at runtime. If a
             * caller's T does not match the type its id builds, nothing fails here. The
             * ClassCastException surfaces later, where the caller first uses the value as T.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Most branches return an assisted factory instead of the finished object. The
                // factory holds no state of its own. Each create() call builds a new instance,
                // combining the caller's runtime values with dependencies looked up on the
                // component references at that moment. Branches 38, 46, 50 and 51 return the
                // finished object directly.
                switch (id) {
                    case 0: // com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateViewModel.Factory 
                    return (T) new com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateViewModel.Factory() {
                        @Override
                        public com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateViewModel create(
                                HomeEvaluationQuestion feature,
                                HomeEvaluationAnalyticsInfo analyticsInfo) {
                            // feature and analyticsInfo pass straight through.
                            // prefManagerProvider.get() runs when create() is called, not when the
                            // factory was made. A later create() therefore gets whatever the
                            // provider yields at that time.
                            return new com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateViewModel(feature, analyticsInfo, singletonCImpl.homeEvaluationRepositoryImpl(), singletonCImpl.eventTracker(), singletonCImpl.prefManagerProvider.get());
                        }
                    };

                    case 1: // com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel.Factory 
                    return (T) new com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel.Factory() {
                        @Override
                        public com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel create(
                                int reportsCount) {
                            // Depends only on the caller's reportsCount and no graph binding, so
                            // none of the component references are read.
                            return new com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel(reportsCount);
                        }
                    };

                    case 2: // com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenViewModel.Factory 
                    return (T) new com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenViewModel.Factory() {
                        @Override
                        public com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenViewModel create(
                                ) {
                            // create() takes no arguments, so every call yields a new view model
                            // built only from singleton-level repositories.
                            return new com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenViewModel(singletonCImpl.homeEvaluationReportRepositoryImpl(), singletonCImpl.settingsRepositoryImpl());
                        }
                    };

                    case 3: // com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateViewModel.Factory 
                    return (T) new com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateViewModel.Factory() {
                        @Override
                        public com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateViewModel create(
                                String postalCode, HomeEvaluationStart question,
                                HomeEvaluationAnalyticsInfo analyticsInfo) {
                            // Caller values lead in create() order: postalCode, question, then
                            // analyticsInfo. postalCode is forwarded as given, including null, so
                            // any check for it lies past this point.
                            return new com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateViewModel(postalCode, question, analyticsInfo, singletonCImpl.homeEvaluationRepositoryImpl(), singletonCImpl.eventTracker());
                        }
                    };

                    case 4: // com.syverix.home_evaluation.report.presentation.HomeEvaluationReportViewModel.Factory 
                    return (T) new com.syverix.home_evaluation.report.presentation.HomeEvaluationReportViewModel.Factory() {
                        @Override
                        public com.syverix.home_evaluation.report.presentation.HomeEvaluationReportViewModel create(
                                String uuid) {
                            // uuid is the only caller value, yet it goes last in the constructor,
                            // after the three dependencies.
                            return new com.syverix.home_evaluation.report.presentation.HomeEvaluationReportViewModel(singletonCImpl.homeEvaluationReportRepositoryImpl(), singletonCImpl.settingsRepositoryImpl(), singletonCImpl.eventTracker(), uuid);
                        }
                    };

                    case 5: // com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateViewModel.Factory 
                    return (T) new com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateViewModel.Factory() {
                        @Override
                        public com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateViewModel create(
                                HomeEvaluationQuestion userInfo,
                                HomeEvaluationAnalyticsInfo analyticsInfo) {
                            return new com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateViewModel(userInfo, analyticsInfo, singletonCImpl.eventTracker(), singletonCImpl.profileInteractorImpl(), singletonCImpl.homeEvaluationRepositoryImpl());
                        }
                    };

                    case 6: // com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel.Factory 
                    return (T) new com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel.Factory() {
                        @Override
                        public com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel create(
                                PostAdNextStepInfo stepInfo) {
                            // The post-ad step factories in branches 6 to 12 all take one
                            // PostAdNextStepInfo and share postAdRepositoryImpl(). They differ
                            // only in whether resourceManager() and fileManager() are added.
                            return new com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel(stepInfo, singletonCImpl.postAdRepositoryImpl(), singletonCImpl.resourceManager());
                        }
                    };

                    case 7: // com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiViewModel.Factory 
                    return (T) new com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiViewModel.Factory() {
                        @Override
                        public com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiViewModel create(
                                PostAdNextStepInfo stepInfo) {
                            return new com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiViewModel(stepInfo, singletonCImpl.postAdRepositoryImpl(), singletonCImpl.resourceManager(), singletonCImpl.fileManager());
                        }
                    };

                    case 8: // com.syverix.postad.internal.flows.images.UploadImagesViewModel.Factory 
                    return (T) new com.syverix.postad.internal.flows.images.UploadImagesViewModel.Factory() {
                        @Override
                        public com.syverix.postad.internal.flows.images.UploadImagesViewModel create(
                                PostAdNextStepInfo stepInfo) {
                            // Unlike branches 6, 7 and 11, this constructor takes
                            // resourceManager() before the repository. Copying a sibling's
                            // argument list here would fail to compile, because the types differ.
                            return new com.syverix.postad.internal.flows.images.UploadImagesViewModel(stepInfo, singletonCImpl.resourceManager(), singletonCImpl.postAdRepositoryImpl(), singletonCImpl.fileManager());
                        }
                    };

                    case 9: // com.syverix.postad.internal.flows.imei.ImeiFlowViewModel.Factory 
                    return (T) new com.syverix.postad.internal.flows.imei.ImeiFlowViewModel.Factory() {
                        @Override
                        public com.syverix.postad.internal.flows.imei.ImeiFlowViewModel create(
                                PostAdNextStepInfo stepInfo) {
                            // The only post-ad step here that gets just the step info and the
                            // repository, with no resource or file manager.
                            return new com.syverix.postad.internal.flows.imei.ImeiFlowViewModel(stepInfo, singletonCImpl.postAdRepositoryImpl());
                        }
                    };

                    case 10: // com.syverix.postad.internal.flows.location.LocationFlowViewModel.Factory 
                    return (T) new com.syverix.postad.internal.flows.location.LocationFlowViewModel.Factory() {
                        @Override
                        public com.syverix.postad.internal.flows.location.LocationFlowViewModel create(
                                PostAdNextStepInfo stepInfo) {
                            return new com.syverix.postad.internal.flows.location.LocationFlowViewModel(stepInfo, singletonCImpl.postAdRepositoryImpl(), singletonCImpl.resourceManager());
                        }
                    };

                    case 11: // com.syverix.postad.internal.flows.video.UploadVideoViewModel.Factory 
                    return (T) new com.syverix.postad.internal.flows.video.UploadVideoViewModel.Factory() {
                        @Override
                        public com.syverix.postad.internal.flows.video.UploadVideoViewModel create(
                                PostAdNextStepInfo stepInfo) {
                            return new com.syverix.postad.internal.flows.video.UploadVideoViewModel(stepInfo, singletonCImpl.postAdRepositoryImpl(), singletonCImpl.resourceManager(), singletonCImpl.fileManager());
                        }
                    };

                    case 12: // com.syverix.postad.internal.flows.vin.VinFlowViewModel.Factory 
                    return (T) new com.syverix.postad.internal.flows.vin.VinFlowViewModel.Factory() {
                        @Override
                        public com.syverix.postad.internal.flows.vin.VinFlowViewModel create(
                                PostAdNextStepInfo stepInfo) {
                            return new com.syverix.postad.internal.flows.vin.VinFlowViewModel(stepInfo, singletonCImpl.postAdRepositoryImpl(), singletonCImpl.resourceManager());
                        }
                    };

                    case 13: // com.syverix.presentation.developer.DeveloperCardViewModel.Factory 
                    return (T) new com.syverix.presentation.developer.DeveloperCardViewModel.Factory() {
                        @Override
                        public com.syverix.presentation.developer.DeveloperCardViewModel create(
                                Developer developer, GlideSyverix glide) {
                            // create() takes developer then glide, but the constructor wants glide
                            // first. The two types differ, so a swap here fails to compile rather
                            // than silently mixing the values.
                            return new com.syverix.presentation.developer.DeveloperCardViewModel(glide, developer, singletonCImpl.newBuildingRepositoryImpl(), singletonCImpl.systemProviderImpl(), singletonCImpl.resourceManager());
                        }
                    };

                    case 14: // com.syverix.presentation.emongolia.EmongoliaAuthViewModel.Factory 
                    return (T) new com.syverix.presentation.emongolia.EmongoliaAuthViewModel.Factory() {
                        @Override
                        public com.syverix.presentation.emongolia.EmongoliaAuthViewModel create(
                                ) {
                            // The state manager comes from the fragment component. Each view model
                            // therefore gets one from this fragment's component, not from the
                            // singleton graph.
                            return new com.syverix.presentation.emongolia.EmongoliaAuthViewModel(fragmentCImpl.uIStateManagerOfEmongoliaAuthState(), singletonCImpl.emongoliaRepositoryImpl(), singletonCImpl.prefManagerProvider.get());
                        }
                    };

                    case 15: // com.syverix.presentation.emongolia.EmongoliaInfoViewModel.Factory 
                    return (T) new com.syverix.presentation.emongolia.EmongoliaInfoViewModel.Factory() {
                        @Override
                        public com.syverix.presentation.emongolia.EmongoliaInfoViewModel create(
                                EmongoliaInfo info) {
                            // info is the only caller value and goes last, after the state manager
                            // and three singleton-level dependencies.
                            return new com.syverix.presentation.emongolia.EmongoliaInfoViewModel(fragmentCImpl.uIStateManagerOfEmongoliaInfoState(), singletonCImpl.emongoliaRepositoryImpl(), singletonCImpl.settingsRepositoryImpl(), singletonCImpl.prefManagerProvider.get(), info);
                        }
                    };

                    case 16: // com.syverix.presentation.locationfilter.LocationFilterViewModel.Factory 
                    return (T) new com.syverix.presentation.locationfilter.LocationFilterViewModel.Factory() {
                        @Override
                        public com.syverix.presentation.locationfilter.LocationFilterViewModel create(
                                Integer rubricId, LocationFilterInfo info, SelectionMode mode,
                                String meta) {
                            // rubricId is a boxed Integer, so the caller may pass null. It is
                            // forwarded unchanged together with info, mode and meta, which leaves
                            // null handling to the view model.
                            return new com.syverix.presentation.locationfilter.LocationFilterViewModel(rubricId, info, mode, meta, singletonCImpl.locationFilterRepositoryImpl(), singletonCImpl.resourceManager());
                        }
                    };

                    case 17: // com.syverix.presentation.newbuilding.NewBuildingListViewModel.Factory 
                    return (T) new com.syverix.presentation.newbuilding.NewBuildingListViewModel.Factory() {
                        @Override
                        public com.syverix.presentation.newbuilding.NewBuildingListViewModel create(
                                GlideSyverix glide) {
                            // The image loader is a create() argument rather than a graph binding,
                            // so each screen supplies its own.
                            return new com.syverix.presentation.newbuilding.NewBuildingListViewModel(glide, singletonCImpl.newBuildingRepositoryImpl(), singletonCImpl.resourceManager(), singletonCImpl.eventTracker(), singletonCImpl.prefManagerProvider.get());
                        }
                    };

                    case 18: // com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel.Factory 
                    return (T) new com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel.Factory() {
                        @Override
                        public com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel create(
                                NewBuildingsFlowArgs args) {
                            // args is the only caller value. Everything else, including the
                            // preference manager, is read from the singleton component per
                            // create() call.
                            return new com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel(args, singletonCImpl.prefManagerProvider.get(), singletonCImpl.newBuildingRepositoryImpl(), singletonCImpl.resourceManager(), singletonCImpl.systemProviderImpl(), singletonCImpl.eventTracker());
                        }
                    };

                    case 19: // com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel.Factory 
                    return (T) new com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel.Factory() {
                        @Override
                        public com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel create(
                                com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment.ScreenInfo screenInfo) {
                            return new com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel(screenInfo, singletonCImpl.eventTracker(), singletonCImpl.emailSendingRepositoryImpl());
                        }
                    };

                    case 20: // com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel.Factory 
                    return (T) new com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel.Factory() {
                        @Override
                        public com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel create(
                                NewBuildingBlock block) {
                            // Built only from the caller's block; no graph binding is involved.
                            return new com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel(block);
                        }
                    };

                    case 21: // com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel.Factory 
                    return (T) new com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel.Factory() {
                        @Override
                        public com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel create(
                                FragmentManager fragmentManager) {
                            // The FragmentManager is always supplied by the caller at create()
                            // time and is never taken from the graph. This ties the view model to
                            // the caller's host.
                            return new com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel(fragmentManager, singletonCImpl.newBuildingRepositoryImpl(), singletonCImpl.eventTracker(), singletonCImpl.prefManagerProvider.get());
                        }
                    };

                    case 22: // com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel.Factory 
                    return (T) new com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel.Factory() {
                        @Override
                        public com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel create(
                                NewBuildingAgent agent, long advertId) {
                            // advertId is a long here, while sibling factories use int. An int
                            // argument widens without a cast, but a long value passed to those
                            // siblings would need an explicit narrowing.
                            return new com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel(agent, advertId, singletonCImpl.systemProviderImpl(), singletonCImpl.eventTracker());
                        }
                    };

                    case 23: // com.syverix.presentation.newbuilding.writeus.WriteUsViewModel.Factory 
                    return (T) new com.syverix.presentation.newbuilding.writeus.WriteUsViewModel.Factory() {
                        @Override
                        public com.syverix.presentation.newbuilding.writeus.WriteUsViewModel create(
                                GlideSyverix glide) {
                            return new com.syverix.presentation.newbuilding.writeus.WriteUsViewModel(glide, singletonCImpl.newBuildingRepositoryImpl(), singletonCImpl.resourceManager());
                        }
                    };

                    case 24: // com.syverix.presentation.payments.PaymentsContainerViewModel.Factory 
                    return (T) new PaymentsContainerViewModel.Factory() {
                        @Override
                        public PaymentsContainerViewModel create() {
                            // Each view model gets a new PaymentsUIMapper. The repository comes
                            // from the fragment component, not the singleton one.
                            return new PaymentsContainerViewModel(fragmentCImpl.paymentsRepository(), new PaymentsUIMapper());
                        }
                    };

                    case 25: // com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel.Factory 
                    return (T) new com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel.Factory() {
                        @Override
                        public com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel create(
                                int advertId, String advertTitle) {
                            return new com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel(advertId, advertTitle, singletonCImpl.personalStatisticsRepositoryImpl(), singletonCImpl.resourceManager());
                        }
                    };

                    case 26: // com.syverix.presentation.search.SearchViewModel.Factory 
                    return (T) new com.syverix.presentation.search.SearchViewModel.Factory() {
                        @Override
                        public com.syverix.presentation.search.SearchViewModel create(
                                SearchInfo info) {
                            // Mixes scopes: the advert interactor is activity-level, while the
                            // repository and resource manager are singleton-level.
                            return new com.syverix.presentation.search.SearchViewModel(info, singletonCImpl.newBuildingRepositoryImpl(), activityCImpl.advertInteractor(), singletonCImpl.resourceManager());
                        }
                    };

                    case 27: // com.syverix.presentation.simulardeals.SimilarDealsViewModel.Factory 
                    return (T) new com.syverix.presentation.simulardeals.SimilarDealsViewModel.Factory() {
                        @Override
                        public com.syverix.presentation.simulardeals.SimilarDealsViewModel create(
                                int advertId, Coordinates coordinates) {
                            return new com.syverix.presentation.simulardeals.SimilarDealsViewModel(advertId, coordinates, singletonCImpl.resourceManager(), singletonCImpl.newBuildingRepositoryImpl());
                        }
                    };

                    case 28: // com.syverix.presentation.statistic.RealEstateStatisticViewModel.Factory 
                    return (T) new com.syverix.presentation.statistic.RealEstateStatisticViewModel.Factory() {
                        @Override
                        public com.syverix.presentation.statistic.RealEstateStatisticViewModel create(
                                int advertId) {
                            return new com.syverix.presentation.statistic.RealEstateStatisticViewModel(advertId, singletonCImpl.resourceManager(), singletonCImpl.newBuildingRepositoryImpl());
                        }
                    };

                    case 29: // com.syverix.presentation.vin.images.VinImagesViewModel.Factory 
                    return (T) new com.syverix.presentation.vin.images.VinImagesViewModel.Factory() {
                        @Override
                        public com.syverix.presentation.vin.images.VinImagesViewModel create(
                                VinScannerArgs args) {
                            // The scheduler provider is read at create() time together with the
                            // two repositories.
                            return new com.syverix.presentation.vin.images.VinImagesViewModel(args, singletonCImpl.commonRepository(), singletonCImpl.vinRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());
                        }
                    };

                    case 30: // com.syverix.presentation.vin.onboarding.VinOnboardingViewModel.Factory 
                    return (T) new com.syverix.presentation.vin.onboarding.VinOnboardingViewModel.Factory() {
                        @Override
                        public com.syverix.presentation.vin.onboarding.VinOnboardingViewModel create(
                                VinScannerArgs args) {
                            // Built from the caller's args alone.
                            return new com.syverix.presentation.vin.onboarding.VinOnboardingViewModel(args);
                        }
                    };

                    case 31: // tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel.Factory 
                    return (T) new tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel create(
                                Args args) {
                            // args goes last, after four singleton-level dependencies.
                            return new tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel(singletonCImpl.categoryRepository(), singletonCImpl.resourceManager(), singletonCImpl.prefManagerProvider.get(), singletonCImpl.eventTracker(), args);
                        }
                    };

                    case 32: // tj.somon.somontj.newproject.presentation.map.MapPointViewModel.Factory 
                    return (T) new tj.somon.somontj.newproject.presentation.map.MapPointViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.newproject.presentation.map.MapPointViewModel create(
                                MapPointInfo info) {
                            // Built from the caller's info alone.
                            return new tj.somon.somontj.newproject.presentation.map.MapPointViewModel(info);
                        }
                    };

                    case 33: // tj.somon.somontj.presentation.pay.PublishAdvertPresenter.Factory 
                    return (T) new tj.somon.somontj.presentation.pay.PublishAdvertPresenter.Factory() {
                        @Override
                        public tj.somon.somontj.presentation.pay.PublishAdvertPresenter create(
                                int inputAdvertId, PublishScreenOpenSource screenOpenSource,
                                PaymentAnalyticsData paymentAnalyticsData) {
                            // Nine graph dependencies come first. The three caller values close
                            // the list in create() order: inputAdvertId, screenOpenSource,
                            // paymentAnalyticsData.
                            return new tj.somon.somontj.presentation.pay.PublishAdvertPresenter(activityCImpl.cityInteractor(), singletonCImpl.categoryInteractorImpl(), activityCImpl.advertInteractor(), activityCImpl.currencyRepository(), activityCImpl.paymentInteractor(), singletonCImpl.profileInteractorImpl(), singletonCImpl.provideRouterProvider.get(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker(), inputAdvertId, screenOpenSource, paymentAnalyticsData);
                        }
                    };

                    case 34: // tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel create(
                                int advertId, boolean isPreview, AdvertDetailRemoteConfigType scenario) {
                            // Three caller values lead, followed by eighteen dependencies drawn
                            // from the singleton, activity and fragment components together. A new
                            // AdvertDetailViewItemMapper is made for every view model. The Context
                            // is the one from the application-context module, not the hosting
                            // activity.
                            return new tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel(advertId, isPreview, scenario, singletonCImpl.recommendationRepositoryImpl(), singletonCImpl.translateRepository(), singletonCImpl.remoteAdvertRepositoryImpl(), new AdvertDetailViewItemMapper(), activityCImpl.advertInteractor(), singletonCImpl.liteAdInteractor(), singletonCImpl.profileInteractorImpl(), activityCImpl.settingsInteractor(), activityCImpl.claimRepository(), singletonCImpl.prefManagerProvider.get(), fragmentCImpl.chatFactory(), singletonCImpl.eventTracker(), fragmentCImpl.menuInteractor(), singletonCImpl.resourceManager(), singletonCImpl.categoryInteractorImpl(), activityCImpl.cityInteractor(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideYandexAdQueueProvider.get());
                        }
                    };

                    case 35: // tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter.Factory 
                    return (T) new tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter.Factory() {
                        @Override
                        public tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter create(
                                FlowRouter router, int categoryId, boolean showAllCategory,
                                boolean showEmptyCategory, boolean isCheckPermissions) {
                            // The three booleans sit side by side in both create() and the
                            // constructor, in the same order. Swapping any two would still compile
                            // but would flip screen behaviour, so keep them aligned.
                            return new tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter(singletonCImpl.categoryInteractorImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.resourceManager(), singletonCImpl.systemMessageNotifierProvider.get(), fragmentCImpl.permissionsRepository(), singletonCImpl.profileInteractorImpl(), router, categoryId, showAllCategory, showEmptyCategory, isCheckPermissions);
                        }
                    };

                    case 36: // tj.somon.somontj.ui.chat.rooms.RoomViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.chat.rooms.RoomViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.chat.rooms.RoomViewModel create(
                                ) {
                            // No caller values. permissionsRepository() is fragment-level, and
                            // everything else is singleton-level.
                            return new tj.somon.somontj.ui.chat.rooms.RoomViewModel(singletonCImpl.roomItemFactoryProvider.get(), singletonCImpl.commonRepository(), fragmentCImpl.permissionsRepository(), singletonCImpl.profileInteractorImpl(), singletonCImpl.resourceManager(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.settingsRepositoryImpl());
                        }
                    };

                    case 37: // tj.somon.somontj.ui.chat.user.complain.ComplainViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.chat.user.complain.ComplainViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.chat.user.complain.ComplainViewModel create(
                                ChatScam scam) {
                            // scam is the only caller value and goes last.
                            return new tj.somon.somontj.ui.chat.user.complain.ComplainViewModel(singletonCImpl.chatRepositoryImpl(), singletonCImpl.resourceManager(), scam);
                        }
                    };

                    case 38: // tj.somon.somontj.presentation.favorites.list.PresenterModule_ProvideFavoriteListPresenterFactory 
                    // This branch returns no factory. Each get() calls the module's provide method
                    // again, so whether callers share one presenter depends entirely on that
                    // method.
                    return (T) PresenterModule_ProvideFavoriteListPresenterFactory.provideFavoriteListPresenter(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.categoryInteractorImpl(), singletonCImpl.liteAdInteractor(), singletonCImpl.prefManagerProvider.get());

                    case 39: // tj.somon.somontj.presentation.favorites.search.SearchPresenter.Factory 
                    return (T) new tj.somon.somontj.presentation.favorites.search.SearchPresenter.Factory() {
                        @Override
                        public tj.somon.somontj.presentation.favorites.search.SearchPresenter create(
                                FlowRouter router, SavedSearchModel savedSearchModel,
                                boolean showSavedSearch) {
                            // Graph dependencies lead, including the activity-level author
                            // navigator. router, savedSearchModel and showSavedSearch follow in
                            // create() order.
                            return new tj.somon.somontj.presentation.favorites.search.SearchPresenter(singletonCImpl.provideSchedulerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.savedSearchInteractor(), singletonCImpl.eventTracker(), activityCImpl.bindAuthorNavigatorProvider.get(), router, savedSearchModel, showSavedSearch);
                        }
                    };

                    case 40: // tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel create(
                                AdFilter initialFilter) {
                            // initialFilter goes last. Two of the dependencies come from the
                            // activity component.
                            return new tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel(singletonCImpl.categoryInteractorImpl(), singletonCImpl.adsInteractorProvider.get(), singletonCImpl.categoryRepository(), activityCImpl.cityInteractor(), activityCImpl.settingsInteractor(), singletonCImpl.resourceManager(), initialFilter);
                        }
                    };

                    case 41: // tj.somon.somontj.ui.listing.ListingPresenter.Factory 
                    return (T) new tj.somon.somontj.ui.listing.ListingPresenter.Factory() {
                        @Override
                        public tj.somon.somontj.ui.listing.ListingPresenter create(
                                FlowRouter flowRouter, AdFilter filter, String screenTitle,
                                boolean isSavedSearch, int savedSearchId, String listingIdentifier,
                                ViewType viewType, ArrayList<Integer> newAds, Resources resources) {
                            // All nine caller values are passed in create() order after the graph
                            // dependencies. screenTitle and listingIdentifier are both Strings, so
                            // swapping them would compile and mislabel the listing. The view model
                            // receives activityCImpl.activity, the activity owned by this
                            // fragment's activity component.
                            return new tj.somon.somontj.ui.listing.ListingPresenter(singletonCImpl.savedSearchInteractor(), singletonCImpl.categoryInteractorImpl(), singletonCImpl.adsInteractorProvider.get(), singletonCImpl.liteAdInteractor(), activityCImpl.cityInteractor(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.prefManagerProvider.get(), singletonCImpl.eventTracker(), activityCImpl.settingsInteractor(), activityCImpl.activity, flowRouter, filter, screenTitle, isSavedSearch, savedSearchId, listingIdentifier, viewType, newAds, resources);
                        }
                    };

                    case 42: // tj.somon.somontj.ui.listing.map.ListingMapboxViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.listing.map.ListingMapboxViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.listing.map.ListingMapboxViewModel create(
                                FragmentManager fragmentManager) {
                            // As in branch 21, the FragmentManager comes from the caller, never
                            // from the graph.
                            return new tj.somon.somontj.ui.listing.map.ListingMapboxViewModel(fragmentManager, singletonCImpl.resourceManager(), singletonCImpl.eventTracker());
                        }
                    };

                    case 43: // tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel create(
                                String path) {
                            // path, a caller String, goes last and is forwarded as given.
                            return new tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel(singletonCImpl.surveyRepositoryImpl(), singletonCImpl.prefManagerProvider.get(), path);
                        }
                    };

                    case 44: // tj.somon.somontj.ui.menu.MenuViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.menu.MenuViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.menu.MenuViewModel create() {
                            // Uses all four component levels. appPreferences comes from the
                            // activity-retained component; this is the only branch here that
                            // touches activityRetainedCImpl.
                            return new tj.somon.somontj.ui.menu.MenuViewModel(singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.profileInteractorImpl(), singletonCImpl.deviceInteractor(), singletonCImpl.liteAdInteractor(), fragmentCImpl.menuInteractor(), activityCImpl.settingsInteractor(), singletonCImpl.personalRepositoryImpl(), singletonCImpl.prefManagerProvider.get(), singletonCImpl.systemProviderImpl(), singletonCImpl.resourceManager(), singletonCImpl.eventTracker(), singletonCImpl.fileManager(), singletonCImpl.featureToggleProviderImplProvider.get(), activityRetainedCImpl.provideAppPreferencesProvider.get());
                        }
                    };

                    case 45: // tj.somon.somontj.ui.mypackages.MyPackagesViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.mypackages.MyPackagesViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.mypackages.MyPackagesViewModel create() {
                            // No caller values; one singleton-level repository.
                            return new tj.somon.somontj.ui.mypackages.MyPackagesViewModel(singletonCImpl.myPackagesRepositoryImpl());
                        }
                    };

                    case 46: // tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionPresenter 
                    // Returns a new presenter on every get(). Its only dependency is the
                    // activity-level payment interactor, and it takes no caller values.
                    return (T) new QPayPaymentInstructionPresenter(activityCImpl.paymentInteractor());

                    case 47: // tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel create(
                                ) {
                            // No caller values. The payment and currency bindings are
                            // activity-level, and the rest are singleton-level.
                            return new tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel(activityCImpl.paymentInteractor(), activityCImpl.currencyRepository(), singletonCImpl.profileInteractorImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker());
                        }
                    };

                    case 48: // tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel create(
                                int advertId, double amount) {
                            // advertId and amount close the list. amount is a double forwarded
                            // unchanged.
                            return new tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel(activityCImpl.currencyRepository(), singletonCImpl.profileRepositoryImpl(), singletonCImpl.remotePaymentRepositoryImpl(), singletonCImpl.systemProviderImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.resourceManager(), singletonCImpl.eventTracker(), advertId, amount);
                        }
                    };

                    case 49: // tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel create(
                                int advertId, String tariffPrice) {
                            // tariffPrice arrives as the caller's String and is passed on as such,
                            // directly after advertId.
                            return new tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel(advertId, tariffPrice, singletonCImpl.remotePaymentRepositoryImpl(), activityCImpl.currencyRepository(), singletonCImpl.profileInteractorImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.resourceManager(), singletonCImpl.systemProviderImpl(), singletonCImpl.eventTracker());
                        }
                    };

                    case 50: // tj.somon.somontj.ui.payment.phone.PaymentCodePresenter 
                    // A fresh presenter per get(). It combines singleton-level profile and
                    // scheduler bindings with activity-level currency and payment bindings.
                    return (T) new PaymentCodePresenter(singletonCImpl.profileInteractorImpl(), activityCImpl.currencyRepository(), activityCImpl.paymentInteractor(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker());

                    case 51: // tj.somon.somontj.ui.payment.phone.PaymentPhonePresenter 
                    // A fresh presenter per get(). Two of its three dependencies come from the
                    // activity component.
                    return (T) new PaymentPhonePresenter(singletonCImpl.prefManagerProvider.get(), activityCImpl.paymentInteractor(), activityCImpl.settingsInteractor());

                    case 52: // tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel create(
                                int advertId, String removeType) {
                            // Caller values follow the activity-level interactor in create()
                            // order.
                            return new tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel(activityCImpl.advertInteractor(), advertId, removeType);
                        }
                    };

                    case 53: // tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel create(
                                String path) {
                            // path goes last after the survey repository.
                            return new tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel(singletonCImpl.surveyRepositoryImpl(), path);
                        }
                    };

                    case 54: // tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel create(
                                int advertId, boolean needShowHistory, TariffEntity tariff,
                                String slug) {
                            // Four caller values lead, followed by nine dependencies from the
                            // singleton and activity components.
                            return new tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel(advertId, needShowHistory, tariff, slug, singletonCImpl.profileInteractorImpl(), activityCImpl.paymentInteractor(), activityCImpl.settingsInteractor(), singletonCImpl.categoryInteractorImpl(), activityCImpl.advertInteractor(), activityCImpl.cityInteractor(), singletonCImpl.eventTracker(), singletonCImpl.locationFilterRepositoryImpl(), singletonCImpl.personalStatisticsRepositoryImpl());
                        }
                    };

                    case 55: // tj.somon.somontj.ui.personal.list.PersonalListViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.personal.list.PersonalListViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.personal.list.PersonalListViewModel create(
                                AdvertStatus tab) {
                            // tab goes last and picks which advert status the list is built for.
                            return new tj.somon.somontj.ui.personal.list.PersonalListViewModel(singletonCImpl.personalRepositoryImpl(), singletonCImpl.resourceManager(), activityCImpl.advertInteractor(), tab);
                        }
                    };

                    case 56: // tj.somon.somontj.ui.recommendation.RecommendationViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.recommendation.RecommendationViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.recommendation.RecommendationViewModel create(
                                ) {
                            // No caller values. The city interactor is the only activity-level
                            // dependency.
                            return new tj.somon.somontj.ui.recommendation.RecommendationViewModel(singletonCImpl.recommendationRepositoryImpl(), singletonCImpl.liteAdInteractor(), singletonCImpl.eventTracker(), activityCImpl.cityInteractor());
                        }
                    };

                    case 57: // tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel create(
                                ) {
                            // Branches 57, 58 and 59 each take only settingsRepositoryImpl() and
                            // no caller values.
                            return new tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel(singletonCImpl.settingsRepositoryImpl());
                        }
                    };

                    case 58: // tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel create(
                                ) {
                            return new tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel(singletonCImpl.settingsRepositoryImpl());
                        }
                    };

                    case 59: // tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel create(
                                ) {
                            return new tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel(singletonCImpl.settingsRepositoryImpl());
                        }
                    };

                    case 60: // tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel create(
                                ) {
                            // notificationProvider() is activity-level; the rest is
                            // singleton-level.
                            return new tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel(singletonCImpl.notificationsRepositoryImpl(), activityCImpl.notificationProvider(), singletonCImpl.eventTracker(), singletonCImpl.resourceManager());
                        }
                    };

                    case 61: // tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel create(
                                com.syverix.bdui.items.domain.notifications.ItemTopic topic) {
                            // topic leads, followed by three singleton-level dependencies.
                            return new tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel(topic, singletonCImpl.notificationsRepositoryImpl(), singletonCImpl.resourceManager(), singletonCImpl.eventTracker());
                        }
                    };

                    case 62: // tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel create(
                                String language) {
                            // language goes last, after four singleton-level bindings that include
                            // the server time provider.
                            return new tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel(singletonCImpl.prefManagerProvider.get(), singletonCImpl.settingsRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.serverTimeProvider.get(), language);
                        }
                    };

                    case 63: // tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel.Factory 
                    return (T) new tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel.Factory() {
                        @Override
                        public tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel create(
                                int currentThemeCode) {
                            // currentThemeCode goes last. It is an int taken from the caller
                            // rather than read from preferences here.
                            return new tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel(activityCImpl.settingsInteractor(), singletonCImpl.settingsRepositoryImpl(), singletonCImpl.profileInteractorImpl(), singletonCImpl.prefManagerProvider.get(), singletonCImpl.emongoliaRepositoryImpl(), currentThemeCode);
                        }
                    };

                    // An unknown id is a programming error, so it fails at once with the id in the
                    // message instead of returning null. A null would only break later, far from
                    // its cause.
                    default: throw new AssertionError(id);
                }
            }
        }
    }
}
