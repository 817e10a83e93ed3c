/*
 * Holds typed references to five views under a LinearLayout root. Only the three-argument inflate
 * exists; it creates the tree and calls bind. bind fetches all five views before checking any of
 * them, so the constructor is reached only with every field non-null.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_room: the toolbar, the list of rooms, the empty
 * text and the login prompt.
 */
public final class FragmentRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView rvRooms;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final LinearLayout groupLogin;

  @NonNull
  public final Button btnLogin;

  private FragmentRoomBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull RecyclerView rvRooms, @NonNull TextView textEmpty, @NonNull LinearLayout groupLogin,
      @NonNull Button btnLogin) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvRooms = rvRooms;
    this.textEmpty = textEmpty;
    this.groupLogin = groupLogin;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflate call always passes false, so root is the layout's own root. When attachToParent
    // is true, parent is used for addView and must not be null.
    View root = inflater.inflate(R.layout.fragment_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBinding bind(@NonNull View rootView) {
    // View.findViewById returns null when no view in the tree has the id, and all five lookups run
    // even if an early one fails.
    MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
    RecyclerView rvRooms = rootView.findViewById(R.id.rvRooms);
    TextView textEmpty = rootView.findViewById(R.id.textEmpty);
    LinearLayout groupLogin = rootView.findViewById(R.id.groupLogin);
    Button btnLogin = rootView.findViewById(R.id.btnLogin);
    if (toolbar == null || rvRooms == null || textEmpty == null || groupLogin == null
        || btnLogin == null) {
      // The message names the layout but not which view is absent, so a failure here has to be
      // traced by checking each of the five ids.
      throw new NullPointerException("Missing required view in fragment_room");
    }
    return new FragmentRoomBinding((LinearLayout) rootView, toolbar, rvRooms, textEmpty, groupLogin,
        btnLogin);
  }
}
