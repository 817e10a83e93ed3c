package tj.somon.somontj;

import com.syverix.advert.review.presentation.ReviewFlowFragment;
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationFlowFragment;
import dagger.internal.Provider;
import tj.somon.somontj.newproject.presentation.NewCategoriesFlowFragment;
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment;
import tj.somon.somontj.ui.listing.author.AuthorFragment;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionFragment;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionFragment_MembersInjector;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionPresenter;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenFragment;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenFragment_MembersInjector;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListFragment;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListFragment_MembersInjector;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletFragment;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletFragment_MembersInjector;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel;
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment;
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment_MembersInjector;
import tj.somon.somontj.ui.payment.phone.PaymentCodePresenter;
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment;
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment_MembersInjector;
import tj.somon.somontj.ui.payment.phone.PaymentPhonePresenter;
import tj.somon.somontj.ui.personal.PersonalCabinetFragment;
import tj.somon.somontj.ui.personal.PersonalCabinetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardFragment;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardFragment_MembersInjector;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel;
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment;
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment_MembersInjector;
import tj.somon.somontj.ui.personal.list.PersonalListViewModel;
import tj.somon.somontj.ui.recommendation.RecommendationDialogFragment;
import tj.somon.somontj.ui.recommendation.RecommendationDialogFragment_MembersInjector;
import tj.somon.somontj.ui.recommendation.RecommendationViewModel;
import tj.somon.somontj.ui.settings.ProfileEditFragment;
import tj.somon.somontj.ui.settings.ProfileEditFragment_MembersInjector;
import tj.somon.somontj.ui.settings.ProfileFragment;
import tj.somon.somontj.ui.settings.ProfileFragment_MembersInjector;
import tj.somon.somontj.ui.settings.RemoveAccountFragment;
import tj.somon.somontj.ui.settings.RemoveAccountFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneFragment;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeFragment;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsFragment;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicBottomSheetFragment;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageDialog;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageDialog_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageFragment;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel;

public final class DaggerApplication_HiltComponents_SingletonC {

  // Fragment-level component: wires view-model factories and presenters into fragments and
  // supplies empty entry points for fragments that need no injection.
  private static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    /**
     * Self-reference kept so nested providers and child wiring can receive this component through
     * the same parameter shape as the outer components.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Every inject method below dereferences its provider field, so each of these fields must be
     * assigned before the first injection; an unassigned field ends in a NullPointerException
     * inside the matching inject method.
     */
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

    Provider<SettingsViewModel.Factory> factoryProvider60;

    /**
     * The presenter providers are handed to fragments unresolved, unlike the view-model factory
     * providers above, which are resolved at injection time.
     */
    Provider<PaymentCodePresenter> paymentCodePresenterProvider;

    Provider<PaymentPhonePresenter> paymentPhonePresenterProvider;

    Provider<QPayPaymentInstructionPresenter> qPayPaymentInstructionPresenterProvider;

    /**
     * These fragments declare no injected members, so their entry points leave the instance
     * untouched.
     */
    @Override
    public void injectAuthorFragment(AuthorFragment authorFragment) {
    }

    @Override
    public void injectSourceChooserFragment(SourceChooserFragment sourceChooserFragment) {
    }

    @Override
    public void injectNewCategoriesFlowFragment(
        NewCategoriesFlowFragment newCategoriesFlowFragment) {
    }

    @Override
    public void injectHomeEvaluationFlowFragment(
        HomeEvaluationFlowFragment homeEvaluationFlowFragment) {
    }

    @Override
    public void injectReviewFlowFragment(ReviewFlowFragment reviewFlowFragment) {
    }

    /**
     * Returns the same instance it was given, after setting its members, so a caller can inject
     * and use the fragment in one expression.
     */
    private QPayPaymentInstructionFragment injectQPayPaymentInstructionFragment2(
        QPayPaymentInstructionFragment instance) {
      // The presenter Provider itself is stored, not an instance, so the fragment decides when,
      // and how often, a presenter is obtained.
      QPayPaymentInstructionFragment_MembersInjector.injectPresenterProvider(instance, qPayPaymentInstructionPresenterProvider);
      return instance;
    }

