/*
 * Looks up nine required child views under a ConstraintLayout root and keeps them as typed final
 * fields. The static bind method is the only way to build an instance: it resolves each id in a
 * fixed order, stops at the first one not found, and otherwise passes every view to the private
 * constructor. Callers then read the public fields directly and use getRoot for the top-level
 * view.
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

public final class ChatAdminImageMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView iconAvatar;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final ImageView iconTranslate;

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
   * Private, so bind is its only caller and every argument has already passed a null check.
   */
  private ChatAdminImageMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull ImageView iconAvatar,
      @NonNull ShapeableImageView iconImage, @NonNull ImageView iconTranslate,
      @NonNull Space space, @NonNull Guideline startGuideline, @NonNull TextView textDateTime,
      @NonNull TextView textMessage, @NonNull ShapeableImageView viewMessageBackground) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.iconAvatar = iconAvatar;
    this.iconImage = iconImage;
    this.iconTranslate = iconTranslate;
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
   * Lookup order is endGuideline, iconAvatar, iconImage, iconTranslate, space, startGuideline,
   * textDateTime, textMessage, viewMessageBackground; views after the first missing one are never
   * searched for.
   */
  @NonNull
  public static ChatAdminImageMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before looking it up, so breaking out leaves id naming the absent
    // view; if iconAvatar is missing, id stays R.id.iconAvatar and the seven later lookups are
    // skipped.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.iconAvatar;
      ImageView iconAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconTranslate;
      ImageView iconTranslate = ViewBindings.findChildViewById(rootView, id);
      if (iconTranslate == null) {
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

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // after all nine children were found.
      return new ChatAdminImageMessageItemBinding((ConstraintLayout) rootView, endGuideline,
          iconAvatar, iconImage, iconTranslate, space, startGuideline, textDateTime, textMessage,
          viewMessageBackground);
    }
    // Only reached by a break, so id always holds the id that failed; getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
