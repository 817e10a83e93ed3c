/*
 * Turns a ConstraintLayout-rooted view tree into one object with eight typed references: a
 * Barrier, two Guidelines, an ImageView, a Space, two TextViews and a ShapeableImageView. The
 * static bind method is the entry point; it resolves the ids in a fixed sequence, throws on the
 * first that cannot be found, and otherwise constructs the object in one step. No further state
 * exists, so fields are read directly and getRoot returns the root given to bind.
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

public final class ChatMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier contentEndBarrier;

  @NonNull
  public final Guideline endGuideline;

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
   * Private and called once per successful bind, with arguments that are all non-null.
   */
  private ChatMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier contentEndBarrier, @NonNull Guideline endGuideline,
      @NonNull ImageView iconTranslate, @NonNull Space space, @NonNull Guideline startGuideline,
      @NonNull TextView textDateTime, @NonNull TextView textMessage,
      @NonNull ShapeableImageView viewMessageBackground) {
    this.rootView = rootView;
    this.contentEndBarrier = contentEndBarrier;
    this.endGuideline = endGuideline;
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
   * Resolves contentEndBarrier, endGuideline, iconTranslate, space, startGuideline, textDateTime,
   * textMessage and viewMessageBackground in that order and stops at the first miss.
   */
  @NonNull
  public static ChatMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // A break here carries id, set just before the failing lookup, to the error path; a tree
    // missing both iconTranslate and textMessage reports iconTranslate, since it comes third and
    // textMessage is never reached.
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

      // Needs the passed view to be a ConstraintLayout itself, else this cast throws
      // ClassCastException after all eight lookups succeed.
      return new ChatMessageItemBinding((ConstraintLayout) rootView, contentEndBarrier, endGuideline,
          iconTranslate, space, startGuideline, textDateTime, textMessage, viewMessageBackground);
    }
    // getResourceName expands id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
