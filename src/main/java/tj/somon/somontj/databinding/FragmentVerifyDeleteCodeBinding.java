/*
 * Gives typed access to the children of the fragment_verify_delete_code layout: a square PIN
 * field, an included progress layout, and error, resend-timer and title texts. inflate builds the
 * layout and passes its root to bind. bind resolves every required child by id and either returns
 * the binding or throws, naming the first id that was not found.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.poovam.pinedittextfield.SquarePinField;

import net.syverix.jacars.R;

public final class FragmentVerifyDeleteCodeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquarePinField pinCode;

  /**
   * Wraps the included progress layout in its own binding, created inside bind.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textResendTimer;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private FragmentVerifyDeleteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquarePinField pinCode, @NonNull LayoutProgressBinding progress,
      @NonNull TextView textError, @NonNull TextView textResendTimer,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.pinCode = pinCode;
    this.progress = progress;
    this.textError = textError;
    this.textResendTimer = textResendTimer;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyDeleteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so bind gets the layout root instead of the
    // parent. A null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.fragment_verify_delete_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyDeleteCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so any break out of this block leaves id pointing at the
    // view that was not found.
    missingId: {
      id = R.id.pinCode;
      SquarePinField pinCode = ViewBindings.findChildViewById(rootView, id);
      if (pinCode == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textResendTimer;
      TextView textResendTimer = ViewBindings.findChildViewById(rootView, id);
      if (textResendTimer == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout; a different root type would fail
      // this cast.
      return new FragmentVerifyDeleteCodeBinding((ConstraintLayout) rootView, pinCode,
          binding_progress, textError, textResendTimer, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with textResendTimer missing, id is R.id.textResendTimer when the loop breaks, and
    // its resource name is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
