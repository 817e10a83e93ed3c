/*
 * Declares the data-binding class for the fragment_log_in layout, holding final references to its
 * views and a LogInViewModel slot. Subclasses implement setModel, and getModel reads mModel back.
 * The static inflate methods delegate to ViewDataBinding.inflateInternal for fragment_log_in with
 * no parent and no attaching. The superclass constructor receives the binding component, root view
 * and local field count.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.syverix.jacars.R;

import tj.somon.somontj.ui.login.viewmodel.LogInViewModel;

public abstract class FragmentLogInBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnWhatsApp;

  @NonNull
  public final TextView enterPhoneNumber;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialCheckBox rbAccept;

  /**
   * A ConstraintLayout view from the layout kept in a field named root; the binding's own root
   * view is the _root passed to the superclass.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialAutoCompleteTextView textCode;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextInputLayout textInputCode;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputEditText textPhone;

  @NonNull
  public final TextView textTerms;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Read by getModel; stays null unless a subclass stores a model here.
   */
  protected LogInViewModel mModel;

  protected FragmentLogInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton btnNext, MaterialButton btnWhatsApp,
      TextView enterPhoneNumber, Guideline guidelineEnd, Guideline guidelineStart,
      MaterialCheckBox rbAccept, ConstraintLayout root, MaterialAutoCompleteTextView textCode,
      TextView textError, TextInputLayout textInputCode, TextInputLayout textInputPhone,
      TextInputEditText textPhone, TextView textTerms, MaterialToolbar toolbar) {
    // The superclass gets the binding component, root and local field count before the view fields
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnNext = btnNext;
    this.btnWhatsApp = btnWhatsApp;
    this.enterPhoneNumber = enterPhoneNumber;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.rbAccept = rbAccept;
    this.root = root;
    this.textCode = textCode;
    this.textError = textError;
    this.textInputCode = textInputCode;
    this.textInputPhone = textInputPhone;
    this.textPhone = textPhone;
    this.textTerms = textTerms;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete binding for this layout; the annotation allows a null model.
   */
  public abstract void setModel(@Nullable LogInViewModel model);

  @Nullable
  public LogInViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates fragment_log_in with no parent and without attaching, passing the component
    // through; the binding type is inferred from this method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_log_in, null, false, component);
  }
}
