/*
 * Edits a wind direction in a local numeric field and copies it to the parent view model's azimuth
 * only when applyCommand runs. The field starts from the azimuth's current text, so edits stay
 * local until applied.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import android.util.Pair

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric
import de.melledor.spo.hunting.shared.helpers.FormatHelper
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Observable

class WeatherConditionsWindDirectionViewModel(rootViewModel: BallisticDetailsViewModel) : BaseViewModel() {
    val applyCommand: RxCommand<Unit, Unit>
    val windDirection: BindableNumeric
    val ballisticWindDirection: BindableNumeric

    init {
        ballisticWindDirection = rootViewModel.azimuth
        // Limited to 0–359 and formatted with zero decimal places.
        windDirection = BindableNumeric(
                Pair(0.0, 359.0),
                FormatHelper.createNumberFormat(0)
        )
        applyCommand = RxCommand<Unit, Unit> {
            // A null text is written as an empty string.
            Observable.fromCallable { ballisticWindDirection.setText(windDirection.text ?: "") }
        }
        windDirection.setText(ballisticWindDirection.text?:"")
    }
}
