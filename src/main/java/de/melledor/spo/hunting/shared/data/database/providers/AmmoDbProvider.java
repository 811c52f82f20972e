/*
 * Provides the ammunition Couchbase Lite database. When none exists in the files directory,
 * openDatabase unpacks the bundled ammunition.zip asset into ammunition_database.cblite2 and
 * records a fixed timestamp. syncFromFile later replaces it from a downloaded zip: it closes the
 * open database, extracts over it, stores the model's timestamp and version, and reopens.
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

public class AmmoDbProvider extends DatabaseProvider {

    public final PreferenceHelper preferences;

    public final Context appContext;

    public AmmoDbProvider(Context context, PreferenceHelper preferences) {
        super();
        this.preferences = preferences;
        this.appContext = context;
        // initialize has to run after both fields are set, because openDatabase reads appContext
        // and preferences; the base class cannot do this in its own constructor, which runs before
        // these assignments.
        this.initialize(context);
    }

    @Override
    public final Database openDatabase(DatabaseConfiguration configuration) throws CouchbaseLiteException, IOException {
        File destination = new File(this.getDirectory(), "/ammunition_database.cblite2/");
        ZipUtils.INSTANCE.extractZip(destination, this.appContext.getAssets().open("ammunition.zip"));
        // Stores the fixed value shipped with the asset under the same key that syncFromFile later
        // overwrites with the downloaded timestamp.
        this.preferences.putLong(1547472161L, "ammunition_db_timestamp");
        return new Database("ammunition_database", configuration);
    }

    @Override
    public final void syncFromFile(String path, SyncDataBaseApiModel model) {
        PreferenceHelper preferences = this.preferences;
        File file = new File(path);
        try {
            // If free space is not strictly larger than the file, nothing is replaced and the
            // current database stays open, but the file is still deleted.
            if (hasFreeSpace(file.length())) {
                if (database != null) {
                    database.close();
                }
                File destination = new File(getDirectory(), "/ammunition_database.cblite2/");
                ZipUtils.INSTANCE.extractZip(destination, new FileInputStream(file));
                preferences.putLong(model.getTimestamp(), "ammunition_db_timestamp");
                preferences.putString("ammunition_db_version", model.version);
                database = new Database("ammunition_database", this.configuration);
            }
        } catch (IOException | CouchbaseLiteException e) {
            // IO and database errors reach the caller unchecked; by then the old database may
            // already be closed.
            throw new RuntimeException(e);
        } finally {
            // Removes the downloaded zip whether extraction succeeded or threw.
            file.delete();
        }
    }

    @Override
    public final String getDatabaseName() {
        return "ammunition_database";
    }

    @Override
    public final File getDirectory() {
        return this.appContext.getFilesDir();
    }
}
