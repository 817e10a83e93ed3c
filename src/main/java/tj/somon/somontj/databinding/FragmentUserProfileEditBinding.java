/*
 * Declares the abstract binding for a profile edit layout, exposing ten views and rows as public
 * final fields: six ItemFragmentSettingsEditBinding rows, an add-phone button, a location
 * container, a phone list and the scroll view. The constructor only stores the handles a subclass
 * passes in. A subclass provides setVm, while getVm returns whatever the shared mVm field holds.
 * The static inflate helpers create the binding from the fragment_user_profile_edit layout.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.syverix.jacars.R;

import tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel;

public abstract class FragmentUserProfileEditBinding extends ViewDataBinding {
    @NonNull
    public final Button addPhone;
    @NonNull
    public final ItemFragmentSettingsEditBinding companyName;
    @NonNull
    public final ItemFragmentSettingsEditBinding contactPhone;
    @NonNull
    public final ItemFragmentSettingsEditBinding email;
    @NonNull
    public final ConstraintLayout layoutLocation;
    @NonNull
    public final ItemFragmentSettingsEditBinding legalName;
    @NonNull
    public final RecyclerView listPhones;
    @NonNull
    public final ItemFragmentSettingsEditBinding name;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final ItemFragmentSettingsEditBinding website;

    protected FragmentUserProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addPhone, ItemFragmentSettingsEditBinding companyName, ItemFragmentSettingsEditBinding contactPhone, ItemFragmentSettingsEditBinding email, ConstraintLayout layoutLocation, ItemFragmentSettingsEditBinding legalName, RecyclerView listPhones, ItemFragmentSettingsEditBinding name, NestedScrollView scroll, ItemFragmentSettingsEditBinding website) {
        // The local field count goes to the superclass, which sizes its table of per-field
        // listeners from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.addPhone = addPhone;
        this.companyName = companyName;
        this.contactPhone = contactPhone;
        this.email = email;
        this.layoutLocation = layoutLocation;
        this.legalName = legalName;
        this.listPhones = listPhones;
        this.name = name;
        this.scroll = scroll;
        this.website = website;
    }

    public abstract void setVm(@Nullable UserProfileViewModel vm);

  @Nullable
  public UserProfileViewModel getVm() {
    // Returns mVm as it stands; it is null until something assigns it.
    return mVm;
  }

    @Nullable
    protected UserProfileViewModel mVm;

    @NonNull
    public static FragmentUserProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the root gets no layout params from
        // a container and the caller must attach it.
        return ViewDataBinding.<FragmentUserProfileEditBinding>inflateInternal(inflater, R.layout.fragment_user_profile_edit, null, false, component);
    }
}
