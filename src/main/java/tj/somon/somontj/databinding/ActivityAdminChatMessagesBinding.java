/*
 * Inflates or wraps the admin chat messages layout and returns one object holding its root and
 * required child views. Both inflate overloads end in bind, which looks up each child id in turn,
 * stops at the first one it cannot find and throws with that id's resource name. The included
 * progress layout is wrapped in its own LayoutProgressBinding. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.activity_admin_chat_messages: a ConstraintLayout root
 * with toolbar, rvItems, fabScrollBottom, addImage, etMessage, btnSend, progress. bind either
 * finds every field's view or throws.
 */
public final class ActivityAdminChatMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final FloatingActionButton fabScrollBottom;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView btnSend;

  /**
   * A binding object for the included progress layout rather than a bare View.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  private ActivityAdminChatMessagesBinding(@NonNull ConstraintLayout rootView, @NonNull
      MaterialToolbar toolbar, @NonNull RecyclerView rvItems, @NonNull FloatingActionButton
      fabScrollBottom, @NonNull ImageView addImage, @NonNull EditText etMessage, @NonNull ImageView
      btnSend, @NonNull LayoutProgressBinding progress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvItems = rvItems;
    this.fabScrollBottom = fabScrollBottom;
    this.addImage = addImage;
    this.etMessage = etMessage;
    this.btnSend = btnSend;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminChatMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root's layout params are not built
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminChatMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is always
    // false here and done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_admin_chat_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminChatMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the first view that was not found, and later ids are never searched.
    missingId: {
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

      id = R.id.fabScrollBottom;
      FloatingActionButton fabScrollBottom = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollBottom == null) {
        break missingId;
      }

      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The found progress view is wrapped as the included layout's binding before the object is
      // built.
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      return new ActivityAdminChatMessagesBinding((ConstraintLayout) rootView, toolbar, rvItems,
          fabScrollBottom, addImage, etMessage, btnSend, binding_progress);
    }
    // getResourceName gives the package:type/name form, so if rvItems is missing, the message ends
    // in id/rvItems; the NullPointerException reaches whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
