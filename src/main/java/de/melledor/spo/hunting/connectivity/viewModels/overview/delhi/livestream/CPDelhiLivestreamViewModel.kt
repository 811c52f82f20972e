/*
 * Drives the Delhi livestream screen on top of the shared livestream base. Three RxCommands hand
 * their work to DelhiLivestreamActionFunction, which loads the product into model, watches its
 * connection and appends saved images and videos. Every change of model triggers a zoom settings
 * load for its firmware version, and setZoom sends zoomSettings back and stores the reply.
 * Subscriptions go into disposeBag, so their lifetime ends with it.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.livestream

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings
import de.melledor.spo.hunting.connectivity.models.singapur.domain.LivestreamStateModel
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache
import de.melledor.spo.hunting.shared.extensions.subscribeOnSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import org.joda.time.DateTime

class CPDelhiLivestreamViewModel @Inject constructor(
    val delhiConnectionManager: ICPDelhiConnectionManager,
    val wifiManager: IHuntingWifiManager,
    val repository: CPDelhiRepository,
    val connectedProductService: IConnectedProductService,
    settings: IStreamingSettings,
    val connectedProductCache: IConnectedProductsMediaCache,
) : CPLivestreamBaseViewModel(settings) {
    /**
     * Filled by initializeCommand and replaced after each successful save; every set fires the
     * zoom reload callback registered in init.
     */
    val model = ObservableField<DelhiModel>()
    /**
     * Set only when the device reports a connection; null before that.
     */
    var connectionStartDateTime: DateTime? = null

    /**
     * The second argument picks the branch in DelhiLivestreamActionFunction: 0 loads and observes
     * the product, 1 saves an image and 2 saves a video.
     */
    val initializeCommand = RxCommand<LivestreamStateModel, Unit>(
        DelhiLivestreamActionFunction<LivestreamStateModel, Unit>(this, 0),
    ).also { disposeBag.add(it) }
    val saveImageCommand = RxCommand<String, String>(
        DelhiLivestreamActionFunction<String, String>(this, 1),
    ).also { disposeBag.add(it) }
    val saveVideoCommand = RxCommand<String, String>(
        DelhiLivestreamActionFunction<String, String>(this, 2),
    ).also { disposeBag.add(it) }

    /**
     * Falls back to "delhi" while no model is loaded or its pathName is null.
     */
    override val streamLabel: String get() = model.getFieldValue()?.pathName ?: "delhi"
    override val streamUrl = "rtsp://192.168.1.1:8554/melledor"
    /**
     * Exposes saveImageCommand as the base class's snapshot command; recordCommand does the same
     * for saveVideoCommand.
     */
    override val snapshotCommand: RxCommand<String, String>? get() = saveImageCommand

    override val recordCommand: RxCommand<String, String>? get() = saveVideoCommand

    val connecting = AtomicBoolean()
    val zoomRequested = AtomicBoolean()
    val zoomSettings = ObservableField<DelhiZoomSettings>()
    init {
        // Fires on every model set, including those from saves, so zoom settings are reloaded each
        // time. With no model or no firmware version an empty string is sent, and the result is
        // applied on the main thread.
        model.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                repository
                    .loadZoomSettings(model.get()?.firmwareVersion.orEmpty())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOnSuccess { zoomSettings.setFieldValue(it) }
                    .addToDisposeBag(disposeBag)
            }
        })

        // Same order as the demo: settings are cleared before playCommand runs.
        if (!settings.isStreamingEnabled) {
            settings.clearSettings()
            playCommand.execute(Unit)
        }
    }

    /**
     * Does nothing while zoomSettings is empty. Otherwise it sends the current settings with the
     * model's firmware version, or an empty string when that is absent, and the device's reply
     * replaces the local copy.
     */
    fun setZoom() {
        val data = zoomSettings.getFieldValue() ?: return
        repository
            .applyZoomSettings(data, model.getFieldValue()?.firmwareVersion.orEmpty())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnSuccess {
                // zoomRequested is cleared only after the reply has replaced zoomSettings.
                zoomSettings.setFieldValue(it)
                zoomRequested.set(false)
            }
            .addToDisposeBag(disposeBag)
    }
}
