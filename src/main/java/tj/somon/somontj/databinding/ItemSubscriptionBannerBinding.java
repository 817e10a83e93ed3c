/*
 * Binds a subscription banner whose CardView root contains a MaterialButton and two TextViews for
 * the subtitle and title. bind resolves the button, then the subtitle, then the title by ID. It
 * returns a binding whose fields are all non-null, or throws a NullPointerException that names the
 * first ID not found.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

public final class ItemSubscriptionBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemSubscriptionBannerBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnSubscribe, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break after the tvSubtitle check reports
    // R.id.tvSubtitle even though btnSubscribe was already found.
    missingId: {
      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast, after all three
      // children were found.
      return new ItemSubscriptionBannerBinding((CardView) rootView, btnSubscribe, tvSubtitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
