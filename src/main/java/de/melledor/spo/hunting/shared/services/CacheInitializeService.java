/*
 * Background IntentService that sets up the cache database. On creation it injects its
 * dependencies from the application component. Each intent runs the relay command, which calls
 * cacheDatabase.setup(0) and stops the service once that promise settles.
 */
package de.melledor.spo.hunting.shared.services;

import org.jdeferred.Promise;
import android.app.IntentService;
import android.content.Intent;

import de.melledor.spo.hunting.GlobalApplication;
import de.melledor.spo.hunting.command.relay.RelayCommand;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;
import de.melledor.spo.hunting.shared.data.database.interfaces.ICacheDatabase;

import javax.inject.Inject;

import org.jdeferred.Promise;

import timber.log.Timber;

public class CacheInitializeService extends IntentService {


    @Inject
    public IBallisticDataProvider ballisticDataProvider;

    @Inject
    public ICacheDatabase cacheDatabase;


    public RelayCommand<Void, Void> relayCommand = new RelayCommand<>(this::initializeService);

    public CacheInitializeService() {
        super("CacheInitializeService");
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        GlobalApplication application = (GlobalApplication) this.getApplication();
        // Injection must finish here, before onHandleIntent runs, because initializeService needs
        // cacheDatabase to be set.
        application.getComponent().injectCacheInitializeService(this);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        Timber.d("onHandleIntent");
        this.relayCommand.execute(null);
    }

    private Promise initializeService(Void unused) {
        // always runs on both resolution and rejection, so stopSelf is called even when setup
        // fails.
        return this.cacheDatabase.setup(0).done(this::onInitialDataLoadSuccess).always((s, r, p) -> this.onInitialDataLoadFinish());
    }


    private void onInitialDataLoadSuccess(Void unused) {

    }

    private void onInitialDataLoadFinish() {
        this.stopSelf();
    }
}
