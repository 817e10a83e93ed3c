package tj.somon.somontj;

import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateFragment;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateFragment_MembersInjector;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateViewModel;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountBottomSheet;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountBottomSheet_MembersInjector;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheet;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheet_MembersInjector;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenViewModel;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateFragment;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateFragment_MembersInjector;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateViewModel;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportFragment;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportFragment_MembersInjector;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportViewModel;
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertBottomSheet;
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertBottomSheet_MembersInjector;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateFragment;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateFragment_MembersInjector;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateViewModel;
import com.syverix.postad.internal.flows.bdui.PostAdBduiFragment;
import com.syverix.postad.internal.flows.bdui.PostAdBduiFragment_MembersInjector;
import com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiFragment;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiFragment_MembersInjector;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiViewModel;
import com.syverix.postad.internal.flows.images.UploadImagesFlowFragment;
import com.syverix.postad.internal.flows.images.UploadImagesFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.images.UploadImagesViewModel;
import com.syverix.postad.internal.flows.imei.ImeiFlowFragment;
import com.syverix.postad.internal.flows.imei.ImeiFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.imei.ImeiFlowViewModel;
import com.syverix.postad.internal.flows.location.LocationFlowFragment;
import com.syverix.postad.internal.flows.location.LocationFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.location.LocationFlowViewModel;
import com.syverix.postad.internal.flows.video.UploadVideoFlowFragment;
import com.syverix.postad.internal.flows.video.UploadVideoFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.video.UploadVideoViewModel;
import com.syverix.postad.internal.flows.vin.VinFlowFragment;
import com.syverix.postad.internal.flows.vin.VinFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.vin.VinFlowViewModel;
import com.syverix.presentation.developer.DeveloperCardFragment;
import com.syverix.presentation.developer.DeveloperCardFragment_MembersInjector;
import com.syverix.presentation.developer.DeveloperCardViewModel;
import com.syverix.presentation.emongolia.EmongoliaAuthSheetFragment;
import com.syverix.presentation.emongolia.EmongoliaAuthSheetFragment_MembersInjector;
import com.syverix.presentation.emongolia.EmongoliaAuthViewModel;
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment;
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment_MembersInjector;
import com.syverix.presentation.emongolia.EmongoliaInfoViewModel;
import com.syverix.presentation.locationfilter.LocationFilterFragment;
import com.syverix.presentation.locationfilter.LocationFilterFragment_MembersInjector;
import com.syverix.presentation.locationfilter.LocationFilterViewModel;
import com.syverix.presentation.newbuilding.NewBuildingListFragment;
import com.syverix.presentation.newbuilding.NewBuildingListFragment_MembersInjector;
import com.syverix.presentation.newbuilding.NewBuildingListViewModel;
import com.syverix.presentation.newbuilding.bottomsheets.BrochuresBottomSheetFragment;
import com.syverix.presentation.newbuilding.bottomsheets.BrochuresBottomSheetFragment_MembersInjector;
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment;
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment_MembersInjector;
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentsContactsBottomSheetFragment;
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentsContactsBottomSheetFragment_MembersInjector;
import dagger.internal.Provider;
import tj.somon.somontj.model.system.AppSettingsLauncherImpl;
import tj.somon.somontj.ui.login.PinCodeCreateCommonFragment;
import tj.somon.somontj.ui.main.MainFlowFragment;
import tj.somon.somontj.ui.menu.MenuFragment;
import tj.somon.somontj.ui.mypackages.MyPackagesFragment;
import tj.somon.somontj.ui.payment.PaymentsFragment;
import tj.somon.somontj.ui.payment.instruction.PaymentInstructionFragment;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionFragment;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenFragment;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListFragment;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletFragment;
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment;
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment;
import tj.somon.somontj.ui.personal.PersonalCabinetFragment;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardFragment;
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment;
import tj.somon.somontj.ui.recommendation.RecommendationDialogFragment;
import tj.somon.somontj.ui.settings.ProfileEditFragment;
import tj.somon.somontj.ui.settings.ProfileFragment;
import tj.somon.somontj.ui.settings.RemoveAccountFragment;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneFragment;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeFragment;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsFragment;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicBottomSheetFragment;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageDialog;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageFragment;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment;

