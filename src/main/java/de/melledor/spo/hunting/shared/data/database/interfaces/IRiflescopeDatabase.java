/*
 * Riflescope lookups, all as a raw HashMap, or one by id or name; those lookups, and reticle
 * lookups by id, may return null.
 */
package de.melledor.spo.hunting.shared.data.database.interfaces;

import androidx.annotation.Nullable;

import de.melledor.spo.hunting.ballistic.models.constants.Reticle;
import de.melledor.spo.hunting.ballistic.models.riflescopes.RiflescopeDatabaseModel;
import de.melledor.spo.hunting.shared.data.database.providers.DatabaseProvider;

import java.util.HashMap;

public interface IRiflescopeDatabase {
    DatabaseProvider getProvider();

    HashMap getAllRiflescopes();

    @Nullable
    RiflescopeDatabaseModel getRiflescope(long id);

    @Nullable
    Reticle getReticle(long id);

    @Nullable
    RiflescopeDatabaseModel getRiflescopeByName(String name);
}
