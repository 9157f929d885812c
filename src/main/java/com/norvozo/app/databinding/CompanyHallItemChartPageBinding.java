/*
 * Binds a LinearLayout root to an MPAndroidChart LineChart with id chart and a TextView with id
 * tvTitle. inflate builds the layout and passes its root to bind. bind finds the two children in
 * order and either returns a holder of final references or throws an exception that names the
 * missing id.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.norvozo.app.R;

public final class CompanyHallItemChartPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView tvTitle;

  private CompanyHallItemChartPageBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chart = chart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyHallItemChartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyHallItemChartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching happens through addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.company_hall_item_chart_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyHallItemChartPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The search stops at the first miss. If both children are absent, the exception names chart,
    // because tvTitle is never looked up.
    missingId: {
      LineChart chart = ViewBindings.findChildViewById(rootView, id = R.id.chart);
      if (chart == null) {
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, id = R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; chart and tvTitle are known to
      // be non-null at this point.
      return new CompanyHallItemChartPageBinding((LinearLayout) rootView, chart, tvTitle);
    }
    // id holds the id of the lookup that broke out of the block, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
