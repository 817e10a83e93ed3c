/*
 * Hosts a nested flow of screens inside a fragment, driven by the Cicerone that the injected
 * holder returns for the key "Local". A navigator built in onAttach places screens into
 * R.id.container through the child fragment manager. It is attached to that Cicerone only between
 * onResume and onPause. Back commands that would leave the flow go to onExit, which by default
 * finishes the host activity.
 */
package tj.somon.somontj.ui.common;

import android.content.Context;

import androidx.annotation.NonNull;

import net.syverix.jacars.R;
import com.github.terrakok.cicerone.BackTo;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.Router;
import com.github.terrakok.cicerone.Screen;
import com.github.terrakok.cicerone.androidx.AppNavigator;

import javax.inject.Inject;

import tj.somon.somontj.di.LocalCiceroneHolder;

public abstract class FlowFragment extends BaseFragment {

    public Navigator mNavigator;
    @Inject
    LocalCiceroneHolder mNavigatorHolder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Built in onAttach because requireActivity needs an attached fragment; the child fragment
        // manager keeps the flow's screens inside this fragment rather than in the activity.
        mNavigator = new AppNavigator(requireActivity(), R.id.container, getChildFragmentManager()) {
            @Override
            protected void activityBack() {
                FlowFragment.this.onExit();
            }

            @Override
            protected void backTo(@NonNull final BackTo command) {
                // A BackTo with no screen, meaning back to the flow's root, is treated here as
                // leaving the flow.
                if (command.getScreen() == null) {
                    FlowFragment.this.onExit();
                } else {
                    super.backTo(command);
                }
            }

            @Override
            protected void backToUnexisting(@NonNull final Screen screen) {
                super.backToUnexisting(screen);
                // super runs first so the navigator's own handling of the absent screen completes
                // before the flow exits.
                FlowFragment.this.onExit();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        getCicerone().getNavigatorHolder().setNavigator(mNavigator);
    }

    @Override
    public void onPause() {
        // Removed before super.onPause so a paused flow stops applying router commands to its
        // fragments.
        getCicerone().getNavigatorHolder().removeNavigator();
        super.onPause();
    }

    /** The router of this flow's own Cicerone, for the screens that the flow hosts. */
    public Router getRouter() {
        return getCicerone().getRouter();
    }

    protected Cicerone<Router> getCicerone() {
        // Every subclass asks for the same key, so this needs mNavigatorHolder injected before
        // onResume or getRouter is called.
        return mNavigatorHolder.getCicerone("Local");
    }

    protected void onExit() {
        requireActivity().finish();
    }
}
