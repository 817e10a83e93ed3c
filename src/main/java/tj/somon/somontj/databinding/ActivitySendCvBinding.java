/*
 * Binds the send-CV activity layout: an AppBarLayout with a MaterialToolbar, three
 * EditTextComponent panels (pnlEmail, pnlMessage, pnlPhone), a LinearLayout attach control with a
 * clear icon and two info texts, a send button, a NestedScrollView and an included progress
 * layout. The private constructor only stores references, so instances come from bind, reached
 * directly or through either inflate overload. bind resolves twelve children in a fixed order and
 * wraps the progress include in its own LayoutProgressBinding. Any absent view aborts with an
 * exception naming it, so the XML and this class must keep the same IDs and view types.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

import tj.somon.somontj.view.EditTextComponent;

public final class ActivitySendCvBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as LinearLayout, not Button, so code that treats it as a button works through View-level
   * APIs such as setOnClickListener.
   */
  @NonNull
  public final LinearLayout btnAttachCv;

  @NonNull
  public final MaterialButton btnSendCV;

  @NonNull
  public final ImageView ivClearAttachFile;

  /**
   * Nested binding for the included progress layout; its views are reached through this field, not
   * looked up on the root.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final NestedScrollView nsvAdvert;

  @NonNull
  public final EditTextComponent pnlEmail;

  @NonNull
  public final EditTextComponent pnlMessage;

  @NonNull
  public final EditTextComponent pnlPhone;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAttachCvInfo;

  @NonNull
  public final TextView tvInfoCv;

  private ActivitySendCvBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout btnAttachCv,
      @NonNull MaterialButton btnSendCV, @NonNull ImageView ivClearAttachFile,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull NestedScrollView nsvAdvert,
      @NonNull EditTextComponent pnlEmail, @NonNull EditTextComponent pnlMessage,
      @NonNull EditTextComponent pnlPhone, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvAttachCvInfo, @NonNull TextView tvInfoCv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAttachCv = btnAttachCv;
    this.btnSendCV = btnSendCV;
    this.ivClearAttachFile = ivClearAttachFile;
    this.layoutProgress = layoutProgress;
    this.nsvAdvert = nsvAdvert;
    this.pnlEmail = pnlEmail;
    this.pnlMessage = pnlMessage;
    this.pnlPhone = pnlPhone;
    this.toolbar = toolbar;
    this.tvAttachCvInfo = tvAttachCvInfo;
    this.tvInfoCv = tvInfoCv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendCvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root CoordinatorLayout receives no container layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendCvBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here; with attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_send_cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendCvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAttachCv;
      LinearLayout btnAttachCv = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachCv == null) {
        break missingId;
      }

      id = R.id.btnSendCV;
      MaterialButton btnSendCV = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCV == null) {
        break missingId;
      }

      id = R.id.ivClearAttachFile;
      ImageView ivClearAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAttachFile == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      // Fetched as a plain View because only the LayoutProgressBinding built from it is stored; an
      // exception from that nested bind propagates out before nsvAdvert and the later IDs are
      // checked.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.nsvAdvert;
      NestedScrollView nsvAdvert = ViewBindings.findChildViewById(rootView, id);
      if (nsvAdvert == null) {
        break missingId;
      }

      id = R.id.pnlEmail;
      EditTextComponent pnlEmail = ViewBindings.findChildViewById(rootView, id);
      if (pnlEmail == null) {
        break missingId;
      }

      id = R.id.pnlMessage;
      EditTextComponent pnlMessage = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessage == null) {
        break missingId;
      }

      id = R.id.pnlPhone;
      EditTextComponent pnlPhone = ViewBindings.findChildViewById(rootView, id);
      if (pnlPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAttachCvInfo;
      TextView tvAttachCvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachCvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoCv;
      TextView tvInfoCv = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the passed root to be a
      // CoordinatorLayout and otherwise throws ClassCastException.
      return new ActivitySendCvBinding((CoordinatorLayout) rootView, appBarLayout, btnAttachCv,
          btnSendCV, ivClearAttachFile, binding_layoutProgress, nsvAdvert, pnlEmail, pnlMessage,
          pnlPhone, toolbar, tvAttachCvInfo, tvInfoCv);
    }
    // id is left at the first unresolved lookup: with btnSendCV present but ivClearAttachFile
    // absent, the message ends with the ivClearAttachFile resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
