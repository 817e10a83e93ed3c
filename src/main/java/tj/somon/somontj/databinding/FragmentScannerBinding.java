/*
 * Binds the scanner screen layout, exposing its ConstraintLayout root and the ZXingScannerView
 * child. The one-argument inflate delegates with no parent and no attachment. The three-argument
 * form inflates and optionally adds the root to the parent. Both end in bind, which checks that
 * the scanner view is present.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import net.syverix.jacars.R;

public final class FragmentScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZXingScannerView scanner;

  private FragmentScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZXingScannerView scanner) {
    this.rootView = rootView;
    this.scanner = scanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // With only one view, the labeled block either returns at once or breaks with id set to
    // R.id.scanner, which the exception then names.
    missingId: {
      id = R.id.scanner;
      ZXingScannerView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      return new FragmentScannerBinding((ConstraintLayout) rootView, scanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
