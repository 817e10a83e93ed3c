/*
 * Wraps the docs verification layout, a LinearLayout root with one required button, in typed
 * references. inflate creates the tree and hands it to bind, which throws a NullPointerException
 * naming the button's id if the button is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class FragmentDocsVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextAction;

  private FragmentDocsVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextAction) {
    this.rootView = rootView;
    this.btnNextAction = btnNextAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and adds the root to parent only on request; attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static FragmentDocsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_docs_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocsVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNextAction;
      Button btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      // This cast succeeds only if the root is a LinearLayout.
      return new FragmentDocsVerificationBinding((LinearLayout) rootView, btnNextAction);
    }
    // The message can only ever name btnNextAction, because it is the sole lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
