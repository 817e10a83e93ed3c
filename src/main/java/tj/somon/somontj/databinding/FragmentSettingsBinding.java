/*
 * Gives the settings screen typed access to every widget in its layout, so callers never look
 * views up by id. `inflate` builds the view tree from the layout resource, adds it to the parent
 * only when asked, then hands the tree to `bind`. `bind` looks up each required child by id in a
 * fixed order and wraps the shimmer child in its own nested binding. If any child is absent it
 * stops at that id and throws, so a built instance never holds a null view. All fields are final
 * and set once by the private constructor.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import net.syverix.jacars.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the layout; callers reach it only through getRoot, not as a
   * public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkPriceReduction;

  @NonNull
  public final MaterialCheckBox checkSellCredit;

  @NonNull
  public final TextView emongoliaButton;

  @NonNull
  public final LinearLayout emongoliaLink;

  /**
   * A ConstraintLayout Group applies visibility changes to the views it references, rather than
   * containing them as children.
   */
  @NonNull
  public final Group languageGroup;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorConsent;

  @NonNull
  public final View separatorEmongolia;

  @NonNull
  public final View separatorMiddle;

  @NonNull
  public final View separatorTop;

  /**
   * Typed as the nested binding, not a plain View, because bind wraps the found child with
   * FragmentSettingsShimmerBinding.bind.
   */
  @NonNull
  public final FragmentSettingsShimmerBinding shimmer;

  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final MaterialTextView textConsentManagement;

  @NonNull
  public final MaterialTextView textDeleteAccount;

  @NonNull
  public final MaterialTextView textNotifications;

  @NonNull
  public final MaterialTextView textSelectLanguages;

  @NonNull
  public final MaterialTextView textSelectLanguagesValue;

  @NonNull
  public final MaterialTextView textSelectTheme;

  @NonNull
  public final MaterialTextView textSelectThemeValue;

  /**
   * Private so that bind is the only way to construct an instance, and only after every view has
   * been found.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkPriceReduction, @NonNull MaterialCheckBox checkSellCredit,
      @NonNull TextView emongoliaButton, @NonNull LinearLayout emongoliaLink,
      @NonNull Group languageGroup, @NonNull View separatorBottom, @NonNull View separatorConsent,
      @NonNull View separatorEmongolia, @NonNull View separatorMiddle, @NonNull View separatorTop,
      @NonNull FragmentSettingsShimmerBinding shimmer, @NonNull Switch switchNotification,
      @NonNull MaterialTextView textConsentManagement, @NonNull MaterialTextView textDeleteAccount,
      @NonNull MaterialTextView textNotifications, @NonNull MaterialTextView textSelectLanguages,
      @NonNull MaterialTextView textSelectLanguagesValue, @NonNull MaterialTextView textSelectTheme,
      @NonNull MaterialTextView textSelectThemeValue) {
    this.rootView = rootView;
    this.checkPriceReduction = checkPriceReduction;
    this.checkSellCredit = checkSellCredit;
    this.emongoliaButton = emongoliaButton;
    this.emongoliaLink = emongoliaLink;
    this.languageGroup = languageGroup;
    this.separatorBottom = separatorBottom;
    this.separatorConsent = separatorConsent;
    this.separatorEmongolia = separatorEmongolia;
    this.separatorMiddle = separatorMiddle;
    this.separatorTop = separatorTop;
    this.shimmer = shimmer;
    this.switchNotification = switchNotification;
    this.textConsentManagement = textConsentManagement;
    this.textDeleteAccount = textDeleteAccount;
    this.textNotifications = textNotifications;
    this.textSelectLanguages = textSelectLanguages;
    this.textSelectLanguagesValue = textSelectLanguagesValue;
    this.textSelectTheme = textSelectTheme;
    this.textSelectThemeValue = textSelectThemeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  /**
   * Passing attachToParent true with a null parent fails at addView with a NullPointerException.
   * With false, parent may be null.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's own root; with true it would return parent, and
    // bind would then search the wrong tree. Parent is still passed so the root gets layout params
    // built from it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The precondition is a ConstraintLayout that contains every id below; if the root is any other
   * type, the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Always holds the id of the last lookup tried, so after a break it names exactly the view
    // that was not found.
    int id;
    // Any break jumps past the return to the error lines below. For example, if checkSellCredit is
    // absent, id is still R.id.checkSellCredit, and the message names that entry.
    missingId: {
      id = R.id.checkPriceReduction;
      MaterialCheckBox checkPriceReduction = ViewBindings.findChildViewById(rootView, id);
      if (checkPriceReduction == null) {
        break missingId;
      }

      id = R.id.checkSellCredit;
      MaterialCheckBox checkSellCredit = ViewBindings.findChildViewById(rootView, id);
      if (checkSellCredit == null) {
        break missingId;
      }

      id = R.id.emongoliaButton;
      TextView emongoliaButton = ViewBindings.findChildViewById(rootView, id);
      if (emongoliaButton == null) {
        break missingId;
      }

      id = R.id.emongoliaLink;
      LinearLayout emongoliaLink = ViewBindings.findChildViewById(rootView, id);
      if (emongoliaLink == null) {
        break missingId;
      }

      id = R.id.languageGroup;
      Group languageGroup = ViewBindings.findChildViewById(rootView, id);
      if (languageGroup == null) {
        break missingId;
      }

      id = R.id.separatorBottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.separatorConsent;
      View separatorConsent = ViewBindings.findChildViewById(rootView, id);
      if (separatorConsent == null) {
        break missingId;
      }

      id = R.id.separatorEmongolia;
      View separatorEmongolia = ViewBindings.findChildViewById(rootView, id);
      if (separatorEmongolia == null) {
        break missingId;
      }

      id = R.id.separatorMiddle;
      View separatorMiddle = ViewBindings.findChildViewById(rootView, id);
      if (separatorMiddle == null) {
        break missingId;
      }

      id = R.id.separatorTop;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Found as a plain View first; the nested bind below casts it to the shimmer layout type,
      // which throws if it is anything else.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      FragmentSettingsShimmerBinding binding_shimmer = FragmentSettingsShimmerBinding.bind(shimmer);

      id = R.id.switchNotification;
      Switch switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.textConsentManagement;
      MaterialTextView textConsentManagement = ViewBindings.findChildViewById(rootView, id);
      if (textConsentManagement == null) {
        break missingId;
      }

      id = R.id.textDeleteAccount;
      MaterialTextView textDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (textDeleteAccount == null) {
        break missingId;
      }

      id = R.id.textNotifications;
      MaterialTextView textNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textNotifications == null) {
        break missingId;
      }

      id = R.id.textSelectLanguages;
      MaterialTextView textSelectLanguages = ViewBindings.findChildViewById(rootView, id);
      if (textSelectLanguages == null) {
        break missingId;
      }

      id = R.id.textSelectLanguagesValue;
      MaterialTextView textSelectLanguagesValue = ViewBindings.findChildViewById(rootView, id);
      if (textSelectLanguagesValue == null) {
        break missingId;
      }

      id = R.id.textSelectTheme;
      MaterialTextView textSelectTheme = ViewBindings.findChildViewById(rootView, id);
      if (textSelectTheme == null) {
        break missingId;
      }

      id = R.id.textSelectThemeValue;
      MaterialTextView textSelectThemeValue = ViewBindings.findChildViewById(rootView, id);
      if (textSelectThemeValue == null) {
        break missingId;
      }

      // Reached only when all seventeen child lookups succeeded, so every constructor argument is
      // non-null.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, checkPriceReduction,
          checkSellCredit, emongoliaButton, emongoliaLink, languageGroup, separatorBottom,
          separatorConsent, separatorEmongolia, separatorMiddle, separatorTop, binding_shimmer,
          switchNotification, textConsentManagement, textDeleteAccount, textNotifications,
          textSelectLanguages, textSelectLanguagesValue, textSelectTheme, textSelectThemeValue);
    }
    // Converts the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
