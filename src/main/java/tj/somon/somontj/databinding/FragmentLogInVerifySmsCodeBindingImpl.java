/*
 * Connects the SMS-code screen's views to two view models. The verify model drives the error
 * visibility, the timer text and visibility, and the resend link through four observed live-data
 * properties. The activity view model supplies the phone prefix and masked phone for the recipient
 * line. Setters and live-data callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, reads only what the set bits require, and
 * writes only the views whose masks meet the snapshot.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.syverix.jacars.R;

public class FragmentLogInVerifySmsCodeBindingImpl extends FragmentLogInVerifySmsCodeBinding {
    /**
     * No included layouts are declared, so mapBindings resolves plain views only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to array indexes 5 to 11. Indexes 0 to 4 are the root and the four views with
        // expressions: codeSendTo, textError, textTimer and textSendAgain.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 5);
        sViewsWithIds.put(R.id.guidelineEnd, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.pinCode, 9);
        sViewsWithIds.put(R.id.resendGroup, 10);
        sViewsWithIds.put(R.id.btnSignByCall, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentLogInVerifySmsCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        // Twelve entries span indexes 0 to 11, with 11 the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentLogInVerifySmsCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observation slots back the four live-data properties. The casts follow the index
        // layout: 1 is codeSendTo, 2 is textError, 3 is textTimer, 4 is textSendAgain.
        super(bindingComponent
                , root
                , 4
                , (com.google.android.material.appbar.AppBarLayout) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (com.poovam.pinedittextfield.SquarePinField) bindings[9]
                , (androidx.constraintlayout.widget.Group) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
        );
        // Clears the binding tags that mapBindings used to find the expression-bearing views and
        // the root, once their lookup is done.
        this.codeSendTo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textError.setTag(null);
        this.textSendAgain.setTag(null);
        this.textTimer.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the error, timer and recipient views are filled before
        // the screen shows data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with 0x40. That bit alone triggers every
            // branch, because both 0x5f and 0x60 contain it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit remains, from a setter, a live-data change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x10 is part of masks 0x51 to 0x58, so a new model re-registers and rereads all
            // four properties on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setActivityViewModel(@Nullable tj.somon.somontj.ui.login.viewmodel.LogInViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized (this) {
            // Bit 0x20 sits only in mask 0x60, so swapping this model rebuilds just the recipient
            // line and leaves the timer and error views untouched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 is the verify model and id 1 the activity view model. An unrecognised id yields
        // false and leaves both fields unchanged.
        if (10 == variableId) {
            setModel((tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel) variable);
        } else if (1 == variableId) {
            setActivityViewModel((tj.somon.somontj.ui.login.viewmodel.LogInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the registration slot, 0 to 3, that executeBindings assigned to each
        // live-data property. A slot outside that range reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeModelError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeModelCounterShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeModelCounterText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeModelAgainEnableShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelError(androidx.lifecycle.MutableLiveData<java.lang.String> ModelError, int fieldId) {
        // Live-data changes carry field id 0. The true result lets the base class schedule a
        // rebind that reapplies the error view through mask 0x51.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCounterShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelCounterShow, int fieldId) {
        // Sets bit 0x2, which only mask 0x52, the timer visibility, tests.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCounterText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCounterText, int fieldId) {
        // Sets bit 0x4, read only by mask 0x54 for the timer text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelAgainEnableShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelAgainEnableShow, int fieldId) {
        // Sets bit 0x8, read only by mask 0x58 for the resend link's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and resets them inside one lock. A callback firing during the view
        // updates then starts a new pass instead of being absorbed by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityViewModelGetMaskedPhone = null;
        java.lang.String modelCounterShowGetResourcesGetStringSms_code_has_been_sent_toActivityViewModelGetPhonePrefixActivityViewModelGetMaskedPhone = null;
        java.lang.String modelCounterTextGet = null;
        int modelErrorViewGONEViewVISIBLE = 0;
        int modelAgainEnableShowViewVISIBLEViewGONE = 0;
        java.lang.String activityViewModelGetPhonePrefix = null;
        java.lang.String modelErrorGet = null;
        int modelCounterShowViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelAgainEnableShow = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelCounterShow = null;
        java.lang.Integer modelAgainEnableShowGet = null;
        tj.somon.somontj.ui.login.viewmodel.LogInViewModel activityViewModel = mActivityViewModel;
        java.lang.Integer modelCounterShowGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCounterText = null;
        boolean modelErrorIsEmpty = false;
        tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel model = mModel;

        // Skips all verify-model reads when only bit 0x20 is set, because 0x5f excludes that bit.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Re-registering slot 0 on invalidate, a model swap or an error change moves the
            // observer to the current model's error live data, or clears it when the model is
            // null.
            if ((dirtyFlags & 0x51L) != 0) {
                if (model != null) {
                    // read model.error
                    modelError = model.getError();
                }
                updateLiveDataRegistration(0, modelError);
            }

            // If this pass came from another property, modelError is still null, and the
            // visibility result is not applied because 0x51 is unset.
            if (modelError != null) {
                // read model.error.getValue()
                modelErrorGet = modelError.getValue();
            }


            // Only an empty string hides the error. For example, null leaves modelErrorIsEmpty
            // false and yields VISIBLE, while an empty string yields GONE.
            if ((dirtyFlags & 0x51L) != 0) {
                if (modelErrorGet != null) {
                    // read model.error.getValue().isEmpty()
                    modelErrorIsEmpty = modelErrorGet.isEmpty();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (modelErrorIsEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read model.error.getValue().isEmpty() ? View.GONE : View.VISIBLE
                modelErrorViewGONEViewVISIBLE = ((modelErrorIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (model != null) {
                    // read model.counterShow
                    modelCounterShow = model.getCounterShow();
                }
                updateLiveDataRegistration(1, modelCounterShow);
            }

            // safeUnbox maps a null Integer to 0, the value of View.VISIBLE, so the timer appears
            // when counterShow has no value. Otherwise the stored Integer is used as the
            // visibility constant as is.
            if (modelCounterShow != null) {
                // read model.counterShow.getValue()
                modelCounterShowGet = modelCounterShow.getValue();
            }


            // read safeUnbox(model.counterShow.getValue())
            modelCounterShowViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(modelCounterShowGet);
            // Only counterText feeds the timer's text, which is written below under the same mask
            // 0x54.
            if ((dirtyFlags & 0x54L) != 0) {
                if (model != null) {
                    // read model.counterText
                    modelCounterText = model.getCounterText();
                }
                updateLiveDataRegistration(2, modelCounterText);
            }

            if (modelCounterText != null) {
                // read model.counterText.getValue()
                modelCounterTextGet = modelCounterText.getValue();
            }
            // againEnableShow is handled like counterShow, with its value used as the resend
            // link's visibility and null meaning visible.
            if ((dirtyFlags & 0x58L) != 0) {
                if (model != null) {
                    // read model.againEnableShow
                    modelAgainEnableShow = model.getAgainEnableShow();
                }
                updateLiveDataRegistration(3, modelAgainEnableShow);
            }

            if (modelAgainEnableShow != null) {
                // read model.againEnableShow.getValue()
                modelAgainEnableShowGet = modelAgainEnableShow.getValue();
            }


            // read safeUnbox(model.againEnableShow.getValue())
            modelAgainEnableShowViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(modelAgainEnableShowGet);
        }
        // 0x60 is invalidate-all or a new activity view model. The masked phone and prefix are not
        // observed, so later changes to them show only after one of those bits is set.
        if ((dirtyFlags & 0x60L) != 0) {

            // With no activity view model, both format arguments stay null and are still passed to
            // getString.
            if (activityViewModel != null) {
                activityViewModelGetPhonePrefix = activityViewModel.getPhonePrefix();
                activityViewModelGetMaskedPhone = activityViewModel.getMaskedPhone();
            }
            // read (@string/sms_code_has_been_sent_to, ActivityViewModel.getPhonePrefix() , ActivityViewModel.getMaskedPhone() )
            modelCounterShowGetResourcesGetStringSms_code_has_been_sent_toActivityViewModelGetPhonePrefixActivityViewModelGetMaskedPhone = codeSendTo.getResources().getString(R.string.sms_code_has_been_sent_to, activityViewModelGetPhonePrefix, activityViewModelGetMaskedPhone);
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeSendTo, modelCounterShowGetResourcesGetStringSms_code_has_been_sent_toActivityViewModelGetPhonePrefixActivityViewModelGetMaskedPhone);
        }
        // Every write is guarded by its own mask, so a pass triggered by one property never
        // overwrites views fed by the others.
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 1

            this.textError.setVisibility(modelErrorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // api target 1

            this.textSendAgain.setVisibility(modelAgainEnableShowViewVISIBLEViewGONE);
        }
        // The adapter skips setting text that equals what the timer already shows, so each tick
        // with a repeated value costs no relayout.
        if ((dirtyFlags & 0x54L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTimer, modelCounterTextGet);
        }
        // Visibility is written after the text, so the timer never appears holding a stale value.
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1

            this.textTimer.setVisibility(modelCounterShowViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.error
        flag 1 (0x2L): model.counterShow
        flag 2 (0x4L): model.counterText
        flag 3 (0x8L): model.againEnableShow
        flag 4 (0x10L): model
        flag 5 (0x20L): activityViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): model.error.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): model.error.getValue().isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
