/*
 * Gives a list screen typed access to its RecyclerView and toolbar. `inflate` builds the view tree
 * and attaches it to the parent only on request, then `bind` finds both children by id. It throws
 * with the missing id's resource name if either child is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

public final class FragmentSimilarDealDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentSimilarDealDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItems, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimilarDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, so bind searches the right tree; attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.fragment_similar_deal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimilarDealDetailBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds whichever lookup failed, for example R.id.toolbar when only the list
    // was found.
    missingId: {
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentSimilarDealDetailBinding((LinearLayout) rootView, rvItems, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
