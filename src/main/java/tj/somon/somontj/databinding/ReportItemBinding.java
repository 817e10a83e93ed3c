/*
 * Binds a FrameLayout root and its single MaterialRadioButton child cbReportTitle. bind finds the
 * child by id and builds the instance, or throws a NullPointerException naming the id when no view
 * has it.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import net.syverix.jacars.R;

public final class ReportItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRadioButton cbReportTitle;

  private ReportItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRadioButton cbReportTitle) {
    this.rootView = rootView;
    this.cbReportTitle = cbReportTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cbReportTitle;
      MaterialRadioButton cbReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbReportTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the child lookup, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new ReportItemBinding((FrameLayout) rootView, cbReportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
