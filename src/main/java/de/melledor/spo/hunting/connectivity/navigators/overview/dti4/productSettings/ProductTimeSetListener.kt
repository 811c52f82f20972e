/*
 * Turns a time chosen in a time picker into a "hour:minute:second" string and passes it to the
 * view model of the product settings navigator held in listener. The kind value chooses which
 * navigator type listener is cast to. The seconds come from the held calendar, and the date
 * argument is passed as null. The first two branches do not pad the numbers, so 9:05 with 7
 * seconds becomes "9:5:7". The last branch gives "09:05:07".
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.productSettings

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.TimePicker
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings.CPSingapurProductSettingsNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.productSettings.CPTokioProductSettingsNavigator
import java.util.Calendar

// Time picker callback shared by the product settings navigators:
// kind 0 is the DTI4 navigator, 1 the Singapur navigator, anything else the Tokio navigator.
class ProductTimeSetListener(
    val listener: DatePickerDialog.OnDateSetListener,
    val calendar: Calendar,
    val kind: Int,
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(picker: TimePicker?, hour: Int, minute: Int) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException when listener is not the navigator type
                // matching kind, so the creator must pair them correctly.
                val l = listener as CPDti4ProductSettingsNavigator
                l.fragment.viewModel.updateDateTime(null, "$hour:$minute:${calendar[Calendar.SECOND]}")
            }
            1 -> {
                val l = listener as CPSingapurProductSettingsNavigator
                l.fragment.viewModel
                    .updateDateTime(null, "$hour:$minute:${calendar[Calendar.SECOND]}")
            }
            else -> {
                val l = listener as CPTokioProductSettingsNavigator
                l.fragment.viewModel
                    .updateDateTime(null, String.format("%02d:%02d:%02d", hour, minute, calendar[Calendar.SECOND]))
            }
        }
    }
}
