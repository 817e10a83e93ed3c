/*
 * Wraps the fragment_remove_ad view tree for typed access: inflate creates the tree, and bind
 * resolves two text views and four MaterialButton options under the root. Lookups run in field
 * order and stop at the first id not found. The instance is built only after all of them succeed,
 * so callers never see a partly filled binding.
 */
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

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_remove_ad: a ConstraintLayout root with
 * tvAdditionalInfo, tvReasonInfo, cbSell1, cbSell2, cbSell3, cbSell4. bind either finds every
 * field's view or throws.
 */
public final class FragmentRemoveAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAdditionalInfo;

  @NonNull
  public final TextView tvReasonInfo;

  @NonNull
  public final MaterialButton cbSell1;

  @NonNull
  public final MaterialButton cbSell2;

  @NonNull
  public final MaterialButton cbSell3;

  @NonNull
  public final MaterialButton cbSell4;

  private FragmentRemoveAdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
      tvAdditionalInfo, @NonNull TextView tvReasonInfo, @NonNull MaterialButton cbSell1, @NonNull
      MaterialButton cbSell2, @NonNull MaterialButton cbSell3, @NonNull MaterialButton cbSell4) {
    this.rootView = rootView;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvReasonInfo = tvReasonInfo;
    this.cbSell1 = cbSell1;
    this.cbSell2 = cbSell2;
    this.cbSell3 = cbSell3;
    this.cbSell4 = cbSell4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root with no parent, so it has no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, which leaves the choice with attachToParent; when that is true,
    // parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.fragment_remove_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveAdBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so the error below can name the first view not found.
    int id;
    missingId: {
      id = R.id.tvAdditionalInfo;
      TextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tvReasonInfo;
      TextView tvReasonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonInfo == null) {
        break missingId;
      }

      id = R.id.cbSell1;
      // The generic lookup casts on assignment, so a view with this id but of another class throws
      // ClassCastException.
      MaterialButton cbSell1 = ViewBindings.findChildViewById(rootView, id);
      if (cbSell1 == null) {
        break missingId;
      }

      id = R.id.cbSell2;
      MaterialButton cbSell2 = ViewBindings.findChildViewById(rootView, id);
      if (cbSell2 == null) {
        break missingId;
      }

      id = R.id.cbSell3;
      MaterialButton cbSell3 = ViewBindings.findChildViewById(rootView, id);
      if (cbSell3 == null) {
        break missingId;
      }

      id = R.id.cbSell4;
      MaterialButton cbSell4 = ViewBindings.findChildViewById(rootView, id);
      if (cbSell4 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all lookups, so a wrong root type is
      // reported only when every child was found.
      return new FragmentRemoveAdBinding((ConstraintLayout) rootView, tvAdditionalInfo,
          tvReasonInfo, cbSell1, cbSell2, cbSell3, cbSell4);
    }
    // Example: with cbSell3 absent, the break leaves id as R.id.cbSell3 and the message ends with
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
