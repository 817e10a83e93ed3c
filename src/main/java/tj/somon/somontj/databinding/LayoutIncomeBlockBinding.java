/*
 * Holds typed references to a FrameLayout root and its shimmer container, content group, icon and
 * two text views, built from an existing view by bind. bind checks each required child in turn and
 * either returns a complete instance or throws, naming the first child it could not find.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.syverix.jacars.R;

public final class LayoutIncomeBlockBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout containerShimmer;
    /**
     * A ConstraintLayout Group applies visibility to the views it references rather than
     * containing them.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView textIncome;
    @NonNull
    public final TextView tvDescription;

    private LayoutIncomeBlockBinding(
        @NonNull final FrameLayout rootView,
        @NonNull final ShimmerFrameLayout containerShimmer,
        @NonNull final Group contentGroup,
        @NonNull final ImageView icon,
        @NonNull final TextView textIncome,
        @NonNull final TextView tvDescription) {
        this.rootView = rootView;
        this.containerShimmer = containerShimmer;
        this.contentGroup = contentGroup;
        this.icon = icon;
        this.textIncome = textIncome;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Runs five lookups in fixed order: containerShimmer, contentGroup, icon, textIncome,
     * tvDescription. Each later lookup runs only if every earlier one succeeded.
     */
    @NonNull
    public static LayoutIncomeBlockBinding bind(@NonNull final View rootView) {

        // id holds the view that was last looked up, for the error message
        int id;
        id = R.id.containerShimmer;
        final ShimmerFrameLayout containerShimmer = ViewBindings.findChildViewById(rootView, id);
        if (containerShimmer != null) {
            id = R.id.contentGroup;
            final Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup != null) {
                id = R.id.icon;
                final ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.textIncome;
                    final TextView textIncome = ViewBindings.findChildViewById(rootView, id);
                    if (textIncome != null) {
                        id = R.id.tvDescription;
                        final TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
                        if (tvDescription != null) {
                            // The root must be a FrameLayout, or this cast throws
                            // ClassCastException.
                            return new LayoutIncomeBlockBinding((FrameLayout) rootView, containerShimmer, contentGroup, icon, textIncome, tvDescription);
                        }
                    }
                }
            }
        }

        // Only reached on a failed lookup, and id names it. For example, with icon missing,
        // textIncome and tvDescription are never searched and the message names icon.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        
    }
}
