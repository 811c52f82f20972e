/*
 * Holds one stored ammunition entry as an id plus free text, tagged with document type
 * "ballistic.ammunition.entry", and filters entries by search keys matched against that text.
 */
package de.melledor.spo.hunting.ballistic.models.ammunition;

import de.melledor.spo.hunting.shared.data.database.common.IDatabaseEntry;

import java.util.List;

public class AmmunitionDatabaseModel implements IDatabaseEntry {

    private long id;
    private String text;

    public AmmunitionDatabaseModel(long id, String text) {
        this.id = id;
        this.text = text;
    }

    public long getId() {
        return id;
    }

    @Override
    public String getDocumentType() {
        return "ballistic.ammunition.entry";
    }

    /**
     * Matches only when every key, trimmed and lower-cased, occurs somewhere in the lower-cased
     * text, and an empty list matches everything; for example keys [" oryx", "8X57"] match text
     * "Oryx 8x57".
     */
    public boolean matchKeys(List<String> keys) {
        if (keys.isEmpty()) {
            return true;
        }

        for (String key : keys) {
            if (!text.toLowerCase().contains(key.trim().toLowerCase())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

    public void setId(long id) {
        this.id = id;
    }
}
