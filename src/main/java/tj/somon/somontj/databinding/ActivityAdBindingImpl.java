/*
 * Concrete binding for activity_ad that records what has changed as bits in mDirtyFlags and
 * applies the changes in executeBindings. Setters and LiveData change callbacks OR bits into the
 * mask while holding the object lock, then request a rebind. executeBindings takes and clears the
 * mask, reads viewModel.isPreview, shows or hides previewPanel from its value and passes both view
 * models to the two included bindings. Invalidation, pending-binding checks and the lifecycle
 * owner are also passed down to those included bindings, so they stay in step with this one.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.syverix.jacars.R;

public class ActivityAdBindingImpl extends ActivityAdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, the same count mapBindings fills below; content_ad goes into slot 3 and
        // layout_ad_buttons_float into slot 4, both found under the root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"content_ad", "layout_ad_buttons_float"},
            new int[] {3, 4},
            new int[] {R.layout.content_ad,
                R.layout.layout_ad_buttons_float});
        // Maps view IDs to binding slots. Slots 0 and 1 (the root and previewPanel) are not listed
        // here; they are matched by their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.postAd, 8);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAdBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree into an Object[9] whose indices are the slots
        // declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching onFieldChange's ids 0 to 2. The
        // loader view is wrapped with LayoutProgressBinding.bind only when slot 2 was found;
        // otherwise null is passed.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (tj.somon.somontj.databinding.ContentAdBinding) bindings[3]
            , (tj.somon.somontj.databinding.LayoutAdButtonsFloatBinding) bindings[4]
            , (bindings[2] != null) ? tj.somon.somontj.databinding.LayoutProgressBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.previewPanel.setTag(null);
        // Attaches this binding to the root view, so the binding can be retrieved from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed. Bit 0x20 falls inside all three masks
                // tested in executeBindings (0x32, 0x28 and 0x30), so a full invalidation reruns
                // every block. The included bindings invalidate themselves on the next lines.
                mDirtyFlags = 0x20L;
        }
        contentAdLayout.invalidateAll();
        layoutAdButtons.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work pending if this binding's own mask is nonzero or if either included binding
     * still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentAdLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutAdButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 14 are the same ids the matching setters pass to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (2 == variableId) {
            setAuthorViewModel((tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel) variable);
        }
        else if (14 == variableId) {
            setViewModel((tj.somon.somontj.ui.detail.viewmodel.AdsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setAuthorViewModel(tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel AuthorViewModel) {
        // The reference is stored before the flag is set, so the rebind that follows reads the new
        // value. Setting the same object again still triggers a rebind.
        this.mAuthorViewModel = AuthorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(tj.somon.somontj.ui.detail.viewmodel.AdsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is inside masks 0x32 and 0x30, so a new AdsViewModel re-reads isPreview and
            // is passed to the content binding. The author-view-model block does not run for this
            // bit.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included bindings observe their LiveData with the same
        // lifecycle; without an owner, the isPreview LiveData registered in executeBindings is not
        // observed.
        super.setLifecycleOwner(lifecycleOwner);
        contentAdLayout.setLifecycleOwner(lifecycleOwner);
        layoutAdButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the order in which fields were registered: 1 for the isPreview LiveData,
        // and 0 and 2 for the included bindings. Unknown ids return false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAdButtons((tj.somon.somontj.databinding.LayoutAdButtonsFloatBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsPreview((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeContentAdLayout((tj.somon.somontj.databinding.ContentAdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAdButtons(tj.somon.somontj.databinding.LayoutAdButtonsFloatBinding LayoutAdButtons, int fieldId) {
        // Bit 0x1 is in none of the masks executeBindings tests, so the only effect of the pass it
        // causes is the executeBindingsOn calls at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPreview(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPreview, int fieldId) {
        // Only fieldId 0, a change of the LiveData's whole value, marks the binding dirty; other
        // ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is only in mask 0x32, so a preview change reruns just the
                    // previewPanel visibility path.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentAdLayout(tj.somon.somontj.databinding.ContentAdBinding contentAdLayout, int fieldId) {
        // Like bit 0x1, bit 0x4 matches no tested mask and leads only to the included bindings
        // being executed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step, so changes arriving during this pass
        // set new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel authorViewModel = mAuthorViewModel;
        tj.somon.somontj.ui.detail.viewmodel.AdsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsPreviewGetValue = null;
        int viewModelIsPreviewViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPreview = null;
        boolean viewModelIsPreviewGetValueJavaLangObjectNull = false;

        // Mask 0x32 covers an isPreview change (0x2), a new view model (0x10) and a full
        // invalidation (0x20).
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isPreview
                    viewModelIsPreview = viewModel.isPreview();
                }
            // Runs even when viewModelIsPreview is null, so replacing or clearing the view model
            // also stops observing the old LiveData.
            updateLiveDataRegistration(1, viewModelIsPreview);


            if (viewModelIsPreview != null) {
                // read viewModel.isPreview.getValue()
                viewModelIsPreviewGetValue = viewModelIsPreview.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPreview.getValue())
            viewModelIsPreviewGetValueJavaLangObjectNull = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPreviewGetValue));
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelIsPreviewGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPreview.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelIsPreviewViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPreviewGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Mask 0x28 covers a new author view model (0x8) or a full invalidation; both included
        // bindings receive the same instance.
        if ((dirtyFlags & 0x28L) != 0) {

            this.contentAdLayout.setAuthorViewModel(authorViewModel);
            this.layoutAdButtons.setAuthorViewModel(authorViewModel);
        }
        // Mask 0x30 covers a new AdsViewModel or a full invalidation. Only the content binding
        // receives it; the buttons binding never does.
        if ((dirtyFlags & 0x30L) != 0) {

            this.contentAdLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // safeUnbox turns a null Boolean into false. So with no view model, no LiveData or a
            // null value, previewPanel becomes INVISIBLE and still takes its space; only true
            // makes it VISIBLE.
            this.previewPanel.setVisibility(viewModelIsPreviewViewVISIBLEViewINVISIBLE);
        }

        // These run on every pass, after this binding has pushed its variables into them, so they
        // bind the new values in the same pass.
        executeBindingsOn(this.contentAdLayout);
        executeBindingsOn(this.layoutAdButtons);
    }
    /**
     * Starts with all bits set, so the binding reports pending work before its first pass; the
     * constructor's invalidateAll then replaces the mask with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAdButtons
        flag 1 (0x2L): viewModel.isPreview
        flag 2 (0x4L): contentAdLayout
        flag 3 (0x8L): authorViewModel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPreview.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPreview.getValue()) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
