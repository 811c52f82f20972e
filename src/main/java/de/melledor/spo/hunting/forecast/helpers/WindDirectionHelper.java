/*
 * Turns a wind direction in degrees into the string resource of one of sixteen compass points,
 * returning the empty string resource for a null input.
 */
package de.melledor.spo.hunting.forecast.helpers;

import androidx.annotation.StringRes;
import de.melledor.spo.hunting.R;

public class WindDirectionHelper {

    /**
     * This method returns the sub strings for the corresponding wind direction
     * @param degree Wind direction in degree
     */
    @StringRes
    public static int getWindDirectionText(Double degree) {
        if (degree == null) {
            return R.string.empty;
        }

        // Reducing modulo 360 lets values such as 370 land on 10 and so on N.
        degree = degree % 360;
        int text;
        // Each compass point covers a 22.5 degree sector centred on its bearing, so the bounds sit
        // 11.25 degrees either side; for example 200 passes every check up to 213.75 and yields
        // SSW.
        if (degree < 11.25) {
            text = R.string.wind_direction_n; // N
        } else if (degree < 33.75) {
            text = R.string.wind_direction_nne; // NNE
        } else if (degree < 56.25) {
            text = R.string.wind_direction_ne; // NE
        } else if (degree < 78.75) {
            text = R.string.wind_direction_ene; // ENE
        } else if (degree < 101.25) {
            text = R.string.wind_direction_e; // E
        } else if (degree < 123.75) {
            text = R.string.wind_direction_ese; // ESE
        } else if (degree < 146.25) {
            text = R.string.wind_direction_se; // SE
        } else if (degree < 168.75) {
            text = R.string.wind_direction_sse; // SSE
        } else if (degree < 191.25) {
            text = R.string.wind_direction_s; // S
        } else if (degree < 213.75) {
            text = R.string.wind_direction_ssw; // SSW
        } else if (degree < 236.25) {
            text = R.string.wind_direction_sw; // SW
        } else if (degree < 258.75) {
            text = R.string.wind_direction_wsw; // WSW
        } else if (degree < 281.25) {
            text = R.string.wind_direction_w; // W
        } else if (degree < 303.75) {
            text = R.string.wind_direction_wnw; // WNW
        } else if (degree < 326.25) {
            text = R.string.wind_direction_nw; // NW
        } else if (degree < 348.75) {
            text = R.string.wind_direction_nnw; // NNW
        } else {
            text = R.string.wind_direction_n; // N
        }

        return text;
    }
}
