/*
 * Keeps the Google map drawing of a hunting-ground area in step with an area editor while the area
 * is being created. The init block subscribes to the editor's undo, redo, add, insert and move
 * command streams and to its edit-mode and selected-point observables. Each handler changes the
 * shared HuntingMapArea: its pointsManager markers, selectedMarker and highlightedMarker, its
 * lines and its polygon. An add that fails with AreaClosedException is turned into an insert at
 * the order of the nearby line, and the insert's result then places a marker on that line. Every
 * subscription and callback goes into one CompositeDisposable, so dispose() detaches the manager
 * from the editor.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import android.os.RemoteException
import androidx.databinding.Observable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.maps.android.PolyUtil
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.presentation.exceptions.AreaClosedException
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundAreaEditor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class HuntingCreatingAreaManager(viewModel: IHuntingGroundAreaEditor, googleMap: GoogleMap, areaSettings: AreaSettings, pointsSettings: MapPointSettings, linesSettings: MapLineSettings, private val area: HuntingMapArea) :
    Disposable {

    private val editor: IHuntingGroundAreaEditor = viewModel
    /**
     * Owns every subscription and property callback registered in init; disposing it ends all
     * updates coming from the editor.
     */
    private val disposables = CompositeDisposable()

    init {
        // Undo clears the current selection: the extra selection marker is taken off the map, and
        // the original marker that the selection had hidden is shown again.
        viewModel.undoCommand.results.subscribe {
            area.pointsManager.run {
                // Deselect selected marker
                selectedMarker?.remove()
                selectedMarker = null

                // If previously was a highlighted marker, bring it back
                highlightedMarker?.let { marker ->
                    try {
                        marker.isVisible = true
                    } catch (e: RemoteException) {
                        // RemoteException is checked in Java, so it is rethrown as the unchecked
                        // RuntimeRemoteException; the same wrapping is used for every map call
                        // below.
                        throw RuntimeRemoteException(e)
                    }
                }
                highlightedMarker = null
            }
        }.addToDisposeBag(disposables)

        // Only AreaClosedException is handled; any other error from adding a point is ignored
        // here.
        viewModel.addGeoPointCommand.errors.subscribe { error ->
            // find closed polygon if any
            when (error) {
                is AreaClosedException -> {
                    val position = error.point.run { LatLng(latitude, longitude) }
                    // Looks for a drawn line passing within 10 metres of the rejected position, so
                    // a tap on an edge of a closed area becomes an insert on that edge instead of
                    // being dropped.
                    HuntingCreatingAreaManager.findLineNear(
                        this@HuntingCreatingAreaManager,
                        position
                    )?.let {
                        // retrieve its point order
                        (it.points.lastOrNull()?.tag as? HuntingGroundAreaPoint)?.let { line ->
                            val order = line.order

                            // Reset the editor
                            editor.reset()

                            // If order is positive, insert the point at that order
                            if (order > 0) {
                                // The order comes from the tag of the line's last marker; a tag
                                // that is not a HuntingGroundAreaPoint, or a line with no points,
                                // ends the handler with no insert.
                                editor.insertPointCommand.execute(
                                    PointWithOrderModel(
                                        error.point,
                                        order
                                    )
                                )
                            }
                            // Otherwise execute at the end of the loop
                            else {
                                // An order of zero or less puts the point after the editor's last
                                // point, at its order plus one, e.g. last order 6 gives 7; if the
                                // editor has no points, nothing is inserted.
                                editor.points.lastOrNull()?.let { lastPoint ->
                                    editor.insertPointCommand.execute(
                                        PointWithOrderModel(
                                            error.point,
                                            lastPoint.order + 1
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }.addToDisposeBag(disposables)

        // The inserted point's line is looked up again by position; if no line lies within 10
        // metres of it, no marker is added and nothing is redrawn.
        viewModel.insertPointCommand.results.subscribe { model ->
            val position = model.run { LatLng(latitude, longitude) }
            HuntingCreatingAreaManager.findLineNear(this@HuntingCreatingAreaManager, position)
                ?.let {
                    area.run {
                        var markerIndex: Int = -1

                        pointsManager.run {
                            val lineIndex = markers.indexOf(it.points.firstOrNull())
                            val lastMarker = markers.size - 1
                            // The new marker goes right after the marker that starts the line,
                            // e.g. with 5 markers and a line starting at index 2 it goes to index
                            // 3. If the start marker is the last one, the index stays -1, the
                            // value also passed for appended points below. If indexOf finds
                            // nothing (-1) while markers exist, the index becomes 0.
                            if (lineIndex < lastMarker) markerIndex = lineIndex + 1
                            addPoint(model, area.googleMap, markerIndex)
                        }

                        redraw()
                    }
                }
        }.addToDisposeBag(disposables)

        viewModel.addGeoPointCommand.results.subscribe { model ->
            area.run {
                // If area is closed, there's nothing to do!
                if (closed) return@subscribe

                pointsManager.run {
                    addPoint(model, area.googleMap, -1)

                    // For every new marker, line connect it to the last marker (if any)
                    if (markers.size > 1) addLine(
                        markers.getOrNull(markers.size - 2),
                        markers.lastOrNull()
                    )
                }
            }
        }.addToDisposeBag(disposables)

        // Redo ignores the model and removes the marker that the selection had hidden, both from
        // the map and from markers, before redrawing the area.
        viewModel.redoCommand.results.subscribe { model ->
            area.run {
                pointsManager.run {
                    // Deselect selected marker
                    selectedMarker?.remove()
                    selectedMarker = null

                    // Removed selected marker if any
                    highlightedMarker?.apply {
                        // Removing it from markers as well as from the map keeps the markers list
                        // matching what is drawn.
                        remove()
                        markers -= this
                        highlightedMarker = null
                    }
                }

                redraw()
            }
        }.addToDisposeBag(disposables)

        // For every position changed on Editor,
        // Remove all screen lines and polygons
        // AND REDRAW THEM
        viewModel.movePointCommand.results.subscribe {
            area.run {
                lines.forEach {
                    it.polyline?.remove()
                    it.polyline = null
                    it.draw(area.googleMap)
                }

                // The polygon is rebuilt only if one was already drawn, so moving a point does not
                // add a polygon to an area that has none.
                if (polygonDrawn) {
                    removePolygon()
                    drawPolygon()
                }
            }
        }.addToDisposeBag(disposables)

        /** React on mode changed **/
        val editMode = viewModel.isEditMode
        val editModeCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Entering edit mode closes the loop and draws the polygon; leaving it calls
                // redraw() instead.
                if (editMode.get()) {
                    area.apply {
                        closeLoop()
                        drawPolygon()
                    }
                } else {
                    area.redraw()
                }
            }
        }
        editMode.addOnPropertyChangedCallback(editModeCallback)
        // The callback is removed through the same dispose bag, so dispose() also stops mode
        // changes from reaching the map.
        Disposables.fromAction { editMode.removeOnPropertyChangedCallback(editModeCallback) }
            .addToDisposeBag(disposables)

        val selectedPoint = viewModel.selectedPoint
        val selectedPointCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // If value empty, don't do anything
                selectedPoint.get()?.let { point ->
                    area.run {
                        // Cleanup all selected / highlighted
                        // Remove all selected markers (if any)
                        pointsManager.run {
                            // Deselect selected marker
                            selectedMarker?.remove()
                            selectedMarker = null

                            // Any previously highlighted marker
                            highlightedMarker?.let { marker ->
                                try {
                                    marker.isVisible = true
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                            }
                            highlightedMarker = null
                        }

                        // Highlight given point
                        pointsManager.run {
                            // Deselect selected marker
                            selectedMarker?.remove()
                            selectedMarker = null

                            // Highlight the marker of the given point
                            highlightedMarker = markers.firstOrNull { it.getTag() == point }
                            // The original marker is found by equality of its tag with the
                            // selected point; if none matches, nothing is hidden, but the
                            // selection marker is still added.
                            highlightedMarker?.let { marker ->
                                try {
                                    marker.isVisible = false
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                            }

                            // Add a separate selection marker at the point
                            selectedMarker = area.googleMap.addMarker(MarkerOptions().apply {
                                position(point.run { LatLng(latitude, longitude) })
                                draggable(false)
                                visible(settings.visible)
                                title(settings.title)
                                snippet(settings.snippet)
                                icon(settings.selectedIcon)
                                anchor(settings.anchorX, settings.anchorY)
                            })
                        }
                    }
                }
            }
        }
        selectedPoint.addOnPropertyChangedCallback(selectedPointCallback)
        Disposables.fromAction { selectedPoint.removeOnPropertyChangedCallback(selectedPointCallback) }
            .addToDisposeBag(disposables)
    }

    override fun isDisposed(): Boolean = disposables.isDisposed()

    /**
     * Disposes every subscription and unregisters both property callbacks; a disposed
     * CompositeDisposable disposes anything added to it later right away, so the manager cannot be
     * restarted.
     */
    override fun dispose() {
        disposables.dispose()
    }

    companion object {
        // Returns the first line whose polyline lies near the given position
        private fun findLineNear(
            async: HuntingCreatingAreaManager,
            position: LatLng
        ): HuntingMapLine? {
            // Lines are tested in list order, so when two edges lie within 10 metres of the
            // position, the earlier one is returned.
            async.area.run {
                return lines.find { line: HuntingMapLine ->
                    val points = line.polyline?.let {
                        try {
                            it.points
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }
                    // false treats each segment as a rhumb line rather than a great-circle arc,
                    // and 10.0 is the tolerance in metres.
                    PolyUtil.isLocationOnPath(position, points, false, 10.0)
                }
            }
        }
    }
}
