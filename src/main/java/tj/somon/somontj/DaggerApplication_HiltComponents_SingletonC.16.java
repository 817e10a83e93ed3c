package tj.somon.somontj;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import com.syverix.core.ActionManager;
import com.syverix.postad.internal.PostAdActivity;
import com.syverix.presentation.AppViewModel;
import com.syverix.presentation.map.MapBoxViewModel;
import com.syverix.presentation.newbuilding.map.util.MapboxArgs;
import com.syverix.presentation.vin.VinScannerActivity;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tj.somon.somontj.di.module.AuthorNavigatorImpl;
import tj.somon.somontj.di.module.SellerCabinetNavigatorImpl;
import tj.somon.somontj.di.module.SellerCardNavigatorImpl;
import tj.somon.somontj.presentation.vin.EditVinViewModel;
import tj.somon.somontj.ui.BaseActivity_MembersInjector;
import tj.somon.somontj.ui.chat.common.ChatInfo;
import tj.somon.somontj.ui.chat.user.ChatViewModel;
import tj.somon.somontj.ui.detail.cv.CvMVP;
import tj.somon.somontj.ui.detail.cv.CvPresenter;
import tj.somon.somontj.ui.filter.AdFilter;
import tj.somon.somontj.ui.filter.filterredesign.FiltersActivity;
import tj.somon.somontj.ui.filter.viewmodel.FilterLocationViewModel;
import tj.somon.somontj.ui.filter.viewmodel.FiltersViewModelV1;
import tj.somon.somontj.ui.geopoint.util.GeoPointArgs;
import tj.somon.somontj.ui.geopoint.viewmodel.GeoPointViewModel;
import tj.somon.somontj.ui.payment.NewPaymentActivity;
import tj.somon.somontj.ui.payment.NewPaymentActivity_MembersInjector;
import tj.somon.somontj.ui.settings.RemoveAccountActivity;
import tj.somon.somontj.ui.settings.RemoveAccountActivity_MembersInjector;

public final class DaggerApplication_HiltComponents_SingletonC {

    private static final class ActivityCImpl extends Application_HiltComponents.ActivityC {

        private final Activity activity;
        /**
         * Lets the nested SwitchingProvider reach members of this activity component, such as the
         * held Activity.
         */
        private final ActivityCImpl activityCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Injects nothing, so the activity is left as it was passed in.
         */
        @Override
        public void injectFiltersActivity(final FiltersActivity filtersActivity) {
        }

        @Override
        public void injectPostAdActivity(final PostAdActivity postAdActivity) {
        }

        @Override
        public void injectVinScannerActivity(final VinScannerActivity vinScannerActivity) {
        }

        /**
         * Only the event tracker is set on NewPaymentActivity. No BaseActivity injector is called
         * here.
         */
        private NewPaymentActivity injectNewPaymentActivity2(final NewPaymentActivity instance) {
            NewPaymentActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
            return instance;
        }

        /**
         * BaseActivity members are set before the RemoveAccountActivity ones, so superclass fields
         * are in place first. The event tracker is passed to both the base injector and the
         * subclass injector, and each call asks the singleton component again.
         */
        private RemoveAccountActivity injectRemoveAccountActivity2(final RemoveAccountActivity instance) {
            BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
            BaseActivity_MembersInjector
                    .injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
            RemoveAccountActivity_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
            RemoveAccountActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
            return instance;
        }

