/*
 * Wraps the image viewer layout, whose RelativeLayout root is the only view it exposes. Both
 * inflate methods end in bind, which checks for null and casts.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.syverix.jacars.R;

public final class ActivityImageViewerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivityImageViewerBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no LayoutParams and the
        // result is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageViewerBinding bind(@NonNull View rootView) {
        // Casting null would succeed and yield a binding with a null root, so a null root is
        // rejected here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a RelativeLayout, or the cast throws ClassCastException.
        return new ActivityImageViewerBinding((RelativeLayout) rootView);
    }
}
