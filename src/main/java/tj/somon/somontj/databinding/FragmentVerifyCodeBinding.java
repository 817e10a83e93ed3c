/*
 * Holds typed references to the views of the fragment_verify_code layout: a square PIN field, an
 * included progress layout, an error text, a resend-timer text and a title. inflate creates the
 * layout and hands its root to bind. bind looks up each required child by id and either builds the
 * binding or throws, naming the first id it could not find.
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

public final class FragmentVerifyCodeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquarePinField pinCode;

  /**
   * The included progress layout is exposed through its own binding rather than as a raw view.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textResendTimer;

  @NonNull
  public final TextView textTitle;

  private FragmentVerifyCodeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards means bind always receives the
    // layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the labeled block it still holds the id
    // of the missing view.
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

      // The cast relies on the layout's root element being a ConstraintLayout.
      return new FragmentVerifyCodeBinding((ConstraintLayout) rootView, pinCode,
          binding_progress, textError, textResendTimer, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if textError is absent, the lookups stop there, id is R.id.textError, and its
    // resource name ends up in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
