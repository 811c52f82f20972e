/*
 * Binds a selteria map view model to a GoogleMap. On construction it builds a grounds manager with
 * non-editable filled settings, keeps the inherited settings in step with the view model's map
 * mode, and turns marker and map clicks into ground selections. Each click is resolved by asking
 * the manager which ground lies at that position, and a miss selects nothing. The mode callback is
 * removed when the inherited dispose bag disposes its subscriptions.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers.binders

import android.content.Context
import androidx.databinding.Observable
import com.google.android.gms.maps.GoogleMap
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundAreaSettings
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundSettingsFactory
import de.melledor.spo.hunting.selteria.presentation.helpers.SelteRiaMainGroundsManager
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaMapViewModel
import de.melledor.spo.hunting.shared.helpers.map.binders.MapBinder

class SelteRiaMapBinder(googleMap: GoogleMap, viewModel: SelteRiaMapViewModel, context: Context) : MapBinder(googleMap, viewModel) {

	val mainGroundsManager: SelteRiaMainGroundsManager

	init {
		// This local value only configures the manager, and it shadows the inherited settings,
		// which is why the mode lines below qualify with this@SelteRiaMapBinder.
		val settings = HuntingGroundSettingsFactory.createSettings(HuntingGroundAreaSettings.SettingsMode.HuntingGroundWithoutEditingFilled, context)
		mainGroundsManager = SelteRiaMainGroundsManager(
			viewModel,
			settings,
			googleMap,
			context
		)

		val mapMode = viewModel.mode
		val mapModeCallback = object : Observable.OnPropertyChangedCallback() {
			// propertyId is not checked, so any property change reapplies the current mode.
			override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
				this@SelteRiaMapBinder.settings.applyMapMode(mapMode.get())
			}
		}
		mapMode.addOnPropertyChangedCallback(mapModeCallback)
		// Unregisters the mode callback when this binder's subscriptions are disposed.
		markerClickObservable.doOnDispose {
			mapMode.removeOnPropertyChangedCallback(mapModeCallback)
		}.subscribe().addToDisposeBag(disposeBag)
		// The callback reacts only to later changes, so the mode current at construction is
		// applied here once.
		this@SelteRiaMapBinder.settings.applyMapMode(mapMode.get())

		// Selects the hunting ground under the clicked marker
		markerClickObservable.subscribe { clickedMarker ->
			mainGroundsManager.findGroundAt(clickedMarker.position)?.let { huntingGround ->
				viewModel.selectGroundCommand.execute(huntingGround.groundModel)
			}
		}.addToDisposeBag(disposeBag)

		// Selects the hunting ground under the clicked map point
		mapClickObservable.subscribe { clickedPoint ->
			mainGroundsManager.findGroundAt(clickedPoint)?.let { huntingGround ->
				viewModel.selectGroundCommand.execute(huntingGround.groundModel)
			}
		}.addToDisposeBag(disposeBag)

		mainGroundsManager.zoomToAllGrounds()
	}
}
