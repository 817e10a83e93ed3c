/*
 * Data-binding base class for the user profile layout: each profile field is an included
 * settings-item binding, with a RecyclerView for phone numbers. A concrete subclass implements
 * setVm, storing the view model in mVm. `getVm` returns null until setVm has run. The inflate
 * overloads delegate to ViewDataBinding.inflateInternal with the fragment_user_profile layout, no
 * parent and no attachment, so the caller must add the returned root to a container itself.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.syverix.jacars.R;

import tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel;

public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final ItemFragmentSettingsBinding companyNameBlock;

  @NonNull
  public final ItemFragmentSettingsBinding contactPhoneBlock;

  @NonNull
  public final ItemFragmentSettingsBinding legalNameBlock;

  @NonNull
  public final ItemFragmentSettingsBinding locationBlock;

  @NonNull
  public final ItemFragmentSettingsBinding mailBlock;

  @NonNull
  public final ItemFragmentSettingsBinding nameBlock;

  @NonNull
  public final RecyclerView phoneList;

  @NonNull
  public final ItemFragmentSettingsBinding websiteBlock;

  /**
   * Set only by subclasses through setVm; getVm reads it directly.
   */
  protected UserProfileViewModel mVm;

  /**
   * The first three arguments pass unchanged to ViewDataBinding; the remaining ones fill the
   * public view fields.
   */
  protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemFragmentSettingsBinding companyNameBlock, ItemFragmentSettingsBinding contactPhoneBlock,
      ItemFragmentSettingsBinding legalNameBlock, ItemFragmentSettingsBinding locationBlock,
      ItemFragmentSettingsBinding mailBlock, ItemFragmentSettingsBinding nameBlock,
      RecyclerView phoneList, ItemFragmentSettingsBinding websiteBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyNameBlock = companyNameBlock;
    this.contactPhoneBlock = contactPhoneBlock;
    this.legalNameBlock = legalNameBlock;
    this.locationBlock = locationBlock;
    this.mailBlock = mailBlock;
    this.nameBlock = nameBlock;
    this.phoneList = phoneList;
    this.websiteBlock = websiteBlock;
  }

  public abstract void setVm(UserProfileViewModel vm);

  @Nullable
  public UserProfileViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default binding component DataBindingUtil currently holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The null parent and false attach mean the root is returned detached, with no parent-derived
    // layout params.
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }
}
