/*
 * Provides huntingapp_database. The first setup unpacks the ammunition_db.zip asset, and later
 * setups open the existing database.
 */
package de.melledor.spo.hunting.shared.data.database.providers;

import android.content.Context;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.DatabaseConfiguration;

import de.melledor.spo.hunting.dashboard.models.SyncDataBaseApiModel;
import de.melledor.spo.hunting.shared.helpers.ZipUtils;

import java.io.File;
import java.io.IOException;

public class CacheDbProvider extends DatabaseProvider {

    public final Context appContext;

    public CacheDbProvider(Context context) {
        super();
        this.appContext = context;
        this.initialize(context);
    }

    @Override
    public final Database openDatabase(DatabaseConfiguration configuration) throws CouchbaseLiteException, IOException {
        // Unlike the other providers, this one extracts the archive into the files directory
        // itself rather than into a named .cblite2 folder.
        ZipUtils.INSTANCE.extractZip(this.getDirectory(), this.appContext.getAssets().open("ammunition_db.zip"));
        return new Database(getDatabaseName(), configuration);
    }

    @Override
    public final void syncFromFile(String path, SyncDataBaseApiModel model) {

    }

    @Override
    public final String getDatabaseName() {
        return "huntingapp_database";
    }

    @Override
    public final File getDirectory() {
        return this.appContext.getFilesDir();
    }
}
