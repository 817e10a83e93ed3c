/*
 * Holds typed references to the views of a chat room row whose root is a ConstraintLayout. The
 * static bind looks up six required children by resource id in a fixed order and builds the
 * binding only when all of them are found. The first lookup that returns null ends the search and
 * raises a NullPointerException naming that view's resource. The shared local id always holds the
 * id of the lookup last tried, which is how the message names the right view.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ChatRoomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final TextView textCounter;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textLastMessage;

  @NonNull
  public final TextView textTitle;

  private ChatRoomItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endGuideline,
      @NonNull ShapeableImageView iconImage, @NonNull TextView textCounter,
      @NonNull TextView textDate, @NonNull TextView textLastMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.textCounter = textCounter;
    this.textDate = textDate;
    this.textLastMessage = textLastMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Every break jumps past the return below to the error path, so only a run with no missing
    // view reaches the constructor.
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

      id = R.id.textCounter;
      TextView textCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCounter == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textLastMessage;
      TextView textLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (textLastMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type fails here with
      // a ClassCastException rather than the missing-view message.
      return new ChatRoomItemBinding((ConstraintLayout) rootView, endGuideline, iconImage,
          textCounter, textDate, textLastMessage, textTitle);
    }
    // getResourceName gives the full "package:type/entry" name, for example
    // "net.syverix.jacars:id/textDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
