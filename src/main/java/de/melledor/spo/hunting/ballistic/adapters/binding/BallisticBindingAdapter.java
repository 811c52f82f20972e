/*
 * Builds display text for ballistic values: a bullet label combining name, weight in grams and
 * grains and drag model, a distance text converted to the unit chosen for a measurement system,
 * and a slash-joined drop label.
 */
package de.melledor.spo.hunting.ballistic.adapters.binding;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.StringRes;

import at.melledor.ballistik_czso.consts.BallisticBC;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;
import de.melledor.spo.hunting.shared.common.units.UnitWeight;

import java.text.NumberFormat;
import java.util.Locale;

import timber.log.Timber;

public class BallisticBindingAdapter {

    public static String formatBulletLabel(Context context, BulletModel bc) {
        if (bc == null) {
            return "";
        }
        String gramsPostFix = context.getString(R.string.weight_unit_grams);
        String grainsPostFix = context.getString(R.string.weight_unit_grain);

        // A bullet without a drag model falls back to G1 and logs an error through Timber instead
        // of failing.
        BallisticBC ballisticBC;
        if(bc.getGxNumber() == null){
            ballisticBC = BallisticBC.G1;
            Timber.e(new NullPointerException("gxNumber is null"), "HACK: Setting Ballistic bc to G1... ");
        }else {
            ballisticBC = bc.getGxNumber();
        }

        String gxName = context.getString(ballisticBC.getText());

        final String topSecond;

        // The bullet weight is taken as grams and converted twice, so the label holds both units,
        // in the order name, gValue gramsUnit, grainValue grainUnit, gxName.
        final Measurement<UnitWeight> grams = new Measurement<>(bc.getWeight(), UnitWeight.Grams);
        String gValue = grams.convertTo(UnitWeight.Grams).toString();
        String grainValue = grams.convertTo(UnitWeight.Grains).toString();

        topSecond = String.format(Locale.ENGLISH, "%s, %s %s, %s %s, %s", bc.getName(), gValue, gramsPostFix, grainValue,
                grainsPostFix, gxName);
        return topSecond;
    }

    public static void setDistanceText(TextView view, Measurement<UnitDistance> distance, MeasurementSystem measurementSystem, UnitDistance firstUnit, UnitDistance secondUnit, @StringRes int formatResId) {
        // A null distance leaves the view's current text untouched.
        if(distance == null){
            return;
        }

        NumberFormat nf = NumberFormat.getNumberInstance();

        Measurement<UnitDistance> distanceFormatted = distance.convertTo(MeasurementAdapter.selectUnit(measurementSystem, firstUnit, secondUnit));
        String formattedUnit = view.getContext().getString(distanceFormatted.unit.getSymbol());
        // The value is rounded to a whole number and formatted with the default locale, e.g.
        // 1234.6 becomes 1235 and, with English grouping, 1,235, followed by the unit symbol; the
        // result fills the format resource's placeholder.
        String s = String.format(Locale.ENGLISH, "%s %s", nf.format(Math.round(distanceFormatted.value)), formattedUnit);

        view.setText(view.getContext().getResources().getString(formatResId, s));
    }

    public static String formatDropLabel(String yards, String exit, String velocity,
                                         Double maxTemperatureOffset, String temperatureUnit) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        // The temperature offset keeps up to three fraction digits without grouping, e.g. 1.23456
        // prints as 1.235 in an English default locale; the three strings pass through as given.
        nf.setMaximumFractionDigits(3);
        nf.setGroupingUsed(false);
        String s =  String.format(Locale.ENGLISH, "%s / %s / %s - %s %s",
                yards, exit, velocity, nf.format(maxTemperatureOffset), temperatureUnit);
        return s;

    }

}
