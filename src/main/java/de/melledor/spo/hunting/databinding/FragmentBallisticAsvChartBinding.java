package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding-Vertrag für das Fragment, das das Ballistik-Chart darstellt.
 *
 * Diese Klasse ist ABSTRAKT; die Views werden hier als finale Felder
 * der spezifischen View-Klassen bereitgestellt.
 */
public abstract class FragmentBallisticAsvChartBinding extends ViewDataBinding {
	// View-Referenzen, die in der Impl mit den Views aus dem XML gefüllt werden.

	@NonNull
	public final LineChart chart;

	// Container um das Chart.

	@NonNull
	public final RelativeLayout chartContainer;
	// Bereich unter dem Chart.

	@NonNull
	public final LinearLayout chartFooter;

	public FragmentBallisticAsvChartBinding(Object bindingComponent, View root, LineChart chart, RelativeLayout chartContainer, LinearLayout chartFooter) {
		// Zero observed fields: the three views are only stored, and no variable or observable can
		// trigger a rebind.
		super(bindingComponent, root, 0);
		this.chart = chart;
		this.chartContainer = chartContainer;
		this.chartFooter = chartFooter;
	}
}
