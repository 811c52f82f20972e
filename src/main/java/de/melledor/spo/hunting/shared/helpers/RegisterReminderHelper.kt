/*
 * Builds the data for a register reminder by counting ballistic profiles, diary entries and
 * products, and emits it only when the stored "reminder_flag" preference is true and the user is
 * logged in. registerReminder wraps emitRegisterReminder in Single.create, so the three fetches
 * start on subscription and run again for each subscriber. Each count falls back to 0 when its
 * fetch fails, so one failing service never stops the zip.
 */
package de.melledor.spo.hunting.shared.helpers

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.dashboard.dialogs.models.RegisterReminderModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService
import de.melledor.spo.hunting.shared.exceptions.NoRegisterReminderException
import de.melledor.spo.hunting.shared.extensions.subscribeResult
import de.melledor.spo.hunting.shared.services.interfaces.IUserService
import io.reactivex.Single
import io.reactivex.SingleEmitter
import javax.inject.Inject

class RegisterReminderHelper @Inject constructor(
    private val ballisticService: IBallisticService,
    private val diaryService: IDiaryService,
    private val productsService: IMyProductsService,
    private val userService: IUserService,
    private val preferenceHelper: PreferenceHelper
) {

    fun registerReminder(param: Unit): Single<RegisterReminderModel> {
        return Single.create(::emitRegisterReminder)
    }

    fun emitRegisterReminder(emitter: SingleEmitter<RegisterReminderModel>) {
        // Zip waits for all three counts, for example 3 profiles, a failed diary fetch and 1
        // product give RegisterReminderModel(3, 0, 1).
        Single.zip(
            ballisticService.fetchProfiles().thenMap { it.size }.promiseToSingle()
                .onErrorReturn { 0 },
            diaryService.fetchDiaryEntries(true).thenMap { it.size }.promiseToSingle()
                .onErrorReturn { 0 },
            productsService.getProducts().thenMap { it.size }.promiseToSingle()
                .onErrorReturn { 0 },
            io.reactivex.functions.Function3<Int, Int, Int, RegisterReminderModel> {
                    ballisticCount,
                    diaryCount,
                    productsCount,
                ->
                RegisterReminderModel(ballisticCount, diaryCount, productsCount)
            }).subscribeResult {
            // the counts are only emitted if the reminder flag is set and the user is logged in
            val flag = preferenceHelper.getBoolean("reminder_flag")
            // The flag and login are checked only after all fetches finish, and comparing with
            // true lets only an explicit true through.
            if (flag == true && userService.isLoggedIn) {
                emitter.onSuccess(it)
            } else {
                // No reminder is signalled as an error rather than a value, so subscribers see it
                // in their error path.
                emitter.onError(NoRegisterReminderException())
            }
        }
    }
}
