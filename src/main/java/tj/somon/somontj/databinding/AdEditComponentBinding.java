package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

/**
 * A view binding for the {@code ad_edit_component} layout resource file.
 */
public final class AdEditComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, since bind casts the root view itself rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * {@link R.id#top_divider}
   */
  @NonNull
  public final View topDivider;

  /**
   * {@link R.id#tvMeasure}
   */
  @NonNull
  public final TextView tvMeasure;

  /**
   * {@link R.id#tvTitle}
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * {@link R.id#tvValue}
   */
  @NonNull
  public final TextView tvValue;

  /**
   * Called only from bind once every lookup has found its view.
   */
  private AdEditComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull View topDivider, @NonNull TextView tvMeasure,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.root = root;
    this.topDivider = topDivider;
    this.tvMeasure = tvMeasure;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of layout resource file {@code ad_edit_component}.
   *
   * @param inflater  The inflater to use to instantiate layout XML file into a View hierarchy.
   * @param parent    The parent view that this View hierarchy will be attached to.
   * @param attachToParent Whether this View hierarchy should be attached to the parent View.
   * @return A new instance of view binding type {@code AdEditComponentBinding} for
   *     {@code ad_edit_component}.
   */
  @NonNull
  public static AdEditComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached during inflation; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_edit_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new view binding type {@code AdEditComponentBinding} to the received root View.
   *
   * @param rootView The root View of the layout.
   * @return A new instance of view binding type {@code AdEditComponentBinding} for
   *     {@code ad_edit_component}.
   */
  @NonNull
  public static AdEditComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any missing view jumps past the return to the throw, with id naming the first lookup that
    // failed in this order.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup
      // runs.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvMeasure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new AdEditComponentBinding((ConstraintLayout) rootView, root, topDivider, tvMeasure,
          tvTitle, tvValue);
    }
    // Turns id into a name of the form package:id/tvMeasure for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
