/*
 * Defines the typed holder for the PIN entry layout, exposing its prompt, error text, PIN field
 * and the SMS and call sign-in texts, and holding the LogInVerifyViewModel the binding draws from.
 * The subclass supplies setModel and fills mModel.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.CirclePinField;

import net.syverix.jacars.R;

import tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel;

/**
 * Data binding base class for {@code fragment_log_in_pin_code.xml}.
 */
public abstract class FragmentLogInPinCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView enterPinCodeText;

  @NonNull
  public final TextView error;

  @NonNull
  public final CirclePinField pinCode;

  @NonNull
  public final AppCompatTextView tvSignByCall;

  @NonNull
  public final AppCompatTextView tvSignSmsCode;

  /**
   * Written only through setModel; read by the subclass on each bind.
   */
  protected LogInVerifyViewModel mModel;

  protected FragmentLogInPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView enterPinCodeText, TextView error, CirclePinField pinCode,
      AppCompatTextView tvSignByCall, AppCompatTextView tvSignSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterPinCodeText = enterPinCodeText;
    this.error = error;
    this.pinCode = pinCode;
    this.tvSignByCall = tvSignByCall;
    this.tvSignSmsCode = tvSignSmsCode;
  }

  /**
   * Subclasses store the model and schedule a rebind; null is allowed and leaves the error view
   * empty and shown.
   */
  public abstract void setModel(@Nullable LogInVerifyViewModel model);

  @Nullable
  public LogInVerifyViewModel getModel() {
    // Returns the last model passed to setModel, or null before any was set.
    return mModel;
  }

  @NonNull
  public static FragmentLogInPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogInPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attach, so the caller must add the root to its container.
    return ViewDataBinding.<FragmentLogInPinCodeBinding>inflateInternal(inflater, R.layout.fragment_log_in_pin_code, null, false, component);
  }
}
