/*
 * Shows news filters as checkboxes in three sections, built from the view model's filter lists
 * once its load command yields a result or an error. Each checkbox reports its toggles to the view
 * model through updateFilter. The view model's streams can tick or untick a whole section, or set
 * only a section's first checkbox. Tapping the add menu item runs the save command, and its result
 * closes the screen with RESULT_OK.
 */
package de.melledor.spo.hunting.news.activities

import android.app.Activity
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import dagger.android.AndroidInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ActivityNewsFiltersBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.news.models.consts.INewsFilter
import de.melledor.spo.hunting.news.models.consts.INewsFilterTranslatable
import de.melledor.spo.hunting.news.models.consts.INewsFilterUntranslatable
import de.melledor.spo.hunting.news.viewmodels.NewsFiltersViewModel
import de.melledor.spo.hunting.shared.activities.BaseActivity
import de.melledor.spo.hunting.shared.extensions.childViews
import de.melledor.spo.hunting.shared.extensions.executeCommand
import javax.inject.Inject

class NewsFiltersActivity : BaseActivity() {

    lateinit var binding : ActivityNewsFiltersBinding

    @Inject
    lateinit var viewModel: NewsFiltersViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModel is lateinit, so injecting before anything else assigns it before any code
        // below reads it.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_filters)
        setSupportActionBar(binding.toolbar.toolbar)
        setTitle(R.string.news_filters_title)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener { finish() }

        // The view model joins the same disposeBag as every subscription registered below.
        viewModel.addToDisposeBag(disposeBag)

        // populate the sections once loading the filters has finished or failed
        viewModel.loadCommand.results.subscribe { populateSections() }.addToDisposeBag(disposeBag)
        // Errors populate the sections too, so the screen still shows whatever filter lists the
        // view model holds after a failed load.
        viewModel.loadCommand.errors.subscribe { populateSections() }.addToDisposeBag(disposeBag)

        // finish the activity with RESULT_OK as soon as the filters were saved
        viewModel.saveFiltersCommand.results.subscribe {
            setResult(Activity.RESULT_OK)
            finish()
        }.addToDisposeBag(disposeBag)

        // Setting isChecked on a box whose state changes fires its listener, so ticking a whole
        // section calls updateFilter once per changed filter.
        viewModel.allMainFiltersCheckedLiveData.subscribe { isChecked ->
            setAllChecked(isChecked, binding.mainSectionLinearLayout)
        }.addToDisposeBag(disposeBag)

        // Only the section's first child view is set here, unlike the stream above, which sets
        // every checkbox in the section.
        viewModel.allMainFiltersCheckedState.subscribe { isChecked ->
            (binding.mainSectionLinearLayout.childViews().firstOrNull() as CheckBox).isChecked = isChecked
        }.addToDisposeBag(disposeBag)

        viewModel.allMyFriendsCheckedLiveData.subscribe { isChecked ->
            setAllChecked(isChecked, binding.friendsSectionLinearLayout)
        }.addToDisposeBag(disposeBag)

        viewModel.allMyFriendsCheckedState.subscribe { isChecked ->
            (binding.friendsSectionLinearLayout.childViews().firstOrNull() as CheckBox).isChecked = isChecked
        }.addToDisposeBag(disposeBag)

        // start loading the filters; the subscriptions above populate the sections afterwards
        viewModel.loadCommand.executeCommand()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the add item triggers a save, but returning true marks every item as handled.
        if (item.itemId == R.id.add) {
            viewModel.saveFiltersCommand.executeCommand()
        }

        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.add, menu)
        return true
    }

    private fun populateSections() {
        // Each call appends views to its container and does not remove existing ones.
        addCheckBoxes(binding.mainSectionLinearLayout, viewModel.mainFilters)
        addCheckBoxes(binding.sharedEntriesSectionLinearLayout, viewModel.sharedEntryFilters)
        addCheckBoxes(binding.friendsSectionLinearLayout, viewModel.friendFilters)
    }

    fun addCheckBoxes(
        container: LinearLayout,
        filters: List<INewsFilter>
    ) {
        // The checkboxes are built in code rather than inflated, so the wrapper is what applies
        // the checkbox style to each of them.
        val wrapper = ContextThemeWrapper(
            container.context,
            R.style.Widget_STH_AppCompatCheckBox
        )

        filters.forEach { filter ->
            val checkbox = AppCompatCheckBox(wrapper, null)
            // Translatable filters resolve a string resource, and untranslatable ones show their
            // name as it is. Any other INewsFilter gets an empty label.
            checkbox.text = when (filter) {
                is INewsFilterTranslatable -> getString(filter.nameId)
                is INewsFilterUntranslatable -> filter.name
                else -> ""
            }
            // The initial state is set before the listener is attached, so this assignment does
            // not call updateFilter.
            checkbox.isChecked = viewModel.selectedFilters.contains(filter)
            checkbox.typeface = ResourcesCompat.getFont(checkbox.context, R.font.mark_light)

            // Both branches forward the new state, so a toggle amounts to updateFilter(filter,
            // isChecked).
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    viewModel.updateFilter(filter, true)
                } else {
                    viewModel.updateFilter(filter, false)
                }
            }

            container.addView(checkbox)
        }
    }

    private fun setAllChecked(isChecked: Boolean, container: LinearLayout) {
        // Children that are not CheckBox views are left unchanged.
        container.childViews().forEach {
            if(it is CheckBox)
                it.isChecked = isChecked
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
