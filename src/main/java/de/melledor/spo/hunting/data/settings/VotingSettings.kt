/*
 * Tracks voting questions the user skipped, which are persisted through the settings provider. It
 * also tracks questions marked remind-later, which are kept only in memory for this instance.
 */
package de.melledor.spo.hunting.data.settings

import android.annotation.SuppressLint
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.domain.extensions.createSingleWithSchedulers
import de.melledor.spo.hunting.domain.models.settings.PreferenceSettingModel
import de.melledor.spo.hunting.domain.providers.ISettingsProvider
import de.melledor.spo.hunting.domain.settings.BaseSettings
import de.melledor.spo.hunting.domain.settings.IVotingSettings
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VotingSettings(
    provider: ISettingsProvider
) : BaseSettings(provider), IVotingSettings {

    private val skippedQuestions: PreferenceSettingModel<List<Long>> = PreferenceSettingModel(
        "huntingapp:voting.settings.skipped_questions",
        ArrayList()
    )

    /**
     * This list is not persisted: it starts empty for each instance and is lost with it.
     */
    override val remindLaterQuestions: ArrayList<Long> = ArrayList()

    /**
     * Loads the stored IDs as boxed Long values and copies them into a new ArrayList, so changing
     * the result does not change what is stored.
     */
    override fun getPendingVotes(): ArrayList<Long> {
        return loadListSetting(skippedQuestions, Long::class.javaObjectType)
            .mapTo(ArrayList()) { it.toLong() }
    }

    @SuppressLint("UseValueOf")
    override fun addToSkipped(questionId: Long): Single<Unit> {
        // Reads the current list, appends the ID without checking for duplicates, saves the whole
        // list back, and maps the save result to Unit.
        return loadListSetting(skippedQuestions, Long::class.javaObjectType)
            .apply {
                add(questionId)
            }
            .let {
                provider.saveSetting(skippedQuestions, it)
            }
            .thenMap {  }
            .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    override fun addToRemindLater(questionId: Long): Single<Unit> {
        // The ID is added as soon as this method is called, before anything subscribes. The Single
        // then carries the result of the add, mapped to Unit.
        return remindLaterQuestions
            .add(questionId)
            .createSingleWithSchedulers(null, null)
            .map {  }
    }
}
