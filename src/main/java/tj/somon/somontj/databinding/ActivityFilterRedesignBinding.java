/*
 * Implements ViewBinding with a FragmentContainerView root, which getRoot returns from the
 * rootView field.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityFilterRedesignBinding implements ViewBinding {
    @NonNull
    private FragmentContainerView rootView;

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }
}
