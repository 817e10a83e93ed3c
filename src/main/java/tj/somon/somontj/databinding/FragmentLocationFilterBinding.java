/*
 * Binds the fragment_location_filter layout: a toolbar, a TextInputLayout and TextInputEditText,
 * two RecyclerViews, three TextViews, a ConstraintLayout Group, a plain divider view, a
 * MaterialButton and a FrameLayout. Callers inflate through the single three-argument inflate,
 * which hands the root to bind. bind checks eleven ids in declaration order and builds the binding
 * only once all are present, otherwise throwing with the resource name of the first missing id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.syverix.jacars.R;

public final class FragmentLocationFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final RecyclerView rvSelectedFilters;

  /**
   * A ConstraintLayout Group is a helper that applies visibility changes to the views it
   * references together; it does not contain them as children.
   */
  @NonNull
  public final Group suggestedHideGroup;

  @NonNull
  public final TextInputLayout textInputSearch;

  @NonNull
  public final TextView textReset;

  @NonNull
  public final TextInputEditText textSearch;

  @NonNull
  public final TextView textSelected;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout viewActionBackground;

  /**
   * Stores the views exactly as bind found them; the fields are final, so the set of views is
   * fixed for the life of the binding.
   */
  private FragmentLocationFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull View divider, @NonNull RecyclerView rvFilters,
      @NonNull RecyclerView rvSelectedFilters, @NonNull Group suggestedHideGroup,
      @NonNull TextInputLayout textInputSearch, @NonNull TextView textReset,
      @NonNull TextInputEditText textSearch, @NonNull TextView textSelected,
      @NonNull MaterialToolbar toolbar, @NonNull FrameLayout viewActionBackground) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.divider = divider;
    this.rvFilters = rvFilters;
    this.rvSelectedFilters = rvSelectedFilters;
    this.suggestedHideGroup = suggestedHideGroup;
    this.textInputSearch = textInputSearch;
    this.textReset = textReset;
    this.textSearch = textSearch;
    this.textSelected = textSelected;
    this.toolbar = toolbar;
    this.viewActionBackground = viewActionBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; a true attachToParent with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.fragment_location_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so any break leaves it on the id that failed; for example, if
    // textReset and toolbar are both absent, R.id.textReset is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up with the generic View type, so any view class carrying this id satisfies the
      // check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.rvSelectedFilters;
      RecyclerView rvSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedFilters == null) {
        break missingId;
      }

      id = R.id.suggestedHideGroup;
      // The Group is looked up like any other view, so its id must exist in the layout tree for
      // bind to succeed.
      Group suggestedHideGroup = ViewBindings.findChildViewById(rootView, id);
      if (suggestedHideGroup == null) {
        break missingId;
      }

      id = R.id.textInputSearch;
      TextInputLayout textInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputSearch == null) {
        break missingId;
      }

      id = R.id.textReset;
      TextView textReset = ViewBindings.findChildViewById(rootView, id);
      if (textReset == null) {
        break missingId;
      }

      id = R.id.textSearch;
      TextInputEditText textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.textSelected;
      TextView textSelected = ViewBindings.findChildViewById(rootView, id);
      if (textSelected == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewActionBackground;
      FrameLayout viewActionBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewActionBackground == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException.
      return new FragmentLocationFilterBinding((ConstraintLayout) rootView, btnApply, divider,
          rvFilters, rvSelectedFilters, suggestedHideGroup, textInputSearch, textReset, textSearch,
          textSelected, toolbar, viewActionBackground);
    }
    // Names the missing view by resource name rather than raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
