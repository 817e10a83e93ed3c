/*
 * Declares the application-wide Dagger graph. The listed modules, plus whatever AnalyticsComponent
 * exposes, supply the bindings, and Dagger generates the implementation of this interface. Builder
 * methods open child graphs that can use every binding defined here. The remaining methods are
 * members-injection entry points: an activity, fragment, presenter, worker or service passes
 * itself to its inject overload, and Dagger fills its @Inject fields from this graph. Those fields
 * stay unset until that call has run.
 */
package tj.somon.somontj.di

import dagger.Component
import javax.inject.Singleton
import tj.somon.somontj.AppActivity
import tj.somon.somontj.EditAdActivity
import tj.somon.somontj.FreeRiseAdActivity
import tj.somon.somontj.PaidRiseAdvertActivity
import tj.somon.somontj.ReportActivity
import tj.somon.somontj.cloudMessaging.PushListenerService
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker
import tj.somon.somontj.di.advert.detail.AdComponent
import tj.somon.somontj.di.module.ApiServiceModule
import tj.somon.somontj.di.module.AppBindModule
import tj.somon.somontj.di.module.AppModule
import tj.somon.somontj.di.module.GlobalBindModule
import tj.somon.somontj.di.module.ProviderModule
import tj.somon.somontj.di.module.RepositoryModule
import tj.somon.somontj.di.module.RetrofitModule
import tj.somon.somontj.di.module.ViewModelModule
import tj.somon.somontj.di.module.WorkersBindModule
import tj.somon.somontj.di.my.advert.common.CommonAdComponent
import tj.somon.somontj.di.my.advert.history.HistoryAdComponent
import tj.somon.somontj.di.my.remove.RemoveActivityComponent
import tj.somon.somontj.di.my.remove.RemoveComponent
import tj.somon.somontj.di.payment.PaymentComponent
import tj.somon.somontj.favorite.FavoritesUploadWorker
import tj.somon.somontj.favorite.SavedSearchWorker
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter
import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter
import tj.somon.somontj.presentation.favorites.search.SearchPresenter
import tj.somon.somontj.presentation.launch.LaunchPresenter
import tj.somon.somontj.presentation.pay.PublishAdvertActivity
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment
import tj.somon.somontj.ui.AdvertBaseActivity
import tj.somon.somontj.ui.BaseActivity
import tj.somon.somontj.ui.EditAdImagesActivity
import tj.somon.somontj.ui.MapActivity
import tj.somon.somontj.ui.categories.CategoriesFlowFragment
import tj.somon.somontj.ui.categories.CategoriesFragment
import tj.somon.somontj.ui.categories.MainSearchFragment
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment
import tj.somon.somontj.ui.chat.AdminMessagesActivity
import tj.somon.somontj.ui.chat.banned.BannedChatUsersActivity
import tj.somon.somontj.ui.chat.rooms.RoomFragment
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity
import tj.somon.somontj.ui.city.ChoosePlaceActivity
import tj.somon.somontj.ui.city.ChoosePlaceFragment
import tj.somon.somontj.ui.detail.VideoViewActivity
import tj.somon.somontj.ui.detail.cv.CvPresenter
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment
import tj.somon.somontj.ui.favorites.FavoriteTabFragment
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment
import tj.somon.somontj.ui.filter.FilterLocationActivity
import tj.somon.somontj.ui.filter.FiltersActivity
import tj.somon.somontj.ui.launch.DebugFragment
import tj.somon.somontj.ui.launch.SplashFragment
import tj.somon.somontj.ui.listing.LineListingFragment
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.ListingPresenter
import tj.somon.somontj.ui.listing.author.AuthorActivity
import tj.somon.somontj.ui.listing.author.AuthorFlowFragment
import tj.somon.somontj.ui.login.ChangeNameDialogFragment
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.login.LogInFragment
import tj.somon.somontj.ui.login.LogInVerifyFragment
import tj.somon.somontj.ui.login.PinCodeCreateCommonFragment
import tj.somon.somontj.ui.main.MainFlowFragment
import tj.somon.somontj.ui.menu.MenuFragment
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment
import tj.somon.somontj.ui.personal.PersonalCabinetFragment
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment
import tj.somon.somontj.ui.settings.ProfileEditFragment
import tj.somon.somontj.ui.settings.ProfileFragment
import tj.somon.somontj.ui.settings.RemoveAccountActivity
import tj.somon.somontj.ui.settings.RemoveAccountFragment
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneFragment
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeFragment
import tj.somon.somontj.ui.settings.presentation.notification.NotificationFragment
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageFragment
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment
import tj.somon.somontj.workers.CategoriesWorker
import tj.somon.somontj.workers.DeviceInfoUploadWorker

