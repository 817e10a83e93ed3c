/*
 * Wraps the root and five child views of the theme layout: three RadioButtons, their RadioGroup
 * and a title text view. bind resolves each view by id in a fixed order and throws on the first
 * one absent. inflate always goes through bind.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import net.syverix.jacars.R;

public final class FragmentChangeThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioDark;

  @NonNull
  public final RadioButton radioLight;

  @NonNull
  public final RadioButton radioSystem;

  @NonNull
  public final RadioGroup radioThemes;

  @NonNull
  public final MaterialTextView textTitle;

  private FragmentChangeThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioDark, @NonNull RadioButton radioLight,
      @NonNull RadioButton radioSystem, @NonNull RadioGroup radioThemes,
      @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.radioDark = radioDark;
    this.radioLight = radioLight;
    this.radioSystem = radioSystem;
    this.radioThemes = radioThemes;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here; parent is required when attachToParent is true. The root is
   * inflated unattached and added afterwards, so bind gets the layout root, not the parent.
   */
  @NonNull
  public static FragmentChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that a break reports the view that was not found. The
      // lookup uses the constant directly, so the two must stay in step.
      id = R.id.radioDark;
      RadioButton radioDark = ViewBindings.findChildViewById(rootView, R.id.radioDark);
      if (radioDark == null) {
        break missingId;
      }

      id = R.id.radioLight;
      RadioButton radioLight = ViewBindings.findChildViewById(rootView, R.id.radioLight);
      if (radioLight == null) {
        break missingId;
      }

      id = R.id.radioSystem;
      RadioButton radioSystem = ViewBindings.findChildViewById(rootView, R.id.radioSystem);
      if (radioSystem == null) {
        break missingId;
      }

      id = R.id.radioThemes;
      RadioGroup radioThemes = ViewBindings.findChildViewById(rootView, R.id.radioThemes);
      if (radioThemes == null) {
        break missingId;
      }

      id = R.id.textTitle;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, R.id.textTitle);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentChangeThemeBinding((ConstraintLayout) rootView, radioDark, radioLight,
          radioSystem, radioThemes, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the resolved resource name, for example one ending in id/radioDark when
    // that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
