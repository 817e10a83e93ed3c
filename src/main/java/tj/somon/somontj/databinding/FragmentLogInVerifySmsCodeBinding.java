/*
 * Declares the views of the SMS-code verification screen as final fields, including the line that
 * names where the code was sent and the button for switching to a call. It also keeps the two
 * view-model references that the concrete subclass reads while binding. Either static inflate
 * hands the layout to ViewDataBinding.inflateInternal without a parent, and the subclass
 * constructor then fills every view field. Callers must supply the view models through the
 * abstract setters, and the getters return the last stored value or null.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.poovam.pinedittextfield.SquarePinField;

import net.syverix.jacars.R;

import tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel;
import tj.somon.somontj.ui.login.viewmodel.LogInViewModel;

public abstract class FragmentLogInVerifySmsCodeBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor from the array entry the subclass cast for it. The
     * view instance therefore lasts as long as the binding.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final MaterialButton btnSignByCall;
    /**
     * This view's text is built from the activity view model, not from the verify model that feeds
     * the other bound views.
     */
    @NonNull
    public final TextView codeSendTo;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final SquarePinField pinCode;
    @NonNull
    public final Group resendGroup;
    @NonNull
    public final TextView textError;
    @NonNull
    public final TextView textSendAgain;
    @NonNull
    public final TextView textTimer;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Both references are null until the matching setter runs. The subclass reads mModel for the
     * live-data views and mActivityViewModel for the recipient text.
     */
    protected LogInVerifyViewModel mModel;
    protected LogInViewModel mActivityViewModel;

    protected FragmentLogInVerifySmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                AppBarLayout appBarLayout, MaterialButton btnSignByCall, TextView codeSendTo,
                                                Guideline guidelineEnd, Guideline guidelineStart, SquarePinField pinCode,
                                                Group resendGroup, TextView textError, TextView textSendAgain,
                                                TextView textTimer, MaterialToolbar toolbar) {
        // The count given here sizes the base class's observer table. Registration ids used by the
        // subclass must stay below it.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnSignByCall = btnSignByCall;
        this.codeSendTo = codeSendTo;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.pinCode = pinCode;
        this.resendGroup = resendGroup;
        this.textError = textError;
        this.textSendAgain = textSendAgain;
        this.textTimer = textTimer;
        this.toolbar = toolbar;
    }

    public abstract void setModel(@Nullable LogInVerifyViewModel model);

  @Nullable
  public LogInVerifyViewModel getModel() {
    return mModel;
  }
    public abstract void setActivityViewModel(@Nullable LogInViewModel activityViewModel);

  @Nullable
  public LogInViewModel getActivityViewModel() {
    return mActivityViewModel;
  }
    @NonNull
    public static FragmentLogInVerifySmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form supplies the default binding component, so it behaves exactly like
        // the deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLogInVerifySmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the root comes back detached, and the caller is
        // responsible for adding it to a container.
        return ViewDataBinding.<FragmentLogInVerifySmsCodeBinding>inflateInternal(inflater, R.layout.fragment_log_in_verify_sms_code, null, false, component);
    }
}
