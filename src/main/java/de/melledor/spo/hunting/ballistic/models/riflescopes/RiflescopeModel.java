/*
 * Enumerates two riflescope models, Asv and Reticle. Each carries the Android string resource id
 * that getText returns, so the model can be shown as text through IStringResTextable.
 */
package de.melledor.spo.hunting.ballistic.models.riflescopes;

import androidx.annotation.StringRes;

import de.melledor.spo.hunting.R;

import at.melledor.ballistik_czso.shared.IStringResTextable;

public enum RiflescopeModel implements IStringResTextable {
    Asv(R.string.riflescopemodel_asv),
    Reticle(R.string.riflescopemodel_reticle);

    private final int stringResource;

    private RiflescopeModel(@StringRes int str) {
        this.stringResource = str;
    }

    @Override
    public int getText() {
        return this.stringResource;
    }
}
