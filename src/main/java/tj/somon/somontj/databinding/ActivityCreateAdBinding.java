/*
 * Wraps the view tree of the ad-creation layout in one object whose public final fields hold typed
 * references to its toolbar, editors, pickers, contact radio buttons, messenger controls and the
 * bindings of included sub-layouts. An instance comes either from inflate, which builds the tree
 * from the layout resource and hands it to bind, or from passing an already inflated tree straight
 * to bind. bind looks up every required view once, in a fixed order, and builds the object only
 * when all of them are present; otherwise it throws, naming the first absent ID. After
 * construction the references never change, so the object can be kept as long as the tree is in
 * use.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.syverix.jacars.R;

import tj.somon.somontj.view.EditTextComponent;
import tj.somon.somontj.view.PickerComponent;
import tj.somon.somontj.view.text.StatelyPicker;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances only come
 * from bind, because the constructor is private.
 */
public final class ActivityCreateAdBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, stored already cast to CoordinatorLayout and exposed only
   * through getRoot rather than as a public field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout attributesContainer;

  /**
   * Holds the binding of an included sub-layout rather than a raw view: bind finds the include's
   * root by ID and then binds it with the sub-layout's own binding class, so the inner views are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutCreateAdBottomBinding bottomLayout;

  /**
   * The five contact-option radio buttons are each found on their own under the root; bind does
   * not check that they sit inside radioGroup, so any link between them comes from the layout
   * itself.
   */
  @NonNull
  public final RadioButton buttonOnlyChat;

  @NonNull
  public final RadioButton buttonOnlyEmail;

  @NonNull
  public final RadioButton buttonOnlyPhone;

  @NonNull
  public final RadioButton buttonPhoneChat;

  @NonNull
  public final RadioButton buttonPhoneEmail;

  @NonNull
  public final CheckBox cbWhatsapp;

  @NonNull
  public final ConstraintLayout containerMessengers;

  @NonNull
  public final LayoutFloorplanImagesBinding floorplanLayout;

  /**
   * A ConstraintLayout Group: setting its visibility also changes the visibility of every view it
   * references, so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupMessenger;

  @NonNull
  public final LayoutCreateAdImagesBinding imageLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llEditors;

  /**
   * Like bottomLayout, loader is a nested binding for an included progress layout, not a plain
   * view.
   */
  @NonNull
  public final LayoutProgressBinding loader;

  @NonNull
  public final NestedScrollView nsvAdvert;

  @NonNull
  public final StatelyPicker pickerWhatsApp;

  @NonNull
  public final EditTextComponent pnlAdTittle;

  @NonNull
  public final EditTextComponent pnlArticle;

  @NonNull
  public final EditTextComponent pnlCompanyName;

  @NonNull
  public final EditTextComponent pnlDescription;

  @NonNull
  public final LinearLayout pnlEditAd;

  @NonNull
  public final EditTextComponent pnlEmail;

  @NonNull
  public final EditTextComponent pnlImei;

  @NonNull
  public final EditTextComponent pnlItemLink;

  @NonNull
  public final PickerComponent pnlSelectCategory;

  @NonNull
  public final PickerComponent pnlSelectCity;

  @NonNull
  public final PickerComponent pnlSelectPhone;

  @NonNull
  public final PickerComponent pnlSelectPrice;

  @NonNull
  public final EditTextComponent pnlUserName;

  @NonNull
  public final EditTextComponent pnlVideo;

  @NonNull
  public final EditTextComponent pnlVirtualTour;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textChatHeader;

  @NonNull
  public final TextView textMessengerHeader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * videoLayout, videoLoader and vinLayout are also nested bindings; their own views are reached
   * through these objects, not as fields of this class.
   */
  @NonNull
  public final LayoutCloudinaryVideoBinding videoLayout;

  @NonNull
  public final LayoutProgressUploadBinding videoLoader;

  @NonNull
  public final LayoutCreateAdVinBinding vinLayout;

  /**
   * Private, so bind is the only way to get an instance; bind passes a reference it has already
   * checked for null for every argument, and the constructor stores each one as given without
   * checking again.
   */
  private ActivityCreateAdBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout attributesContainer,
      @NonNull LayoutCreateAdBottomBinding bottomLayout, @NonNull RadioButton buttonOnlyChat,
      @NonNull RadioButton buttonOnlyEmail, @NonNull RadioButton buttonOnlyPhone,
      @NonNull RadioButton buttonPhoneChat, @NonNull RadioButton buttonPhoneEmail,
      @NonNull CheckBox cbWhatsapp, @NonNull ConstraintLayout containerMessengers,
      @NonNull LayoutFloorplanImagesBinding floorplanLayout, @NonNull Group groupMessenger,
      @NonNull LayoutCreateAdImagesBinding imageLayout, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llEditors, @NonNull LayoutProgressBinding loader,
      @NonNull NestedScrollView nsvAdvert, @NonNull StatelyPicker pickerWhatsApp,
      @NonNull EditTextComponent pnlAdTittle, @NonNull EditTextComponent pnlArticle,
      @NonNull EditTextComponent pnlCompanyName, @NonNull EditTextComponent pnlDescription,
      @NonNull LinearLayout pnlEditAd, @NonNull EditTextComponent pnlEmail,
      @NonNull EditTextComponent pnlImei, @NonNull EditTextComponent pnlItemLink,
      @NonNull PickerComponent pnlSelectCategory, @NonNull PickerComponent pnlSelectCity,
      @NonNull PickerComponent pnlSelectPhone, @NonNull PickerComponent pnlSelectPrice,
      @NonNull EditTextComponent pnlUserName, @NonNull EditTextComponent pnlVideo,
      @NonNull EditTextComponent pnlVirtualTour, @NonNull RadioGroup radioGroup,
      @NonNull TextView textChatHeader, @NonNull TextView textMessengerHeader,
      @NonNull Toolbar toolbar, @NonNull LayoutCloudinaryVideoBinding videoLayout,
      @NonNull LayoutProgressUploadBinding videoLoader, @NonNull LayoutCreateAdVinBinding vinLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.attributesContainer = attributesContainer;
    this.bottomLayout = bottomLayout;
    this.buttonOnlyChat = buttonOnlyChat;
    this.buttonOnlyEmail = buttonOnlyEmail;
    this.buttonOnlyPhone = buttonOnlyPhone;
    this.buttonPhoneChat = buttonPhoneChat;
    this.buttonPhoneEmail = buttonPhoneEmail;
    this.cbWhatsapp = cbWhatsapp;
    this.containerMessengers = containerMessengers;
    this.floorplanLayout = floorplanLayout;
    this.groupMessenger = groupMessenger;
    this.imageLayout = imageLayout;
    this.ivLogo = ivLogo;
    this.llEditors = llEditors;
    this.loader = loader;
    this.nsvAdvert = nsvAdvert;
    this.pickerWhatsApp = pickerWhatsApp;
    this.pnlAdTittle = pnlAdTittle;
    this.pnlArticle = pnlArticle;
    this.pnlCompanyName = pnlCompanyName;
    this.pnlDescription = pnlDescription;
    this.pnlEditAd = pnlEditAd;
    this.pnlEmail = pnlEmail;
    this.pnlImei = pnlImei;
    this.pnlItemLink = pnlItemLink;
    this.pnlSelectCategory = pnlSelectCategory;
    this.pnlSelectCity = pnlSelectCity;
    this.pnlSelectPhone = pnlSelectPhone;
    this.pnlSelectPrice = pnlSelectPrice;
    this.pnlUserName = pnlUserName;
    this.pnlVideo = pnlVideo;
    this.pnlVirtualTour = pnlVirtualTour;
    this.radioGroup = radioGroup;
    this.textChatHeader = textChatHeader;
    this.textMessengerHeader = textMessengerHeader;
    this.toolbar = toolbar;
    this.videoLayout = videoLayout;
    this.videoLoader = videoLoader;
    this.vinLayout = vinLayout;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind; for an instance made by inflate
   * this is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityCreateAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null,
   * because the root is then added to it with addView.
   */
  @NonNull
  public static ActivityCreateAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off, even when attaching is wanted: parent is still used to
    // build the root's layout parameters, and the inflater returns the layout root itself instead
    // of parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_create_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Turns an inflated tree into a binding. rootView must contain every ID looked up below and must
   * itself be a CoordinatorLayout; a missing ID ends in a NullPointerException naming it, and a
   * wrong root type fails at the cast when the object is built.
   */
  @NonNull
  public static ActivityCreateAdBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; it is set before each lookup so that, once a lookup
    // fails and control leaves the block, it still names the view that was not found. Example: if
    // appBarLayout and attributesContainer are found but bottomLayout is not, id ends as
    // R.id.bottomLayout and the message reports that name.
    int id;
    // Labeled block used as an early exit: every failed lookup breaks out to the shared error code
    // below, while the success path returns from inside, so code after the block runs only on
    // failure.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.attributesContainer;
      LinearLayout attributesContainer = ViewBindings.findChildViewById(rootView, id);
      if (attributesContainer == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      // An included layout is looked up as a plain View, because its own binding class, not this
      // one, knows its inner structure.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind does its own lookups and can throw its own missing-ID error; it runs
      // before the remaining lookups here, so a missing view inside the include is reported ahead
      // of any later missing ID in this layout.
      LayoutCreateAdBottomBinding bindingBottomLayout = LayoutCreateAdBottomBinding.bind(bottomLayout);

      id = R.id.buttonOnlyChat;
      RadioButton buttonOnlyChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnlyChat == null) {
        break missingId;
      }

      id = R.id.buttonOnlyEmail;
      RadioButton buttonOnlyEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnlyEmail == null) {
        break missingId;
      }

      id = R.id.buttonOnlyPhone;
      RadioButton buttonOnlyPhone = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnlyPhone == null) {
        break missingId;
      }

      id = R.id.buttonPhoneChat;
      RadioButton buttonPhoneChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoneChat == null) {
        break missingId;
      }

      id = R.id.buttonPhoneEmail;
      RadioButton buttonPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoneEmail == null) {
        break missingId;
      }

      id = R.id.cbWhatsapp;
      CheckBox cbWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (cbWhatsapp == null) {
        break missingId;
      }

      id = R.id.containerMessengers;
      ConstraintLayout containerMessengers = ViewBindings.findChildViewById(rootView, id);
      if (containerMessengers == null) {
        break missingId;
      }

      // Same two-step pattern as bottomLayout; imageLayout, loader, videoLayout, videoLoader and
      // vinLayout below follow it too.
      id = R.id.floorplanLayout;
      View floorplanLayout = ViewBindings.findChildViewById(rootView, id);
      if (floorplanLayout == null) {
        break missingId;
      }
      LayoutFloorplanImagesBinding bindingFloorplanLayout = LayoutFloorplanImagesBinding.bind(floorplanLayout);

      id = R.id.groupMessenger;
      Group groupMessenger = ViewBindings.findChildViewById(rootView, id);
      if (groupMessenger == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      View imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }
      LayoutCreateAdImagesBinding bindingImageLayout = LayoutCreateAdImagesBinding.bind(imageLayout);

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

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LayoutProgressBinding bindingLoader = LayoutProgressBinding.bind(loader);

      // Lookups go through ViewBindings.findChildViewById under rootView rather than a cast
      // findViewById, and the result is assigned straight to the expected widget type; a view with
      // the right ID but an incompatible class fails at that assignment with ClassCastException.
      id = R.id.nsvAdvert;
      NestedScrollView nsvAdvert = ViewBindings.findChildViewById(rootView, id);
      if (nsvAdvert == null) {
        break missingId;
      }

      id = R.id.pickerWhatsApp;
      StatelyPicker pickerWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (pickerWhatsApp == null) {
        break missingId;
      }

      id = R.id.pnlAdTittle;
      EditTextComponent pnlAdTittle = ViewBindings.findChildViewById(rootView, id);
      if (pnlAdTittle == null) {
        break missingId;
      }

      id = R.id.pnlArticle;
      EditTextComponent pnlArticle = ViewBindings.findChildViewById(rootView, id);
      if (pnlArticle == null) {
        break missingId;
      }

      id = R.id.pnlCompanyName;
      EditTextComponent pnlCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (pnlCompanyName == null) {
        break missingId;
      }

      id = R.id.pnlDescription;
      EditTextComponent pnlDescription = ViewBindings.findChildViewById(rootView, id);
      if (pnlDescription == null) {
        break missingId;
      }

      id = R.id.pnlEditAd;
      LinearLayout pnlEditAd = ViewBindings.findChildViewById(rootView, id);
      if (pnlEditAd == null) {
        break missingId;
      }

      id = R.id.pnlEmail;
      EditTextComponent pnlEmail = ViewBindings.findChildViewById(rootView, id);
      if (pnlEmail == null) {
        break missingId;
      }

      id = R.id.pnlImei;
      EditTextComponent pnlImei = ViewBindings.findChildViewById(rootView, id);
      if (pnlImei == null) {
        break missingId;
      }

      id = R.id.pnlItemLink;
      EditTextComponent pnlItemLink = ViewBindings.findChildViewById(rootView, id);
      if (pnlItemLink == null) {
        break missingId;
      }

      id = R.id.pnlSelectCategory;
      PickerComponent pnlSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (pnlSelectCategory == null) {
        break missingId;
      }

      id = R.id.pnlSelectCity;
      PickerComponent pnlSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (pnlSelectCity == null) {
        break missingId;
      }

      id = R.id.pnlSelectPhone;
      PickerComponent pnlSelectPhone = ViewBindings.findChildViewById(rootView, id);
      if (pnlSelectPhone == null) {
        break missingId;
      }

      id = R.id.pnlSelectPrice;
      PickerComponent pnlSelectPrice = ViewBindings.findChildViewById(rootView, id);
      if (pnlSelectPrice == null) {
        break missingId;
      }

      id = R.id.pnlUserName;
      EditTextComponent pnlUserName = ViewBindings.findChildViewById(rootView, id);
      if (pnlUserName == null) {
        break missingId;
      }

      id = R.id.pnlVideo;
      EditTextComponent pnlVideo = ViewBindings.findChildViewById(rootView, id);
      if (pnlVideo == null) {
        break missingId;
      }

      id = R.id.pnlVirtualTour;
      EditTextComponent pnlVirtualTour = ViewBindings.findChildViewById(rootView, id);
      if (pnlVirtualTour == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textChatHeader;
      TextView textChatHeader = ViewBindings.findChildViewById(rootView, id);
      if (textChatHeader == null) {
        break missingId;
      }

      id = R.id.textMessengerHeader;
      TextView textMessengerHeader = ViewBindings.findChildViewById(rootView, id);
      if (textMessengerHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      View videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }
      LayoutCloudinaryVideoBinding bindingVideoLayout = LayoutCloudinaryVideoBinding.bind(videoLayout);

      id = R.id.videoLoader;
      View videoLoader = ViewBindings.findChildViewById(rootView, id);
      if (videoLoader == null) {
        break missingId;
      }
      LayoutProgressUploadBinding bindingVideoLoader = LayoutProgressUploadBinding.bind(videoLoader);

      id = R.id.vinLayout;
      View vinLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinLayout == null) {
        break missingId;
      }
      LayoutCreateAdVinBinding bindingVinLayout = LayoutCreateAdVinBinding.bind(vinLayout);

      // Reached only when every lookup above succeeded. The cast assumes the layout root is a
      // CoordinatorLayout; a tree with another root type passes every lookup and then fails here
      // with ClassCastException.
      return new ActivityCreateAdBinding((CoordinatorLayout) rootView, appBarLayout,
          attributesContainer, bindingBottomLayout, buttonOnlyChat, buttonOnlyEmail,
          buttonOnlyPhone, buttonPhoneChat, buttonPhoneEmail, cbWhatsapp, containerMessengers,
          bindingFloorplanLayout, groupMessenger, bindingImageLayout, ivLogo, llEditors, bindingLoader,
          nsvAdvert, pickerWhatsApp, pnlAdTittle, pnlArticle, pnlCompanyName, pnlDescription,
          pnlEditAd, pnlEmail, pnlImei, pnlItemLink, pnlSelectCategory, pnlSelectCity,
          pnlSelectPhone, pnlSelectPrice, pnlUserName, pnlVideo, pnlVirtualTour, radioGroup,
          textChatHeader, textMessengerHeader, toolbar, bindingVideoLayout, bindingVideoLoader,
          bindingVinLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported with an unchecked exception, so neither bind nor inflate declares
    // a checked exception, and the failure propagates to whichever caller triggered binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
