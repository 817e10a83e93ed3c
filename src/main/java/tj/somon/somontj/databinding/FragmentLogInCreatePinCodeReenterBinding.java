/*
 * Defines the typed holder for the PIN re-entry layout, exposing its note, heading, PIN field and
 * skip text as non-null fields, plus static inflate entry points.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.CirclePinField;

import net.syverix.jacars.R;

/**
 * Data binding base class for {@code fragment_log_in_create_pin_code_reenter.xml}.
 */
public abstract class FragmentLogInCreatePinCodeReenterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final TextView pageActionText;

  @NonNull
  public final CirclePinField pinCode;

  @NonNull
  public final AppCompatTextView skipPinCodeCreation;

  /**
   * Stores the views found by the subclass; _localFieldCount tells the base class how many
   * observable slots to keep.
   */
  protected FragmentLogInCreatePinCodeReenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView note, TextView pageActionText, CirclePinField pinCode,
      AppCompatTextView skipPinCodeCreation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.note = note;
    this.pageActionText = pageActionText;
    this.pinCode = pinCode;
    this.skipPinCodeCreation = skipPinCodeCreation;
  }

  @NonNull
  public static FragmentLogInCreatePinCodeReenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload using the default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogInCreatePinCodeReenterBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates the re-entry layout with no parent and without attaching; the caller places the
    // returned root.
    return ViewDataBinding.<FragmentLogInCreatePinCodeReenterBinding>inflateInternal(inflater, R.layout.fragment_log_in_create_pin_code_reenter, null, false, component);
  }
}
