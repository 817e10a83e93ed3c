/*
 * Builds a binding for the option-range screen by inflating the layout and resolving seven child
 * views through bind. Both inflate forms end in bind, so a binding is either created with all
 * seven fields set or not created at all. The min and max inputs are MaterialAutoCompleteTextView
 * views paired with TextInputLayout wrappers, unlike the TextInputEditText inputs in
 * FragmentAttributeRangeBinding.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_attribute_option_range: a ConstraintLayout root
 * with appBarLayout, toolbar, textLayoutMin, textMin, textLayoutMax, textMax, btnApply. bind
 * either finds every field's view or throws.
 */
public final class FragmentAttributeOptionRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputLayout textLayoutMin;

  @NonNull
  public final MaterialAutoCompleteTextView textMin;

  @NonNull
  public final TextInputLayout textLayoutMax;

  @NonNull
  public final MaterialAutoCompleteTextView textMax;

  @NonNull
  public final MaterialButton btnApply;

  /**
   * Arguments are positional, and textLayoutMin/textLayoutMax and textMin/textMax share types.
   * Swapping two of them would still compile and silently wire the wrong field.
   */
  private FragmentAttributeOptionRangeBinding(@NonNull ConstraintLayout rootView, @NonNull
      AppBarLayout appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout
      textLayoutMin, @NonNull MaterialAutoCompleteTextView textMin, @NonNull TextInputLayout
      textLayoutMax, @NonNull MaterialAutoCompleteTextView textMax, @NonNull MaterialButton
      btnApply) {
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
  public static FragmentAttributeOptionRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must place the returned root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttributeOptionRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when present, only supplies layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_attribute_option_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeOptionRangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, and id then still holds that
    // view's id. For example, if textMin and btnApply are both absent, the walk passes
    // appBarLayout, toolbar and textLayoutMin, breaks at textMin, and the message names textMin.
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
      MaterialAutoCompleteTextView textMin = ViewBindings.findChildViewById(rootView, id);
      if (textMin == null) {
        break missingId;
      }

      id = R.id.textLayoutMax;
      TextInputLayout textLayoutMax = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutMax == null) {
        break missingId;
      }

      id = R.id.textMax;
      MaterialAutoCompleteTextView textMax = ViewBindings.findChildViewById(rootView, id);
      if (textMax == null) {
        break missingId;
      }

      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new FragmentAttributeOptionRangeBinding((ConstraintLayout) rootView, appBarLayout,
          toolbar, textLayoutMin, textMin, textLayoutMax, textMax, btnApply);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example the entry for textMax.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
