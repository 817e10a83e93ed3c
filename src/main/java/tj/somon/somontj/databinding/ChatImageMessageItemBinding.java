/*
 * Binds seven required views found under a ConstraintLayout root, two Guidelines, a Space, two
 * TextViews and two ShapeableImageViews, to public final fields. The static bind method searches
 * for them one by one and either builds the instance through the private constructor or throws,
 * naming the first id it could not find; there is no partial result.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ChatImageMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ShapeableImageView iconImage;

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
   * Reachable only from bind, which passes views it has already checked against null.
   */
  private ChatImageMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull ShapeableImageView iconImage, @NonNull Space space,
      @NonNull Guideline startGuideline, @NonNull TextView textDateTime,
      @NonNull TextView textMessage, @NonNull ShapeableImageView viewMessageBackground) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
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
   * Search order is endGuideline, iconImage, space, startGuideline, textDateTime, textMessage,
   * viewMessageBackground; the first null result ends the search.
   */
  @NonNull
  public static ChatImageMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Setting id ahead of every lookup is what lets the code after this block report the right
    // view: if space is missing, id stays R.id.space and startGuideline onward are never searched.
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

      // The cast requires the passed root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here despite every child being present.
      return new ChatImageMessageItemBinding((ConstraintLayout) rootView, endGuideline, iconImage,
          space, startGuideline, textDateTime, textMessage, viewMessageBackground);
    }
    // An unchecked NullPointerException is used, so bind declares no throws clause; the message
    // carries the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