/**
 * Top-level singleton component. FragmentC instances keep a reference to it and reach shared
 * bindings through it.
 */
public final class DaggerApplication_HiltComponents_SingletonC {
  /**
   * Fragment-level injection: each public inject method forwards to a private helper that
   * supplies the view model factories and other dependencies for one fragment type.
   */
  private static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    /**
     * Dependencies that outlive a fragment (navigators, pref manager, event tracker, resources,
     * system provider) are taken from this shared singleton-level component instead of being built
     * per fragment.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * None of the factoryProvider fields is final or assigned in this class, so each must be set
     * before the helper that reads it runs. A field that is still null makes get() throw
     * NullPointerException while the fragment is being injected.
     */
    Provider<HomeEvaluationFeatureStateViewModel.Factory> factoryProvider;

    Provider<ImeiFlowViewModel.Factory> factoryProvider10;

    Provider<LocationFlowViewModel.Factory> factoryProvider11;

    Provider<UploadVideoViewModel.Factory> factoryProvider12;

    Provider<VinFlowViewModel.Factory> factoryProvider13;

    Provider<DeveloperCardViewModel.Factory> factoryProvider14;

    Provider<EmongoliaAuthViewModel.Factory> factoryProvider15;

    Provider<EmongoliaInfoViewModel.Factory> factoryProvider16;

    Provider<LocationFilterViewModel.Factory> factoryProvider17;

    Provider<NewBuildingListViewModel.Factory> factoryProvider18;

    /**
     * Read by two helpers, the max-reports sheet and the trusted-expert sheet, so its bound
     * factory type must suit both of them.
     */
    Provider<HomeEvaluationReachedMaxReportsCountViewModel.Factory> factoryProvider2;

    Provider<HomeEvaluationSelectScreenViewModel.Factory> factoryProvider3;

    Provider<HomeEvaluationQuestionStateViewModel.Factory> factoryProvider4;

    Provider<HomeEvaluationReportViewModel.Factory> factoryProvider5;

    Provider<HomeEvaluationUserInfoStateViewModel.Factory> factoryProvider6;

    Provider<PostAdBduiViewModel.Factory> factoryProvider7;

    Provider<PostAdFinalStepBduiViewModel.Factory> factoryProvider8;

    Provider<UploadImagesViewModel.Factory> factoryProvider9;

    @Override
    public void injectPinCodeCreateCommonFragment(PinCodeCreateCommonFragment pinCodeCreateCommonFragment) {
      // The helper's return value is discarded; injection works only through side effects on the
      // passed fragment.
      injectPinCodeCreateCommonFragment2(pinCodeCreateCommonFragment);
    }

    @Override
    public void injectMainFlowFragment(MainFlowFragment mainFlowFragment) {
      injectMainFlowFragment2(mainFlowFragment);
    }

    @Override
    public void injectMenuFragment(MenuFragment menuFragment) {
      injectMenuFragment2(menuFragment);
    }

    @Override
    public void injectMyPackagesFragment(MyPackagesFragment myPackagesFragment) {
      injectMyPackagesFragment2(myPackagesFragment);
    }

    @Override
    public void injectPaymentsFragment(PaymentsFragment paymentsFragment) {
      injectPaymentsFragment2(paymentsFragment);
    }

    @Override
    public void injectPaymentInstructionFragment(PaymentInstructionFragment paymentInstructionFragment) {
      injectPaymentInstructionFragment2(paymentInstructionFragment);
    }

    @Override
    public void injectQPayPaymentInstructionFragment(QPayPaymentInstructionFragment qPayPaymentInstructionFragment) {
      injectQPayPaymentInstructionFragment2(qPayPaymentInstructionFragment);
    }

