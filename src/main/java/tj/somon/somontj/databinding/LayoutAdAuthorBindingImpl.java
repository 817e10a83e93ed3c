/*
 * Connects an AuthorViewModel to the author views by watching seven of its LiveData fields and
 * pushing their values into text, visibility and an image. A change only sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears the bits under a lock and
 * refreshes only the views whose bits are set. Replacing the view model, or invalidating
 * everything, sets bits that every refresh group also checks. All views are then recomputed and
 * the LiveData observers move to the current view model.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel;

public class LayoutAdAuthorBindingImpl extends LayoutAdAuthorBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Both tables are null, so mapBindings has no included layouts and no extra views to look up by
   * ID.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Pending-change bits. 0x1 to 0x40 mark a change in LiveData slots 0 to 6 (presence, from,
   * emongolia, custom, avatar, name, verified). 0x80 marks a new view model and 0x100 a full
   * invalidate. Starting at -1 sets every bit, so hasPendingBindings reports true before the first
   * bind.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutAdAuthorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns an array of eight views with the root ConstraintLayout at index 0. The
    // private constructor casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutAdAuthorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 7 is the number of LiveData observer slots (0 presence through 6 verified). The array order
    // differs from the parameter order: emongolia is index 5, ivAvatar 1, ivPresence 2,
    // tvAuthorFrom 6, tvCustomFields 7, tvUserName 3 and verified 4.
    super(bindingComponent, root, 7
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Each mapped view's tag is reset to null once found. setRootTag then links the root view to
    // this binding.
    this.emongolia.setTag(null);
    this.ivAvatar.setTag(null);
    this.ivPresence.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvAuthorFrom.setTag(null);
    this.tvCustomFields.setTag(null);
    this.tvUserName.setTag(null);
    this.verified.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass fills every view even with no view model. In that
    // case the booleans unbox to false and the texts are null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing: bit 0x100 is in every group's mask, so any per-field bits it
        // overwrites are already covered.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the writers use, so a bit set on another thread is seen here.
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
        // Only variable id 14 is accepted and routed to setViewModel. Any other id leaves the
        // binding untouched and returns false, telling the caller this layout has no such
        // variable.
        if (14 == variableId) {
            setViewModel((AuthorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


  @Override
  public void setViewModel(@Nullable AuthorViewModel ViewModel) {
    // The field is stored before the bit is set, so the rebind that follows reads the new object.
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x80 is in all seven refresh masks. The next executeBindings re-reads every LiveData
        // from the new view model and moves each observer off the old one.
        mDirtyFlags |= 0x80L;
    }
    // Tells property listeners that the same variable id used in setVariable has changed.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number, set by updateLiveDataRegistration in executeBindings, picks the handler
    // that marks its dirty bit. An unknown slot returns false, which leaves the views alone.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPresence((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelFrom((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelEmongolia((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelCustom((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelAvatar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelVerified((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0 counts as a change; it sets 0x1 so the presence group reruns, and any other
   * fieldId returns false. The six handlers below follow the same pattern with bits 0x2 through
   * 0x40.
   */
  private boolean onChangeViewModelPresence(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPresence, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelFrom(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFrom, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelEmongolia(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmongolia, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCustom(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCustom, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelAvatar(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAvatar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelName(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelVerified(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVerified, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock. A change that arrives while the views
    // update sets fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelPresenceViewVISIBLEViewGONE = 0;
    java.lang.Boolean viewModelPresenceGet = null;
    java.lang.String viewModelFromGet = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmongoliaGet = false;
    int viewModelFromGetIsEmptyViewVISIBLEViewGone1 = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPresenceGet = false;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelVerifiedGetViewVISIBLEViewGONE = 0;
    java.lang.String viewModelCustomGet = null;
    int viewModelCustomGetIsEmptyViewVISIBLEViewGone1 = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmongolia = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAvatar = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPresence = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFrom = null;
    java.lang.String viewModelAvatarGet = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelEmongoliaGetViewVISIBLEViewGONE = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVerified = null;
    boolean viewModelVerifiedGet = false;
    boolean viewModelCustomGetIsEmpty = false;
    boolean viewModelAvatarGetIsEmpty = false;
    int viewModelAvatarGetIsEmptyViewVISIBLEViewGone1 = 0;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
    java.lang.String viewModelNameGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustom = null;
    boolean viewModelFromGetIsEmpty = false;
    java.lang.Boolean viewModelEmongoliaAsNullableExprGet = null;
    java.lang.Boolean viewModelVerifiedAsNullableExprGet = null;

    // Read once into a local, so the whole pass uses one view model. A null view model leaves
    // every LiveData local null.
    AuthorViewModel viewModel = mViewModel;
    // 0x1ff covers all nine tracked bits; if none is set, nothing is read.
    if ((dirtyFlags & 0x1ffL) != 0) {

        // 0x181 is full invalidate (0x100), new view model (0x80) and presence changed (0x1). Each
        // later group uses its own field bit with the same two shared bits.
        if (((dirtyFlags & 0x181L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.presence
                    viewModelPresence = viewModel.getPresence();
                }
                // Points observer slot 0 at the current presence LiveData. A null value drops the
                // observer, so a replaced view model no longer drives this view.
                updateLiveDataRegistration(0, viewModelPresence);


                if (viewModelPresence != null) {
                    // read viewModel.presence.getValue()
                    viewModelPresenceGet = viewModelPresence.getValue();
                }
            // safeUnbox turns a null Boolean into false, so a missing or unset presence hides
            // ivPresence.
            androidxDatabindingViewDataBindingSafeUnboxViewModelPresenceGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPresenceGet);
            if((dirtyFlags & 0x181L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelPresenceGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.presence.getValue()) ? View.VISIBLE : View.GONE
                viewModelPresenceViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPresenceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if (((dirtyFlags & 0x182L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.from
                    viewModelFrom = viewModel.getFrom();
                }
                // Slot 1 now follows the current from LiveData, or nothing when the view model is
                // null.
                updateLiveDataRegistration(1, viewModelFrom);


                if (viewModelFrom != null) {
                    // read viewModel.from.getValue()
                    viewModelFromGet = viewModelFrom.getValue();
                }


                // A null string leaves isEmpty false, so tvAuthorFrom stays VISIBLE with null
                // text. Only an empty string hides it. Example: from = "" gives GONE; from = "abc"
                // gives VISIBLE showing abc.
                if (viewModelFromGet != null) {
                    // read viewModel.from.getValue().isEmpty()
                    viewModelFromGetIsEmpty = viewModelFromGet.isEmpty();
                }
            if((dirtyFlags & 0x182L) != 0) {
                if(viewModelFromGetIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read viewModel.from.getValue().isEmpty() ? View.GONE : View.VISIBLE
            viewModelFromGetIsEmptyViewVISIBLEViewGone1 = ((viewModelFromGetIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x184 is the two shared bits plus the emongolia bit 0x4. A null value unboxes to false
        // and hides the emongolia view.
        if (((dirtyFlags & 0x184L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.emongolia
                    viewModelEmongolia = viewModel.getEmongolia();
                }
                updateLiveDataRegistration(2, viewModelEmongolia);


                if (viewModelEmongolia != null) {
                    // read viewModel.emongolia.getValue()
                    viewModelEmongoliaAsNullableExprGet = viewModelEmongolia.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emongolia.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmongoliaGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmongoliaAsNullableExprGet);
            if((dirtyFlags & 0x184L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelEmongoliaGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emongolia.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmongoliaGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmongoliaGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same rule as from: an empty custom string hides tvCustomFields, while null keeps it
        // visible with no text.
        if (((dirtyFlags & 0x188L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.custom
                    viewModelCustom = viewModel.getCustom();
                }
                updateLiveDataRegistration(3, viewModelCustom);


                if (viewModelCustom != null) {
                    // read viewModel.custom.getValue()
                    viewModelCustomGet = viewModelCustom.getValue();
                }


                if (viewModelCustomGet != null) {
                    // read viewModel.custom.getValue().isEmpty()
                    viewModelCustomGetIsEmpty = viewModelCustomGet.isEmpty();
                }
            if((dirtyFlags & 0x188L) != 0) {
                if(viewModelCustomGetIsEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


            // read viewModel.custom.getValue().isEmpty() ? View.GONE : View.VISIBLE
            viewModelCustomGetIsEmptyViewVISIBLEViewGone1 = ((viewModelCustomGetIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // One value drives both ivAvatar's visibility and the image load. An empty string hides
        // the view, while null leaves it visible.
        if (((dirtyFlags & 0x190L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                }
                updateLiveDataRegistration(4, viewModelAvatar);


                if (viewModelAvatar != null) {
                    // read viewModel.avatar.getValue()
                    viewModelAvatarGet = viewModelAvatar.getValue();
                }


                if (viewModelAvatarGet != null) {
                    // read viewModel.avatar.getValue().isEmpty()
                    viewModelAvatarGetIsEmpty = viewModelAvatarGet.isEmpty();
                }
            if((dirtyFlags & 0x190L) != 0) {
                if(viewModelAvatarGetIsEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


            // read viewModel.avatar.getValue().isEmpty() ? View.GONE : View.VISIBLE
            viewModelAvatarGetIsEmptyViewVISIBLEViewGone1 = ((viewModelAvatarGetIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // name only sets tvUserName's text and has no visibility rule, so null or empty just shows
        // empty text.
        if (((dirtyFlags & 0x1a0L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(5, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGet = viewModelName.getValue();
                }
        }
        // verified works like presence: true shows the verified view, false or null hides it.
        if (((dirtyFlags & 0x1c0L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.verified
                    viewModelVerified = viewModel.getVerified();
                }
                updateLiveDataRegistration(6, viewModelVerified);


                if (viewModelVerified != null) {
                    // read viewModel.verified.getValue()
                    viewModelVerifiedAsNullableExprGet = viewModelVerified.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.verified.getValue())
                viewModelVerifiedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVerifiedAsNullableExprGet);
            if((dirtyFlags & 0x1c0L) != 0) {
                if(viewModelVerifiedGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.verified.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelVerifiedGetViewVISIBLEViewGONE = ((viewModelVerifiedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // Each view is updated only when its group's mask matches, so a change in one LiveData leaves
    // the other views untouched.
    if ((dirtyFlags & 0x184L) != 0) {

        this.emongolia.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmongoliaGetViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x190L) != 0) {

        this.ivAvatar.setVisibility(viewModelAvatarGetIsEmptyViewVISIBLEViewGone1);
        // loadImage receives the raw avatar value even when it is empty or null; the visibility
        // set just above is what hides the view then.
        tj.somon.somontj.ui.detail.AdActivityKt.loadImage(this.ivAvatar, viewModelAvatarGet);
    }
    if ((dirtyFlags & 0x181L) != 0) {

        this.ivPresence.setVisibility(viewModelPresenceViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x182L) != 0) {

        // The adapter compares with the current text and skips an unchanged value, so repeated
        // passes do not reset the view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthorFrom, viewModelFromGet);
        this.tvAuthorFrom.setVisibility(viewModelFromGetIsEmptyViewVISIBLEViewGone1);
    }
    if ((dirtyFlags & 0x188L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomFields, viewModelCustomGet);
        this.tvCustomFields.setVisibility(viewModelCustomGetIsEmptyViewVISIBLEViewGone1);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

        // A null name clears the text, since the name group sets no visibility.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelNameGet);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

        this.verified.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVerifiedGetViewVISIBLEViewGONE);
    }
  }
}
