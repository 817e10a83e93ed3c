/*
 * Looks up the required child views of the categories layout by id and wraps them, with the root,
 * in an immutable holder. Inflation always goes through bind, so a layout that lacks any of these
 * views fails as soon as it is inflated rather than later, when a field is used.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_categories: a LinearLayout root with toolbar,
 * pnlSearch, searchEditText, rvCategories, rvItems. bind either finds every field's view or
 * throws.
 */
public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout pnlSearch;

  @NonNull
  public final TextView searchEditText;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvItems;

  private FragmentCategoriesBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar
      toolbar, @NonNull FrameLayout pnlSearch, @NonNull TextView searchEditText, @NonNull
      RecyclerView rvCategories, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pnlSearch = pnlSearch;
    this.searchEditText = searchEditText;
    this.rvCategories = rvCategories;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not generated against a container; the
    // caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always receives the layout root rather than
    // the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id, so
    // the code after the block can name the first missing view. Success leaves the block only
    // through the return.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pnlSearch;
      FrameLayout pnlSearch = ViewBindings.findChildViewById(rootView, id);
      if (pnlSearch == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentCategoriesBinding((LinearLayout) rootView, toolbar, pnlSearch,
          searchEditText, rvCategories, rvItems);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
