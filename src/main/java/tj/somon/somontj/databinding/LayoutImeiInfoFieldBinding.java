/*
 * Holds typed references to a ConstraintLayout root, its guideline and two text views, and builds
 * them from an existing view with bind.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class LayoutImeiInfoFieldBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textValue;

    private LayoutImeiInfoFieldBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final Guideline guideline,
        @NonNull final TextView textTitle,
        @NonNull final TextView textValue) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.textTitle = textTitle;
        this.textValue = textValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up guideline, textTitle and textValue in that order and stops at the first one not
     * found.
     */
    @NonNull
    public static LayoutImeiInfoFieldBinding bind(@NonNull final View rootView) {

        // id holds the view that was last looked up, for the error message
        int id;
        id = R.id.guideline;
        final Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = R.id.textTitle;
            final TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle != null) {
                id = R.id.textValue;
                final TextView textValue = ViewBindings.findChildViewById(rootView, id);
                if (textValue != null) {
                    // Reached only when all three were found; the root must itself be a
                    // ConstraintLayout, or the cast throws ClassCastException.
                    return new LayoutImeiInfoFieldBinding((ConstraintLayout) rootView, guideline, textTitle, textValue);
                }
            }
        }

        // id still holds the lookup that failed. For example, with textTitle absent the message
        // names textTitle's resource, and textValue is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        
    }
}
