/*
 * Declares the views of the bullet chart fragment layout, a label, a LineChart inside its
 * container and a footer, plus one bindable text value. A concrete subclass implements setText;
 * getText returns the last value set, or null before any call.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

public abstract class FragmentBallisticBulletChartBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @Bindable
  public String mText;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final RelativeLayout chartContainer;

  @NonNull
  public final LinearLayout footer;

  public FragmentBallisticBulletChartBinding(Object _bindingComponent, View _root,
      TextView label, LineChart chart, RelativeLayout chartContainer, LinearLayout footer) {
    // A count of 0 reserves no observable slots for this binding.
    super(_bindingComponent, _root, 0);
    this.label = label;
    this.chart = chart;
    this.chartContainer = chartContainer;
    this.footer = footer;
  }

  public abstract void setText(@Nullable String text);

  public String getText() {
    return mText;
  }

}
