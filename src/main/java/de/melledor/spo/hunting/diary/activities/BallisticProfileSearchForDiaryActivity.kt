/*
 * Fills in the hooks of the single-selection base activity for DiaryProfileModel items: the screen
 * title from resources, the injected view model, a new profile for typed text, and Gson parsing of
 * a selection passed in as a string.
 */
package de.melledor.spo.hunting.diary.activities

import android.os.Bundle

import dagger.android.AndroidInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.diary.activities.viewModel.BallisticProfileSearchForDiaryViewModel
import de.melledor.spo.hunting.diary.models.DiaryProfileModel
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

class BallisticProfileSearchForDiaryActivity : BaseSingleSelectionActivity() {

    @Inject
    lateinit var viewModel: BallisticProfileSearchForDiaryViewModel

    override fun createSearchable(text: String): ISearchable {
        return DiaryProfileModel(null, "")
    }

    override fun getScreenTitle(): String {
        return getString(R.string.diary_choose_ballistic_title)
    }

    override fun parseSearchable(dataString: String?): ISearchable? {
        // A null string and any parse failure both give null, so callers see no selection instead
        // of an exception.
        dataString ?: return null
        return try {
            GsonFactory.gson.fromJson(dataString, DiaryProfileModel::class.java)
        } catch (exception: Exception) {
            null
        }
    }

    override fun getSearchViewModel() = viewModel

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the lateinit viewModel is set before the base class's onCreate
        // runs; reading it earlier would throw.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
