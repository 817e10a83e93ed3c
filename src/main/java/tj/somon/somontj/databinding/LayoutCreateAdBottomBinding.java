/*
 * Binds the bottom section of a form, rooted in a LinearLayout, that holds two info texts, a hint
 * text, a preview control and a send button. Callers inflate the layout themselves and pass its
 * root to bind. bind finds each child by id in a fixed order and builds the binding only when all
 * five are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class LayoutCreateAdBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adInfoText1;

  @NonNull
  public final TextView adInfoText2;

  /**
   * Typed as TextView, not Button, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextView tvInfo;

  private LayoutCreateAdBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adInfoText1, @NonNull TextView adInfoText2, @NonNull TextView btnPreview,
      @NonNull Button btnSend, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.adInfoText1 = adInfoText1;
    this.adInfoText2 = adInfoText2;
    this.btnPreview = btnPreview;
    this.btnSend = btnSend;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateAdBottomBinding bind(@NonNull View rootView) {
    // Always assigned before any break below, so the error path can read it.
    int id;
    // A failed lookup breaks to the throw after this block. Reaching the return means all five
    // views were found.
    missingId: {
      id = R.id.adInfoText1;
      TextView adInfoText1 = ViewBindings.findChildViewById(rootView, id);
      if (adInfoText1 == null) {
        break missingId;
      }

      id = R.id.adInfoText2;
      TextView adInfoText2 = ViewBindings.findChildViewById(rootView, id);
      if (adInfoText2 == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds. A root that is not a LinearLayout
      // therefore throws ClassCastException rather than the missing-view error.
      return new LayoutCreateAdBottomBinding((LinearLayout) rootView, adInfoText1, adInfoText2,
          btnPreview, btnSend, tvInfo);
    }
    // Builds the message from the resource name of the id that failed. For example, a missing
    // btnSend reports "<package>:id/btnSend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
