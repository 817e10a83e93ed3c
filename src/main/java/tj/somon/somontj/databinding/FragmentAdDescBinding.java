/*
 * Inflates the ad-description layout and binds its StatelyEditText, next button, scroll view and
 * description text into final fields of one object. The inflate overloads inflate the layout and
 * hand the root to bind. bind resolves each child by id in the order listed and throws, naming the
 * first absent id. Otherwise it builds the instance around a ConstraintLayout root.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

import tj.somon.somontj.view.text.StatelyEditText;

public final class FragmentAdDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatelyEditText adDesc;

  @NonNull
  public final MaterialButton btnNextAction;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDescription;

  private FragmentAdDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatelyEditText adDesc, @NonNull MaterialButton btnNextAction,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.btnNextAction = btnNextAction;
    this.scrollView = scrollView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: with no parent there are no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is the view bind needs; attaching happens separately.
    View root = inflater.inflate(R.layout.fragment_ad_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdDescBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.ad_desc;
      // ViewBindings.findChildViewById searches only the root's descendants, so the root's own id
      // never satisfies a lookup.
      StatelyEditText adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new FragmentAdDescBinding((ConstraintLayout) rootView, adDesc, btnNextAction,
          scrollView, tvDescription);
    }
    // The numeric id from the failed step becomes a readable resource name for the message, such
    // as one ending in id/ad_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
