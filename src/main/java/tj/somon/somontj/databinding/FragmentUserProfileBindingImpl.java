/*
 * Connects a profile layout of seven included item_fragment_settings rows, a separator and a phone
 * RecyclerView to the LiveData fields of a UserProfileViewModel. Setting the view model, a
 * LiveData emission or an included row change each sets a bit in mDirtyFlags under the instance
 * lock, and a rebind request leads to executeBindings. executeBindings snapshots and clears those
 * bits, re-reads only the LiveData whose mask matched, and re-registers their observers. It then
 * pushes the values into the rows and finally runs each row's own pending bindings. Bit 16
 * (0x10000) means a full rebind and is the only bit that also writes the fixed labels and icons.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import net.syverix.jacars.R;

public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All seven includes use item_fragment_settings, are hosted inside the view at bindings
        // index 1, and land at indices 3 to 9; the size 11 matches the slot count later passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"item_fragment_settings", "item_fragment_settings", "item_fragment_settings", "item_fragment_settings", "item_fragment_settings", "item_fragment_settings", "item_fragment_settings"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.item_fragment_settings,
                R.layout.item_fragment_settings,
                R.layout.item_fragment_settings,
                R.layout.item_fragment_settings,
                R.layout.item_fragment_settings,
                R.layout.item_fragment_settings,
                R.layout.item_fragment_settings});
        sViewsWithIds = new SparseIntArray();
        // phoneList has no binding expression but still needs a field, so its id is mapped to slot
        // 10, the last of the 11 slots.
        sViewsWithIds.put(R.id.phoneList, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.view.View separatorView;

    public FragmentUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array: 0 the scroll view, 1 the
        // content layout, 2 the separator, 3 to 9 the included row bindings, 10 the phone list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable local fields, matching flag bits 0 to 14 in the mapping
        // at the end of the class; the cast arguments follow the superclass constructor's
        // parameter order rather than index order, so changing one index puts a row into the wrong
        // field.
        super(bindingComponent, root, 15
            , (tj.somon.somontj.databinding.ItemFragmentSettingsBinding) bindings[7]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsBinding) bindings[8]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsBinding) bindings[6]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsBinding) bindings[5]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsBinding) bindings[4]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsBinding) bindings[9]
            );
        // Registers each included row as contained in this binding, so the row's rebind requests
        // are scheduled through this one.
        setContainedBinding(this.companyNameBlock);
        setContainedBinding(this.contactPhoneBlock);
        setContainedBinding(this.legalNameBlock);
        setContainedBinding(this.locationBlock);
        setContainedBinding(this.mailBlock);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // The tag only served mapBindings to locate the view; clearing it leaves the view's tag
        // unused.
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.separatorView = (android.view.View) bindings[2];
        this.separatorView.setTag(null);
        setContainedBinding(this.nameBlock);
        setContainedBinding(this.websiteBlock);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Must run after every field above is assigned: it replaces the all-ones initial flags
        // with the full-rebind bit and schedules the first pass, which reads mVm and the row
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending partial bits, which is harmless
                // because 0x10000 is part of every mask executeBindings tests, so everything is
                // re-read anyway.
                mDirtyFlags = 0x10000L;
        }
        // The rows are invalidated as well so their own views rebind on the next pass, not only
        // this binding's bits.
        nameBlock.invalidateAll();
        mailBlock.invalidateAll();
        locationBlock.invalidateAll();
        legalNameBlock.invalidateAll();
        companyNameBlock.invalidateAll();
        contactPhoneBlock.invalidateAll();
        websiteBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first under the lock, then each row is asked in
            // turn, so a pending change anywhere in the tree returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nameBlock.hasPendingBindings()) {
            return true;
        }
        if (mailBlock.hasPendingBindings()) {
            return true;
        }
        if (locationBlock.hasPendingBindings()) {
            return true;
        }
        if (legalNameBlock.hasPendingBindings()) {
            return true;
        }
        if (companyNameBlock.hasPendingBindings()) {
            return true;
        }
        if (contactPhoneBlock.hasPendingBindings()) {
            return true;
        }
        if (websiteBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the only variable id accepted here, the same id setVm passes to
        // notifyPropertyChanged; any other id returns false so the caller knows nothing was
        // applied.
        if (15 == variableId) {
            setVm((tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setVm(@Nullable tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel Vm) {
        // mVm is written outside the lock; executeBindings copies it into a local once at its
        // start and uses that copy for the whole pass.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 15 (0x8000) is part of every LiveData mask, so the next pass re-reads and
            // re-registers all eight LiveData from the new view model; labels and icons are not
            // rewritten because bit 16 stays clear.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The rows get the same owner because LiveData used inside them is only observed while a
        // lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        nameBlock.setLifecycleOwner(lifecycleOwner);
        mailBlock.setLifecycleOwner(lifecycleOwner);
        locationBlock.setLifecycleOwner(lifecycleOwner);
        legalNameBlock.setLifecycleOwner(lifecycleOwner);
        companyNameBlock.setLifecycleOwner(lifecycleOwner);
        contactPhoneBlock.setLifecycleOwner(lifecycleOwner);
        websiteBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or held by a row, and each
        // handler's bit is 1 shifted by that slot; for example, slot 13 (isBusiness) sets 0x2000.
        // An unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeNameBlock((tj.somon.somontj.databinding.ItemFragmentSettingsBinding) object, fieldId);
            case 1 :
                return onChangeCompanyNameBlock((tj.somon.somontj.databinding.ItemFragmentSettingsBinding) object, fieldId);
            case 2 :
                return onChangeContactPhoneBlock((tj.somon.somontj.databinding.ItemFragmentSettingsBinding) object, fieldId);
            case 3 :
                return onChangeVmLegalName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCompanyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeLocationBlock((tj.somon.somontj.databinding.ItemFragmentSettingsBinding) object, fieldId);
            case 6 :
                return onChangeVmLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeWebsiteBlock((tj.somon.somontj.databinding.ItemFragmentSettingsBinding) object, fieldId);
            case 8 :
                return onChangeVmContactPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmMail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeMailBlock((tj.somon.somontj.databinding.ItemFragmentSettingsBinding) object, fieldId);
            case 11 :
                return onChangeLegalNameBlock((tj.somon.somontj.databinding.ItemFragmentSettingsBinding) object, fieldId);
            case 12 :
                return onChangeVmName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmIsBusiness((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeVmWebsite((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameBlock(tj.somon.somontj.databinding.ItemFragmentSettingsBinding NameBlock, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which requests a rebind; any other field
        // id is ignored, and every onChange handler below follows the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    // Row bits such as this one appear in none of the masks in executeBindings;
                    // the rows themselves are rebound through executeBindingsOn at the end of each
                    // pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompanyNameBlock(tj.somon.somontj.databinding.ItemFragmentSettingsBinding CompanyNameBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactPhoneBlock(tj.somon.somontj.databinding.ItemFragmentSettingsBinding ContactPhoneBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLegalName(androidx.lifecycle.MutableLiveData<java.lang.String> VmLegalName, int fieldId) {
        // A LiveData emission arrives with fieldId 0 and sets 0x8, which the legalName mask
        // 0x18008 in executeBindings then matches.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCompanyName(androidx.lifecycle.MutableLiveData<java.lang.String> VmCompanyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationBlock(tj.somon.somontj.databinding.ItemFragmentSettingsBinding LocationBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLocation(androidx.lifecycle.MutableLiveData<java.lang.String> VmLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWebsiteBlock(tj.somon.somontj.databinding.ItemFragmentSettingsBinding WebsiteBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContactPhone(androidx.lifecycle.MutableLiveData<java.lang.String> VmContactPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMail(androidx.lifecycle.MutableLiveData<java.lang.String> VmMail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMailBlock(tj.somon.somontj.databinding.ItemFragmentSettingsBinding MailBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLegalNameBlock(tj.somon.somontj.databinding.ItemFragmentSettingsBinding LegalNameBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(androidx.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsBusiness(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsBusiness, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWebsite(androidx.lifecycle.MutableLiveData<java.lang.String> VmWebsite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int companyInfoBlockVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLegalName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCompanyName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLocation = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmContactPhone = null;
        java.lang.String vmCompanyNameGetValue = null;
        java.lang.String vmContactPhoneGetValue1 = null;
        java.lang.String vmMailGetValue1 = null;
        java.lang.String vmLegalNameGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsBusiness = null;
        java.lang.String vmNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmWebsite = null;
        java.lang.String vmLocationGetValue = null;
        java.lang.String vmWebsiteGetValue = null;
        // If mVm is null, every LiveData local stays null, the registrations below drop their
        // observers, and the rows receive null data.
        tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel vm = mVm;
        java.lang.Boolean vmIsBusinessGetValue = null;
        boolean vmIsBusinessGetValueInt0 = false;

        // 0x1f358 is the union of all eight LiveData masks, for example 0x18008 = legalName bit
        // 0x8 + vm bit 0x8000 + full-rebind bit 0x10000; when none match, no LiveData is read or
        // re-registered.
        if ((dirtyFlags & 0x1f358L) != 0) {


            if ((dirtyFlags & 0x18008L) != 0) {
                    if (vm != null) {
                        // read vm.legalName
                        vmLegalName = vm.getLegalName();
                    }
                    // Registration runs even for a null LiveData, so it replaces or removes the
                    // observer in slot 3 and an earlier view model's LiveData no longer triggers
                    // rebinds.
                    updateLiveDataRegistration(3, vmLegalName);


                    // getValue can return null before any value is posted; the null is then passed
                    // to setData unchanged.
                    if (vmLegalName != null) {
                        // read vm.legalName.getValue()
                        vmLegalNameGetValue1 = vmLegalName.getValue();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                    if (vm != null) {
                        // read vm.companyName
                        vmCompanyName = vm.getCompanyName();
                    }
                    updateLiveDataRegistration(4, vmCompanyName);


                    if (vmCompanyName != null) {
                        // read vm.companyName.getValue()
                        vmCompanyNameGetValue = vmCompanyName.getValue();
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                    if (vm != null) {
                        // read vm.location
                        vmLocation = vm.getLocation();
                    }
                    updateLiveDataRegistration(6, vmLocation);


                    if (vmLocation != null) {
                        // read vm.location.getValue()
                        vmLocationGetValue = vmLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                    if (vm != null) {
                        // read vm.contactPhone
                        vmContactPhone = vm.getContactPhone();
                    }
                    updateLiveDataRegistration(8, vmContactPhone);


                    if (vmContactPhone != null) {
                        // read vm.contactPhone.getValue()
                        vmContactPhoneGetValue1 = vmContactPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                    if (vm != null) {
                        // read vm.mail
                        vmMail = vm.getMail();
                    }
                    updateLiveDataRegistration(9, vmMail);


                    if (vmMail != null) {
                        // read vm.mail.getValue()
                        vmMailGetValue1 = vmMail.getValue();
                    }
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
                    updateLiveDataRegistration(12, vmName);


                    if (vmName != null) {
                        // read vm.name.getValue()
                        vmNameGetValue = vmName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                    if (vm != null) {
                        // read vm.isBusiness
                        vmIsBusiness = vm.isBusiness();
                    }
                    updateLiveDataRegistration(13, vmIsBusiness);


                    if (vmIsBusiness != null) {
                        // read vm.isBusiness.getValue()
                        vmIsBusinessGetValue = vmIsBusiness.getValue();
                    }
                    // read safeUnbox(vm.isBusiness.getValue())
                    vmIsBusinessGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsBusinessGetValue);
                if((dirtyFlags & 0x1a000L) != 0) {
                    if(vmIsBusinessGetValueInt0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read safeUnbox(vm.isBusiness.getValue()) ? View.VISIBLE : View.GONE
                    companyInfoBlockVisibility = ((vmIsBusinessGetValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                    if (vm != null) {
                        // read vm.website
                        vmWebsite = vm.getWebsite();
                    }
                    updateLiveDataRegistration(14, vmWebsite);


                    if (vmWebsite != null) {
                        // read vm.website.getValue()
                        vmWebsiteGetValue = vmWebsite.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1a000L) != 0) {

            // Four views share one visibility: the company name row, legal name row, separator and
            // website row; the name, mail, location and contact phone rows are not hidden here.
            this.companyNameBlock.getRoot().setVisibility(companyInfoBlockVisibility);
            this.legalNameBlock.getRoot().setVisibility(companyInfoBlockVisibility);
            this.separatorView.setVisibility(companyInfoBlockVisibility);
            this.websiteBlock.getRoot().setVisibility(companyInfoBlockVisibility);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            this.companyNameBlock.setData(vmCompanyNameGetValue);
        }
        // Labels and icons depend on no variable, so they are written only on a full rebind (bit
        // 0x10000 from invalidateAll), not when the view model or a LiveData changes.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.companyNameBlock.setLabel(getRoot().getResources().getString(R.string.activity_settings_company_name));
            this.contactPhoneBlock.setLabel(getRoot().getResources().getString(R.string.activity_settings_contact_phone));
            this.legalNameBlock.setLabel(getRoot().getResources().getString(R.string.activity_settings_legal_name));
            // AppCompatResources resolves the drawable through the root's context, which also
            // loads vector icons on older API levels.
            this.locationBlock.setImageSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_place_fill));
            this.locationBlock.setLabel(getRoot().getResources().getString(R.string.location));
            this.mailBlock.setImageSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_email));
            this.mailBlock.setLabel(getRoot().getResources().getString(R.string.email));
            this.nameBlock.setImageSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_face));
            this.nameBlock.setLabel(getRoot().getResources().getString(R.string.name));
            this.websiteBlock.setLabel(getRoot().getResources().getString(R.string.activity_settings_website));
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            this.contactPhoneBlock.setData(vmContactPhoneGetValue1);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            this.legalNameBlock.setData(vmLegalNameGetValue1);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            this.locationBlock.setData(vmLocationGetValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            this.mailBlock.setData(vmMailGetValue1);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            this.nameBlock.setData(vmNameGetValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            this.websiteBlock.setData(vmWebsiteGetValue);
        }
        // Each row's pending bindings run after its label and data were set above, so the new
        // values show up in this same pass.
        executeBindingsOn(nameBlock);
        executeBindingsOn(mailBlock);
        executeBindingsOn(locationBlock);
        executeBindingsOn(legalNameBlock);
        executeBindingsOn(companyNameBlock);
        executeBindingsOn(contactPhoneBlock);
        executeBindingsOn(websiteBlock);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nameBlock
        flag 1 (0x2L): companyNameBlock
        flag 2 (0x4L): contactPhoneBlock
        flag 3 (0x8L): vm.legalName
        flag 4 (0x10L): vm.companyName
        flag 5 (0x20L): locationBlock
        flag 6 (0x40L): vm.location
        flag 7 (0x80L): websiteBlock
        flag 8 (0x100L): vm.contactPhone
        flag 9 (0x200L): vm.mail
        flag 10 (0x400L): mailBlock
        flag 11 (0x800L): legalNameBlock
        flag 12 (0x1000L): vm.name
        flag 13 (0x2000L): vm.isBusiness
        flag 14 (0x4000L): vm.website
        flag 15 (0x8000L): vm
        flag 16 (0x10000L): null
        flag 17 (0x20000L): vm.isBusiness.getValue()?View.GONE:View.VISIBLE
        flag 18 (0x40000L): vm.isBusiness.getValue()?View.VISIBLE:View.GONE
    flag mapping end*/
}
