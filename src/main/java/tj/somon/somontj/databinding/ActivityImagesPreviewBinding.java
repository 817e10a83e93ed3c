/*
 * Binds the image preview layout's app bar, image list, counter text and toolbar to typed fields
 * under a CoordinatorLayout root. Both inflate methods end in bind, which looks up the four views
 * in a fixed order. It throws with the resource name of the first missing one, or else builds the
 * binding through the private constructor.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

public final class ActivityImagesPreviewBinding implements ViewBinding {
    /**
     * Top-level view returned by getRoot; bind casts the given root to CoordinatorLayout to fill
     * it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final TextView textCounter;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityImagesPreviewBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvImages,
            @NonNull TextView textCounter, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.rvImages = rvImages;
        this.textCounter = textCounter;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImagesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImagesPreviewBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; when attachToParent is true it must be non-null
        // because the view is added to it by hand.
        View root = inflater.inflate(R.layout.activity_images_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImagesPreviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each id is stored before its lookup, so a break leaves the id that failed. For example,
        // if appBarLayout and rvImages are found but textCounter is not, id holds R.id.textCounter
        // and the toolbar is never searched.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.rvImages;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.textCounter;
            TextView textCounter = ViewBindings.findChildViewById(rootView, id);
            if (textCounter == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; a root that is not a CoordinatorLayout
            // throws ClassCastException here.
            return new ActivityImagesPreviewBinding((CoordinatorLayout) rootView, appBarLayout,
                    rvImages, textCounter, toolbar);
        }
        // The stored id becomes a name such as package:id/textCounter for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
