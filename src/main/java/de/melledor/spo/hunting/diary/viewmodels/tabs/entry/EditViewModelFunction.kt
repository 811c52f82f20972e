/*
 * RxJava function whose behaviour is chosen by kind, with untyped input and output, so callers
 * cast it to the concrete Function type they need. Kind 0 validates and stores a location. Kind 1
 * maps the connected products to their names. Any other kind validates and stores a location, then
 * turns the weather update into a Single.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs.entry

import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlin.Unit

internal class EditViewModelFunction(private val viewModel: DiaryEntryEditViewModel, private val kind: Int)
  : Function<Any, Any> {

  override fun apply(t: Any): Any {
    when (kind) {
      0 -> {
        val coords = t as LatLng

        return when {
          // Only the exact pair 0,0 is rejected, as an error Single, and in that case
          // currentLocation keeps its old value. A pair with just one zero, such as 0.0 and 7.5,
          // is accepted.
          coords.latitude == 0.0 && coords.longitude == 0.0 -> {
            Single.error<Unit>(IllegalArgumentException("cannot pass 0, 0 location"))
          }
          else -> {
            viewModel.currentLocation = coords
            Single.just(Unit)
          }
        }
      }
      1 -> {
        t as Unit
        // The input must be Unit. TransformFunction kind 2 casts the mapped result to a List.
        return viewModel.connectedProductService.fetchConnectedProducts().map(TransformFunction(2) { products ->
          (products as List<ConnectedProductModel>).map { it.name }
        })
      }
      else -> {
        // This branch needs a DiaryEntryCreateViewModel; with any other view model the cast throws
        // ClassCastException.
        viewModel as DiaryEntryCreateViewModel
        val coords = t as LatLng
        return when {
          coords.latitude == 0.0 && coords.longitude == 0.0 -> {
            Single.error<Unit>(IllegalArgumentException("cannot pass 0, 0 location"))
          }
          else -> {
            // The location is stored before the weather request starts, so it stays set even if
            // the weather update fails.
            viewModel.currentLocation = coords
            (viewModel.updateWeather(coords)).promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
          }
        }
      }
    }
  }
}
