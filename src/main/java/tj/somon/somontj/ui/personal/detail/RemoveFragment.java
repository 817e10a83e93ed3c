/*
 * Runs the first step of removing or hiding the user's advert. It reads the advert, its control
 * tag and the removal type from the fragment arguments, fills in the explanatory texts, and turns
 * each of the four reason checkboxes into an action. Reasons 1, 2 and 4 push a RemoveSaleFragment
 * carrying that number through the parent RemoveFlowFragment's navigator. Reason 3 calls the
 * flow's presenter directly. Reason 1 may first go through FeedbackManager's rating dialog. The
 * fragment must be hosted inside a RemoveFlowFragment, because the presenter and the navigator are
 * both taken from it.
 */
package tj.somon.somontj.ui.personal.detail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import java.util.Locale;

import net.syverix.jacars.R;

import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Forward;
import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import tj.somon.somontj.databinding.FragmentRemoveAdBinding;
import tj.somon.somontj.domain.entity.Control;
import tj.somon.somontj.domain.entity.MyAdvert;
import tj.somon.somontj.presentation.my.advert.delete.RemoveView;
import tj.somon.somontj.ui.BaseActivity;
import tj.somon.somontj.ui.common.BaseFragment;
import tj.somon.somontj.utils.Networks;

public class RemoveFragment extends BaseFragment implements RemoveView {

    private MyAdvert mAdvert;
    private Control mTag;
    private RemoveType mRemoveType;

    /**
     * The bundle keys here must match the ones read in onCreateView. The type is stored as its
     * enum name so that RemoveType.valueOf can restore it.
     */
    public static Fragment newInstance(MyAdvert aMyAdvert, Control aTag, RemoveType aType) {
        Fragment fragment = new RemoveFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("net.syverix.jacars.advert", aMyAdvert);
        bundle.putSerializable("net.syverix.jacars.tag", aTag);
        bundle.putString("net.syverix.jacars.type", aType.name());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final FragmentRemoveAdBinding binding = FragmentRemoveAdBinding.inflate(getLayoutInflater());
        final ConstraintLayout root = binding.getRoot();

        // The arguments are read again each time the view is created, so the three fields are
        // restored after the fragment is recreated.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mAdvert = (MyAdvert) arguments.getSerializable("net.syverix.jacars.advert");
            mTag = (Control) arguments.getSerializable("net.syverix.jacars.tag");
            mRemoveType = RemoveType.valueOf(arguments.getString("net.syverix.jacars.type"));
        }

        // A popup message from the tag wins whenever it is non-empty. Only a null or empty message
        // falls back to the hide or delete default text, chosen by mRemoveType.
        String popupMessage = mTag.getPopupMessage();
        if (TextUtils.isEmpty(popupMessage)) {
            if (mRemoveType == RemoveType.TYPE_HIDE) {
                binding.tvAdditionalInfo.setText(R.string.personal_advert_hide_message);
            } else {
                binding.tvAdditionalInfo.setText(R.string.personal_advert_delete_message);
            }
        } else {
            binding.tvAdditionalInfo.setText(popupMessage);
        }

        if (mRemoveType == RemoveType.TYPE_HIDE) {
            binding.tvReasonInfo.setText(R.string.personal_advert_hide_description);
        } else {
            binding.tvReasonInfo.setText(R.string.personal_advert_delete_description);
        }

        // The checkboxes map to reasons 1 to 4. For 1, 2 and 4, RemoveSaleFragment uses the number
        // to pick its texts and the presenter call made on confirm. Reason 3 has no follow-up
        // screen.
        binding.cbSell1.setOnClickListener(view -> onSellOurService());
        binding.cbSell2.setOnClickListener(view -> onSellOtherPlace());
        binding.cbSell3.setOnClickListener(view -> onChangeMidSell());
        binding.cbSell4.setOnClickListener(view -> onSellAnotherVariant());

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity) requireActivity()).enableToolbarWithHomeAsUp();
    }

    /**
     * The cast requires the parent fragment to be a RemoveFlowFragment. Every presenter and
     * navigator access in this class goes through it.
     */
    protected RemoveFlowFragment getFlowFragment() {
        return (RemoveFlowFragment) getParentFragment();
    }

    /**
     * If feedback was already sent, the dialog is skipped and the sale-details screen opens with
     * sell type 1. Otherwise FeedbackManager gets two callbacks. One reports the sale with null
     * history text. The other sends the built feedback and hands launchMarket to the presenter as
     * its follow-up action.
     */
    void onSellOurService() {
        FeedbackManager feedbackManager = FeedbackManager.INSTANCE;

        if (feedbackManager.isFeedbackSended()) {
            // Forward adds the new screen to the flow's navigation stack, so back returns here.
            getNavigator().applyCommands(new Command[]{new Forward(FragmentScreen.Companion.invoke(null, true,
                    factory -> RemoveSaleFragment.newInstance(mAdvert, mTag, mRemoveType, 1)))});

            return;
        }

        feedbackManager.showFeedbackDialogIfNeeded(requireActivity(), () -> {
            getFlowFragment().mRemovePresenter.onSellOurService(null);
            return null;
        }, feedbackData -> {
            getFlowFragment().mRemovePresenter.onSendFeedback(prepareFeedbackRequest(feedbackData), this::launchMarket);
            return null;
        });
    }

    /**
     * The store app's market: URI is tried first. If no activity can handle it,
     * ActivityNotFoundException triggers the web store page for the same package id instead. The
     * flags open the listing as a separate document task that is not kept in history.
     */
    private void launchMarket() {
        final String appPackageName = requireContext().getPackageName();

        try {
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Combines the user's star count and text with device facts: default-locale country and
     * language, local IP address, device model and OS release. The remaining fixed platform,
     * version and package strings are added as they stand.
     */
    private FeedbackModel prepareFeedbackRequest(FeedbackData aFeedbackData) {
        return new FeedbackModel(aFeedbackData.getCountOfStars(),
                aFeedbackData.getFeedbackText(),
                Locale.getDefault().getCountry(),
                Networks.getLocalIpAddress(requireContext()),
                Build.MODEL,
                "Android",
                Build.VERSION.RELEASE,
                Locale.getDefault().getLanguage(),
                "4.2.3",
                "net.syverix.jacars",
                String.valueOf(42300));
    }

    void onSellOtherPlace() {
        getNavigator().applyCommands(new Command[]{new Forward(FragmentScreen.Companion.invoke(null, true,
                factory -> RemoveSaleFragment.newInstance(mAdvert, mTag, mRemoveType, 2)))});
    }

    /**
     * Changing one's mind needs no extra input, so the presenter is told at once and no screen is
     * pushed.
     */
    void onChangeMidSell() {
        getFlowFragment().mRemovePresenter.onChangedMindSell();
    }

    void onSellAnotherVariant() {
        getNavigator().applyCommands(new Command[]{new Forward(FragmentScreen.Companion.invoke(null, true,
                factory -> RemoveSaleFragment.newInstance(mAdvert, mTag, mRemoveType, 4)))});
    }

    /**
     * The navigator belongs to the flow fragment, so the commands act on the flow's own screen
     * stack.
     */
    private Navigator getNavigator() {
        return getFlowFragment().mNavigator;
    }

    public interface ILaunchMarket {
        void onLaunchMarket();
    }
}
