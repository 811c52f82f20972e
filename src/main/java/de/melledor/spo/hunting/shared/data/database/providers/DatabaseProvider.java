/*
 * Base for the app's Couchbase Lite databases. Each subclass supplies a name, a directory and a
 * way to create the database from scratch. initialize calls setUp, which initialises the library,
 * points a configuration at that directory, and opens the existing database or else calls
 * openDatabase. If that throws a CouchbaseLiteException, openDatabase is tried once more.
 * Subclasses reassign database when syncing.
 */
package de.melledor.spo.hunting.shared.data.database.providers;

import android.content.Context;

import com.couchbase.lite.CouchbaseLite;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.DatabaseConfiguration;

import de.melledor.spo.hunting.dashboard.models.SyncDataBaseApiModel;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public abstract class DatabaseProvider {

    public Database database = null;
    public DatabaseConfiguration configuration;
    public Context context;

    public final void setUp(Context context) throws CouchbaseLiteException, IOException {
        CouchbaseLite.init(context);
        this.configuration = new DatabaseConfiguration();
        this.configuration.setDirectory(getDirectory().getAbsolutePath());
        this.database = Database.exists(getDatabaseName(), getDirectory()) ?
            new Database(getDatabaseName(), configuration) : openDatabase(configuration);
    }

    public final boolean hasFreeSpace(long fileSize)
    {
        File f = new File(this.context.getFilesDir().getAbsoluteFile().toString());
        // The comparison is strict: a 50 MB file with exactly 50 MB free gives false. It relies on
        // context, which initialize sets.
        return f.getFreeSpace() > fileSize;
    }

    public abstract Database openDatabase(DatabaseConfiguration configuration) throws CouchbaseLiteException, IOException;

    public abstract void syncFromFile(String path, SyncDataBaseApiModel model);

    public abstract String getDatabaseName();

    public abstract File getDirectory();

    public final void initialize(Context context) {
        try {
            this.context = context;
            this.setUp(context);
        } catch (CouchbaseLiteException e) {
            try {
                this.database = openDatabase(configuration);
            } catch (IOException | CouchbaseLiteException exception) {
                exception.printStackTrace();
            }
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
    }

}
