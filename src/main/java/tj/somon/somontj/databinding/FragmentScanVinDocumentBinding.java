/*
 * Exposes typed handles to a camera capture screen: a toolbar, a CameraX PreviewView for the live
 * image, a plain border view, a ConstraintLayout Group and two buttons. inflate creates the tree
 * and calls bind. bind resolves the six views in order and constructs the object only after all
 * are found, so each field is final and non-null afterwards.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_scan_vin_document: a ConstraintLayout root with
 * toolbar, cameraPreview, borderView, groupScanner, btnCapture, btnSkipAction. bind either finds
 * every field's view or throws.
 */
public final class FragmentScanVinDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final PreviewView cameraPreview;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View borderView;

  /**
   * A constraint Group draws nothing itself; it applies visibility and elevation to the views
   * whose ids it references, so changing it affects those views together.
   */
  @NonNull
  public final Group groupScanner;

  @NonNull
  public final ImageView btnCapture;

  @NonNull
  public final MaterialButton btnSkipAction;

  private FragmentScanVinDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull
      MaterialToolbar toolbar, @NonNull PreviewView cameraPreview, @NonNull View borderView,
      @NonNull Group groupScanner, @NonNull ImageView btnCapture, @NonNull MaterialButton
      btnSkipAction) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.cameraPreview = cameraPreview;
    this.borderView = borderView;
    this.groupScanner = groupScanner;
    this.btnCapture = btnCapture;
    this.btnSkipAction = btnSkipAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanVinDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanVinDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ConstraintLayout root. addView attaches it afterwards
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_vin_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanVinDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the view that was
    // missing. If groupScanner is absent, for example, the message gives the resource name of
    // R.id.groupScanner, and btnCapture is never looked up.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.borderView;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.groupScanner;
      Group groupScanner = ViewBindings.findChildViewById(rootView, id);
      if (groupScanner == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      ImageView btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnSkipAction;
      MaterialButton btnSkipAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipAction == null) {
        break missingId;
      }

      return new FragmentScanVinDocumentBinding((ConstraintLayout) rootView, toolbar, cameraPreview,
          borderView, groupScanner, btnCapture, btnSkipAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
