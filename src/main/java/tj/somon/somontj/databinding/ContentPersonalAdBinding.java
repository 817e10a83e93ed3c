/*
 * Binds the content_personal_ad layout to typed view fields. The inflate overloads inflate the
 * layout, optionally add it to a parent and pass it to bind. bind looks up each required child by
 * id, wraps the viewLoader child in a LayoutProgressBinding and casts the root to
 * CoordinatorLayout. The resulting object only holds references to views that already exist.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

public final class ContentPersonalAdBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final FrameLayout pnlAdDetail;

  @NonNull
  public final LinearLayout pnlTop;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding over the included loader layout, not a raw view.
   */
  @NonNull
  public final LayoutProgressBinding viewLoader;

  private ContentPersonalAdBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull FrameLayout pnlAdDetail, @NonNull LinearLayout pnlTop, @NonNull ProgressBar progress,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull LayoutProgressBinding viewLoader) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.pnlAdDetail = pnlAdDetail;
    this.pnlTop = pnlTop;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.viewLoader = viewLoader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPersonalAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for adding the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPersonalAdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so root is the layout's own root view rather than
    // the parent. Attachment happens separately just below; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.content_personal_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPersonalAdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On a failed lookup, break exits this labeled block with id still holding the id that failed.
    // A fully successful pass returns from inside the block, so the code after it only runs on
    // failure.
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.pnlAdDetail;
      FrameLayout pnlAdDetail = ViewBindings.findChildViewById(rootView, id);
      if (pnlAdDetail == null) {
        break missingId;
      }

      id = R.id.pnlTop;
      LinearLayout pnlTop = ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLoader;
      // Fetched as a plain View because it is handed to the nested binding's bind rather than used
      // directly.
      View viewLoader = ViewBindings.findChildViewById(rootView, id);
      if (viewLoader == null) {
        break missingId;
      }
      // This nested bind applies its own required-view checks to the included layout's children.
      LayoutProgressBinding binding_viewLoader = LayoutProgressBinding.bind(viewLoader);

      // The cast requires the layout's root to be a CoordinatorLayout; any other root view type
      // throws ClassCastException here.
      return new ContentPersonalAdBinding((CoordinatorLayout) rootView, ivPhoto, pnlAdDetail,
          pnlTop, progress, toolbar, tvPrice, tvTitle, binding_viewLoader);
    }
    // Turns the numeric id into its resource name for the message. For example, if tvPrice is
    // missing, the name ends in id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