        /**
         * Serves every binding of this activity component through one class, picking the binding
         * by id. Each id must be paired with the type the caller asks for as T, because get()
         * casts without a check. An id outside 0 to 11 throws AssertionError carrying that id.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {

            private final int id;
            private final SingletonCImpl singletonCImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final ActivityCImpl activityCImpl;

            SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl
                    activityCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.activityCImpl = activityCImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                // Every call builds a new object. Nothing here is kept between calls, so two get()
                // calls on the same id give two instances.
                switch (id) {

                    case 0: {
                        return (T) new MapBoxViewModel.Factory() {

                            @Override
                            public MapBoxViewModel create(MapboxArgs args) {
                                return new MapBoxViewModel(args);
                            }
                        };
                    }

                    case 1: {
                        return (T) new SellerCardNavigatorImpl(singletonCImpl.prefManagerProvider.get());
                    }

                    case 2: {
                        return (T) new AuthorNavigatorImpl();
                    }

                    case 3: {
                        return (T) new AppViewModel.Factory() {

                            @Override
                            public AppViewModel create() {
                                // Each AppViewModel gets its own new ActionManager, while the
                                // settings repository and preference manager come from the
                                // singleton component.
                                return new AppViewModel(singletonCImpl.settingsRepositoryImpl(), singletonCImpl.prefManagerProvider
                                        .get(), new ActionManager<>());
                            }
                        };
                    }

                    case 4: {
                        return (T) new EditVinViewModel.Factory() {

                            // advertId is supplied by the caller at create time. The repository
                            // and scheduler are filled in from the singleton component.
                            @Override
                            public EditVinViewModel create(int advertId) {
                                return new EditVinViewModel(advertId, singletonCImpl.vinRepositoryImpl(), singletonCImpl
                                        .provideSchedulerProvider.get());
                            }
                        };
                    }

                    case 5: {
                        return (T) new ChatViewModel.Factory() {

                            @Override
                            public ChatViewModel create(ChatInfo info) {
                                return new ChatViewModel(singletonCImpl.prefManagerProvider.get(), singletonCImpl.chatMessageFactoryProvider.get(), singletonCImpl.chatRepositoryImpl(), singletonCImpl.categoryRepository(), singletonCImpl.emongoliaRepositoryImpl(), singletonCImpl.settingsRepositoryImpl(), singletonCImpl.eventTracker(), singletonCImpl.provideSchedulerProvider.get(), info);
                            }
                        };
                    }

                    case 6: {
                        return (T) new tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel.Factory() {

                            @Override
                            public tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel create(android.app.Application application) {
                                return new tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel(application, singletonCImpl.prefManagerProvider.get());
                            }
                        };
                    }

                    case 7: {
                        return (T) new CvPresenter.Factory() {

                            @Override
                            public CvPresenter create(LifecycleOwner mLifecycleOwner, CvMVP.View mView, CvMVP.Model mModel) {
                                return new CvPresenter(singletonCImpl.profileInteractorImpl(), singletonCImpl.eventTracker(), mLifecycleOwner, mView, mModel);
                            }
                        };
                    }

                    case 8: {
                        return (T) new FilterLocationViewModel.Factory() {

                            @Override
                            public FilterLocationViewModel create() {
                                // Unlike the other factories, this mixes singleton bindings with
                                // cityInteractor and the UI state manager taken from this activity
                                // component.
                                return new FilterLocationViewModel(singletonCImpl.adsInteractorProvider.get(), activityCImpl
                                        .cityInteractor(), singletonCImpl.settingsRepositoryImpl(), singletonCImpl.resourceManager
                                        (), activityCImpl.uIStateManagerOfFilterLocationState(), singletonCImpl.prefManagerProvider.get());
                            }
                        };
                    }

                    case 9: {
                        return (T) new FiltersViewModelV1.Factory() {

                            @Override
                            public FiltersViewModelV1 create(AdFilter adFilter) {
                                return new FiltersViewModelV1(singletonCImpl.categoryRepository(), adFilter);
                            }
                        };
                    }

                    case 10: {
                        return (T) new GeoPointViewModel.Factory() {

                            @Override
                            public GeoPointViewModel create(GeoPointArgs args) {
                                return new GeoPointViewModel(args);
                            }
                        };
                    }

                    // Wraps the Activity this component was built for, so the navigator is tied to
                    // that one activity and cannot be shared across activities.
                    case 11: {
                        return (T) new SellerCabinetNavigatorImpl(activityCImpl.activity);
                    }

                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    private static final class ActivityCBuilder implements Application_HiltComponents.ActivityC.Builder {

        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private Activity activity;

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(final Activity activity) {
            // A null activity is rejected here, at the call, rather than later at build().
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public Application_HiltComponents.ActivityC build() {
            // Fails if activity() was never called. Each build() makes a new ActivityCImpl that
            // shares the same singleton and retained components.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }
}
