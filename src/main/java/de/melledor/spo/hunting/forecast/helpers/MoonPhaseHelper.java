package de.melledor.spo.hunting.forecast.helpers;

import androidx.annotation.DrawableRes;

public class MoonPhaseHelper {

    /**
     * This method returns a moon phase icon for the related phase
     * @param phase Moon phase; null and values of 100 or more share one fallback icon
     * */
    @DrawableRes
    public static int getMoonPhaseIcon(Integer phase) {
        if (phase == null) {
            return 2131232320;
        } else if (phase < 10) {
            return 2131232322;
        } else if (phase < 20) {
            return 2131232321;
        } else if (phase < 30) {
            return 2131232323;
        } else if (phase < 40) {
            return 2131232324;
        } else if (phase < 50) {
            return 2131232325;
        } else if (phase < 60) {
            // Example: a phase of 55 fails every check below 60 and returns here.
            return 2131232326;
        } else if (phase < 70) {
            return 2131232327;
        } else if (phase < 80) {
            return 2131232328;
        } else if (phase < 90) {
            return 2131232329;
        } else if (phase < 100) {
            return 2131232330;
        } else {
            return 2131232320;
        }
    }
}
