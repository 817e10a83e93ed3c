/*
 * Gives typed access to the five children of the location hint dialog layout: three ImageViews and
 * two TextViews. bind checks each of them by id and throws, naming the first absent one. Otherwise
 * the private constructor stores them together with the root.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class LayoutHintDialogLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView hintArrow;

  @NonNull
  public final TextView hintDesc;

  @NonNull
  public final ImageView hintImg;

  @NonNull
  public final TextView hintTitle;

  /**
   * Only stores what bind found; no argument here can be null because bind stops before calling
   * it.
   */
  private LayoutHintDialogLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ImageView hintArrow, @NonNull TextView hintDesc,
      @NonNull ImageView hintImg, @NonNull TextView hintTitle) {
    this.rootView = rootView;
    this.close = close;
    this.hintArrow = hintArrow;
    this.hintDesc = hintDesc;
    this.hintImg = hintImg;
    this.hintTitle = hintTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks close, hintArrow, hintDesc, hintImg and hintTitle in that order, so when several are
   * absent the message names the earliest. The root must be a ConstraintLayout, or the cast before
   * construction throws.
   */
  @NonNull
  public static LayoutHintDialogLocationBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.hintArrow;
      ImageView hintArrow = ViewBindings.findChildViewById(rootView, id);
      if (hintArrow == null) {
        break missingId;
      }

      id = R.id.hintDesc;
      TextView hintDesc = ViewBindings.findChildViewById(rootView, id);
      if (hintDesc == null) {
        break missingId;
      }

      id = R.id.hintImg;
      ImageView hintImg = ViewBindings.findChildViewById(rootView, id);
      if (hintImg == null) {
        break missingId;
      }

      id = R.id.hintTitle;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      return new LayoutHintDialogLocationBinding((ConstraintLayout) rootView, close, hintArrow,
          hintDesc, hintImg, hintTitle);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
