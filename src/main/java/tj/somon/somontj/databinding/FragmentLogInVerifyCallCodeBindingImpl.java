/*
 * Connects the call-code screen's views to LogInVerifyViewModel. It observes four live-data
 * properties of the model, records which ones changed as bits in mDirtyFlags, and on the next
 * rebind copies their values into the error visibility, the timer text and visibility, and the
 * resend link's visibility. Setters and live-data callbacks only set bits and schedule a rebind.
 * executeBindings later takes and clears the bits under the lock and touches only the views whose
 * masks meet them. Until setModel or setVariable supplies a model, every property reads as null.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.syverix.jacars.R;

public class FragmentLogInVerifyCallCodeBindingImpl extends FragmentLogInVerifyCallCodeBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to indexes in the bindings array. Indexes 4 to 12 hold views that are
        // found only by id. Index 0 is the root, and 1 to 3 are the three views that carry binding
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.textInfo, 8);
        sViewsWithIds.put(R.id.pinCode, 9);
        sViewsWithIds.put(R.id.ivHand, 10);
        sViewsWithIds.put(R.id.resendGroup, 11);
        sViewsWithIds.put(R.id.btnSignBySms, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLogInVerifyCallCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen entries cover indexes 0 through 12, the highest index that sViewsWithIds
        // assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLogInVerifyCallCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 reserves observation slots 0 to 3, matching the ids passed to
        // updateLiveDataRegistration and the cases in onFieldChange. The casts follow the index
        // assignment: 1 is textError, 2 is textTimer, 3 is textSendAgain.
        super(bindingComponent
                , root
                , 4
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.ImageView) bindings[10]
                , (com.poovam.pinedittextfield.SquarePinField) bindings[9]
                , (androidx.constraintlayout.widget.Group) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read to find the root and the expression-bearing views.
        // Views found only by id had no such tag to clear.
        this.mboundView0.setTag(null);
        this.textError.setTag(null);
        this.textSendAgain.setTag(null);
        this.textTimer.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views show the model state as soon as bindings
        // execute.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the all-ones starting value rather than adding to it. The
                // single bit 0x40 is enough, because every apply mask in executeBindings includes
                // it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x40 right after invalidateAll, means a pass of
            // executeBindings is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel Model) {
        // Stores the model before marking bit 0x10. Every model-dependent mask contains 0x10, so
        // the next pass rereads all four properties from the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setActivityViewModel(@Nullable tj.somon.somontj.ui.login.viewmodel.LogInViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 routes to the model and id 1 to the activity view model. Any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (10 == variableId) {
            setModel((tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel) variable);
        }
        else if (1 == variableId) {
            setActivityViewModel((tj.somon.somontj.ui.login.viewmodel.LogInViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 error, 1 counterShow, 2
        // counterText, 3 againEnableShow. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCounterShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelCounterText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelAgainEnableShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelError(androidx.lifecycle.MutableLiveData<java.lang.String> ModelError, int fieldId) {
        // A live-data value change arrives with field id 0. Returning true makes the base class
        // schedule a rebind, which will reapply only the error view through mask 0x51.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCounterShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelCounterShow, int fieldId) {
        // Same pattern with bit 0x2, so only the timer's visibility is reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCounterText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCounterText, int fieldId) {
        // Bit 0x4 reaches only the timer text, through mask 0x54.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAgainEnableShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelAgainEnableShow, int fieldId) {
        // Bit 0x8 reaches only the resend link's visibility, through mask 0x58.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock. A change that arrives while the pass runs
        // then sets fresh bits for the next rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelErrorViewGONEViewVISIBLE = 0;
        java.lang.Integer modelCounterShowGet = null;
        tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel model = mModel;
        java.lang.String modelCounterTextGet = null;
        int modelAgainEnableShowViewVISIBLEViewGONE = 0;
        java.lang.String modelErrorGet = null;
        int modelCounterShowViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelAgainEnableShow = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelCounterShow = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCounterText = null;
        java.lang.Integer modelAgainEnableShowGet = null;
        boolean modelErrorIsEmpty = false;

        // 0x5f is the union of 0x40, 0x10 and the four property bits. If none of them is set, no
        // model value needs reading.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 combines invalidate-all, model replaced and error changed. Re-registering slot
            // 0 moves the observer to the current model's live data, or drops it when the model is
            // null.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (model != null) {
                        // read model.error
                        modelError = model.getError();
                    }
                    updateLiveDataRegistration(0, modelError);
            }

                // When this pass was triggered only by another property, modelError is still null
                // here. Nothing is read, and the unused result is never applied, because
                // setVisibility is guarded by 0x51.
                if (modelError != null) {
                    // read model.error.getValue()
                    modelErrorGet = modelError.getValue();
                }


                // A null error leaves modelErrorIsEmpty false, so the text shows. For example,
                // null gives VISIBLE, an empty string gives GONE, and any non-empty message gives
                // VISIBLE.
                if ((dirtyFlags & 0x51L) != 0) {
                    if (modelErrorGet != null) {
                        // read model.error.getValue().isEmpty()
                        modelErrorIsEmpty = modelErrorGet.isEmpty();
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(modelErrorIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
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

                // The Integer is used directly as a View visibility constant. safeUnbox turns null
                // into 0, which is View.VISIBLE, so a missing value leaves the timer shown.
                if (modelCounterShow != null) {
                    // read model.counterShow.getValue()
                    modelCounterShowGet = modelCounterShow.getValue();
                }


                    // read safeUnbox(model.counterShow.getValue())
                    modelCounterShowViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(modelCounterShowGet);
            // counterText affects only the timer's text, and the same mask 0x54 guards the setText
            // below.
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
            // againEnableShow also holds a visibility constant, for the resend link, and it is
            // unboxed the same way, so null means visible.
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
        // batch finished
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 1

            this.textError.setVisibility(modelErrorViewGONEViewVISIBLE);
        }
        // Each view is written only when its own mask meets the snapshot, so views tied to
        // unchanged properties keep their current state.
        if ((dirtyFlags & 0x58L) != 0) {
            // api target 1

            this.textSendAgain.setVisibility(modelAgainEnableShowViewVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
        // current one. A repeated countdown value therefore causes no relayout.
        if ((dirtyFlags & 0x54L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTimer, modelCounterTextGet);
        }
        // Applied after the text, so the timer's content is already current when it becomes
        // visible.
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1

            this.textTimer.setVisibility(modelCounterShowViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
