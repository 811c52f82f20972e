/*
 * Runs a single-choice search for a diary hunting ground on BaseSingleSelectionActivity. The
 * current choice travels in as JSON of a DiaryHuntingGroundModel under extraKey, and the answer
 * goes back under resultKey. parseSearchable turns stored JSON back into a model, and
 * createSearchable returns null for any typed text. onItemSelected compares the tapped item's
 * searchId with the one in the launch intent, then either clears or replaces the choice before
 * calling onBackPressed.
 */
package de.melledor.spo.hunting.diary.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.android.AndroidInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.diary.activities.viewModel.SelteRiaSearchViewModel
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

class SelteRiaSearchActivity : BaseSingleSelectionActivity() {

    companion object {

        fun newIntent(
            context: Context,
            model: DiaryHuntingGroundModel?
        ): Intent {
            val intent = Intent(context, SelteRiaSearchActivity::class.java)
            // Gson serializes a null model as the text null, which parseSearchable and
            // onItemSelected read back as null.
            val dto = GsonFactory.gson.toJson(model, DiaryHuntingGroundModel::class.java)
            intent.putExtra(BaseSingleSelectionActivity.extraKey, dto)
            return intent
        }
    }

    @Inject
    lateinit var viewModel: SelteRiaSearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so the lateinit viewModel is set before the base class
        // can request it through getSearchViewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding.toolbarBinding?.toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
    }

    override fun getScreenTitle(): String = getString(R.string.diary_choose_hunting_ground_title)

    override fun createSearchable(text: String): ISearchable? = null

    override fun parseSearchable(text: String?): ISearchable? {
        // Null text stays null, and any Gson exception is caught, so malformed JSON also yields
        // null instead of crashing.
        return text?.let {
            try {
                GsonFactory.gson.fromJson(it, DiaryHuntingGroundModel::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun getSearchViewModel(): BaseSingleSearchViewModel<*> = viewModel

    override fun onItemSelected(searchable: ISearchable?) {

        val tappedId = searchable?.searchId
        // The starting choice is re-read from the launch intent on every tap, so existingId is
        // null when no ground was passed in or when its JSON fails to parse.
        val existingId = intent.extras?.getString(extraKey)?.let {
            try {
                GsonFactory.gson.fromJson(it, DiaryHuntingGroundModel::class.java)
            } catch (e: Exception) {
                null
            }
        }?.searchId

        // Tapping the already chosen hunting ground clears the selection
        val isTogglingOff = tappedId == existingId

        // Example: if the screen is launched with a ground whose searchId is A, tapping the item
        // with searchId A sends back a null result, while tapping searchId B sends back that
        // item's JSON. When tappedId and existingId are both null, as for a null tap with no
        // starting ground, this clearing branch also runs.
        if (isTogglingOff) {
            setResult(RESULT_OK, Intent().putExtra(resultKey, null as String?))
        } else {
            // Reached only when the ids differ; a null searchable here returns without setting a
            // result or calling onBackPressed.
            if (searchable == null) return
            setResult(
                RESULT_OK, Intent()
                    .putExtra(resultKey, GsonFactory.gson.toJson(searchable, ISearchable::class.java))
            )
        }
        onBackPressed()
    }
}
