/*
 * Provides the riflescope Couchbase Lite database. When none exists, openDatabase unpacks the
 * riflescope.zip asset into riflescope_database.cblite2 and stores a fixed value under
 * riflescopes_db_timestamp. syncFromFile replaces the database from a downloaded zip, records the
 * model's timestamp and version, and reopens it with the stored configuration.
 */
package de.melledor.spo.hunting.shared.data.database.providers;

import android.content.Context;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.DatabaseConfiguration;

import de.melledor.spo.hunting.dashboard.models.SyncDataBaseApiModel;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;
import de.melledor.spo.hunting.shared.helpers.ZipUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class RiflescopeDbProvider extends DatabaseProvider {

    public final PreferenceHelper preferences;
    public final Context appContext;

    public RiflescopeDbProvider(Context context, PreferenceHelper preferences) {
        super();
        this.preferences = preferences;
        this.appContext = context;
        // Called after preferences and appContext are set, since openDatabase needs both.
        this.initialize(context);
    }

    @Override
    public final Database openDatabase(DatabaseConfiguration configuration) throws CouchbaseLiteException, IOException {
        File destination = new File(this.getDirectory(), "/riflescope_database.cblite2/");
        ZipUtils.INSTANCE.extractZip(destination, this.appContext.getAssets().open("riflescope.zip"));
        this.preferences.putLong(1591778579L, "riflescopes_db_timestamp");
        return new Database("riflescope_database", configuration);
    }

    @Override
    public final void syncFromFile(String path, SyncDataBaseApiModel model) {
        PreferenceHelper preferences = this.preferences;
        File file = new File(path);
        try {
            if (hasFreeSpace(file.length())) {
                File destination = new File(getDirectory(), "/riflescope_database.cblite2/");
                // Here the archive is extracted while the previous database is still open, and the
                // preferences are updated before it is closed.
                ZipUtils.INSTANCE.extractZip(destination, new FileInputStream(file));
                preferences.putLong(model.getTimestamp(), "riflescopes_db_timestamp");
                preferences.putString("riflescopes_db_version", model.version);
                if (database != null) {
                    // Closed only now, right before the new Database object takes its place.
                    database.close();
                }
                database = new Database("riflescope_database", this.configuration);
            }
        } catch (IOException | CouchbaseLiteException e) {
            // Extraction or reopen failures are rethrown unchecked, and the preference values
            // written above stay in place.
            throw new RuntimeException(e);
        } finally {
            // Deleted whether the sync ran, was skipped for lack of space or threw.
            file.delete();
        }
    }

    @Override
    public final String getDatabaseName() {
        return "riflescope_database";
    }

    @Override
    public final File getDirectory() {
        return this.appContext.getFilesDir();
    }
}
