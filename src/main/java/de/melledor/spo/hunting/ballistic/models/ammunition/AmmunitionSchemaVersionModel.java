/*
 * Stores the ammunition schema version as a database entry of type "ballistic.ammunition.version",
 * exposing the number as its text.
 */
package de.melledor.spo.hunting.ballistic.models.ammunition;

import de.melledor.spo.hunting.shared.data.database.common.IDatabaseEntry;

import java.util.List;

public class AmmunitionSchemaVersionModel implements IDatabaseEntry {

    private int version;

    public AmmunitionSchemaVersionModel(int version) {
        this.version = version;
    }

    @Override
    public String getDocumentType() {
        return "ballistic.ammunition.version";
    }

    /**
     * Only an empty key list matches, so any key at all excludes this entry.
     */
    public boolean matchKeys(List<String> keys) {
        return keys.isEmpty();
    }

    @Override
    public String getText() {
        return String.valueOf(version);
    }

    public void setText(String value) {
        // Non-numeric text such as "v2" throws NumberFormatException; "3" sets version 3.
        this.version = Integer.parseInt(value);
    }
}