    @Override
    public void injectBillingScreenFragment(BillingScreenFragment billingScreenFragment) {
      injectBillingScreenFragment2(billingScreenFragment);
    }

    @Override
    public void injectPaymentsListFragment(PaymentsListFragment paymentsListFragment) {
      injectPaymentsListFragment2(paymentsListFragment);
    }

    @Override
    public void injectReplenishingWalletFragment(ReplenishingWalletFragment replenishingWalletFragment) {
      injectReplenishingWalletFragment2(replenishingWalletFragment);
    }

    @Override
    public void injectPaymentCodeFragment(PaymentCodeFragment paymentCodeFragment) {
      injectPaymentCodeFragment2(paymentCodeFragment);
    }

    @Override
    public void injectPaymentPhoneFragment(PaymentPhoneFragment paymentPhoneFragment) {
      injectPaymentPhoneFragment2(paymentPhoneFragment);
    }

    @Override
    public void injectPersonalCabinetFragment(PersonalCabinetFragment personalCabinetFragment) {
      injectPersonalCabinetFragment2(personalCabinetFragment);
    }

    @Override
    public void injectDeactivateAdvertSheetFragment(DeactivateAdvertSheetFragment deactivateAdvertSheetFragment) {
      injectDeactivateAdvertSheetFragment2(deactivateAdvertSheetFragment);
    }

    @Override
    public void injectDeactivateStepSheetFragment(DeactivateStepSheetFragment deactivateStepSheetFragment) {
      injectDeactivateStepSheetFragment2(deactivateStepSheetFragment);
    }

    @Override
    public void injectPersonalAdCardFragment(PersonalAdCardFragment personalAdCardFragment) {
      injectPersonalAdCardFragment2(personalAdCardFragment);
    }

    @Override
    public void injectPersonalAdListFragment(PersonalAdListFragment personalAdListFragment) {
      injectPersonalAdListFragment2(personalAdListFragment);
    }

    @Override
    public void injectRecommendationDialogFragment(RecommendationDialogFragment recommendationDialogFragment) {
      injectRecommendationDialogFragment2(recommendationDialogFragment);
    }

