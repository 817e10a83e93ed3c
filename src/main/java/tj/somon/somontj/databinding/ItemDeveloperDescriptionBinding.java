/*
 * Binds a ConstraintLayout root to its two TextView children, textDescription and textReadMore.
 * bind looks up each child by resource id and passes both, with the root, to the private
 * constructor, and getRoot returns that root. If either child is missing, bind throws rather than
 * return a partial binding.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemDeveloperDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textReadMore;

  private ItemDeveloperDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textDescription, @NonNull TextView textReadMore) {
    this.rootView = rootView;
    this.textDescription = textDescription;
    this.textReadMore = textReadMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeveloperDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs the lookups in order, and the first null breaks out with id still
    // holding that child's id. So the message names the first missing view, e.g. textReadMore when
    // only it is absent.
    missingId: {
      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textReadMore;
      TextView textReadMore = ViewBindings.findChildViewById(rootView, id);
      if (textReadMore == null) {
        break missingId;
      }

      return new ItemDeveloperDescriptionBinding((ConstraintLayout) rootView, textDescription,
          textReadMore);
    }
    // getResourceName turns the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
