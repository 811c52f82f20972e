/*
 * Supplies the diary-entry list for a multiple-selection search screen. It fetches diary entries
 * from the diary service and converts each one into a DiarySelectModel. The base class calls
 * loadItems, and this class passes the service result into a fresh Deferred, so a service failure
 * and an error while converting entries both reject the returned promise.
 */
package de.melledor.spo.hunting.diary.viewmodels

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.diary.models.DiarySelectModel
import de.melledor.spo.hunting.diary.models.mapToDiarySelectModel
import de.melledor.spo.hunting.diary.services.DiaryService
import de.melledor.spo.hunting.shared.activities.viewModels.BaseMultipleSearchViewModel
import de.melledor.spo.hunting.shared.common.AndroidStringProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.helpers.StringProvider
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings

import javax.inject.Inject

import org.jdeferred.Promise

class DiarySelectionViewModel @Inject constructor(
    service: DiaryService,
    stringProvider: AndroidStringProvider,
    globalSettings: GlobalSettings
) : BaseMultipleSearchViewModel<DiarySelectModel>() {

    /**
     * The constructor arguments are stored under their interface types, so the rest of the class
     * uses only the interface members.
     */
    private val diaryService: IDiaryService = service
    private val stringProvider: StringProvider = stringProvider
    private val globalSettings: IGlobalSettings = globalSettings

    override fun loadItems(): Promise<List<DiarySelectModel>, Throwable, Int> {
        val promise = Deferred<List<DiarySelectModel>>()
        diaryService.fetchDiaryEntries(true)
            .fail { promise.reject(it) }
            .thenMap {
                val list = mutableListOf<DiarySelectModel>()
                // If converting any single entry throws, the whole load is rejected and no partial
                // list is returned.
                try {
                    for (diaryEntry in it) {
                        list.add(diaryEntry.mapToDiarySelectModel(stringProvider, globalSettings.appLanguage.locale))
                    }
                    promise.resolve(list)
                } catch (e: Throwable) {
                    promise.reject(e)
                }
            }
        return promise
    }
}
