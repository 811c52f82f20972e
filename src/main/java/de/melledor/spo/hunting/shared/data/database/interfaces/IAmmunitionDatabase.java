/*
 * Ammunition lookups by type: all of them, by group identifier or by a from/to range, each
 * returning a raw HashMap.
 */
package de.melledor.spo.hunting.shared.data.database.interfaces;

import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType;
import de.melledor.spo.hunting.shared.data.database.providers.DatabaseProvider;

import java.util.HashMap;

public interface IAmmunitionDatabase {
    DatabaseProvider getProvider();

    HashMap getAmmunitionMap(AmmunitionType type);

    HashMap getAmmunitionData(AmmunitionType type, Long groupIdentifier);

    HashMap getAmmunitionRange(AmmunitionType type, Long from, Long to);
}
