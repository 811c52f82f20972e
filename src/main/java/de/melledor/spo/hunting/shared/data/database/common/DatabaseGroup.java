/*
 * Base for classes working on one provider's database, with a helper that labels an entry as
 * type(text).
 */
package de.melledor.spo.hunting.shared.data.database.common;

import com.couchbase.lite.Database;

import de.melledor.spo.hunting.shared.data.database.providers.DatabaseProvider;

public abstract class DatabaseGroup<T extends IDatabaseEntry> {

    /**
     * Copied once from the provider, so a database the provider reassigns later is not seen here.
     */
    public final Database database;

    public DatabaseGroup(DatabaseProvider provider) {
        this.database = provider.database;
    }

    public String describeEntry(T entry) {
        // For example, type "ammo" with text "x" gives "ammo(x)".
        return entry.getDocumentType() + "(" + entry.getText() + ")";
    }
}
