/*
 * Binds a ConstraintLayout holding a delete ImageView, a TextInputLayout and its
 * TextInputEditText. bind looks up imageDelete, inputEditText and inputLayout in that order. It
 * then either returns a binding holding all three plus the root, or throws. getRoot returns the
 * root passed to bind.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.syverix.jacars.R;

public final class ItemFragmentSettingsPhoneEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  private ItemFragmentSettingsPhoneEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDelete, @NonNull TextInputEditText inputEditText,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentSettingsPhoneEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches under rootView; the first null jumps past the return, with id naming
    // that view.
    missingId: {
      id = R.id.imageDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      // The layout is looked up after the edit text, so if both are missing the message names
      // inputEditText.
      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemFragmentSettingsPhoneEditBinding((ConstraintLayout) rootView, imageDelete,
          inputEditText, inputLayout);
    }
    // Reached only through a break, so id is the id of the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
