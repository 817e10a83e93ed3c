/*
 * Offers two inflate entry points that both end in bind: the one-argument form inflates with no
 * parent and no attachment, and the three-argument form can add the new root to a parent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.history_item: a LinearLayout root with tvDateTime,
 * tvAction, tvText. bind either finds every field's view or throws.
 */
public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvText;

  private HistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDateTime, @NonNull
      TextView tvAction, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
    this.tvAction = tvAction;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not turned into LayoutParams until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the new root, which bind
    // needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first missing id in the order tvDateTime, tvAction, tvText; id then names that
    // view for the error message.
    missingId: {
      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three lookups; a root of another type
      // throws ClassCastException here.
      return new HistoryItemBinding((LinearLayout) rootView, tvDateTime, tvAction, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
