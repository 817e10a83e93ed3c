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

import tj.somon.somontj.view.text.StatelyEditText;

/**
 * A view binding for the {@code ad_desc_view} layout resource file.
 */
public final class AdDescViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * {@link R.id#ad_desc}
   */
  @NonNull
  public final StatelyEditText adDesc;

  /**
   * {@link R.id#tvDescription}
   */
  @NonNull
  public final TextView tvDescription;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private AdDescViewBinding(@NonNull ConstraintLayout rootView, @NonNull StatelyEditText adDesc,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of layout resource file {@code ad_desc_view}.
   *
   * @param inflater  The inflater to use to instantiate layout XML file into a View hierarchy.
   * @param parent    The parent view that this View hierarchy will be attached to.
   * @param attachToParent Whether this View hierarchy should be attached to the parent View.
   * @return A new instance of view binding type {@code AdDescViewBinding} for {@code ad_desc_view}.
   */
  @NonNull
  public static AdDescViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params without adding the view
    // twice; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.ad_desc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new view binding type {@code AdDescViewBinding} to the received root View.
   *
   * @param rootView The root View of the layout.
   * @return A new instance of view binding type {@code AdDescViewBinding} for {@code ad_desc_view}.
   */
  @NonNull
  public static AdDescViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the view
    // that was missing; only the first missing view is reported.
    missingId: {
      id = R.id.ad_desc;
      StatelyEditText adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new AdDescViewBinding((ConstraintLayout) rootView, adDesc, tvDescription);
    }
    // Yields a name of the form package:id/ad_desc for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
