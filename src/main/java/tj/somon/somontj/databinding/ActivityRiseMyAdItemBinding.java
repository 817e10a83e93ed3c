/*
 * Binds the rise-ad activity layout, a CoordinatorLayout holding an ad title, a screen title, a
 * toolbar and an included content section. That section gets its own ContentRiseMyAdItemBinding,
 * so callers reach its views through contentRiseAd and not from this root. inflate builds the tree
 * and hands it to bind, which resolves every child in order and fails on the first absent one.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ActivityRiseMyAdItemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView adTitle;

  /**
   * Wraps the included view found under R.id.contentRiseAd; its own children are resolved by that
   * binding's bind call.
   */
  @NonNull
  public final ContentRiseMyAdItemBinding contentRiseAd;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRiseMyAdItemBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView adTitle,
      @NonNull ContentRiseMyAdItemBinding contentRiseAd, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adTitle = adTitle;
    this.contentRiseAd = contentRiseAd;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiseMyAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiseMyAdItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; attaching, when requested, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rise_my_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiseMyAdItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.contentRiseAd;
      // Fetched as a plain View because only its nested binding is kept; an exception from that
      // nested bind propagates from here before title and toolbar are checked.
      View contentRiseAd = ViewBindings.findChildViewById(rootView, id);
      if (contentRiseAd == null) {
        break missingId;
      }
      ContentRiseMyAdItemBinding binding_contentRiseAd = ContentRiseMyAdItemBinding.bind(contentRiseAd);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRiseMyAdItemBinding((CoordinatorLayout) rootView, adTitle,
          binding_contentRiseAd, title, toolbar);
    }
    // id still holds the ID that failed, so getResourceName turns it into the readable resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
