/*
 * Turns a list of ASV calculation steps into three parallel chart series for data binding: curve
 * distances as whole numbers, and curve drops and ASV drops as floats. Callers run
 * updateChartCommand, which wraps updateChart. The unit system is read from the injected global
 * settings on each run, so the series use whatever setting is current at that moment. All three
 * observable fields are replaced in one pass, and index i of each series comes from the i-th input
 * step.
 */
package de.melledor.spo.hunting.ballistic.viewmodels;

import androidx.databinding.ObservableField;

import de.melledor.spo.hunting.ballistic.models.calculations.AsvRegularStep;
import de.melledor.spo.hunting.command.relay.RelayCommand;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

public class AsvChartViewModel {
    public final IGlobalSettings globalSettings;
    public final ObservableField<List<Float>> curveDrops = new ObservableField();
    public final ObservableField<List<Float>> asvDrops = new ObservableField();
    public final ObservableField<List<Integer>> curveDistances = new ObservableField();
    /**
     * Lets the view trigger a chart refresh by passing a step list. The promise it returns is
     * already resolved.
     */
    public RelayCommand<List<AsvRegularStep>, Void> updateChartCommand;

    @Inject
    public AsvChartViewModel(IGlobalSettings iGlobalSettings) {
        this.globalSettings = iGlobalSettings;
        this.updateChartCommand = new RelayCommand<>(this::updateChart);
    }

    // Converts the steps into chart series in the units of the current measurement system.
    private Promise updateChart(List<AsvRegularStep> list) {
        ArrayList arrayList = new ArrayList(list.size());
        ArrayList arrayList2 = new ArrayList(list.size());
        ArrayList arrayList3 = new ArrayList(list.size());
        MeasurementSystem measurementSystem = this.globalSettings.getMeasurementSystem();
        // selectUnit chooses between the metric and the imperial unit for the current system:
        // centimeter or inch for drops, and meter or yard for distances.
        UnitDistance selectUnit = MeasurementAdapter.selectUnit(measurementSystem, UnitDistance.Centimeter, UnitDistance.Inch);
        UnitDistance selectUnit2 = MeasurementAdapter.selectUnit(measurementSystem, UnitDistance.Meter, UnitDistance.Yard);
        for (AsvRegularStep asvRegularStep : list) {
            // The int cast truncates toward zero, so a converted distance of 99.7 becomes 99 on
            // the chart axis.
            arrayList3.add((int) asvRegularStep.CurveDistance.convertTo(selectUnit2).value);
            float f = (float) asvRegularStep.CurveDrop.convertTo(selectUnit).value;
            float f2 = (float) asvRegularStep.ASV_Drop.convertTo(selectUnit).value;
            arrayList.add(f);
            arrayList2.add(f2);
        }
        // New lists are set instead of the old ones being changed, so each ObservableField sees a
        // new value and notifies its observers. An empty step list yields three empty series.
        this.curveDrops.set(arrayList);
        this.asvDrops.set(arrayList2);
        this.curveDistances.set(arrayList3);
        // Conversion runs synchronously, so the promise is returned already resolved with null.
        return new DeferredObject().resolve(null);
    }
}
