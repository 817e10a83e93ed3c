/*
 * Binding for a ConstraintLayout root that holds a LineChart from MPAndroidChart and a title text
 * view, exposed as linerChart and textTitle. bind looks up linerChart first and then textTitle.
 * The first null exits the labelled block, and its ID, still stored in id, becomes the resource
 * name in the thrown message.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import net.syverix.jacars.R;

public final class ItemRealEstateLinearChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart linerChart;

  @NonNull
  public final TextView textTitle;

  private ItemRealEstateLinearChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart linerChart, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.linerChart = linerChart;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealEstateLinearChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linerChart;
      // The type is inferred from the assignment, so a view with this ID that is not a LineChart
      // throws ClassCastException rather than returning null.
      LineChart linerChart = ViewBindings.findChildViewById(rootView, id);
      if (linerChart == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Built only when both children exist; the root must be a ConstraintLayout for the cast to
      // pass.
      return new ItemRealEstateLinearChartBinding((ConstraintLayout) rootView, linerChart,
          textTitle);
    }
    // For example, if linerChart is missing, id equals R.id.linerChart and textTitle is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
