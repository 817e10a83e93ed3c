/*
 * Binds a list error item with the same four children as the full-screen variant: reload button,
 * error icon, description and title under a ConstraintLayout root. bind resolves them one after
 * another and builds the instance only when all four are present. Otherwise it throws, naming the
 * first id that was not found.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

public final class ItemCommonListErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReload;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  private ItemCommonListErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReload, @NonNull ImageView iconError,
      @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.iconError = iconError;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonListErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: each break jumps past the return straight to the
    // throw below, skipping all later lookups.
    missingId: {
      id = R.id.btnReload;
      MaterialButton btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.iconError;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemCommonListErrorBinding((ConstraintLayout) rootView, btnReload, iconError,
          textDescription, textTitle);
    }
    // Example: with btnReload and iconError found but textDescription missing, id still equals
    // R.id.textDescription here, so the message ends in "id/textDescription" and textTitle is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
