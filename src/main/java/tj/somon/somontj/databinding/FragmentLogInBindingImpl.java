/*
 * Binds the login screen's views to a LogInViewModel, so the error text, the terms checkbox and
 * the two continue buttons follow the model's LiveData values. Each source of change sets its own
 * bit in mDirtyFlags: error 0x1, termsAgree 0x2, btnContinueState 0x4, a new model 0x8, and a full
 * invalidation 0x10. executeBindings takes and clears those bits under the lock, then reads and
 * writes only the values whose bits are set. The checkbox also feeds back the other way: its
 * inverse listener writes the checked state into the model's termsAgree, which the next rebind
 * reflects on the view again.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import net.syverix.jacars.R;

public class FragmentLogInBindingImpl extends FragmentLogInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array; slots 0 to 4 are the bound views, found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 5);
        sViewsWithIds.put(R.id.guidelineEnd, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.enterPhoneNumber, 9);
        sViewsWithIds.put(R.id.textInputCode, 10);
        sViewsWithIds.put(R.id.textCode, 11);
        sViewsWithIds.put(R.id.textInputPhone, 12);
        sViewsWithIds.put(R.id.textPhone, 13);
        sViewsWithIds.put(R.id.textTerms, 14);
    }
    // listeners
    private InverseBindingListener rbAcceptandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the user toggles rbAccept and copies isChecked() into model.termsAgree; with
        // no model, or a null termsAgree, the toggle is dropped and nothing is written.
        @Override
        public void onChange() {
            // Inverse of model.termsAgree.value
            boolean modelTermsAgreeGet = rbAccept.isChecked();
            // model
            tj.somon.somontj.ui.login.viewmodel.LogInViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.termsAgree
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelTermsAgree = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelTermsAgree = model.getTermsAgree();

                if (modelTermsAgree != null) {
                    // read (model.termsAgree.value) = (modelTermsAgreeGet)
                    modelTermsAgree.setValue(((boolean) modelTermsAgreeGet));
                }
            }
        }
    };

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10; a
     * value of zero means the views match the model.
     */
    private long mDirtyFlags = -1L;
    public FragmentLogInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the size of the bindings array, one slot for each index from 0 to 14 used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLogInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, matching the LiveData registrations 0, 1
        // and 2 made in executeBindings.
        super(bindingComponent, root, 3
        , (com.google.android.material.appbar.AppBarLayout) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[11]
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.google.android.material.textfield.TextInputEditText) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
        );
        // Clears the binding tags that mapBindings used to find these views, so the tags do not
        // remain on the views.
        this.btnNext.setTag(null);
        this.btnWhatsApp.setTag(null);
        this.rbAccept.setTag(null);
        this.root.setTag(null);
        this.textError.setTag(null);
        setRootTag(root);
        // Queues the first bind, which also installs the checkbox listener because only the 0x10
        // bit triggers that step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 is part of every mask tested in
                // executeBindings and so forces every step to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 routes to setModel; any other id is rejected with false, which tells the
        // caller that this layout has no such variable.
        if (10 == variableId) {
            setModel((tj.somon.somontj.ui.login.viewmodel.LogInViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setModel(@Nullable tj.somon.somontj.ui.login.viewmodel.LogInViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is also part of each of the three value masks, so a new model re-reads
            // error, termsAgree and btnContinueState and registers on the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration; the returned true
        // marks the binding dirty so that a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeModelError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelTermsAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelBtnContinueState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelError(androidx.lifecycle.MutableLiveData<java.lang.String> ModelError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelTermsAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelTermsAgree, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelBtnContinueState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelBtnContinueState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together means a change that arrives during this pass
            // sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        boolean modelBtnContinueStateValue = false;
        tj.somon.somontj.ui.login.viewmodel.LogInViewModel model = mModel;
        boolean modelTermsAgreeValue = false;
        java.lang.String modelErrorValue = null;
        int modelErrorVisibility = 0;

        // 0x1f is the union of all five bits, so the model is read only when at least one of them
        // is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is error, model or invalidate; a model change, for example, gives 0x8 and 0x8 &
            // 0x19 is nonzero, so the error is read again.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<java.lang.String> modelError = null;
                if (model != null) {
                    // read model.error
                    modelError = model.getError();
                }
                // Moves the observer in slot 0 to the current error LiveData, or removes it when
                // there is none, so later changes reach onChangeModelError.
                updateLiveDataRegistration(0, modelError);
                if (modelError != null) {
                    // read model.error.value
                    modelErrorValue = modelError.getValue();
                }
                boolean modelErrorValueIsEmpty = false;
                if (modelErrorValue != null) {
                    // read model.error.value.isEmpty()
                    modelErrorValueIsEmpty = modelErrorValue.isEmpty();
                }
                // A null error leaves modelErrorValueIsEmpty false, so textError is shown with
                // null text; only an empty string hides it.
                if(modelErrorValueIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read model.error.value.isEmpty() ? View.GONE : View.VISIBLE
                modelErrorVisibility = ((modelErrorValueIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<java.lang.Boolean> modelTermsAgree = null;
                if (model != null) {
                    // read model.termsAgree
                    modelTermsAgree = model.getTermsAgree();
                }
                updateLiveDataRegistration(1, modelTermsAgree);
                // read model.termsAgree.value
                modelTermsAgreeValue = ViewDataBinding.safeUnbox(modelTermsAgree != null ? modelTermsAgree.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<java.lang.Boolean> modelBtnContinueState = null;
                if (model != null) {
                    // read model.btnContinueState
                    modelBtnContinueState = model.getBtnContinueState();
                }
                updateLiveDataRegistration(2, modelBtnContinueState);
                // read model.btnContinueState.value
                modelBtnContinueStateValue = ViewDataBinding.safeUnbox(modelBtnContinueState != null ? modelBtnContinueState.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            // Both buttons share the one btnContinueState value and are always enabled or disabled
            // together.
            this.btnNext.setEnabled(modelBtnContinueStateValue);
            this.btnWhatsApp.setEnabled(modelBtnContinueStateValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbAccept, modelTermsAgreeValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on full invalidation, so the inverse listener is attached once rather than
            // on every value change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbAccept, (android.widget.CompoundButton.OnCheckedChangeListener)null, rbAcceptandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The text and the visibility come from the same error value, so they are updated
            // together under one mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textError, modelErrorValue);
            this.textError.setVisibility(modelErrorVisibility);
        }
    }
}
