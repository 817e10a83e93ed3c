/*
 * Binds somon_phone_view, a RelativeLayout root holding five views found by id: ivState, phone,
 * phone_layout, pnlp and sp_prefix. inflate creates the view tree and passes it to bind. bind
 * builds the instance only after every lookup succeeds. The first id that finds no view ends the
 * lookup with a NullPointerException naming that resource.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.syverix.jacars.R;

import tj.somon.somontj.view.PrefixEditText;

public final class SomonPhoneViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final PrefixEditText phone;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final FrameLayout pnlp;

  @NonNull
  public final Spinner spPrefix;

  /**
   * Called only from bind, so every instance comes from a root whose five views were all found.
   */
  private SomonPhoneViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivState,
      @NonNull PrefixEditText phone, @NonNull TextInputLayout phoneLayout,
      @NonNull FrameLayout pnlp, @NonNull Spinner spPrefix) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.pnlp = pnlp;
    this.spPrefix = spPrefix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SomonPhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false, because inflate with attachToRoot true would return the parent
    // rather than this layout's root. addView below does the attach instead, and a true flag with
    // a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.somon_phone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SomonPhoneViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.phone;
      PrefixEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The R.id name here (phone_layout) differs from the field name (phoneLayout), as it does
      // for sp_prefix below. The lookup follows the id used in the layout, not the field name.
      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.pnlp;
      FrameLayout pnlp = ViewBindings.findChildViewById(rootView, id);
      if (pnlp == null) {
        break missingId;
      }

      id = R.id.sp_prefix;
      Spinner spPrefix = ViewBindings.findChildViewById(rootView, id);
      if (spPrefix == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is
      // another type.
      return new SomonPhoneViewBinding((RelativeLayout) rootView, ivState, phone, phoneLayout,
          pnlp, spPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