    @Override
    public void injectProfileEditFragment(ProfileEditFragment profileEditFragment) {
      injectProfileEditFragment2(profileEditFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectRemoveAccountFragment(RemoveAccountFragment removeAccountFragment) {
      injectRemoveAccountFragment2(removeAccountFragment);
    }

    @Override
    public void injectAddNewPhoneFragment(AddNewPhoneFragment addNewPhoneFragment) {
      injectAddNewPhoneFragment2(addNewPhoneFragment);
    }

    @Override
    public void injectVerifyPhoneFragment(VerifyPhoneFragment verifyPhoneFragment) {
      injectVerifyPhoneFragment2(verifyPhoneFragment);
    }

    @Override
    public void injectVerifyDeleteCodeFragment(VerifyDeleteCodeFragment verifyDeleteCodeFragment) {
      injectVerifyDeleteCodeFragment2(verifyDeleteCodeFragment);
    }

    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
      injectNotificationsFragment2(notificationsFragment);
    }

    @Override
    public void injectTopicBottomSheetFragment(TopicBottomSheetFragment topicBottomSheetFragment) {
      injectTopicBottomSheetFragment2(topicBottomSheetFragment);
    }

    @Override
    public void injectSelectLanguageDialog(SelectLanguageDialog selectLanguageDialog) {
      injectSelectLanguageDialog2(selectLanguageDialog);
    }

    @Override
    public void injectSelectLanguageFragment(SelectLanguageFragment selectLanguageFragment) {
      injectSelectLanguageFragment2(selectLanguageFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    private HomeEvaluationFeatureStateFragment injectHomeEvaluationFeatureStateFragment2(
        HomeEvaluationFeatureStateFragment instance) {
      // get() is called at injection time, not when the fragment first uses the factory. Whether
      // two fragment instances share one factory depends on how this provider was created.
      HomeEvaluationFeatureStateFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
      return instance;
    }

    private HomeEvaluationReachedMaxReportsCountBottomSheet injectHomeEvaluationReachedMaxReportsCountBottomSheet2(
        HomeEvaluationReachedMaxReportsCountBottomSheet instance) {
      HomeEvaluationReachedMaxReportsCountBottomSheet_MembersInjector.injectFactory(instance, factoryProvider2.get());
      return instance;
    }

    private HomeEvaluationSelectScreenBottomSheet injectHomeEvaluationSelectScreenBottomSheet2(
        HomeEvaluationSelectScreenBottomSheet instance) {
      HomeEvaluationSelectScreenBottomSheet_MembersInjector.injectFactory(instance, factoryProvider3.get());
      return instance;
    }

    private HomeEvaluationQuestionStateFragment injectHomeEvaluationQuestionStateFragment2(
        HomeEvaluationQuestionStateFragment instance) {
      HomeEvaluationQuestionStateFragment_MembersInjector.injectFactory(instance, factoryProvider4.get());
      return instance;
    }

    private HomeEvaluationReportFragment injectHomeEvaluationReportFragment2(
        HomeEvaluationReportFragment instance) {
      HomeEvaluationReportFragment_MembersInjector.injectFactory(instance, factoryProvider5.get());
      return instance;
    }

    private HomeEvaluationTrustedExpertBottomSheet injectHomeEvaluationTrustedExpertBottomSheet2(
        HomeEvaluationTrustedExpertBottomSheet instance) {
      // This sheet takes its factory from factoryProvider2, the same provider the max-reports
      // sheet uses, so rebinding or reassigning that field changes what both sheets receive.
      HomeEvaluationTrustedExpertBottomSheet_MembersInjector.injectFactory(instance, factoryProvider2.get());
      return instance;
    }

    private HomeEvaluationUserInfoStateFragment injectHomeEvaluationUserInfoStateFragment2(
        HomeEvaluationUserInfoStateFragment instance) {
      HomeEvaluationUserInfoStateFragment_MembersInjector.injectFactory(instance, factoryProvider6.get());
      return instance;
    }

    /**
     * Each helper returns the same instance it was given, after setting fields on it. The public
     * forwarders ignore that return value.
     */
    private PostAdBduiFragment injectPostAdBduiFragment2(PostAdBduiFragment instance) {
      PostAdBduiFragment_MembersInjector.injectFactory(instance, factoryProvider7.get());
      return instance;
    }

    private PostAdFinalStepBduiFragment injectPostAdFinalStepBduiFragment2(
        PostAdFinalStepBduiFragment instance) {
      PostAdFinalStepBduiFragment_MembersInjector.injectFactory(instance, factoryProvider8.get());
      // A new AppSettingsLauncherImpl is built on each injection, so every fragment instance holds
      // its own launcher and nothing is shared between instances or with the singleton component.
      PostAdFinalStepBduiFragment_MembersInjector.injectAppSettingLauncher(instance, new AppSettingsLauncherImpl());
      return instance;
    }

    private UploadImagesFlowFragment injectUploadImagesFlowFragment2(
        UploadImagesFlowFragment instance) {
      UploadImagesFlowFragment_MembersInjector.injectFactory(instance, factoryProvider9.get());
      // Resources come from the singleton component's resourceManager() call each time a fragment
      // is injected. The factory is set first, but neither setter reads the other's value.
      UploadImagesFlowFragment_MembersInjector.injectResources(instance, singletonCImpl.resourceManager());
      return instance;
    }

    private ImeiFlowFragment injectImeiFlowFragment2(ImeiFlowFragment instance) {
      ImeiFlowFragment_MembersInjector.injectFactory(instance, factoryProvider10.get());
      // Like the final-step fragment, this one receives a new launcher on each call rather than
      // one taken from a provider.
      ImeiFlowFragment_MembersInjector.injectAppSettingLauncher(instance, new AppSettingsLauncherImpl());
      return instance;
    }

    private LocationFlowFragment injectLocationFlowFragment2(LocationFlowFragment instance) {
      // The navigator comes from a provider held by the singleton component, not by this fragment
      // component. Its lifetime therefore follows that provider, not the fragment.
      LocationFlowFragment_MembersInjector.injectLocationFlowNavigator(instance, singletonCImpl.bindLocationFlowNavigatorProvider.get());
      LocationFlowFragment_MembersInjector.injectFactory(instance, factoryProvider11.get());
      return instance;
    }

    private UploadVideoFlowFragment injectUploadVideoFlowFragment2(UploadVideoFlowFragment instance) {
      UploadVideoFlowFragment_MembersInjector.injectFactory(instance, factoryProvider12.get());
      // A new launcher is created per injection, as for the IMEI and final-step fragments.
      UploadVideoFlowFragment_MembersInjector.injectAppSettingLauncher(instance, new AppSettingsLauncherImpl());
      return instance;
    }

    private VinFlowFragment injectVinFlowFragment2(VinFlowFragment instance) {
      // The navigator is read from the singleton component's provider before the factory is set;
      // neither injection call uses the other's value.
      VinFlowFragment_MembersInjector.injectFlowNavigator(instance, singletonCImpl.bindVinFlowNavigatorImplProvider.get());
      VinFlowFragment_MembersInjector.injectFactory(instance, factoryProvider13.get());
      return instance;
    }

    private DeveloperCardFragment injectDeveloperCardFragment2(DeveloperCardFragment instance) {
      DeveloperCardFragment_MembersInjector.injectFactory(instance, factoryProvider14.get());
      return instance;
    }

    private EmongoliaAuthSheetFragment injectEmongoliaAuthSheetFragment2(
        EmongoliaAuthSheetFragment instance) {
      EmongoliaAuthSheetFragment_MembersInjector.injectFactory(instance, factoryProvider15.get());
      return instance;
    }

    private EmongoliaInfoSheetFragment injectEmongoliaInfoSheetFragment2(
        EmongoliaInfoSheetFragment instance) {
      EmongoliaInfoSheetFragment_MembersInjector.injectFactory(instance, factoryProvider16.get());
      return instance;
    }

    private LocationFilterFragment injectLocationFilterFragment2(LocationFilterFragment instance) {
      LocationFilterFragment_MembersInjector.injectFactory(instance, factoryProvider17.get());
      return instance;
    }

    private NewBuildingListFragment injectNewBuildingListFragment2(NewBuildingListFragment instance) {
      NewBuildingListFragment_MembersInjector.injectFactory(instance, factoryProvider18.get());
      return instance;
    }

    private BrochuresBottomSheetFragment injectBrochuresBottomSheetFragment2(
        BrochuresBottomSheetFragment instance) {
      // The system provider is obtained from the singleton component on every injection. This
      // sheet receives no view model factory, only this dependency.
      BrochuresBottomSheetFragment_MembersInjector.injectSystemProvider(instance, singletonCImpl.systemProviderImpl());
      return instance;
    }

    private DeveloperContactsBottomSheetFragment injectDeveloperContactsBottomSheetFragment2(
        DeveloperContactsBottomSheetFragment instance) {
      DeveloperContactsBottomSheetFragment_MembersInjector.injectSystemProvider(instance, singletonCImpl.systemProviderImpl());
      DeveloperContactsBottomSheetFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      // Three dependencies are set from the singleton component. The pref manager comes through a
      // provider field, while the other two come through method calls, so a change to one binding
      // does not move the others.
      DeveloperContactsBottomSheetFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      return instance;
    }

    private AgentsContactsBottomSheetFragment injectAgentsContactsBottomSheetFragment2(
        AgentsContactsBottomSheetFragment instance) {
      // Only the event tracker is injected here. This sheet has no factory or system provider,
      // unlike the developer-contacts sheet.
      AgentsContactsBottomSheetFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }
  }
}
