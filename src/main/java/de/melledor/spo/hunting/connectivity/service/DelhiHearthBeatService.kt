/*
 * Android service that, once created and injected, subscribes to the repository's battery-level
 * stream on an IO thread and observes it on the main thread, ignoring each emitted value. The
 * subscription is kept in a composite disposable that is disposed when the service is destroyed,
 * and binding returns null.
 */
package de.melledor.spo.hunting.connectivity.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeSafe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DelhiHearthBeatService : Service() {

    @Inject
    lateinit var repository: CPDelhiRepository
    private val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        (application as GlobalApplication).getComponent().injectDelhiHearthBeatService(this)

        // Injection must come first, because repository is lateinit and reading it earlier throws.
        repository.getBatteryLevel()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSafe {
            }.addToDisposeBag(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onBind(intent: Intent?): IBinder? =
        null
}
