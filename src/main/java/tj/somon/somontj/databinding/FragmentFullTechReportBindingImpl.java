/*
 * Keeps the report screen's texts in step with its view model through dirty bits. 0x1 and 0x2 mark
 * the passed and total LiveData, 0x4 marks a new view model and 0x8 marks a full invalidation.
 * setViewModel, onFieldChange and invalidateAll only set bits under the object lock and ask for a
 * rebind. executeBindings later takes and clears all bits in one step and rewrites only the texts
 * whose bits are set.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.syverix.jacars.R;

/**
 * Data-binding implementation of the full technical report screen: phoneCheckText reads "Phone checked
 * with ...", and passedChecks shows the view model's passed and total counts ("Checks passed: 3 of 4")
 * and follows both LiveData values.
 */
public class FragmentFullTechReportBindingImpl extends FragmentFullTechReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.passedChecks, 4);
        sViewsWithIds.put(R.id.phoneCheckLayout, 5);
        sViewsWithIds.put(R.id.phoneCheckText, 6);
        sViewsWithIds.put(R.id.rvInfoFields, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentFullTechReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root at slot 0 plus the eight ids mapped in sViewsWithIds. So
        // bindings[0] to bindings[8] are filled before the private constructor reads them by
        // position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFullTechReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: viewModel.passedCount (0) and viewModel.totalCount (1).
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // This clears the tag that mapBindings used to find slot 0. setRootTag then links the root
        // view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends with a full bind pending, so both texts are written on the first
        // executeBindings even before a view model is set. With no view model, passedChecks is
        // formatted with 0 and 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 already falls inside the 0xf mask that rebinds
                // passedChecks, and it also triggers the phoneCheckText write, so it covers every
                // other bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel passes to notifyPropertyChanged is accepted. Any other id
        // leaves all state untouched and returns false to report that the variable was not taken.
        if (14 == variableId) {
            setViewModel((tj.somon.somontj.ui.detail.viewmodel.FullTechReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tj.somon.somontj.ui.detail.viewmodel.FullTechReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 reruns the count text with the new model's LiveData but leaves phoneCheckText
            // alone, since only 0x8 rewrites it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a new LiveData value, marks the count dirty.
        if (fieldId != 0) {
            return false;
        }
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is passedCount and 1 is
        // totalCount. Returning true is what makes the library request a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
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
        synchronized(this) {
            // Copying and clearing under the lock means a bit set while the bindings run is kept
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a concurrent setViewModel cannot swap it partway
        // through this pass.
        tj.somon.somontj.ui.detail.viewmodel.FullTechReportViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPassedCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTotalCount = null;
        java.lang.String passedChecksText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.passedCount and viewModel.totalCount
                viewModelPassedCount = viewModel.getPassedCount();
                viewModelTotalCount = viewModel.getTotalCount();
            }
            // A null view model drops the earlier observers.
            updateLiveDataRegistration(0, viewModelPassedCount);
            updateLiveDataRegistration(1, viewModelTotalCount);
            // safeUnbox turns a missing LiveData or a null value into 0. For example, passedCount
            // holding 3 with totalCount unset formats as 3 and 0.
            int passed = ViewDataBinding.safeUnbox(viewModelPassedCount != null ? viewModelPassedCount.getValue() : null);
            int total = ViewDataBinding.safeUnbox(viewModelTotalCount != null ? viewModelTotalCount.getValue() : null);
            // The two counts fill the string resource's format arguments in the order passed, then
            // total.
            passedChecksText = this.passedChecks.getResources().getString(R.string.full_tech_report_passed_checks, passed, total);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passedChecks, passedChecksText);
        }
        // Only a full invalidation rewrites this text, because it depends on resources alone and
        // on no view model value.
        if ((dirtyFlags & 0x8L) != 0) {
            // The intro reads as the advert page's IMEI block reads it (LayoutImeiBlockBindingImpl).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneCheckText,
                this.phoneCheckText.getResources().getString(R.string.phone_checked_with_s, this.phoneCheckText.getResources().getString(R.string.app_name)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
