/*
 * Binds a user-profile edit screen to a UserProfileViewModel through data binding. The constructor
 * unpacks the inflated views and six included row bindings, then invalidates everything so the
 * first pass also writes hints and input types. setVm and onFieldChange only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits, re-reads and re-observes each view-model LiveData whose bit is set, and pushes its
 * value into the matching row before running the included bindings. The isBusiness value shows or
 * hides the companyName, legalName and website rows and one plain view.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.syverix.jacars.R;

public class FragmentUserProfileEditBindingImpl extends FragmentUserProfileEditBinding  {

    /**
     * Describes 13 binding slots: slot 1, the LinearLayout, holds six copies of
     * item_fragment_settings_edit in slots 4 to 9, and mapBindings uses this to create their child
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"item_fragment_settings_edit", "item_fragment_settings_edit", "item_fragment_settings_edit", "item_fragment_settings_edit", "item_fragment_settings_edit", "item_fragment_settings_edit"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {R.layout.item_fragment_settings_edit, R.layout.item_fragment_settings_edit, R.layout.item_fragment_settings_edit, R.layout.item_fragment_settings_edit, R.layout.item_fragment_settings_edit, R.layout.item_fragment_settings_edit});
        // Views that have ids but no binding expressions, mapped to slots 10 to 12 so mapBindings
        // can place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listPhones, 10);
        sViewsWithIds.put(R.id.addPhone, 11);
        sViewsWithIds.put(R.id.layoutLocation, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 2, which receives the view model's location text.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 3, which is shown only while isBusiness is true.
     */
    @NonNull
    private final android.view.View mboundView3;

    /**
     * mapBindings walks the root's view tree into a 13-slot array using the two static tables, and
     * the private constructor then unpacks it.
     */
    public FragmentUserProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentUserProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the count of observed-field slots, matching local field ids 0 to 13 in
        // onFieldChange. Slot 0 is the root NestedScrollView, slots 4 to 9 are the included rows
        // and slots 10 to 12 are the id-only views.
        super(bindingComponent, root, 14
            , (android.widget.Button) bindings[11]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) bindings[7]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) bindings[8]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) bindings[9]
            );
        // Marks each included row as contained by this binding, so its rebinds are driven from
        // here.
        setContainedBinding(this.companyName);
        setContainedBinding(this.contactPhone);
        setContainedBinding(this.email);
        setContainedBinding(this.legalName);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the binding tag left on the view by the layout, since the view is now held
        // directly in a field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.name);
        this.scroll.setTag(null);
        setContainedBinding(this.website);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll touches all six included
        // rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags holds 1 << localFieldId for slots 0 to 13, 0x4000 for vm and 0x8000 for a
        // full refresh. Setting exactly 0x8000 also replaces the all-ones value the field starts
        // with. 0x8000 is part of every mask in executeBindings, so the next pass rewrites all
        // values plus the fixed hints and input types.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Each included row is invalidated as well, so its own bindings rerun in the same pass.
        name.invalidateAll();
        email.invalidateAll();
        legalName.invalidateAll();
        companyName.invalidateAll();
        contactPhone.invalidateAll();
        website.invalidateAll();
        // Only schedules executeBindings; nothing is written to the views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true as soon as a bit is set here or in any included row. The rows are checked
        // after this lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (name.hasPendingBindings()) {
            return true;
        }
        if (email.hasPendingBindings()) {
            return true;
        }
        if (legalName.hasPendingBindings()) {
            return true;
        }
        if (companyName.hasPendingBindings()) {
            return true;
        }
        if (contactPhone.hasPendingBindings()) {
            return true;
        }
        if (website.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * 15 is the variable id of vm. Any other id is ignored and reported with false, so the caller
     * knows nothing was set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (15 == variableId) {
                setVm((tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setVm(@Nullable tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4000 is in every view-model mask, so the next pass re-reads all eight LiveData
            // fields from the new view model. When Vm is null, null values are passed instead.
            mDirtyFlags |= 0x4000L;
        }
        // Notifies listeners of this binding that property 15 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to every included row so their LiveData observers follow the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        name.setLifecycleOwner(lifecycleOwner);
        email.setLifecycleOwner(lifecycleOwner);
        legalName.setLifecycleOwner(lifecycleOwner);
        companyName.setLifecycleOwner(lifecycleOwner);
        contactPhone.setLifecycleOwner(lifecycleOwner);
        website.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a field was observed under. Slots 2, 3, 5, 6, 7, 9, 10 and 11
        // are view-model LiveData registered in executeBindings, and the rest are included row
        // bindings. Each case sets dirty bit 1 << localFieldId; for example, slot 11 sets 0x800.
        // An unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeContactPhone((tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) object, fieldId);
            case 1 :
                return onChangeName((tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) object, fieldId);
            case 2 :
                return onChangeVmLegalName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCompanyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeEmail((tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) object, fieldId);
            case 5 :
                return onChangeVmLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmContactPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmMail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeWebsite((tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) object, fieldId);
            case 9 :
                return onChangeVmName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmIsBusiness((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmWebsite((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeCompanyName((tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) object, fieldId);
            case 13 :
                return onChangeLegalName((tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactPhone(tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding ContactPhone, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets the bit and returns true so a rebind
        // is scheduled. Notifications for single properties return false and leave the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLegalName(androidx.lifecycle.MutableLiveData<java.lang.String> VmLegalName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCompanyName(androidx.lifecycle.MutableLiveData<java.lang.String> VmCompanyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmail(tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding Email, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLocation(androidx.lifecycle.MutableLiveData<java.lang.String> VmLocation, int fieldId) {
        // Bit 0x20 feeds only the location text in slot 2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContactPhone(androidx.lifecycle.MutableLiveData<java.lang.String> VmContactPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMail(androidx.lifecycle.MutableLiveData<java.lang.String> VmMail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWebsite(tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding Website, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(androidx.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsBusiness(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsBusiness, int fieldId) {
        // Bit 0x400 drives the visibility of three included rows and of slot 3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWebsite(androidx.lifecycle.MutableLiveData<java.lang.String> VmWebsite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompanyName(tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding CompanyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLegalName(tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding LegalName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmIsBusinessViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLegalName = null;
        java.lang.String vmLegalNameValue = null;
        tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCompanyName = null;
        java.lang.String vmCompanyNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLocation = null;
        java.lang.String vmLocationValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmContactPhone = null;
        java.lang.String vmContactPhoneValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMail = null;
        java.lang.String vmMailValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
        java.lang.String vmNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsBusiness = null;
        java.lang.Boolean vmIsBusinessViewVISIBLEViewGONEBoolean = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmWebsite = null;
        java.lang.String vmWebsiteValue = null;
        boolean vmIsBusinessViewVISIBLEViewGONEVmIsBusiness = false;

        // 0xceec is the union of the eight view-model bits with 0x4000 and 0x8000. If none is set,
        // no LiveData is read. For example, a change of vm.website alone gives flags 0x800, which
        // passes this mask and then only the 0xc800 check.
        if ((dirtyFlags & 0xceecL) != 0) {


            if ((dirtyFlags & 0xc004L) != 0) {

                    if (vm != null) {
                        // read vm.legalName
                        vmLegalName = vm.getLegalName();
                    }
                    // updateLiveDataRegistration observes the current LiveData in slot 2 and
                    // replaces any earlier one, so a new view model's field is watched and the old
                    // one is dropped. Passing null only removes the observer.
                    updateLiveDataRegistration(2, vmLegalName);


                    // getValue can still be null before the LiveData is first set, and the row
                    // then receives null.
                    if (vmLegalName != null) {
                        // read vm.legalName.getValue()
                        vmLegalNameValue = vmLegalName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (vm != null) {
                        // read vm.companyName
                        vmCompanyName = vm.getCompanyName();
                    }
                    updateLiveDataRegistration(3, vmCompanyName);


                    if (vmCompanyName != null) {
                        // read vm.companyName.getValue()
                        vmCompanyNameValue = vmCompanyName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (vm != null) {
                        // read vm.location
                        vmLocation = vm.getLocation();
                    }
                    updateLiveDataRegistration(5, vmLocation);


                    if (vmLocation != null) {
                        // read vm.location.getValue()
                        vmLocationValue = vmLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (vm != null) {
                        // read vm.contactPhone
                        vmContactPhone = vm.getContactPhone();
                    }
                    updateLiveDataRegistration(6, vmContactPhone);


                    if (vmContactPhone != null) {
                        // read vm.contactPhone.getValue()
                        vmContactPhoneValue = vmContactPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (vm != null) {
                        // read vm.mail
                        vmMail = vm.getMail();
                    }
                    updateLiveDataRegistration(7, vmMail);


                    if (vmMail != null) {
                        // read vm.mail.getValue()
                        vmMailValue = vmMail.getValue();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
                    updateLiveDataRegistration(9, vmName);


                    if (vmName != null) {
                        // read vm.name.getValue()
                        vmNameValue = vmName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (vm != null) {
                        // read vm.isBusiness
                        vmIsBusiness = vm.isBusiness();
                    }
                    updateLiveDataRegistration(10, vmIsBusiness);


                    if (vmIsBusiness != null) {
                        // read vm.isBusiness.getValue()
                        vmIsBusinessViewVISIBLEViewGONEBoolean = vmIsBusiness.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing view model, LiveData
                    // or value hides the rows. Example: isBusiness holding true gives
                    // View.VISIBLE, while null or false gives View.GONE.
                    vmIsBusinessViewVISIBLEViewGONEVmIsBusiness = androidx.databinding.ViewDataBinding.safeUnbox(vmIsBusinessViewVISIBLEViewGONEBoolean);
                if((dirtyFlags & 0xc400L) != 0) {
                    if(vmIsBusinessViewVISIBLEViewGONEVmIsBusiness) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read vm.isBusiness ? View.VISIBLE : View.GONE
                    vmIsBusinessViewVISIBLEViewGONE = ((vmIsBusinessViewVISIBLEViewGONEVmIsBusiness) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (vm != null) {
                        // read vm.website
                        vmWebsite = vm.getWebsite();
                    }
                    updateLiveDataRegistration(11, vmWebsite);


                    if (vmWebsite != null) {
                        // read vm.website.getValue()
                        vmWebsiteValue = vmWebsite.getValue();
                    }
            }
        }
        // Visibility is applied only when the view model or isBusiness changed, or on a full
        // refresh. Included rows are shown or hidden through their root views.
        if ((dirtyFlags & 0xc400L) != 0) {

            this.companyName.getRoot().setVisibility(vmIsBusinessViewVISIBLEViewGONE);
            this.legalName.getRoot().setVisibility(vmIsBusinessViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(vmIsBusinessViewVISIBLEViewGONE);
            this.website.getRoot().setVisibility(vmIsBusinessViewVISIBLEViewGONE);
        }
        // Hints and input types never depend on the view model, so they are written only on the
        // full-refresh pass started by invalidateAll.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.companyName.setHint(getRoot().getResources().getString(R.string.activity_settings_company_name));
            this.companyName.setInputEnabled(true);
            // Input types are android.text.InputType values: 0x21 is text with the email-address
            // variation, 3 is the phone class, 1 is plain text and 0x61 is text with the
            // person-name variation.
            this.companyName.setTextInputType(0x21);
            this.contactPhone.setHint(getRoot().getResources().getString(R.string.activity_settings_contact_phone));
            this.contactPhone.setInputEnabled(true);
            this.contactPhone.setTextInputType(3);
            this.email.setHint(getRoot().getResources().getString(R.string.email));
            this.email.setInputEnabled(true);
            this.email.setTextInputType(0x21);
            this.legalName.setHint(getRoot().getResources().getString(R.string.activity_settings_legal_name));
            this.legalName.setInputEnabled(true);
            this.legalName.setTextInputType(1);
            this.name.setHint(getRoot().getResources().getString(R.string.name));
            this.name.setInputEnabled(true);
            this.name.setTextInputType(0x61);
            this.website.setHint(getRoot().getResources().getString(R.string.activity_settings_website));
            this.website.setInputEnabled(true);
            this.website.setTextInputType(0x21);
        }
        // Each row gets a value only when its own LiveData bit, 0x4000 or 0x8000 is set; otherwise
        // the row keeps what it already shows.
        if ((dirtyFlags & 0xc008L) != 0) {

            this.companyName.setValue(vmCompanyNameValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            this.contactPhone.setValue(vmContactPhoneValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            this.email.setValue(vmMailValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            this.legalName.setValue(vmLegalNameValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // Location goes into the plain TextView in slot 2 rather than into an included row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmLocationValue);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            this.name.setValue(vmNameValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            this.website.setValue(vmWebsiteValue);
        }
        // The included rows run their own bindings last, after the hints, input types and values
        // above were pushed into them, so one pass updates the whole screen.
        executeBindingsOn(name);
        executeBindingsOn(email);
        executeBindingsOn(legalName);
        executeBindingsOn(companyName);
        executeBindingsOn(contactPhone);
        executeBindingsOn(website);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
