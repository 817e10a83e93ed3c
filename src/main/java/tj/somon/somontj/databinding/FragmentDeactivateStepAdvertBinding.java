/*
 * Wraps the deactivate-step layout, exposing a progress bar, a recycler view and a survey button
 * under a LinearLayout root. An instance comes either from inflate, which inflates the layout anew
 * on every call, or from bind on an existing tree. Both paths end in the same id checks, so every
 * public field is non-null once an instance exists.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_deactivate_step_advert: a LinearLayout root with
 * progress, recyclerView, btnSurvey. bind either finds every field's view or throws.
 */
public final class FragmentDeactivateStepAdvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton btnSurvey;

  private FragmentDeactivateStepAdvertBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar
      progress, @NonNull RecyclerView recyclerView, @NonNull MaterialButton btnSurvey) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.btnSurvey = btnSurvey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDeactivateStepAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeactivateStepAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deactivate_step_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeactivateStepAdvertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order progress, recyclerView, btnSurvey, and the first null breaks out
    // with id still pointing at it. For example, a layout that lacks only btnSurvey fails on
    // R.id.btnSurvey after the first two lookups succeed.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btnSurvey;
      MaterialButton btnSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnSurvey == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentDeactivateStepAdvertBinding((LinearLayout) rootView, progress,
          recyclerView, btnSurvey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