@Singleton
@Component(
    modules = [
        (ApiServiceModule::class),
        (RepositoryModule::class),
        AppModule::class,
        RetrofitModule::class,
        ProviderModule::class,
        AppBindModule::class,
        GlobalBindModule::class,
        ViewModelModule::class,
        WorkersBindModule::class
    ],
    dependencies = [AnalyticsComponent::class]
)
/**
 * Each abstract method is either a subcomponent builder or a members-injection method. A new class
 * that needs injected fields needs its own overload, typed with that exact class.
 */
interface AppComponent {

    /**
     * Returning a subcomponent's Builder here makes it a child of this graph. Each component built
     * from the builder keeps its own scoped instances and shares this graph's singletons.
     */
    fun commonAdComponentBuilder(): CommonAdComponent.Builder

    fun adComponentBuilder(): AdComponent.Builder

    fun paymentComponentBuilder(): PaymentComponent.Builder

    /**
     * History advert objects are built inside HistoryAdComponent, so bindings declared only there
     * can't be injected through any inject method of this interface.
     */
    fun historyAdComponentBuilder() : HistoryAdComponent.Builder

    fun removeActivityComponentBuilder(): RemoveActivityComponent.Builder

    /**
     * RemoveActivityComponent and RemoveComponent are siblings under this graph. Instances held in
     * the scope of one are not seen by the other, although both share this graph's singletons.
     */
    fun removeComponentBuilder() : RemoveComponent.Builder

    /**
     * Dagger does not construct a presenter injected this way. It fills the fields of an existing
     * instance, so reading such a field before this call finds it uninitialised; a lateinit field
     * would throw.
     */
    fun inject(launchPresenter: LaunchPresenter)

    fun inject(mainSearchFragment: MainSearchFragment)

    fun inject(logInFragment: LogInFragment)

    fun inject(logInVerifyFragment: LogInVerifyFragment)

    /**
     * The activity and the fragment each have an overload. Injecting LogInActivity does not reach
     * LogInFragment or LogInVerifyFragment, so each must make its own call.
     */
    fun inject(logInActivity: LogInActivity)

    fun inject(changeNameDialogFragment: ChangeNameDialogFragment)

    fun inject(personalCabinetFragment: PersonalCabinetFragment)

    fun inject(personalAdListFragment: PersonalAdListFragment)

    fun inject(chatMessagesActivity: ChatMessagesActivity)

    /**
     * Dagger injects only the members of the declared parameter type and its supertypes. A
     * subclass whose call resolves to this overload gets BaseActivity's fields but none of its
     * own.
     */
    fun inject(baseActivity: BaseActivity)

    fun inject(categoriesFlowFragment: CategoriesFlowFragment)

    fun inject(categoriesFragment: CategoriesFragment)

    fun inject(menuFragment: MenuFragment)

    fun inject(freeRiseAdActivity: FreeRiseAdActivity)

    fun inject(paidRiseAdvertActivity: PaidRiseAdvertActivity)

    fun inject(editAdImagesActivity: EditAdImagesActivity)

    fun inject(advertBaseActivity: AdvertBaseActivity)

    fun inject(mapActivity: MapActivity)

    fun inject(removeAccountFragment: RemoveAccountFragment)

    fun inject(editAdActivity: EditAdActivity)

    fun inject(profileEditFragment: ProfileEditFragment)

    /**
     * Hosting this fragment in ChoosePlaceActivity does not inject it. The fragment must call this
     * overload itself.
     */
    fun inject(choosePlaceFragment: ChoosePlaceFragment)

