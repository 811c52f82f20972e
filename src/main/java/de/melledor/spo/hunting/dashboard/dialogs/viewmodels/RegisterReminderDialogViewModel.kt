/*
 * Holds three observable counts that the reminder dialog layout binds to. They start at 0 and
 * change only when load runs, which copies each field from the model.
 */
package de.melledor.spo.hunting.dashboard.dialogs.viewmodels

import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.dashboard.dialogs.models.RegisterReminderModel
import javax.inject.Inject

class RegisterReminderDialogViewModel  @Inject constructor() {

    val ballisticCount = ObservableInt(0)
    val diaryCount = ObservableInt(0)
    val productsCount = ObservableInt(0)

    @JvmField
    val load = RxCommand<RegisterReminderModel, Unit> { model ->
        ballisticCount.set(model.ballisticCount)
        diaryCount.set(model.diaryCount)
        productsCount.set(model.productsCount)
    }
}
