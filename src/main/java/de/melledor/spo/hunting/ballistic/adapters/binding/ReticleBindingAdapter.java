/*
 * Data binding adapters that fill a TextView from one entry of a DistanceDrop list, either the
 * hold-to-point distance or the drop, converted to the unit for the given measurement system, and
 * that write the matching bracketed unit label. Entries flagged invalid show an invalid-hold text,
 * or blank text when a placeholder is requested.
 */
package de.melledor.spo.hunting.ballistic.adapters.binding;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import at.melledor.ballistik_czso.common.DistanceDrop;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableNumericAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;

import java.util.List;

public class ReticleBindingAdapter {
    /**
     * Binding used when the layout sets no showPlaceholder attribute; invalid entries then always
     * show the invalid text.
     */
    @BindingAdapter(value = {"reticleItems", "itemPosition", "reticleModel", "measurementSystem"})
    public static void setReticleValue(TextView view, List<DistanceDrop> reticleItems, int position, final BallisticReticleCalculationViewModel.ReticleViewMode mode, MeasurementSystem measurementSystem){
        setReticleValueWithPlaceholder(view, reticleItems, position, mode, measurementSystem, false);
    }

    @BindingAdapter(value = {"reticleItems", "itemPosition", "reticleModel", "measurementSystem", "showPlaceholder"})
    public static void setReticleValueWithPlaceholder(TextView view, List<DistanceDrop> reticleItems, int position, final BallisticReticleCalculationViewModel.ReticleViewMode mode, MeasurementSystem measurementSystem, Boolean showPlaceHolder){
        // A missing list or a position past its end blanks the view, so a row beyond the available
        // results shows nothing.
        if(reticleItems == null || reticleItems.size() <= position){
            view.setText("");
            return;
        }
        DistanceDrop item = reticleItems.get(position);
        Measurement<UnitDistance> distance;

        // values at or below -99999 mark an entry without a valid result
        switch (mode){

            case Poi:
                // Distance is stored in meters and shown in meters or yards; the break inside the
                // if skips the invalid-value fallback below.
                if(item.Distance > -99999.0) {
                    distance = new Measurement<>(item.Distance, UnitDistance.Meter);
                    BindableNumericAdapter.bindDoubleText(view, distance.convertTo(MeasurementAdapter.selectUnit(measurementSystem, UnitDistance.Meter, UnitDistance.Yard)).value);
                    break;
                }
                view.setText(R.string.bearing_invalid_holdtopoint);
                // A true placeholder flag overrides the invalid text just set with an empty
                // string; a null flag counts as false.
                if(showPlaceHolder != null && showPlaceHolder) view.setText("");
                break;
            case Drop:
                // Drop is stored in centimeters and shown in centimeters or inches, with the same
                // invalid handling as Poi.
                if(item.Drop > -99999.0) {
                    distance = new Measurement<>(item.Drop, UnitDistance.Centimeter);
                    BindableNumericAdapter.bindDoubleText(view, distance.convertTo(MeasurementAdapter.selectUnit(measurementSystem, UnitDistance.Centimeter, UnitDistance.Inch)).value);
                    break;
                }
                view.setText(R.string.bearing_invalid_holdtopoint);
                if(showPlaceHolder != null && showPlaceHolder) view.setText("");
                break;

            // Any other mode leaves the text as it was.
            default:
            break;
        }
    }

    @BindingAdapter(value = {"reticleModel", "measurementSystem"})
    public static void setReticleUnitLabel(TextView view, final BallisticReticleCalculationViewModel.ReticleViewMode mode, MeasurementSystem measurementSystem){

        // A missing mode or system leaves the existing label unchanged.
        if(mode == null || measurementSystem == null){
            return;
        }

        String value;

        switch (mode){

            case Poi:
                // Poi labels read meter or yard and Drop labels centimeter or inch, the same unit
                // pairs setReticleValueWithPlaceholder passes to selectUnit, e.g. Metric Drop
                // gives the centimeter abbreviation in parentheses.
                switch(measurementSystem) {
                    case Metric:
                        value = String.format("(%s)", view.getContext().getString(R.string.unit_meter_abbr));
                        break;
                    case Imperial:
                        value = String.format("(%s)", view.getContext().getString(R.string.unit_yard_abbr));
                        break;
                    default: return;
                }
                break;
            case Drop:
                switch(measurementSystem){
                    case Metric:
                        value = String.format("(%s)", view.getContext().getString(R.string.unit_centimeter_abbr));
                        break;
                    case Imperial:
                        value = String.format("(%s)", view.getContext().getString(R.string.unit_inch_abbr));
                        break;
                    default: return;
                }
                break;
            default: return;
        }
        view.setText(value);
    }
}
