/*
 * Exposes the launch debug screen's ten views, of mixed widget types, as typed fields under a
 * ConstraintLayout root. Instances come only from bind, called directly or through inflate. bind
 * resolves the views in the constructor's parameter order and stops at the first one missing, so a
 * partly found layout never yields a binding.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_launch_debug: a ConstraintLayout root with
 * tvAppName, group, spApiVersion, spApiUrl, etPort, cbChucker, cbCharles, tvError, btnOk,
 * progress. bind either finds every field's view or throws.
 */
public final class FragmentLaunchDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAppName;

  /**
   * A ConstraintLayout Group, a helper that applies its visibility to the views it references. It
   * is found by id like the other views.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Spinner spApiVersion;

  @NonNull
  public final Spinner spApiUrl;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final CheckBox cbChucker;

  @NonNull
  public final CheckBox cbCharles;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ProgressBar progress;

  private FragmentLaunchDebugBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
      tvAppName, @NonNull Group group, @NonNull Spinner spApiVersion, @NonNull Spinner spApiUrl,
      @NonNull EditText etPort, @NonNull CheckBox cbChucker, @NonNull CheckBox cbCharles, @NonNull
      TextView tvError, @NonNull MaterialButton btnOk, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.tvAppName = tvAppName;
    this.group = group;
    this.spApiVersion = spApiVersion;
    this.spApiUrl = spApiUrl;
    this.etPort = etPort;
    this.cbChucker = cbChucker;
    this.cbCharles = cbCharles;
    this.tvError = tvError;
    this.btnOk = btnOk;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaunchDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaunchDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the return value is the ConstraintLayout root bind
    // needs. Attaching, if asked for, follows through addView.
    View root = inflater.inflate(R.layout.fragment_launch_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaunchDebugBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one id variable, and each overwrites it before searching, so the throw
    // reports only the first missing id in this order. For example, a missing etPort is reported
    // even if tvError or progress are also absent, and the later lookups never run.
    missingId: {
      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.group;
      // Group extends View, so findChildViewById can return it like any other widget.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.spApiVersion;
      Spinner spApiVersion = ViewBindings.findChildViewById(rootView, id);
      if (spApiVersion == null) {
        break missingId;
      }

      id = R.id.spApiUrl;
      Spinner spApiUrl = ViewBindings.findChildViewById(rootView, id);
      if (spApiUrl == null) {
        break missingId;
      }

      id = R.id.etPort;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.cbChucker;
      CheckBox cbChucker = ViewBindings.findChildViewById(rootView, id);
      if (cbChucker == null) {
        break missingId;
      }

      id = R.id.cbCharles;
      CheckBox cbCharles = ViewBindings.findChildViewById(rootView, id);
      if (cbCharles == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // All ten views are non-null here. The cast fails with ClassCastException if the root is not
      // a ConstraintLayout.
      return new FragmentLaunchDebugBinding((ConstraintLayout) rootView, tvAppName, group,
          spApiVersion, spApiUrl, etPort, cbChucker, cbCharles, tvError, btnOk, progress);
    }
    // getResourceName yields the full package:id/name string, so the message pinpoints which of
    // the ten ids the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
