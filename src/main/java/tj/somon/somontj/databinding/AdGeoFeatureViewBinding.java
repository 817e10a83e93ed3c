package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

import tj.somon.somontj.view.text.StatelyPicker;

/**
 * A view binding for the {@code ad_geo_feature_view} layout resource file.
 */
public final class AdGeoFeatureViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * {@link R.id#pickerGeoCoder}
   */
  @NonNull
  public final StatelyPicker pickerGeoCoder;

  /**
   * Called only from bind after pickerGeoCoder was found.
   */
  private AdGeoFeatureViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatelyPicker pickerGeoCoder) {
    this.rootView = rootView;
    this.pickerGeoCoder = pickerGeoCoder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of layout resource file {@code ad_geo_feature_view}.
   *
   * @param inflater  The inflater to use to instantiate layout XML file into a View hierarchy.
   * @param parent    The parent view that this View hierarchy will be attached to.
   * @param attachToParent Whether this View hierarchy should be attached to the parent View.
   * @return A new instance of view binding type {@code AdGeoFeatureViewBinding} for
   *     {@code ad_geo_feature_view}.
   */
  @NonNull
  public static AdGeoFeatureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_geo_feature_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new view binding type {@code AdGeoFeatureViewBinding} to the received root View.
   *
   * @param rootView The root View of the layout.
   * @return A new instance of view binding type {@code AdGeoFeatureViewBinding} for
   *     {@code ad_geo_feature_view}.
   */
  @NonNull
  public static AdGeoFeatureViewBinding bind(@NonNull View rootView) {
    // The lookup records its id so a missing view can be reported by name.
    int id;
    // If the picker is missing, control breaks to the throw below with id still set to it.
    missingId: {
      id = R.id.pickerGeoCoder;
      StatelyPicker pickerGeoCoder = ViewBindings.findChildViewById(rootView, id);
      if (pickerGeoCoder == null) {
        break missingId;
      }

      // The root cast runs only after the picker was found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new AdGeoFeatureViewBinding((ConstraintLayout) rootView, pickerGeoCoder);
    }
    // Gives a name of the form package:id/pickerGeoCoder for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
