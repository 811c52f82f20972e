/*
 * Turns map gestures into view-model commands. Three event streams from the map event provider are
 * each mapped to one command: primary events become added points, tertiary events delete the point
 * stored in a marker's tag, and secondary events rebuild that point at the marker's new position
 * and send it as a move. All three subscriptions share one CompositeDisposable, so disposing the
 * binder ends them together.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers.binders

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.selteria.domain.models.GeoPointModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundAreaEditor
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.interfaces.IMapEventProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class HuntingGroundAreaEditorBinder(
    googleMapEventProvider: IMapEventProvider,
    viewModel: IHuntingGroundAreaEditor
) : Disposable {

    private val disposables = CompositeDisposable()


    init {
        googleMapEventProvider
            .observeEvents()
            .map { it as LatLng }
            .subscribe {
                viewModel.addGeoPointCommand.execute(GeoPointModel(it.latitude, it.longitude))
            }
            .addToDisposeBag(disposables)


        googleMapEventProvider
            .observeTertiaryEvents()
            .map { it as Marker }
            .subscribe {
                // Markers whose tag is not a HuntingGroundAreaPoint are ignored, so only point
                // markers can be deleted.
                val geoPoint = it.tag as? HuntingGroundAreaPoint ?: return@subscribe

                viewModel.deletePointCommand
                    .execute(geoPoint)
            }
            .addToDisposeBag(disposables)


        googleMapEventProvider
            .observeSecondaryEvents()
            .map { it as Marker }
            .subscribe {
                val geoPoint = it.tag as? HuntingGroundAreaPoint ?: return@subscribe

                // The point's order value is carried over unchanged; only the coordinates come
                // from where the marker now sits.
                val timestamp = geoPoint.order;

                val toModel = HuntingGroundAreaPoint(timestamp, it.position.latitude,it.position.longitude);
                // The tag is replaced so later delete or move events on this marker see the
                // updated point rather than the old coordinates.
                it.tag = toModel;

                viewModel.movePointCommand
                    .execute(it.tag as HuntingGroundAreaPoint)
            }
            .addToDisposeBag(disposables)

    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun isDisposed(): Boolean {
        return disposables.isDisposed
    }
}
