/*
 * Binds a FrameLayout root containing a single TextView, tvRubric; bind finds it by id among the
 * root's descendants and throws naming tvRubric if it is absent.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemAllRubricBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRubric;

  private ItemAllRubricBinding(@NonNull FrameLayout rootView, @NonNull TextView tvRubric) {
    this.rootView = rootView;
    this.tvRubric = tvRubric;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllRubricBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRubric;
      TextView tvRubric = ViewBindings.findChildViewById(rootView, id);
      if (tvRubric == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a wrong root type surfaces as
      // ClassCastException only once tvRubric has been found.
      return new ItemAllRubricBinding((FrameLayout) rootView, tvRubric);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
