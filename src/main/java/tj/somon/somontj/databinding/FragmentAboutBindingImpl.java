/*
 * Keeps the About screen's two version texts in two-way sync with the model's version and code
 * LiveData. setModel and LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then clears the bits under the lock, re-reads only the affected LiveData,
 * re-registers the observers and writes the texts. Edits in the text views go the other way
 * through two InverseBindingListener fields that push the new text into the matching LiveData. The
 * flag mapping at the end names each bit.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import net.syverix.jacars.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the two views without expressions to slots 3 and 4 of the bindings array; slots 0
        // to 2 hold the root and the two bound texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView, 3);
        sViewsWithIds.put(R.id.appCompatTextView, 4);
    }

    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five views, one per slot, which the private constructor
        // then casts into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 tracks model.version and slot 1 tracks
        // model.code, matching the updateLiveDataRegistration calls below.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.root.setTag(null);
        this.textVersion.setTag(null);
        this.textVersionCode.setTag(null);
        setRootTag(root);
        // Field initializers, including both listeners and mDirtyFlags, have already run at this
        // point, so the first rebind sees both listeners set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only flag 3 set; 0x8 lies inside the masks
                // 0xd, 0xe and 0x8, so the next pass re-reads both values and attaches both text
                // watchers.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the only one this binding accepts; any other id returns false so the
        // caller knows it was not applied.
        if (10 == variableId) {
            setModel((tj.somon.somontj.ui.about.viewmodel.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable tj.somon.somontj.ui.about.viewmodel.AboutViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 2 falls in masks 0xd and 0xe, so a new model makes the next pass re-read both
            // version and code and move the observers to the new LiveData.
            mDirtyFlags |= 0x4L;
        }
        // The same id 10 is reported so that listeners on this binding's model property are
        // notified before the rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ModelVersion, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; flag 0 then set lies only in mask
        // 0xd, so just textVersion is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCode, int fieldId) {
        // Likewise flag 1 (0x2) matches 0xe but not 0xd, so only textVersionCode is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so that changes arriving during this pass set fresh bits
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelVersionGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelVersion = null;
        java.lang.String modelCodeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCode = null;
        tj.somon.somontj.ui.about.viewmodel.AboutViewModel model = mModel;

        // 0xf covers all four flags; for example, after only setModel, dirtyFlags is 0x4, so both
        // inner blocks run and both texts are set.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.version
                        modelVersion = model.getVersion();
                    }
                    // Called even when modelVersion is null so the previous LiveData stops being
                    // observed; a null model leaves modelVersionGet null and the text is set to
                    // null.
                    updateLiveDataRegistration(0, modelVersion);


                    if (modelVersion != null) {
                        // read model.version.getValue()
                        modelVersionGet = modelVersion.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.code
                        modelCode = model.getCode();
                    }
                    updateLiveDataRegistration(1, modelCode);


                    if (modelCode != null) {
                        // read model.code.getValue()
                        modelCodeGet = modelCode.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVersion, modelVersionGet);
        }
        // Flag 3 is set only by invalidateAll, so the watchers that feed the inverse listeners are
        // attached on a full refresh, not on each value change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textVersion, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textVersionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textVersionCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textVersionCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVersionCode, modelCodeGet);
        }
    }
    /**
     * Two-way path for textVersion: reads the view's current text and sets it on model.version; if
     * the model or its LiveData is null, the edit is dropped.
     */
    private InverseBindingListener textVersionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.version.getValue()
            //         is model.version.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textVersion);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            tj.somon.somontj.ui.about.viewmodel.AboutViewModel model = mModel;
            // model.version
            androidx.lifecycle.MutableLiveData<java.lang.String> modelVersion = null;
            // model.version != null
            boolean modelVersionJavaLangObjectNull = false;
            // model.version.setValue((java.lang.String) callbackArg_0)
            java.lang.String modelVersionSetValueCallbackArg_0 = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelVersion = model.getVersion();

                modelVersionJavaLangObjectNull = (modelVersion) != (null);
                if (modelVersionJavaLangObjectNull) {




                    modelVersionSetValueCallbackArg_0 = ((java.lang.String) (callbackArg_0));
                    modelVersion.setValue(modelVersionSetValueCallbackArg_0);
                }
            }
        }
    };
    /**
     * Same two-way path for textVersionCode into model.code, with the same null checks.
     */
    private InverseBindingListener textVersionCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.code.getValue()
            //         is model.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textVersionCode);
            // model.code
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCode = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            tj.somon.somontj.ui.about.viewmodel.AboutViewModel model = mModel;
            // model.code != null
            boolean modelCodeJavaLangObjectNull = false;
            // model.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String modelCodeSetValueCallbackArg_0 = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCode = model.getCode();

                modelCodeJavaLangObjectNull = (modelCode) != (null);
                if (modelCodeJavaLangObjectNull) {




                    modelCodeSetValueCallbackArg_0 = ((java.lang.String) (callbackArg_0));
                    modelCode.setValue(modelCodeSetValueCallbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.version
        flag 1 (0x2L): model.code
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
