/*
 * Inflates or wraps the choose-place layout and returns its ConstraintLayout root with toolbar,
 * search field, city list, progress bar and continue button. Both inflate overloads call bind,
 * which looks the five ids up in that order and throws on the first one absent, naming its
 * resource.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.activity_choose_place: a ConstraintLayout root with
 * toolbar, svFilter, rvCities, progressBar, btnContinue. bind either finds every field's view or
 * throws.
 */
public final class ActivityChoosePlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The AppCompat SearchView type; a platform SearchView in the layout would fail this type with
   * ClassCastException during bind.
   */
  @NonNull
  public final SearchView svFilter;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton btnContinue;

  private ActivityChoosePlaceBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar
      toolbar, @NonNull SearchView svFilter, @NonNull RecyclerView rvCities, @NonNull ProgressBar
      progressBar, @NonNull MaterialButton btnContinue) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.svFilter = svFilter;
    this.rvCities = rvCities;
    this.progressBar = progressBar;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build the root's layout params; attaching happens by addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePlaceBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores the id before searching; a break leaves id at the missing view. For
    // example, if svFilter is found and rvCities is absent, id is R.id.rvCities and the later ids
    // go unsearched.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.svFilter;
      SearchView svFilter = ViewBindings.findChildViewById(rootView, id);
      if (svFilter == null) {
        break missingId;
      }

      id = R.id.rvCities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityChoosePlaceBinding((ConstraintLayout) rootView, toolbar, svFilter,
          rvCities, progressBar, btnContinue);
    }
    // The missing id's resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
