/*
 * Nested flow inside RemoveActivity that owns its own child fragment stack for the remove screens.
 * newInstance stores advert, control and type under the same keys RemoveActivity uses; on first
 * creation onCreate replaces the child container with RemoveFragment. onCreateView builds the
 * remove component, gives the presenter a router and fills the toolbar with a hide or remove title
 * and the advert title. Back goes to the child screen first, otherwise the activity's router ends
 * the chain, and it is always consumed.
 */
package tj.somon.somontj.ui.personal.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import net.syverix.jacars.R;

import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Replace;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import tj.somon.somontj.Application;
import tj.somon.somontj.databinding.FragmentRemoveFlowBinding;
import tj.somon.somontj.domain.entity.Control;
import tj.somon.somontj.domain.entity.MyAdvert;
import tj.somon.somontj.presentation.my.advert.delete.RemovePresenter;
import tj.somon.somontj.ui.BackButtonListener;
import tj.somon.somontj.ui.common.FlowFragment;

//Флоу-фрагмент: переключает вложенные экраны удаления во вложенном стеке
public class RemoveFlowFragment extends FlowFragment implements BackButtonListener {

    @Inject
    RemovePresenter mRemovePresenter;

    public static RemoveFlowFragment newInstance(@NonNull MyAdvert aMyAdvert,
                                                 Control aTag, RemoveType aRemoveType){

        RemoveFlowFragment fragment = new RemoveFlowFragment();

        Bundle args = new Bundle();
        args.putSerializable("net.syverix.jacars.advert",aMyAdvert);
        args.putSerializable("net.syverix.jacars.tag",aTag);
        args.putString("net.syverix.jacars.type",aRemoveType.name());

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Only on first creation; after a restore the child fragment manager already holds
        // RemoveFragment.
        if (args != null && savedInstanceState == null) {
           MyAdvert myAdvert = (MyAdvert) args.getSerializable("net.syverix.jacars.advert");
           Control control = (Control) args.getSerializable("net.syverix.jacars.tag");
           RemoveType removeType = RemoveType.valueOf(args.getString("net.syverix.jacars.type"));

            // Replace rather than Forward, so RemoveFragment becomes the bottom of the nested
            // stack with no entry beneath it.
            Command replace = new Replace(FragmentScreen.Companion.invoke(null, true,
                    factory -> RemoveFragment.newInstance(myAdvert, control, removeType)));

            //Показываем первым экраном RemoveFragment
            mNavigator.applyCommands(new Command[] { replace });

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentRemoveFlowBinding binding = FragmentRemoveFlowBinding.inflate(getLayoutInflater());

        CoordinatorLayout root = binding.getRoot();

        Bundle args = getArguments();
        MyAdvert myAdvert = (MyAdvert) args.getSerializable("net.syverix.jacars.advert");
        RemoveType removeType = RemoveType.valueOf(args.getString("net.syverix.jacars.type"));

        //Создаем компонент удаления
        Application.getInstance().getComponentHolder().getAppComponent().removeComponentBuilder()
                .adId(myAdvert.getId())
                .typeRemove(removeType)
                .build().inject(this);

        // The presenter navigates through the router returned by getRouter.
        mRemovePresenter.setRouter(getRouter());

        // TYPE_HIDE gives the hide title; any other type gives the remove title.
        binding.tvToolbarTitle.setText(removeType == RemoveType.TYPE_HIDE
                ? R.string.personal_advert_hide_activity_title
                : R.string.personal_advert_remove_activity_title);
        binding.tvToolbarSubTitle.setText(myAdvert.getTitle());

        return root;
    }

    @Override
    public boolean onBackButtonPressed() {
        // The current nested screen in this flow's child container, or null if empty.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.container);

        if ((fragment instanceof BackButtonListener)
                && ((BackButtonListener) fragment).onBackButtonPressed()) {
            //Вложенный фрагмент сам обработал нажатие назад
        } else {
            //Иначе закрываем всю цепочку через роутер активити
            RemoveActivity activity = (RemoveActivity) getActivity();
            if (activity != null) {
                // Finishing the chain on the activity's router ends the whole removal flow.
                activity.mRouter.finishChain();
            }
        }
        // Always true, even without an activity, so RemoveActivity never falls through to its own
        // back handling while this fragment is current.
        return true;
    }
}
