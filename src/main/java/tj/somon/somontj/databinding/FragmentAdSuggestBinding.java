/*
 * Binds the fragment_ad_suggest layout, whose root is a NestedScrollView holding a RecyclerView
 * and a TextView. The inflate overloads build the tree and call bind, which finds both children by
 * id and builds the instance only if both exist.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class FragmentAdSuggestBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type, and bind requires the bound view to
   * be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvSuggests;

  @NonNull
  public final TextView tvOtherCategories;

  private FragmentAdSuggestBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvSuggests, @NonNull TextView tvOtherCategories) {
    this.rootView = rootView;
    this.rvSuggests = rvSuggests;
    this.tvOtherCategories = tvOtherCategories;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_ad_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdSuggestBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the error path can name rvSuggests or tvOtherCategories,
    // whichever is missing first.
    int id;
    missingId: {
      id = R.id.rvSuggests;
      RecyclerView rvSuggests = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggests == null) {
        break missingId;
      }

      id = R.id.tvOtherCategories;
      TextView tvOtherCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCategories == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a NestedScrollView.
      return new FragmentAdSuggestBinding((NestedScrollView) rootView, rvSuggests,
          tvOtherCategories);
    }
    // A missing child is reported by its resource name inside a NullPointerException at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
