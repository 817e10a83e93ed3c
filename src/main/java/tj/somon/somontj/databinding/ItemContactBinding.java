/*
 * Binds a contact row: a ConstraintLayout root holding a call icon, a chevron icon, a header
 * TextView and a value MaterialTextView. bind searches the root for the four ids in order and
 * keeps each found view in a local. It passes them all to the private constructor only at the end,
 * so either every public field is set or no binding exists.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import net.syverix.jacars.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconCall;

  @NonNull
  public final ImageView iconChevron;

  @NonNull
  public final TextView textHeader;

  /**
   * Typed as MaterialTextView, so the view found under textValue must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialTextView textValue;

  private ItemContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconCall,
      @NonNull ImageView iconChevron, @NonNull TextView textHeader,
      @NonNull MaterialTextView textValue) {
    this.rootView = rootView;
    this.iconCall = iconCall;
    this.iconChevron = iconChevron;
    this.textHeader = textHeader;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that was passed to bind, not a copy or a fresh
    // inflation.
    return rootView;
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconCall;
      ImageView iconCall = ViewBindings.findChildViewById(rootView, id);
      if (iconCall == null) {
        break missingId;
      }

      id = R.id.iconChevron;
      ImageView iconChevron = ViewBindings.findChildViewById(rootView, id);
      if (iconChevron == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textValue;
      MaterialTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new ItemContactBinding((ConstraintLayout) rootView, iconCall, iconChevron, textHeader,
          textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
