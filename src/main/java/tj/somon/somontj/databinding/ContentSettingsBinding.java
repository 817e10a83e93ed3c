/*
 * Binds the content_settings layout, rooted in a NestedScrollView, to typed fields for its
 * buttons, logo image, panels, editors, pickers, switches and account text views. Callers get an
 * instance only through the inflate overloads or bind, and inflate creates the view tree and hands
 * its root to bind. Bind walks the required ids in field order, stops at the first one that is
 * absent and throws naming it, so a returned binding has every field non-null.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tj.somon.somontj.R;
import tj.somon.somontj.view.EditTextComponent;
import tj.somon.somontj.view.PickerComponent;

public final class ContentSettingsBinding implements ViewBinding {
  /**
   * Same object as nsvAdvert, since bind passes the root view for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnLogo;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llEditors;

  /**
   * Not looked up by id: bind casts the root itself, so this field can never be reported missing.
   */
  @NonNull
  public final NestedScrollView nsvAdvert;

  @NonNull
  public final LinearLayout pnlAdsSettings;

  @NonNull
  public final PickerComponent pnlBlockedChatUsers;

  @NonNull
  public final EditTextComponent pnlCompanyName;

  @NonNull
  public final EditTextComponent pnlContactPhone;

  @NonNull
  public final EditTextComponent pnlEmail;

  @NonNull
  public final LinearLayout pnlEmailSettings;

  @NonNull
  public final EditTextComponent pnlLegalName;

  @NonNull
  public final LinearLayout pnlMessengerSettings;

  @NonNull
  public final EditTextComponent pnlName;

  @NonNull
  public final LinearLayout pnlPhones;

  @NonNull
  public final LinearLayout pnlPhoto;

  @NonNull
  public final LinearLayout pnlPushSettings;

  @NonNull
  public final PickerComponent pnlSelectCity;

  @NonNull
  public final EditTextComponent pnlSelectPhone;

  @NonNull
  public final EditTextComponent pnlWebsite;

  @NonNull
  public final SwitchCompat swAllowCredit;

  @NonNull
  public final SwitchCompat swShowPriceChanging;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvLeaveAccount;

  /**
   * Private, so bind is the only way to build one; arguments are positional, and swapping two of
   * the same type, such as btnLogo and btnSave, would still compile but bind the wrong views.
   */
  private ContentSettingsBinding(@NonNull NestedScrollView rootView, @NonNull Button btnLogo,
      @NonNull Button btnSave, @NonNull ImageView ivLogo, @NonNull LinearLayout llEditors,
      @NonNull NestedScrollView nsvAdvert, @NonNull LinearLayout pnlAdsSettings,
      @NonNull PickerComponent pnlBlockedChatUsers, @NonNull EditTextComponent pnlCompanyName,
      @NonNull EditTextComponent pnlContactPhone, @NonNull EditTextComponent pnlEmail,
      @NonNull LinearLayout pnlEmailSettings, @NonNull EditTextComponent pnlLegalName,
      @NonNull LinearLayout pnlMessengerSettings, @NonNull EditTextComponent pnlName,
      @NonNull LinearLayout pnlPhones, @NonNull LinearLayout pnlPhoto,
      @NonNull LinearLayout pnlPushSettings, @NonNull PickerComponent pnlSelectCity,
      @NonNull EditTextComponent pnlSelectPhone, @NonNull EditTextComponent pnlWebsite,
      @NonNull SwitchCompat swAllowCredit, @NonNull SwitchCompat swShowPriceChanging,
      @NonNull TextView tvDeleteAccount, @NonNull TextView tvLeaveAccount) {
    this.rootView = rootView;
    this.btnLogo = btnLogo;
    this.btnSave = btnSave;
    this.ivLogo = ivLogo;
    this.llEditors = llEditors;
    this.nsvAdvert = nsvAdvert;
    this.pnlAdsSettings = pnlAdsSettings;
    this.pnlBlockedChatUsers = pnlBlockedChatUsers;
    this.pnlCompanyName = pnlCompanyName;
    this.pnlContactPhone = pnlContactPhone;
    this.pnlEmail = pnlEmail;
    this.pnlEmailSettings = pnlEmailSettings;
    this.pnlLegalName = pnlLegalName;
    this.pnlMessengerSettings = pnlMessengerSettings;
    this.pnlName = pnlName;
    this.pnlPhones = pnlPhones;
    this.pnlPhoto = pnlPhoto;
    this.pnlPushSettings = pnlPushSettings;
    this.pnlSelectCity = pnlSelectCity;
    this.pnlSelectPhone = pnlSelectPhone;
    this.pnlWebsite = pnlWebsite;
    this.swAllowCredit = swAllowCredit;
    this.swShowPriceChanging = swShowPriceChanging;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLeaveAccount = tvLeaveAccount;
  }

  /**
   * Returns the NestedScrollView root, also exposed as nsvAdvert.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; with attachToParent true it must
    // be non-null, since the view is then added to it by hand.
    View root = inflater.inflate(R.layout.content_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields, and the first missing one breaks out with id still
    // set to it: if both ivLogo and tvLeaveAccount are absent, the exception names only ivLogo.
    missingId: {
      id = R.id.btnLogo;
      // findChildViewById is generic and takes its type from this assignment, so a view with this
      // id of another class throws ClassCastException instead of reaching the null check.
      Button btnLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnLogo == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llEditors;
      LinearLayout llEditors = ViewBindings.findChildViewById(rootView, id);
      if (llEditors == null) {
        break missingId;
      }

      // The root cast comes after the first four lookups, so if the root is not a NestedScrollView
      // and btnLogo is absent, the missing btnLogo is reported first; when all four were found,
      // ClassCastException is thrown here.
      NestedScrollView nsvAdvert = (NestedScrollView) rootView;

      id = R.id.pnlAdsSettings;
      LinearLayout pnlAdsSettings = ViewBindings.findChildViewById(rootView, id);
      if (pnlAdsSettings == null) {
        break missingId;
      }

      id = R.id.pnlBlockedChatUsers;
      PickerComponent pnlBlockedChatUsers = ViewBindings.findChildViewById(rootView, id);
      if (pnlBlockedChatUsers == null) {
        break missingId;
      }

      id = R.id.pnlCompanyName;
      EditTextComponent pnlCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (pnlCompanyName == null) {
        break missingId;
      }

      id = R.id.pnlContactPhone;
      EditTextComponent pnlContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (pnlContactPhone == null) {
        break missingId;
      }

      id = R.id.pnlEmail;
      EditTextComponent pnlEmail = ViewBindings.findChildViewById(rootView, id);
      if (pnlEmail == null) {
        break missingId;
      }

      id = R.id.pnlEmailSettings;
      LinearLayout pnlEmailSettings = ViewBindings.findChildViewById(rootView, id);
      if (pnlEmailSettings == null) {
        break missingId;
      }

      id = R.id.pnlLegalName;
      EditTextComponent pnlLegalName = ViewBindings.findChildViewById(rootView, id);
      if (pnlLegalName == null) {
        break missingId;
      }

      id = R.id.pnlMessengerSettings;
      LinearLayout pnlMessengerSettings = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessengerSettings == null) {
        break missingId;
      }

      id = R.id.pnlName;
      EditTextComponent pnlName = ViewBindings.findChildViewById(rootView, id);
      if (pnlName == null) {
        break missingId;
      }

      id = R.id.pnlPhones;
      LinearLayout pnlPhones = ViewBindings.findChildViewById(rootView, id);
      if (pnlPhones == null) {
        break missingId;
      }

      id = R.id.pnlPhoto;
      LinearLayout pnlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pnlPhoto == null) {
        break missingId;
      }

      id = R.id.pnlPushSettings;
      LinearLayout pnlPushSettings = ViewBindings.findChildViewById(rootView, id);
      if (pnlPushSettings == null) {
        break missingId;
      }

      // Like swAllowCredit and swShowPriceChanging, this id comes from net.syverix.jacars.R rather
      // than tj.somon.somontj.R. Changing either R class changes which view is found here.
      id = net.syverix.jacars.R.id.pnlSelectCity;
      PickerComponent pnlSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (pnlSelectCity == null) {
        break missingId;
      }

      // From here id is read from tj.somon.somontj.R again until the two switch lookups below.
      id = R.id.pnlSelectPhone;
      EditTextComponent pnlSelectPhone = ViewBindings.findChildViewById(rootView, id);
      if (pnlSelectPhone == null) {
        break missingId;
      }

      id = R.id.pnlWebsite;
      EditTextComponent pnlWebsite = ViewBindings.findChildViewById(rootView, id);
      if (pnlWebsite == null) {
        break missingId;
      }

      // Read through the same second R class as pnlSelectCity; a missing switch is still reported
      // by the name these Resources give for this id.
      id = net.syverix.jacars.R.id.swAllowCredit;
      SwitchCompat swAllowCredit = ViewBindings.findChildViewById(rootView, id);
      if (swAllowCredit == null) {
        break missingId;
      }

      id = net.syverix.jacars.R.id.swShowPriceChanging;
      SwitchCompat swShowPriceChanging = ViewBindings.findChildViewById(rootView, id);
      if (swShowPriceChanging == null) {
        break missingId;
      }

      // The last two lookups; passing both means all 23 looked-up views were found and the root
      // cast already succeeded.
      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvLeaveAccount;
      TextView tvLeaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveAccount == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast for nsvAdvert already
      // succeeded.
      return new ContentSettingsBinding((NestedScrollView) rootView, btnLogo, btnSave, ivLogo,
          llEditors, nsvAdvert, pnlAdsSettings, pnlBlockedChatUsers, pnlCompanyName, pnlContactPhone,
          pnlEmail, pnlEmailSettings, pnlLegalName, pnlMessengerSettings, pnlName, pnlPhones,
          pnlPhoto, pnlPushSettings, pnlSelectCity, pnlSelectPhone, pnlWebsite, swAllowCredit,
          swShowPriceChanging, tvDeleteAccount, tvLeaveAccount);
    }
    // getResourceName returns the full package:type/entry name; if the id is unknown to these
    // Resources it throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
