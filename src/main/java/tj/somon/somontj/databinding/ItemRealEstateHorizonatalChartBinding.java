/*
 * Binding for a ConstraintLayout root that holds a HorizontalBarChart from the MPAndroidChart
 * library plus date and title text views. bind looks up the chart, then the date, then the title.
 * The labelled block exits on the first null, and only a full set of children reaches the
 * constructor. The shared id variable tells the error path which lookup failed.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import net.syverix.jacars.R;

public final class ItemRealEstateHorizonatalChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalBarChart horizontalChart;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  private ItemRealEstateHorizonatalChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalBarChart horizontalChart, @NonNull TextView textDate,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.horizontalChart = horizontalChart;
    this.textDate = textDate;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealEstateHorizonatalChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horizontalChart;
      // The generic findChildViewById takes its type from this assignment, so a view with this ID
      // of a different class throws ClassCastException rather than returning null.
      HorizontalBarChart horizontalChart = ViewBindings.findChildViewById(rootView, id);
      if (horizontalChart == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all three lookups succeed.
      return new ItemRealEstateHorizonatalChartBinding((ConstraintLayout) rootView, horizontalChart,
          textDate, textTitle);
    }
    // If the chart is absent, the date and title are never searched and the message names the
    // chart's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
