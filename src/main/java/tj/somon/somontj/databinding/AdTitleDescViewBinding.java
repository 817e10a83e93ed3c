/*
 * Wraps a layout with two StatelyEditText fields, adTitle and adDesc, and two TextViews,
 * tvTitleLabel and tvDescription. inflate creates the tree, attaches it only on request and passes
 * the root to bind. bind resolves the children in the order ad_desc, ad_title, tvDescription,
 * tv_title_label and returns an immutable binding, or throws naming the first id not found.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

import tj.somon.somontj.view.text.StatelyEditText;

public final class AdTitleDescViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatelyEditText adDesc;

  @NonNull
  public final StatelyEditText adTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitleLabel;

  private AdTitleDescViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatelyEditText adDesc, @NonNull StatelyEditText adTitle,
      @NonNull TextView tvDescription, @NonNull TextView tvTitleLabel) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.adTitle = adTitle;
    this.tvDescription = tvDescription;
    this.tvTitleLabel = tvTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdTitleDescViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to addView. A null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.ad_title_desc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdTitleDescViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one throw. id is reassigned before each
    // lookup, so it always names the view being sought. For example, if ad_desc is missing, the
    // block breaks at once and ad_title is never looked up.
    missingId: {
      id = R.id.ad_desc;
      StatelyEditText adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      // XML ids in snake_case map to camelCase fields, so R.id.ad_title is stored as adTitle.
      id = R.id.ad_title;
      StatelyEditText adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new AdTitleDescViewBinding((ConstraintLayout) rootView, adDesc, adTitle, tvDescription,
          tvTitleLabel);
    }
    // This is reached only by a break, so id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
