/*
 * Binds the views of the location filter layout, which holds city and radius lists, a search
 * input, a map area and a draw-area control, to typed fields. Both inflate methods end in bind,
 * which looks up fifteen required views by id in a fixed order. One found view is not stored as
 * itself but wrapped in a LayoutHintDialogLocationBinding, so callers reach that included layout's
 * views through a nested binding. If any lookup returns null, bind throws with the resource name
 * of the first missing id. Otherwise the private constructor stores the results once.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

import tj.somon.somontj.view.AdDetailAction;

public final class ActivityFilterLocationBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot; bind casts the given root to
     * ConstraintLayout to fill it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdDetailAction applyLocation;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final Guideline center;

    @NonNull
    public final RecyclerView cityList;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final TextView currentRadius;

    @NonNull
    public final Button drawArea;

    @NonNull
    public final TextView drawAreaHint;

    /**
     * Holds a nested binding produced from the included view with id drawAreaHintLayout, not the
     * view itself.
     */
    @NonNull
    public final LayoutHintDialogLocationBinding drawAreaHintLayout;

    @NonNull
    public final View drawAreaLock;

    @NonNull
    public final EditText inputBox;

    @NonNull
    public final LinearLayout inputLayout;

    /**
     * The map area is a ComposeView. Its id constant comes from the map library's R class rather
     * than the app's, so the layout must use that same id.
     */
    @NonNull
    public final ComposeView map;

    @NonNull
    public final RecyclerView radiusList;

    @NonNull
    public final ImageView searchIcon;

    private ActivityFilterLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdDetailAction applyLocation, @NonNull ImageView backButton,
            @NonNull Guideline center, @NonNull RecyclerView cityList,
            @NonNull ImageView clearButton, @NonNull TextView currentRadius, @NonNull Button drawArea,
            @NonNull TextView drawAreaHint, @NonNull LayoutHintDialogLocationBinding drawAreaHintLayout,
            @NonNull View drawAreaLock, @NonNull EditText inputBox, @NonNull LinearLayout inputLayout,
            @NonNull ComposeView map, @NonNull RecyclerView radiusList,
            @NonNull ImageView searchIcon) {
        this.rootView = rootView;
        this.applyLocation = applyLocation;
        this.backButton = backButton;
        this.center = center;
        this.cityList = cityList;
        this.clearButton = clearButton;
        this.currentRadius = currentRadius;
        this.drawArea = drawArea;
        this.drawAreaHint = drawAreaHint;
        this.drawAreaHintLayout = drawAreaHintLayout;
        this.drawAreaLock = drawAreaLock;
        this.inputBox = inputBox;
        this.inputLayout = inputLayout;
        this.map = map;
        this.radiusList = radiusList;
        this.searchIcon = searchIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFilterLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root's layout_ attributes unused and the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFilterLocationBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand lets the parent supply
        // LayoutParams. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_filter_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFilterLocationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step stores its id before the lookup, so a break leaves the id of the failed view.
        // For example, if the first eight views exist but drawAreaHintLayout does not, id holds
        // R.id.drawAreaHintLayout and the remaining six are not searched.
        missingId: {
            id = R.id.applyLocation;
            AdDetailAction applyLocation = ViewBindings.findChildViewById(rootView, id);
            if (applyLocation == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.center;
            Guideline center = ViewBindings.findChildViewById(rootView, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.cityList;
            RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
            if (cityList == null) {
                break missingId;
            }

            id = R.id.clearButton;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.currentRadius;
            TextView currentRadius = ViewBindings.findChildViewById(rootView, id);
            if (currentRadius == null) {
                break missingId;
            }

            id = R.id.drawArea;
            Button drawArea = ViewBindings.findChildViewById(rootView, id);
            if (drawArea == null) {
                break missingId;
            }

            id = R.id.drawAreaHint;
            TextView drawAreaHint = ViewBindings.findChildViewById(rootView, id);
            if (drawAreaHint == null) {
                break missingId;
            }

            id = R.id.drawAreaHintLayout;
            View drawAreaHintLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawAreaHintLayout == null) {
                break missingId;
            }
            // The nested bind runs right after its view is found and before drawAreaLock is looked
            // up, so it sees the included subtree before the rest of the checks.
            LayoutHintDialogLocationBinding binding_drawAreaHintLayout = LayoutHintDialogLocationBinding.bind(drawAreaHintLayout);

            id = R.id.drawAreaLock;
            View drawAreaLock = ViewBindings.findChildViewById(rootView, id);
            if (drawAreaLock == null) {
                break missingId;
            }

            id = R.id.inputBox;
            EditText inputBox = ViewBindings.findChildViewById(rootView, id);
            if (inputBox == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // Unlike every other lookup here, this id is read from the map library's resource
            // class, so a missing view is reported under that library's resource name.
            id = com.mapbox.maps.R.id.map;
            ComposeView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.radiusList;
            RecyclerView radiusList = ViewBindings.findChildViewById(rootView, id);
            if (radiusList == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed; a root that is not a ConstraintLayout
            // fails here with ClassCastException.
            return new ActivityFilterLocationBinding((ConstraintLayout) rootView, applyLocation,
                    backButton, center, cityList, clearButton, currentRadius, drawArea, drawAreaHint,
                    binding_drawAreaHintLayout, drawAreaLock, inputBox, inputLayout, map, radiusList,
                    searchIcon);
        }
        // getResourceName maps the stored id to a readable name such as
        // package:id/drawAreaHintLayout, which becomes the end of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
