package de.melledor.spo.hunting.forecast.helpers;

import androidx.annotation.DrawableRes;
import de.melledor.spo.hunting.R;

public class MoonPhaseHelper {

    /**
     * This method returns a moon phase icon for the related phase
     * @param phase Moon phase; null and values of 100 or more share one fallback icon
     * */
    @DrawableRes
    public static int getMoonPhaseIcon(Integer phase) {
        if (phase == null) {
            return R.drawable.moon_phase_unknown;
        } else if (phase < 10) {
            return R.drawable.moon_phase_10;
        } else if (phase < 20) {
            return R.drawable.moon_phase_20;
        } else if (phase < 30) {
            return R.drawable.moon_phase_30;
        } else if (phase < 40) {
            return R.drawable.moon_phase_40;
        } else if (phase < 50) {
            return R.drawable.moon_phase_50;
        } else if (phase < 60) {
            // Example: a phase of 55 fails every check below 60 and returns here.
            return R.drawable.moon_phase_60;
        } else if (phase < 70) {
            return R.drawable.moon_phase_70;
        } else if (phase < 80) {
            return R.drawable.moon_phase_80;
        } else if (phase < 90) {
            return R.drawable.moon_phase_90;
        } else if (phase < 100) {
            return R.drawable.moon_phase_100;
        } else {
            return R.drawable.moon_phase_unknown;
        }
    }
}
