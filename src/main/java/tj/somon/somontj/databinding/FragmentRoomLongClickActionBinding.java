/*
 * Binds a layout that consists of a single RecyclerView, so the root and the only bound view are
 * the same object.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.syverix.jacars.R;

public final class FragmentRoomLongClickActionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvLongAction;

  private FragmentRoomLongClickActionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvLongAction) {
    this.rootView = rootView;
    this.rvLongAction = rvLongAction;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomLongClickActionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_long_click_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomLongClickActionBinding bind(@NonNull View rootView) {
    // A null root is rejected before any cast, with a NullPointerException whose message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done. The root is cast to RecyclerView and stored in both fields, so
    // getRoot() and rvLongAction return the same view.
    RecyclerView rvLongAction = (RecyclerView) rootView;
    return new FragmentRoomLongClickActionBinding((RecyclerView) rootView, rvLongAction);
  }
}
