/*
 * Finds eight required child views under a ConstraintLayout root and exposes them as public final
 * fields, among them two ShapeableImageViews and the ImageView iconStatus. Construction goes only
 * through the static bind method: it searches each id under the root, throws an exception naming
 * the first absent one, and otherwise creates the instance with every view in hand. getRoot
 * returns that same root, typed as ConstraintLayout.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ChatMyImageMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final Space space;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final ShapeableImageView viewMessageBackground;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private ChatMyImageMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull ShapeableImageView iconImage,
      @NonNull ImageView iconStatus, @NonNull Space space, @NonNull Guideline startGuideline,
      @NonNull TextView textDateTime, @NonNull TextView textMessage,
      @NonNull ShapeableImageView viewMessageBackground) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.iconStatus = iconStatus;
    this.space = space;
    this.startGuideline = startGuideline;
    this.textDateTime = textDateTime;
    this.textMessage = textMessage;
    this.viewMessageBackground = viewMessageBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up endGuideline, iconImage, iconStatus, space, startGuideline, textDateTime,
   * textMessage, viewMessageBackground in that order; nothing after the first null is searched.
   */
  @NonNull
  public static ChatMyImageMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first assigns id, so when a null result breaks out of this block, id still
    // names that view; with iconStatus missing, id is R.id.iconStatus and the five later lookups
    // never run.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconStatus;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textDateTime;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.viewMessageBackground;
      ShapeableImageView viewMessageBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageBackground == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException even with all children found.
      return new ChatMyImageMessageItemBinding((ConstraintLayout) rootView, endGuideline, iconImage,
          iconStatus, space, startGuideline, textDateTime, textMessage, viewMessageBackground);
    }
    // Reached only through a break, so id is always the failed lookup; its package:type/entry
    // resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
