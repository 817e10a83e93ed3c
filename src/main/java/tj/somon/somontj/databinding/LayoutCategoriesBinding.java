/*
 * Binds an already inflated layout holding a TextInputLayout with its TextInputEditText, a
 * RecyclerView, a ProgressBar, a LinearLayout, a TextView and an included retry block. bind looks
 * up the seven required ids in field order below the root and turns the retry block's view into a
 * RetryBlockLayoutBinding as soon as that view is found. It casts the root to ConstraintLayout
 * only when building the instance. The first id not found stops the lookups and is named in the
 * thrown exception.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.syverix.jacars.R;

public final class LayoutCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyArea;

  @NonNull
  public final ProgressBar loader;

  /**
   * Holds a binding wrapped around the included view, not the view itself, so the retry block's
   * inner views are reached through it.
   */
  @NonNull
  public final RetryBlockLayoutBinding retryBlockLayoout;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextInputLayout textInputSearch;

  @NonNull
  public final TextInputEditText textSearch;

  @NonNull
  public final TextView tvStatusAdditional;

  private LayoutCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyArea, @NonNull ProgressBar loader,
      @NonNull RetryBlockLayoutBinding retryBlockLayoout, @NonNull RecyclerView rvCategories,
      @NonNull TextInputLayout textInputSearch, @NonNull TextInputEditText textSearch,
      @NonNull TextView tvStatusAdditional) {
    this.rootView = rootView;
    this.emptyArea = emptyArea;
    this.loader = loader;
    this.retryBlockLayoout = retryBlockLayoout;
    this.rvCategories = rvCategories;
    this.textInputSearch = textInputSearch;
    this.textSearch = textSearch;
    this.tvStatusAdditional = tvStatusAdditional;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyArea;
      LinearLayout emptyArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyArea == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.retryBlockLayoout;
      View retryBlockLayoout = ViewBindings.findChildViewById(rootView, id);
      if (retryBlockLayoout == null) {
        break missingId;
      }
      // The include is bound before rvCategories and later ids are checked, so this bind runs even
      // if a later lookup then fails.
      RetryBlockLayoutBinding binding_retryBlockLayoout = RetryBlockLayoutBinding.bind(retryBlockLayoout);

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.textInputSearch;
      TextInputLayout textInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputSearch == null) {
        break missingId;
      }

      // textSearch is looked up from the root, not from inside textInputSearch, so it only needs
      // to be somewhere below the root.
      id = R.id.textSearch;
      TextInputEditText textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.tvStatusAdditional;
      TextView tvStatusAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAdditional == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-id exception.
      return new LayoutCategoriesBinding((ConstraintLayout) rootView, emptyArea, loader,
          binding_retryBlockLayoout, rvCategories, textInputSearch, textSearch,
          tvStatusAdditional);
    }
    // Example: if rvCategories is missing, id holds R.id.rvCategories, the last three lookups
    // never run, and getResourceName turns that id into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
