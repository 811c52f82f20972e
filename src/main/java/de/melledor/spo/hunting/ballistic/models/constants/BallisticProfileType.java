/*
 * Names three profile kinds, Asv, Reticle and Tables, each holding in image the drawable resource
 * id of its icon.
 */
package de.melledor.spo.hunting.ballistic.models.constants;

import androidx.annotation.DrawableRes;

import de.melledor.spo.hunting.R;

public enum BallisticProfileType {
    Asv(R.drawable.icon_view_chart),
    Reticle(R.drawable.icon_crosshair),
    Tables(R.drawable.icon_table);

    @DrawableRes
    public final int image;

    BallisticProfileType(@DrawableRes int image) {
        this.image = image;
    }
}
