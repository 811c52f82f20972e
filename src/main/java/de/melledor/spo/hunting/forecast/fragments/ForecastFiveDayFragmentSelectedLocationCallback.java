/*
 * Rebuilds the five-day line chart whenever the observed selected location changes. It reads the
 * first five DayInfoModel entries of the location and expands them into smoothed max and min
 * temperature series. It then raises both series by a constant, styles them as opaque filled areas
 * and hands them to the fragment's LineChart. The callback reads the fragment's viewModel and
 * binding directly, so it must only fire while the fragment's view exists; ForecastFiveDayFragment
 * ensures this by registering it in onCreateView and removing it in onDestroyView.
 */
package de.melledor.spo.hunting.forecast.fragments;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.forecast.infomodels.DayInfoModel;
import de.melledor.spo.hunting.forecast.infomodels.LocationInfoModel;

import java.util.ArrayList;

import timber.log.Timber;

class ForecastFiveDayFragmentSelectedLocationCallback extends Observable.OnPropertyChangedCallback {
    public final ForecastFiveDayFragment fragment;

    @Override public void onPropertyChanged(Observable sender, int propertyId) {
        // sender and propertyId are ignored, and the current value is read back from the view
        // model instead.
        LocationInfoModel locationInfoModel = fragment.viewModel.selectedLocation.get();

        final LineChart chart = fragment.binding.forecastChart;
        chart.setBackgroundResource(R.color.white);

        final ArrayList<DayInfoModel> days = locationInfoModel.days;
        final int daysCount = 5;
        // With fewer than five days the method logs an error and leaves the chart as it was; any
        // days after the fifth are ignored.
        if (days.size() < daysCount) {
            Timber.e("setUpChart: no 5 days");
            return;
        }
        // spacing is zero, so subtracting it from each minimum changes nothing. It is also passed
        // as the line width of both data sets.
        final float spacing = 0.0f;

        int index = 0;

        ArrayList<Entry> maxL = new ArrayList<>();
        ArrayList<Entry> minL = new ArrayList<>();

        // Each day gets its own point, with an averaged point between neighbouring days
        for (int day = 0; day < daysCount; day ++) {
            final DayInfoModel dayInfoModel = days.get(day);
            final float maxTemperature = (float) dayInfoModel.maxTemperature.value;
            final float minTemperature = (float) dayInfoModel.minTemperature.value - spacing;

            // The first day is written twice, at x 0 and x 1, so the curve starts with a flat
            // segment.
            if (day == 0) {
                maxL.add(new Entry(index, maxTemperature));
                minL.add(new Entry(index, minTemperature));
                index++;
            }

            // Inside the loop, day < daysCount always holds, so this branch runs for every day
            // after the first. It inserts the average of the previous point and the current day.
            // Example: maxima 10 then 14 give the points 10, 10, 12, 14.
            if (day > 0 && day < daysCount) {
                float prev_max = maxL.get(index - 1).getY();
                float prev_min = minL.get(index - 1).getY();

                maxL.add(new Entry(index, (prev_max + maxTemperature) / 2));
                minL.add(new Entry(index, (prev_min + minTemperature) / 2));
                index++;
            }

            maxL.add(new Entry(index, maxTemperature));
            minL.add(new Entry(index, minTemperature));
            index++;

            // The last day is also repeated. That gives 11 points in total: padding at x 0 and x
            // 10, days at the odd x values 1 to 9, and midpoints at the even x values 2 to 8.
            if (day == daysCount-1) {
                maxL.add(new Entry(index, maxTemperature));
                minL.add(new Entry(index, minTemperature));
                index++;
            }
        }

        // Both series are raised by 200 after averaging, which lifts every y value by the same
        // amount. For example, a max of 14 is plotted at 214.
        for (Entry e : maxL) {
            e.setY(e.getY() + 200);
        }
        for (Entry e : minL) {
            e.setY(e.getY() + 200);
        }

        // These labels never appear, because the legend is disabled further down.
        LineDataSet maxTemperature = new LineDataSet(maxL, "1");
        LineDataSet minTemperature = new LineDataSet(minL, "2");

        final ArrayList sets = new ArrayList<>();
        sets.add(maxTemperature);
        sets.add(minTemperature);

        // When the fragment has no context, styling is skipped, but the data is still set with the
        // library's default styling.
        Context context = fragment.getContext();
        if (context != null) {
            final int maxColor = ContextCompat.getColor(context, R.color.colorAccent);
            final int minColor = ContextCompat.getColor(context, R.color.white);
            maxTemperature.setDrawFilled(true);
            maxTemperature.setDrawCircles(false);
            maxTemperature.setFillColor(maxColor);
            maxTemperature.setLineWidth(spacing);
            maxTemperature.setFillAlpha(255);
            maxTemperature.setDrawValues(false);

            // The min set is added after the max set and filled in opaque white, so it is drawn
            // over the accent fill. The accent colour then shows only in the band between the two
            // curves.
            minTemperature.setDrawFilled(true);
            minTemperature.setDrawCircles(false);
            minTemperature.setFillColor(minColor);
            minTemperature.setLineWidth(spacing);
            minTemperature.setFillAlpha(255);
            minTemperature.setDrawValues(false);
        }

        LineData data = new LineData(sets);

        // chart1 is the same view as chart. Touch, zoom, drag, grid lines, description and legend
        // are all switched off, so the chart behaves as a static graphic.
        LineChart chart1 = fragment.binding.forecastChart;
        chart1.getXAxis().setDrawGridLines(false);
        chart1.getXAxis().setDrawAxisLine(false);
        chart1.getAxisLeft().setDrawGridLines(false);
        chart1.getAxisRight().setDrawGridLines(false);
        chart1.getDescription().setEnabled(false);
        chart1.setTouchEnabled(false);
        chart1.setDrawGridBackground(false);
        chart1.setPinchZoom(false);
        chart1.setDragEnabled(false);
        chart1.setScaleEnabled(false);
        chart1.getLegend().setEnabled(false);

        chart.setData(data);
        chart.invalidate();
    }

    public ForecastFiveDayFragmentSelectedLocationCallback(ForecastFiveDayFragment fragment) {
        this.fragment = fragment;
    }
}
