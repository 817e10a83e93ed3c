/*
 * Gives screen code typed, non-null handles to a ConstraintLayout screen: an app bar with toolbar,
 * a RecyclerView, and a bottom container holding two MaterialButtons and an image. inflate builds
 * the tree and passes it to bind, which looks up the seven views one after another. Construction
 * happens only after every lookup succeeds, so the fields are set once in the constructor and
 * never change.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_new_building_card: a ConstraintLayout root with
 * appBarLayout, toolbar, rvItems, bottomContainer, btnCall, btnMore, imgMore. bind either finds
 * every field's view or throws.
 */
public final class FragmentNewBuildingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Bound as a field of its own alongside btnCall, btnMore and imgMore, so it can be handled as a
   * whole. bind looks all of them up from the root and does not check that the buttons sit inside
   * it.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnMore;

  @NonNull
  public final ImageView imgMore;

  private FragmentNewBuildingCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout
      appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView rvItems, @NonNull
      LinearLayout bottomContainer, @NonNull MaterialButton btnCall, @NonNull MaterialButton
      btnMore, @NonNull ImageView imgMore) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.rvItems = rvItems;
    this.bottomContainer = bottomContainer;
    this.btnCall = btnCall;
    this.btnMore = btnMore;
    this.imgMore = imgMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewBuildingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewBuildingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToParent is passed as false. The
    // addView below attaches it when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_new_building_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBuildingCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing view stops the rest. With btnMore absent,
    // id is R.id.btnMore at the break, and the later imgMore lookup never runs.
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

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnCall;
      // btnCall and btnMore share the MaterialButton type; only their distinct ids keep them
      // apart.
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnMore;
      MaterialButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, matching the return type of getRoot.
      return new FragmentNewBuildingCardBinding((ConstraintLayout) rootView, appBarLayout, toolbar,
          rvItems, bottomContainer, btnCall, btnMore, imgMore);
    }
    // Builds the message from the full resource name of the failed id, not from its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
