/*
 * Records location points per hunting ground in a local cache and uploads the offline ones to the
 * ground service through a single RxCommand. Both sync methods read the whole cache, split points
 * into batches of at most 10000 and execute the command once per batch; every emitted upload
 * result triggers the registered listener. The command and its result subscription are held in one
 * CompositeDisposable.
 */
package de.melledor.spo.hunting.shared.services

import android.location.Location

import com.microsoft.appcenter.analytics.Analytics

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.selteria.api.models.HeatMapApiModel
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.shared.data.cache.HeatMapPointModel
import de.melledor.spo.hunting.shared.data.database.interfaces.IUserLocationCache

import io.reactivex.disposables.CompositeDisposable

import java.util.UUID

import org.joda.time.DateTime

class HeatMapUpdater(private val userLocationCache: IUserLocationCache, private val groundsService: ISelteRiaService) : IHeatMapUpdater {

	/**
	 * Read at each result emission, so clearing it stops later notifications.
	 */
	private var syncFinishedCallback: HeatMapSyncFinishedCallback? = null

	private val disposeBag = CompositeDisposable()

	private val syncCommand = RxCommand<Pair<Long, List<HeatMapPointModel>>, HeatMapApiModel> { p ->
		groundsService.uploadHeatMap(p.first, p.second)
	}.also {
		disposeBag.add(it)
	}

	init {
		// notify the listener after every finished sync
		syncCommand.results
			.subscribe {
				syncFinishedCallback?.onHeatMapSyncFinished()
			}
			.disposeWith(disposeBag)
	}

	override fun setHeatMapSyncListener(callback: HeatMapSyncFinishedCallback?) {
		syncFinishedCallback = callback
	}

	override fun clearHeatMapSyncListener() {
		syncFinishedCallback = null
	}

	override fun syncHeatMapPoints(huntingGroundId: Long) {
		try {
			// For example, 25000 matching points become three uploads of 10000, 10000 and 5000.
			userLocationCache
				.getLocations()
				.asSequence()
				.filter { it.offline }
				.filter { it.huntingGroundId == huntingGroundId }
				.toList()
				.chunked(10000)
				.forEach { locations ->
					syncCommand.execute(huntingGroundId to locations)
				}
		} catch (exc: Exception) {
			// The error is reported with the ground id and then rethrown, so callers still see the
			// failure.
			Analytics.trackEvent("hunting_grounds_sync_heatmap_points_error", mapOf("hg_ig" to huntingGroundId.toString()))
			throw exc
		}
	}

	override fun syncAllHeatMapPoints() {
		// Tracks the group being uploaded so the error event names it; a failure before the first
		// group reports the string null.
		var groundId: Long? = null
		try {
			userLocationCache
				.getLocations()
				.asSequence()
				.filter { it.offline }
				.groupBy { it.huntingGroundId }
				.forEach { entry ->
					groundId = entry.key
					entry.value.chunked(10000).forEach { locations ->
						syncCommand.execute(entry.key to locations)
					}
				}
		} catch (exc: Exception) {
			Analytics.trackEvent("hunting_grounds_sync_heatmap_points_error", mapOf("hg_ig" to groundId.toString()))
			throw exc
		}
	}

	override fun addHeatMapPoint(huntingGroundId: Long, location: Location) {
		userLocationCache.addLocation(
			HeatMapPointModel(
				location.latitude,
				location.longitude,
				true,
				huntingGroundId,
				UUID.randomUUID(),
				DateTime.now()
			)
		)
	}
}
