/*
 * Binds a FrameLayout root containing one PickerComponent, pnlBlockedChatUsers, which bind locates
 * by id and then returns or reports as missing.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

import tj.somon.somontj.view.PickerComponent;

public final class ItemBannedUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PickerComponent pnlBlockedChatUsers;

  private ItemBannedUserBinding(@NonNull FrameLayout rootView,
      @NonNull PickerComponent pnlBlockedChatUsers) {
    this.rootView = rootView;
    this.pnlBlockedChatUsers = pnlBlockedChatUsers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannedUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pnlBlockedChatUsers;
      // findChildViewById's result is typed as PickerComponent by inference, so a view with this
      // id of another type throws ClassCastException at this assignment.
      PickerComponent pnlBlockedChatUsers = ViewBindings.findChildViewById(rootView, id);
      if (pnlBlockedChatUsers == null) {
        break missingId;
      }

      return new ItemBannedUserBinding((FrameLayout) rootView, pnlBlockedChatUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
