package de.melledor.spo.hunting.forecast.helpers;

import androidx.annotation.StringRes;

public class WindDirectionHelper {

    /**
     * This method returns the sub strings for the corresponding wind direction
     * @param degree Wind direction in degree
     */
    @StringRes
    public static int getWindDirectionText(Double degree) {
        // Null gets its own string, distinct from every direction.
        if (degree == null) {
            return 2132019157;
        }

        // Java keeps the sign of the dividend, so 370 becomes 10 but -30 stays -30 and falls into
        // the first branch.
        degree = degree % 360;
        int text;
        // Each sector is 22.5 degrees wide and centred on its point; N spans from 348.75 through
        // 360 to 11.25.
        if (degree < 11.25) {
            text = 2132020443; // N
        } else if (degree < 33.75) {
            text = 2132020467; // NNE
        } else if (degree < 56.25) {
            text = 2132020449; // NE
        } else if (degree < 78.75) {
            text = 2132019158; // ENE
        } else if (degree < 101.25) {
            text = 2132019154; // E
        } else if (degree < 123.75) {
            text = 2132019186; // ESE
        } else if (degree < 146.25) {
            text = 2132020642; // SE
        } else if (degree < 168.75) {
            text = 2132020714; // SSE
        } else if (degree < 191.25) {
            text = 2132020636; // S
        } else if (degree < 213.75) {
            text = 2132020715; // SSW
        } else if (degree < 236.25) {
            text = 2132020764; // SW
        } else if (degree < 258.75) {
            text = 2132020913; // WSW
        } else if (degree < 281.25) {
            text = 2132020860; // W
        } else if (degree < 303.75) {
            text = 2132020912; // WNW
        } else if (degree < 326.25) {
            text = 2132020479; // NW
        } else if (degree < 348.75) {
            text = 2132020468; // NNW
        } else {
            text = 2132020443; // N
        }

        return text;
    }
}
