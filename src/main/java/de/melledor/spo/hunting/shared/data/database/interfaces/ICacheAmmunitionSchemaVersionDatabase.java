/*
 * Reads and writes a schema version number; the setter may throw InterruptedException.
 */
package de.melledor.spo.hunting.shared.data.database.interfaces;

public interface ICacheAmmunitionSchemaVersionDatabase {
    int getSchemaVersion();
    void setSchemaVersion(int version) throws InterruptedException;
}
