/*
 * Brings the cache database's ammunition schema up to version 2 on a background task. setup reads
 * the stored version and steps it up one number at a time, saving each step through the schema
 * version store. It returns a promise that settles when the task ends.
 */
package de.melledor.spo.hunting.shared.data.database

import de.melledor.spo.hunting.ballistic.models.ammunition.AmmunitionDatabaseModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.data.database.common.DatabaseGroup
import de.melledor.spo.hunting.shared.data.database.interfaces.ICacheAmmunitionSchemaVersionDatabase
import de.melledor.spo.hunting.shared.data.database.interfaces.ICacheDatabase
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import org.jdeferred.FailFilter
import org.jdeferred.Promise
import org.jdeferred.android.DeferredAsyncTask
import org.jdeferred.impl.FilteredPromise
import timber.log.Timber

class CacheDatabase(
    provider: CacheDbProvider,
    private val schemaVersionDatabase: ICacheAmmunitionSchemaVersionDatabase,
    private val dataProvider: IBallisticDataProvider
) : DatabaseGroup<AmmunitionDatabaseModel>(provider), ICacheDatabase {

    override fun setup(flags: Int): Promise<Void, Throwable, Int?> {
        val task = object : DeferredAsyncTask<Void, Int?, Void>() {
            override fun doInBackgroundSafe(vararg params: Void): Void? {
                var version = schemaVersionDatabase.schemaVersion
                Timber.d("Current version: %d", version)
                // A fresh database reports -1, so versions 0, 1 and 2 are saved in turn, while a
                // stored 2 or higher skips the loop. Only a stored value below -1 reaches the
                // throw, which stops any further steps.
                while (version < 2) {
                    version++
                    // Only schema versions up to 2 are known
                    if (version != 0 && version != 1 && version != 2) {
                        throw IllegalStateException("Cant migrate to: $version")
                    }
                    schemaVersionDatabase.setSchemaVersion(version)
                    Timber.tag(TAG).d("Migrated to: %d", version)
                }
                Timber.d("Migrations finished. Current schema version: %d", version)
                return null
            }
        }
        task.execute()
        // The filters pass completion and the error through unchanged.
        return task.promise().then(
            FilteredPromise.NoOpDoneFilter<Void>(),
            FailFilter<Throwable, Throwable> { error -> error }
        )
    }

    companion object
    {
        private val TAG = CacheDatabase::class.java.simpleName
    }
}
