/*
 * Binds the views of the edit-photos layout to typed fields so callers reach them without repeated
 * lookups. Both inflate methods end in bind, and a caller may also pass an already inflated root
 * straight to bind. bind looks up nine required child views by id in a fixed order. It either
 * builds the binding from all of them or throws, naming the first one that is absent. Every field
 * is set once in the private constructor, so one binding always refers to one view tree.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

public final class ActivityEditPhotosBinding implements ViewBinding {
    /**
     * The inflated top-level view, exposed only through getRoot and typed as ConstraintLayout
     * because bind casts the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View addPhotoContainer;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button btnNextAction;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final Group photoGroup;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvAdPhotoTitle;

    @NonNull
    public final TextView tvAddPhotoDesc;

    private ActivityEditPhotosBinding(@NonNull ConstraintLayout rootView,
            @NonNull View addPhotoContainer, @NonNull AppBarLayout appBarLayout,
            @NonNull Button btnNextAction, @NonNull ProgressBar loader, @NonNull Group photoGroup,
            @NonNull RecyclerView rvImages, @NonNull MaterialToolbar toolbar,
            @NonNull TextView tvAdPhotoTitle, @NonNull TextView tvAddPhotoDesc) {
        this.rootView = rootView;
        this.addPhotoContainer = addPhotoContainer;
        this.appBarLayout = appBarLayout;
        this.btnNextAction = btnNextAction;
        this.loader = loader;
        this.photoGroup = photoGroup;
        this.rvImages = rvImages;
        this.toolbar = toolbar;
        this.tvAdPhotoTitle = tvAdPhotoTitle;
        this.tvAddPhotoDesc = tvAddPhotoDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes produce no LayoutParams, and the view is
        // returned detached for the caller to attach or set as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditPhotosBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root. Attaching
        // is done by hand below, so with attachToParent true the parent must not be null or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_edit_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added, so a missing child still throws but leaves the
        // root inside the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityEditPhotosBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step writes its id before the lookup, so after a break the variable names the
        // failed lookup. For example, with addPhotoContainer and appBarLayout present but
        // btnNextAction absent, id ends as R.id.btnNextAction and the later six ids are never
        // checked.
        missingId: {
            id = R.id.addPhotoContainer;
            View addPhotoContainer = ViewBindings.findChildViewById(rootView, id);
            if (addPhotoContainer == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnNextAction;
            Button btnNextAction = ViewBindings.findChildViewById(rootView, id);
            if (btnNextAction == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.photoGroup;
            Group photoGroup = ViewBindings.findChildViewById(rootView, id);
            if (photoGroup == null) {
                break missingId;
            }

            id = R.id.rvImages;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAdPhotoTitle;
            TextView tvAdPhotoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAdPhotoTitle == null) {
                break missingId;
            }

            id = R.id.tvAddPhotoDesc;
            TextView tvAddPhotoDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAddPhotoDesc == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new ActivityEditPhotosBinding((ConstraintLayout) rootView, addPhotoContainer,
                    appBarLayout, btnNextAction, loader, photoGroup, rvImages, toolbar,
                    tvAdPhotoTitle, tvAddPhotoDesc);
        }
        // getResourceName turns the numeric id into its full resource name, of the form
        // package:id/btnNextAction in the example above, so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here instead of returning a partly filled binding keeps every public field
        // non-null, as the annotations state.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
