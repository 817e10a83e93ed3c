/*
 * Collects eight required child views of a ConstraintLayout root, including a Barrier and one
 * Guideline, into typed final fields. Everything flows through the static bind method, which
 * searches for each id under the root, aborts on the first miss with an exception naming it, and
 * otherwise calls the private constructor once with all views. The instance keeps nothing but
 * these references, and getRoot hands back the same root that bind received.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ChatAdminMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier contentEndBarrier;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView iconAvatar;

  @NonNull
  public final ImageView iconTranslate;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final ShapeableImageView viewMessageBackground;

  /**
   * Only bind calls this, so no field can be null once an instance exists.
   */
  private ChatAdminMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier contentEndBarrier, @NonNull Guideline endGuideline,
      @NonNull ImageView iconAvatar, @NonNull ImageView iconTranslate, @NonNull Space space,
      @NonNull TextView textDateTime, @NonNull TextView textMessage,
      @NonNull ShapeableImageView viewMessageBackground) {
    this.rootView = rootView;
    this.contentEndBarrier = contentEndBarrier;
    this.endGuideline = endGuideline;
    this.iconAvatar = iconAvatar;
    this.iconTranslate = iconTranslate;
    this.space = space;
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
   * Ids are checked as contentEndBarrier, endGuideline, iconAvatar, iconTranslate, space,
   * textDateTime, textMessage, viewMessageBackground; a miss at contentEndBarrier means none of
   * the other seven are looked up.
   */
  @NonNull
  public static ChatAdminMessageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor call and lands on the error path
    // with id still set to the lookup that returned null.
    missingId: {
      id = R.id.contentEndBarrier;
      Barrier contentEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentEndBarrier == null) {
        break missingId;
      }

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

      // Casting the root, not a found child, means a root of any other type fails here with
      // ClassCastException.
      return new ChatAdminMessageBinding((ConstraintLayout) rootView, contentEndBarrier,
          endGuideline, iconAvatar, iconTranslate, space, textDateTime, textMessage,
          viewMessageBackground);
    }
    // With textMessage absent, for example, id is R.id.textMessage and the exception text ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
