/*
 * Binds the views of the filters screen to typed fields. These include a result count, an apply
 * control, a container for attribute views, an exchange checkbox, picker and text-entry components
 * for order, price bounds, search, category and city, and a scroll view with a toolbar. Both
 * inflate methods end in bind, which looks up thirteen required views by id in a fixed order. bind
 * throws with the resource name of the first one missing, or else passes all of them to the
 * private constructor, which sets every field once.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

import tj.somon.somontj.view.EditTextComponent;
import tj.somon.somontj.view.PickerComponent;

public final class ActivityFiltersBinding implements ViewBinding {
    /**
     * Top-level view exposed through getRoot; it is typed as ConstraintLayout because bind casts
     * the given root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView adsCount;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout applyFilter;

    @NonNull
    public final LinearLayout attrsContainer;

    @NonNull
    public final CheckBox cbExchange;

    @NonNull
    public final PickerComponent pnlOrder;

    /**
     * Upper price bound entry; pnlPriceMin below is the lower one, and both are the same custom
     * component type.
     */
    @NonNull
    public final EditTextComponent pnlPriceMax;

    @NonNull
    public final EditTextComponent pnlPriceMin;

    @NonNull
    public final EditTextComponent pnlSearch;

    @NonNull
    public final PickerComponent pnlSelectCategory;

    @NonNull
    public final PickerComponent pnlSelectCity;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adsCount,
            @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout applyFilter,
            @NonNull LinearLayout attrsContainer, @NonNull CheckBox cbExchange,
            @NonNull PickerComponent pnlOrder, @NonNull EditTextComponent pnlPriceMax,
            @NonNull EditTextComponent pnlPriceMin, @NonNull EditTextComponent pnlSearch,
            @NonNull PickerComponent pnlSelectCategory, @NonNull PickerComponent pnlSelectCity,
            @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.adsCount = adsCount;
        this.appBarLayout = appBarLayout;
        this.applyFilter = applyFilter;
        this.attrsContainer = attrsContainer;
        this.cbExchange = cbExchange;
        this.pnlOrder = pnlOrder;
        this.pnlPriceMax = pnlPriceMax;
        this.pnlPriceMin = pnlPriceMin;
        this.pnlSearch = pnlSearch;
        this.pnlSelectCategory = pnlSelectCategory;
        this.pnlSelectCity = pnlSelectCity;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no LayoutParams from its layout_ attributes,
        // and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes LayoutParams here; attaching happens below when attachToParent is
        // true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFiltersBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The id is written before each lookup, so a break leaves it pointing at the view that was
        // not found. For example, if adsCount through pnlPriceMax are present but pnlPriceMin is
        // missing, id holds R.id.pnlPriceMin and the last five lookups are skipped.
        missingId: {
            id = R.id.adsCount;
            TextView adsCount = ViewBindings.findChildViewById(rootView, id);
            if (adsCount == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.applyFilter;
            LinearLayout applyFilter = ViewBindings.findChildViewById(rootView, id);
            if (applyFilter == null) {
                break missingId;
            }

            id = R.id.attrsContainer;
            LinearLayout attrsContainer = ViewBindings.findChildViewById(rootView, id);
            if (attrsContainer == null) {
                break missingId;
            }

            id = R.id.cbExchange;
            CheckBox cbExchange = ViewBindings.findChildViewById(rootView, id);
            if (cbExchange == null) {
                break missingId;
            }

            id = R.id.pnlOrder;
            // Lookups are typed by assignment, so a view found under this id but of another class
            // fails with ClassCastException rather than reporting it missing.
            PickerComponent pnlOrder = ViewBindings.findChildViewById(rootView, id);
            if (pnlOrder == null) {
                break missingId;
            }

            id = R.id.pnlPriceMax;
            EditTextComponent pnlPriceMax = ViewBindings.findChildViewById(rootView, id);
            if (pnlPriceMax == null) {
                break missingId;
            }

            id = R.id.pnlPriceMin;
            EditTextComponent pnlPriceMin = ViewBindings.findChildViewById(rootView, id);
            if (pnlPriceMin == null) {
                break missingId;
            }

            id = R.id.pnlSearch;
            EditTextComponent pnlSearch = ViewBindings.findChildViewById(rootView, id);
            if (pnlSearch == null) {
                break missingId;
            }

            id = R.id.pnlSelectCategory;
            PickerComponent pnlSelectCategory = ViewBindings.findChildViewById(rootView, id);
            if (pnlSelectCategory == null) {
                break missingId;
            }

            id = R.id.pnlSelectCity;
            PickerComponent pnlSelectCity = ViewBindings.findChildViewById(rootView, id);
            if (pnlSelectCity == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Runs only after all thirteen lookups succeed; the root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityFiltersBinding((ConstraintLayout) rootView, adsCount, appBarLayout,
                    applyFilter, attrsContainer, cbExchange, pnlOrder, pnlPriceMax, pnlPriceMin,
                    pnlSearch, pnlSelectCategory, pnlSelectCity, scrollView, toolbar);
        }
        // Converts the saved id into a resource name such as package:id/pnlPriceMin so the message
        // names the absent view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