    private BillingScreenFragment injectBillingScreenFragment2(BillingScreenFragment instance) {
      // get() runs once per injection, so each fragment instance keeps the factory it received
      // here.
      BillingScreenFragment_MembersInjector.injectFactory(instance, factoryProvider46.get());
      BillingScreenFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    private PaymentsListFragment injectPaymentsListFragment2(PaymentsListFragment instance) {
      PaymentsListFragment_MembersInjector.injectFactory(instance, factoryProvider47.get());
      PaymentsListFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    private ReplenishingWalletFragment injectReplenishingWalletFragment2(
        ReplenishingWalletFragment instance) {
      ReplenishingWalletFragment_MembersInjector.injectFactory(instance, factoryProvider48.get());
      return instance;
    }

    private PaymentCodeFragment injectPaymentCodeFragment2(PaymentCodeFragment instance) {
      PaymentCodeFragment_MembersInjector.injectPresenterProvider(instance, paymentCodePresenterProvider);
      return instance;
    }

    private PaymentPhoneFragment injectPaymentPhoneFragment2(PaymentPhoneFragment instance) {
      PaymentPhoneFragment_MembersInjector.injectPresenterProvider(instance, paymentPhonePresenterProvider);
      return instance;
    }

    private PersonalCabinetFragment injectPersonalCabinetFragment2(
        PersonalCabinetFragment instance) {
      // The repository comes from the singleton component.
      PersonalCabinetFragment_MembersInjector.injectPersonalRepository(instance, singletonCImpl.personalRepositoryImpl());
      PersonalCabinetFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    private DeactivateAdvertSheetFragment injectDeactivateAdvertSheetFragment2(
        DeactivateAdvertSheetFragment instance) {
      DeactivateAdvertSheetFragment_MembersInjector.injectFactory(instance, factoryProvider49.get());
      return instance;
    }

    private DeactivateStepSheetFragment injectDeactivateStepSheetFragment2(
        DeactivateStepSheetFragment instance) {
      DeactivateStepSheetFragment_MembersInjector.injectFactory(instance, factoryProvider50.get());
      return instance;
    }

    private PersonalAdCardFragment injectPersonalAdCardFragment2(PersonalAdCardFragment instance) {
      // The feedback manager is injected before the factory.
      PersonalAdCardFragment_MembersInjector.injectFeedbackManager(instance, singletonCImpl.feedbackManagerImpl());
      PersonalAdCardFragment_MembersInjector.injectFactory(instance, factoryProvider51.get());
      return instance;
    }

    private PersonalAdListFragment injectPersonalAdListFragment2(PersonalAdListFragment instance) {
      PersonalAdListFragment_MembersInjector.injectFactory(instance, factoryProvider52.get());
      return instance;
    }

    private RecommendationDialogFragment injectRecommendationDialogFragment2(
        RecommendationDialogFragment instance) {
      // Both values come from the activity component, so this dialog is wired with objects
      // belonging to the activity that hosts it.
      RecommendationDialogFragment_MembersInjector.injectAppLauncher(instance, activityCImpl.appLauncher());
      RecommendationDialogFragment_MembersInjector.injectAuthorNavigator(instance, activityCImpl.bindAuthorNavigatorProvider.get());
      RecommendationDialogFragment_MembersInjector.injectFactory(instance, factoryProvider53.get());
      return instance;
    }

    private ProfileEditFragment injectProfileEditFragment2(ProfileEditFragment instance) {
      ProfileEditFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      ProfileEditFragment_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
      ProfileEditFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      ProfileEditFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      // Only the edit screen also receives the settings repository; the read-only profile screen
      // below does not.
      ProfileEditFragment_MembersInjector.injectSettingsRepository(instance, singletonCImpl.settingsRepositoryImpl());
      // The error handler comes from this fragment component, not from singletonCImpl.
      ProfileEditFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
      ProfileEditFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    /**
     * Same wiring as the edit screen minus the settings repository; a dependency added to one
     * screen is not picked up by the other.
     */
    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      ProfileFragment_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
      ProfileFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      ProfileFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      ProfileFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
      ProfileFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    private RemoveAccountFragment injectRemoveAccountFragment2(RemoveAccountFragment instance) {
      RemoveAccountFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      RemoveAccountFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    private AddNewPhoneFragment injectAddNewPhoneFragment2(AddNewPhoneFragment instance) {
      AddNewPhoneFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      AddNewPhoneFragment_MembersInjector.injectFactory(instance, factoryProvider54.get());
      return instance;
    }

    private VerifyPhoneFragment injectVerifyPhoneFragment2(VerifyPhoneFragment instance) {
      VerifyPhoneFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      VerifyPhoneFragment_MembersInjector.injectFactory(instance, factoryProvider55.get());
      return instance;
    }

    private VerifyDeleteCodeFragment injectVerifyDeleteCodeFragment2(
        VerifyDeleteCodeFragment instance) {
      VerifyDeleteCodeFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      VerifyDeleteCodeFragment_MembersInjector.injectFactory(instance, factoryProvider56.get());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment2(NotificationsFragment instance) {
      NotificationsFragment_MembersInjector.injectFactory(instance, factoryProvider57.get());
      return instance;
    }

    private TopicBottomSheetFragment injectTopicBottomSheetFragment2(
        TopicBottomSheetFragment instance) {
      TopicBottomSheetFragment_MembersInjector.injectFactory(instance, factoryProvider58.get());
      // The deeplink processor is taken from the singleton component, next to the fragment's own
      // view-model factory.
      TopicBottomSheetFragment_MembersInjector.injectInternalDeeplinkProcessor(instance, singletonCImpl.internalDeeplinkProcessorImpl());
      return instance;
    }

    /**
     * This dialog gets no view-model factory; it works directly with the preference manager and
     * the server time source.
     */
    private SelectLanguageDialog injectSelectLanguageDialog2(SelectLanguageDialog instance) {
      // Both values are read through singleton-level providers.
      SelectLanguageDialog_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      SelectLanguageDialog_MembersInjector.injectServerTimeProvider(instance, singletonCImpl.serverTimeProvider.get());
      return instance;
    }

    private SelectLanguageFragment injectSelectLanguageFragment2(SelectLanguageFragment instance) {
      SelectLanguageFragment_MembersInjector.injectFactory(instance, factoryProvider59.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      SettingsFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      SettingsFragment_MembersInjector.injectFactory(instance, factoryProvider60.get());
      // The notification provider is the only dependency here taken from the activity component;
      // the rest come from the singleton component or this component's own factory field.
      SettingsFragment_MembersInjector.injectNotificationProvider(instance, activityCImpl.notificationProvider());
      return instance;
    }

    /**
     * Provider keyed by an integer id that holds references to every enclosing component level,
     * from singleton down to this fragment component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final int id;

      /**
       * All four component references and the id are fixed at construction and never reassigned.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        throw new AssertionError(id);
      }
    }
  }
}
