/*
 * Inflates the range screen's layout and resolves its seven child views through bind, which builds
 * a binding only once every lookup succeeds. Callers get either a fully populated instance or a
 * NullPointerException, never a partly bound one. The min and max inputs here are
 * TextInputEditText fields inside TextInputLayout wrappers.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_attribute_range: a ConstraintLayout root with
 * appBarLayout, toolbar, textLayoutMin, textMin, textLayoutMax, textMax, btnApply. bind either
 * finds every field's view or throws.
 */
public final class FragmentAttributeRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputLayout textLayoutMin;

  @NonNull
  public final TextInputEditText textMin;

  @NonNull
  public final TextInputLayout textLayoutMax;

  @NonNull
  public final TextInputEditText textMax;

  @NonNull
  public final MaterialButton btnApply;

  /**
   * Arguments are positional with repeated types. The two TextInputLayout and two
   * TextInputEditText parameters must stay in min-then-max order, because a swap still compiles.
   */
  private FragmentAttributeRangeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout
      appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout textLayoutMin,
      @NonNull TextInputEditText textMin, @NonNull TextInputLayout textLayoutMax, @NonNull
      TextInputEditText textMax, @NonNull MaterialButton btnApply) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.textLayoutMin = textLayoutMin;
    this.textMin = textMin;
    this.textLayoutMax = textLayoutMax;
    this.textMax = textMax;
    this.btnApply = btnApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttributeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttributeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, though parent, if given, still supplies
    // layout params. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_attribute_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeRangeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup a single error path: each null result breaks out with
    // id unchanged. If textLayoutMax is missing, appBarLayout, toolbar, textLayoutMin and textMin
    // are found first, and the error names textLayoutMax.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textLayoutMin;
      TextInputLayout textLayoutMin = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutMin == null) {
        break missingId;
      }

      id = R.id.textMin;
      TextInputEditText textMin = ViewBindings.findChildViewById(rootView, id);
      if (textMin == null) {
        break missingId;
      }

      id = R.id.textLayoutMax;
      TextInputLayout textLayoutMax = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutMax == null) {
        break missingId;
      }

      id = R.id.textMax;
      TextInputEditText textMax = ViewBindings.findChildViewById(rootView, id);
      if (textMax == null) {
        break missingId;
      }

      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // Runs only after all seven views were found. The cast fails with ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new FragmentAttributeRangeBinding((ConstraintLayout) rootView, appBarLayout, toolbar,
          textLayoutMin, textMin, textLayoutMax, textMax, btnApply);
    }
    // Turns the failing numeric id into its resource name, so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
