/*
 * Runs the second step of the removal flow. It asks for free-text details about the sale reason
 * chosen in RemoveFragment. The sell type stored in the arguments picks the title and info texts
 * and decides which presenter method the confirm button calls. The keyboard opens on entry. Back
 * hides it and hands control to the flow's presenter, which it reaches through the parent
 * RemoveFlowFragment.
 */
package tj.somon.somontj.ui.personal.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import net.syverix.jacars.R;

import tj.somon.somontj.databinding.FragmentRemoveSaleAdBinding;
import tj.somon.somontj.domain.entity.Control;
import tj.somon.somontj.domain.entity.MyAdvert;
import tj.somon.somontj.ui.BackButtonListener;
import tj.somon.somontj.ui.common.BaseFragment;
import tj.somon.somontj.utils.DeviceUtil;

public class RemoveSaleFragment extends BaseFragment implements BackButtonListener {

    /**
     * The binding is kept as a field because back handling and onSend read the edit text after
     * onCreateView returns.
     */
    private FragmentRemoveSaleAdBinding binding;
    private int mSellType;

    public static Fragment newInstance(MyAdvert aMyAdvert, Control aTag, RemoveType aType, int aSellType) {
        Fragment fragment = new RemoveSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("net.syverix.jacars.advert", aMyAdvert);
        bundle.putSerializable("net.syverix.jacars.tag", aTag);
        bundle.putString("net.syverix.jacars.type", aType.name());
        bundle.putInt("net.syverix.jacars.sell_type", aSellType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentRemoveSaleAdBinding.inflate(getLayoutInflater());
        final ConstraintLayout root = binding.getRoot();

        // A missing key defaults to 1. For example, sell type 2 sets the "other place" texts, and
        // onSend then calls onSellAnotherService. Type 3 leaves the layout's own texts in place.
        mSellType = getArguments().getInt("net.syverix.jacars.sell_type", 1);

        if (mSellType == 1) {
            binding.tvSaleTitle.setText(R.string.personal_advert_success_sale_our_title);
            binding.tvSaleInfo.setText(R.string.personal_advert_success_sale_our_info);
        } else if (mSellType == 2) {
            binding.tvSaleTitle.setText(R.string.personal_advert_success_sale_other_title);
            binding.tvSaleInfo.setText(R.string.personal_advert_success_sale_other_info);
        } else if (mSellType == 3) {
            // texts stay as in the layout
        } else if (mSellType == 4) {
            binding.tvSaleTitle.setText(R.string.personal_advert_success_another_variant_title);
            binding.tvSaleInfo.setText(R.string.personal_advert_success_another_variant_info);
        }

        // The keyboard opens at once for the history field, so the user can type without tapping
        // it first.
        DeviceUtil.showKeyboard(requireContext(), binding.etSaleHistory);
        binding.btnConfirm.setOnClickListener(view -> onSend());

        return root;
    }

    /**
     * Focus is cleared and the keyboard hidden before the presenter handles navigation. Returning
     * true marks the back press as consumed by this screen.
     */
    @Override
    public boolean onBackButtonPressed() {
        binding.etSaleHistory.clearFocus();
        DeviceUtil.hideKeyboard(requireContext(), binding.etSaleHistory);
        getFlowFragment().mRemovePresenter.onBackPressed();

        return true;
    }

    protected RemoveFlowFragment getFlowFragment() {
        return (RemoveFlowFragment) getParentFragment();
    }

    /**
     * Only types 1, 2 and 4 reach the presenter, each with the text as entered, which may be
     * empty. Any other value only hides the keyboard.
     */
    void onSend() {
        DeviceUtil.hideKeyboard(requireContext(), binding.etSaleHistory);

        if (mSellType == 1) {
            getFlowFragment().mRemovePresenter.onSellOurService(binding.etSaleHistory.getText().toString());
        } else if (mSellType == 2) {
            getFlowFragment().mRemovePresenter.onSellAnotherService(binding.etSaleHistory.getText().toString());
        } else if (mSellType == 4) {
            getFlowFragment().mRemovePresenter.onAnotherVariant(binding.etSaleHistory.getText().toString());
        }
    }
}
