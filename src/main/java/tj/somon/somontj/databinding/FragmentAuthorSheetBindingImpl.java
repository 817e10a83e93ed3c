/*
 * Implements the author sheet binding by recording what changed in mDirtyFlags and applying it in
 * executeBindings. Setters and invalidateAll set bits and request a rebind. executeBindings then
 * takes and clears the bits, pushes the view model into both included bindings, sets the static
 * text, and runs the included bindings in the same pass. All access to mDirtyFlags is done under
 * the instance lock.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import net.syverix.jacars.R;

import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel;

public class FragmentAuthorSheetBindingImpl extends FragmentAuthorSheetBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are five binding slots: 0 is the root, 1 is the untagged text view, 2 and 3 are the
    // included author and button layouts, and 4 is textScammersAlert, found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_ad_author", "layout_ad_buttons"},
        new int[] {2, 3},
        new int[] {R.layout.layout_ad_author,
            R.layout.layout_ad_buttons});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textScammersAlert, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  // Bits: 0x1 layoutAdButtons, 0x2 layoutAuthor, 0x4 authorViewModel, 0x8 static text
  private long mDirtyFlags = -1L;

  public FragmentAuthorSheetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an Object[5] in the slot order declared in the static block, and the
    // private constructor casts its entries by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentAuthorSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 2 reserves local field ids 0 and 1, which onFieldChange maps to
    // layoutAdButtons and layoutAuthor.
    super(bindingComponent, root, 2
        , (tj.somon.somontj.databinding.LayoutAdButtonsBinding) bindings[3]
        , (tj.somon.somontj.databinding.LayoutAdAuthorBinding) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    setContainedBinding(this.layoutAdButtons);
    setContainedBinding(this.layoutAuthor);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x8 is set, but because 0x8 & 0xc is non-zero, the next pass also hands the current
        // view model to both included layouts.
        mDirtyFlags = 8L;
    }
    layoutAuthor.invalidateAll();
    layoutAdButtons.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutAuthor.hasPendingBindings()) {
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
        // Uses the same id 2 that setAuthorViewModel passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (2 == variableId) {
            setAuthorViewModel((AuthorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


  @Override
  public void setAuthorViewModel(AuthorViewModel AuthorViewModel) {
    this.mAuthorViewModel = AuthorViewModel;
    synchronized(this) {
      // Example: from a clean state, 0x4 makes 0x4 & 0xc non-zero but 0x4 & 0x8 zero, so the next
      // pass updates the included layouts and leaves the text alone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.layoutAuthor.setLifecycleOwner(lifecycleOwner);
    this.layoutAdButtons.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutAdButtons((tj.somon.somontj.databinding.LayoutAdButtonsBinding) object, fieldId);
      case 1 :
        return onChangeLayoutAuthor((tj.somon.somontj.databinding.LayoutAdAuthorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutAdButtons(tj.somon.somontj.databinding.LayoutAdButtonsBinding LayoutAdButtons, int fieldId) {
    // Only field id 0 sets the bit; any other id returns false, meaning the change was not
    // handled.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutAuthor(tj.somon.somontj.databinding.LayoutAdAuthorBinding LayoutAuthor, int fieldId) {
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
    // The flags are copied and zeroed under the lock. A setter that runs during binding therefore
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AuthorViewModel authorViewModel = mAuthorViewModel;
    if ((dirtyFlags & 0xcL) != 0) {
      this.layoutAdButtons.setAuthorViewModel(authorViewModel);
      this.layoutAuthor.setViewModel(authorViewModel);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // app_link is formatted into tell_seller_found_on_s; this is the only place mboundView1's
      // text is set.
      TextViewBindingAdapter.setText(this.mboundView1, this.mboundView1.getResources().getString(R.string.tell_seller_found_on_s, this.mboundView1.getResources().getString(R.string.app_link)));
    }
    // These run after the view model was pushed above, so the included layouts bind with it in
    // this same pass.
    executeBindingsOn(layoutAuthor);
    executeBindingsOn(layoutAdButtons);
  }
}
