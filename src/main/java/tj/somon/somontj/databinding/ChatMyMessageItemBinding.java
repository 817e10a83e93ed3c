/*
 * Gathers eight required child views of a ConstraintLayout root, the Barrier contentStartBarrier,
 * two Guidelines, the ImageView iconStatus, a Space, two TextViews and a ShapeableImageView, into
 * typed final fields. The static bind method resolves them in sequence and either builds the
 * instance through the private constructor or throws on the first missing id, so a caller never
 * sees a partly filled object. Fields are read directly afterwards, and getRoot gives back the
 * root passed to bind.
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

public final class ChatMyMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier contentStartBarrier;

  @NonNull
  public final Guideline endGuideline;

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
   * Callable only from bind, which has checked each argument for null first.
   */
  private ChatMyMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier contentStartBarrier, @NonNull Guideline endGuideline,
      @NonNull ImageView iconStatus, @NonNull Space space, @NonNull Guideline startGuideline,
      @NonNull TextView textDateTime, @NonNull TextView textMessage,
      @NonNull ShapeableImageView viewMessageBackground) {
    this.rootView = rootView;
    this.contentStartBarrier = contentStartBarrier;
    this.endGuideline = endGuideline;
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
   * Order is contentStartBarrier, endGuideline, iconStatus, space, startGuideline, textDateTime,
   * textMessage, viewMessageBackground; the search ends at the first view not found.
   */
  @NonNull
  public static ChatMyMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and keeps id at the lookup that failed; if
    // only viewMessageBackground is absent, all seven earlier lookups succeed and id ends as
    // R.id.viewMessageBackground.
    missingId: {
      id = R.id.contentStartBarrier;
      Barrier contentStartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentStartBarrier == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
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

      // The cast needs the root to be a ConstraintLayout; a different root type throws
      // ClassCastException here after every lookup has passed.
      return new ChatMyMessageItemBinding((ConstraintLayout) rootView, contentStartBarrier,
          endGuideline, iconStatus, space, startGuideline, textDateTime, textMessage,
          viewMessageBackground);
    }
    // getResourceName yields the package:type/entry name of id, which becomes the tail of the
    // unchecked exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
