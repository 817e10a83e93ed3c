/*
 * Binds R.layout.fragment_payment_code, whose root is a NestedScrollView, to a button, a
 * PhoneCodeEditText and three text views. bind walks the required children in declaration order
 * and takes scroll straight from the root instead of searching for it. It throws with the resource
 * name of the first child it cannot find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

import tj.somon.somontj.view.text.PhoneCodeEditText;

public final class FragmentPaymentCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNextAction;

  /**
   * The same object as the private root; both come from the single rootView passed to bind.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final PhoneCodeEditText setCode;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView tvReSendCode;

  @NonNull
  public final TextView tvTitle;

  private FragmentPaymentCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnNextAction, @NonNull NestedScrollView scroll,
      @NonNull PhoneCodeEditText setCode, @NonNull TextView textDescription,
      @NonNull TextView tvReSendCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNextAction = btnNextAction;
    this.scroll = scroll;
    this.setCode = setCode;
    this.textDescription = textDescription;
    this.tvReSendCode = tvReSendCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNextAction;
      Button btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      // This step does no lookup and no null check because the root is cast directly, so scroll
      // can never cause a missing-id failure, and id still holds R.id.btnNextAction at this point.
      NestedScrollView scroll = (NestedScrollView) rootView;

      // The field name setCode maps to the resource id set_code, so a rename on either side must
      // keep the two matched.
      id = R.id.set_code;
      PhoneCodeEditText setCode = ViewBindings.findChildViewById(rootView, id);
      if (setCode == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.tvReSendCode;
      TextView tvReSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReSendCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five searched children exist; a root that is not a NestedScrollView
      // would already have failed at the earlier cast.
      return new FragmentPaymentCodeBinding((NestedScrollView) rootView, btnNextAction, scroll,
          setCode, textDescription, tvReSendCode, tvTitle);
    }
    // id names the first absent child among btnNextAction, set_code, textDescription, tvReSendCode
    // and tvTitle, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
