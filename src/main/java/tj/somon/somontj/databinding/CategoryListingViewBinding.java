/*
 * Binds a LinearLayout holding a pageTitle TextView, a pnlContent RecyclerView and a tvExpand
 * MaterialButton. inflate creates the tree, attaches it only when asked and passes the root to
 * bind. bind resolves the three children in that order and returns an immutable binding, or throws
 * naming the first id it could not find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

public final class CategoryListingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RecyclerView pnlContent;

  @NonNull
  public final MaterialButton tvExpand;

  private CategoryListingViewBinding(@NonNull LinearLayout rootView, @NonNull TextView pageTitle,
      @NonNull RecyclerView pnlContent, @NonNull MaterialButton tvExpand) {
    this.rootView = rootView;
    this.pageTitle = pageTitle;
    this.pnlContent = pnlContent;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListingViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment is left to addView. attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.category_listing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListingViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to one shared throw with id holding the id just tried. For
    // example, if pageTitle and pnlContent are found but tvExpand is not, the message names
    // tvExpand.
    missingId: {
      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      RecyclerView pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      // The assignment narrows the generic lookup result, so a view under this id that is not a
      // MaterialButton fails with ClassCastException.
      MaterialButton tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new CategoryListingViewBinding((LinearLayout) rootView, pageTitle, pnlContent,
          tvExpand);
    }
    // This is reached only by a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