    fun inject(choosePlaceActivity: ChoosePlaceActivity)

    fun inject(selectCategoryFlowFragment: SelectCategoryFlowFragment)

    fun inject(selectCategoryActivity: SelectCategoryActivity)

    fun inject(appActivity: AppActivity)

    /**
     * This call only fills the worker's fields from this graph; it does not schedule or run
     * anything.
     */
    fun inject(pushTokenUploadWorker: PushTokenUploadWorker)

    fun inject(roomFragment: RoomFragment)

    fun inject(translateBottomSheetFragment: TranslateBottomSheetFragment)

    /**
     * SearchPresenter and SavedSearchFragment are injected separately. A singleton they both
     * depend on is the same instance, while an unscoped binding gives each its own copy.
     */
    fun inject(searchPresenter: SearchPresenter)

    fun inject(verifyPhoneFragment: VerifyPhoneFragment)

    fun inject(addNewPhoneFragment: AddNewPhoneFragment)

    fun inject(filterLocationActivity: FilterLocationActivity)

    fun inject(verifyDeleteCodeFragment: VerifyDeleteCodeFragment)

    fun inject(deactivateAdvertSheetFragment: DeactivateAdvertSheetFragment)

    fun inject(deactivateStepSheetFragment: DeactivateStepSheetFragment)

    fun inject(savedSearchFragment: SavedSearchFragment)

    fun inject(filtersActivity: FiltersActivity)


    fun inject(notificationFragment: NotificationFragment)

    fun inject(debugFragment: DebugFragment)

    fun inject(tabSettingsFragment: SettingsFragment)

    fun inject(favoriteTabFragment: FavoriteTabFragment)

    fun inject(removeAccountActivity: RemoveAccountActivity)

    fun inject(authorActivity: AuthorActivity)

    fun inject(authorFlowFragment: AuthorFlowFragment)

    /**
     * Kotlin chooses the most specific overload for the argument's static type. A call typed as
     * LineListingFragment reaches the overload below even if that type also matches this one.
     */
    fun inject(listingFragment: ListingFragment)

    fun inject(lineListingFragment: LineListingFragment)

    fun inject(cvPresenter: CvPresenter)

    fun inject(adminMessagesActivity: AdminMessagesActivity)

    fun inject(bannedChatUsersActivity: BannedChatUsersActivity)

    fun inject(listingPresenter: ListingPresenter)

    fun inject(mainFlowFragment: MainFlowFragment)

    fun inject(docsVerificationSheetFragment: DocsVerificationSheetFragment)

    fun inject(publishAdvertActivity: PublishAdvertActivity)

    fun inject(defaultSettingsFragment: SelectLanguageFragment)

    /**
     * The parameter type picks the overload, and the parameter name plays no part in it.
     */
    fun inject(workerUploadFavorites: FavoritesUploadWorker)

    fun inject(deviceInfoWorker: DeviceInfoUploadWorker)

    fun inject(favoriteListPresenter: FavoriteListPresenter)

    fun inject(splashFragment: SplashFragment)

    fun inject(saveSearchWorker: SavedSearchWorker)

    fun inject(pinCodeCreateCommonFragment: PinCodeCreateCommonFragment)

    fun inject(PushListenerService: PushListenerService)

    fun inject(videoViewActivity: VideoViewActivity)

    fun inject(favoriteFlowFragment: FavoriteFlowFragment)

    /**
     * Dagger resolves this presenter's fields from the root graph alone, so bindings that exist
     * only in a child component are out of reach.
     */
    fun inject(categoryPresenter: SelectCategoryPresenter)

    fun inject(workerLoadCategories: CategoriesWorker)

    fun inject(profileFragment: ProfileFragment)

    /**
     * Because this activity is injected here and not through PaymentComponent, any binding that
     * lives only in PaymentComponent is unavailable to its fields.
     */
    fun inject(newPaymentActivity: NewPaymentActivity)

    /**
     * ReportActivity has fields of its own, which the BaseActivity overload would leave unset.
     */
    fun inject(reportActivity: ReportActivity)

}
