/*
 * Binds a LinearLayout root to three required children: a MagicIndicator, a TotalTextView and a
 * NoScrollViewPager. inflate creates the hierarchy and hands the root to bind. bind resolves each
 * child by id in order and throws, naming the first absent id, instead of returning a partly
 * filled holder. The binding only holds references; pairing the indicator with the pager is left
 * to the code that uses it.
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

import com.norvozo.app.R;
import com.norvozo.app.base.ui.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CompanyHallItemChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final NoScrollViewPager viewPager;

  private CompanyHallItemChartBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvTotal,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.tvTotal = tvTotal;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyHallItemChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyHallItemChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent is only used for layout params, and
    // addView attaches the view when requested.
    View root = inflater.inflate(R.layout.company_hall_item_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyHallItemChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup below skips construction, and id then holds the failing view's id
    // for the message.
    missingId: {
      // The resource id is magic_indicator while the field is magicIndicator, so a failure reports
      // the snake_case resource name, not the field name.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id = R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      TextView tvTotal = ViewBindings.findChildViewById(rootView, id = R.id.tvTotal);
      if (tvTotal == null) {
        break missingId;
      }

      // The id view_pager likewise maps to the field viewPager; the error path would name
      // view_pager.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id = R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeeded, so no public field is ever null.
      return new CompanyHallItemChartBinding((LinearLayout) rootView, magicIndicator, tvTotal,
          viewPager);
    }
    // getResourceName gives the full resource name of the id that was not found, which makes the
    // exception point at the layout entry involved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
