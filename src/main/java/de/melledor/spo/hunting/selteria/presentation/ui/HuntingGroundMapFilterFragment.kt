/*
 * Lets the user choose which map filters are active, kept in the view model's activeFilters
 * collection. onCreateView loads the stored filters for the version id passed in the arguments,
 * then builds the controls: checkboxes for main and POI filters, a master checkbox for all POI
 * filters, and a radio group that keeps one diary-entries mode in the collection. filtersApplied
 * always mirrors whether every POI filter is active. The Apply menu item runs applyFilterCommand;
 * its result posts MapFiltersChangedEvent and navigates back. A home-navigation event also
 * navigates back, but without applying.
 */
package de.melledor.spo.hunting.selteria.presentation.ui

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.dpToPx
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundMapFilterBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.selteria.presentation.models.consts.IMapFilter
import de.melledor.spo.hunting.selteria.presentation.models.consts.MapDiaryEntriesFilter
import de.melledor.spo.hunting.selteria.presentation.models.consts.MapFilter
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapFilterViewModel
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.events.MapFiltersChangedEvent
import de.melledor.spo.hunting.shared.extensions.childViews
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HuntingGroundMapFilterFragment : BaseFragment<FragmentHuntingGroundMapFilterBinding>() {

    @Inject
    lateinit var viewModel: HuntingGroundMapFilterViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_hunting_ground_map_filter

    override fun shouldRegisterEventBus(): Boolean = true

    /**
     * Builds one themed checkbox per filter, checked if the filter is already active. Toggling a
     * box adds or removes its filter and then recomputes filtersApplied.
     */
    fun populateFilters(layout: LinearLayout, data: List<IMapFilter>) {
        binding.cbVisible.typeface = ResourcesCompat.getFont(layout.context, R.font.market_deco)

        // The themed wrapper gives the plain checkboxes the switch style.
        val ctw = ContextThemeWrapper(layout.context, R.style.AppTheme_AppCompat_Switch)

        for (filter in data) {
            AppCompatCheckBox(ctw, null)
                .also { item ->
                    item.text = getString(filter.nameId)
                    item.isChecked = viewModel.activeFilters.contains(filter)

                    item.typeface = ResourcesCompat.getFont(item.context, R.font.market_deco)
                    item.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) viewModel.activeFilters.add(filter)
                        else viewModel.activeFilters.remove(filter)

                        // filtersApplied is true only while all POI filters are in the collection.
                        // For example, unchecking any single POI box sets it to false, and so does
                        // toggling a main filter while a POI filter is missing.
                        viewModel.filtersApplied.set(viewModel.activeFilters.containsAll(MapFilter.poiFilters))
                    }

                    layout.addView(item)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        changeHomeIcon(true, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        menuInflater = inflater
        menu.clear()

        inflater.inflate(R.menu.fragment_hunting_ground_map_filter, menu)
        // Runs the command with the current selection; returning true marks the click as handled.
        menu.findItem(R.id.filterActionApply)?.setOnMenuItemClickListener {
            viewModel.applyFilterCommand.execute(viewModel.activeFilters)
            true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        binding.viewModel = viewModel

        // arguments!! throws if the fragment was created without arguments. A missing ".data" key
        // yields 0 from getLong.
        viewModel.version = arguments!!.getLong(".data")
        // Stored filters are loaded before the checkboxes are built, so populateFilters can show
        // them as checked.
        viewModel.activeFilters.addAll(viewModel.filterProvider.getFilters(viewModel.version!!).filters)
        viewModel.filtersApplied.set(viewModel.activeFilters.containsAll(MapFilter.poiFilters))

        // Main filters go in the upper layout and POI filters in the footer, the only children
        // that cbVisible later updates.
        binding.layoutFilterRemovePoints.also { populateFilters(it, MapFilter.mainFilters) }
        binding.layoutFooter.also { populateFilters(it, MapFilter.poiFilters) }

        // The master box adds or removes all POI filters at once. Setting each footer checkbox
        // afterwards also fires that box's own listener, which adds or removes its filter again.
        binding.cbVisible.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.activeFilters.addAll(MapFilter.poiFilters)
            else viewModel.activeFilters.removeAll(MapFilter.poiFilters)

            binding.layoutFooter.childViews().filterIsInstance<AppCompatCheckBox>().forEach { it.isChecked = isChecked }
            viewModel.filtersApplied.set(viewModel.activeFilters.containsAll(MapFilter.poiFilters))
        }

        binding.rgMode.apply {
            orientation = RadioGroup.VERTICAL
            // For each mode, a radio button and a dashed divider are added, so the group's
            // children alternate between button and divider.
            MapDiaryEntriesFilter.values().forEach { mode ->
                val btn = LayoutInflater.from(context)
                    .inflate(R.layout.component_radio_button, null, false)
                    .let { it as? RadioButton }
                    ?.also { it.text = getString(mode.nameId) }
                addView(btn)

                addView(
                    ImageView(requireContext()).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            context.dpToPx(2f).toInt()
                        )
                        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        setImageResource(R.drawable.view_input_pattern_dashed_line)
                    }
                )

                // Layout params are set after addView, so each button fills the group's width.
                btn?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
        }

        // Every diary-entries filter is removed first, so at most one mode stays active. The new
        // mode is found by comparing each mode's label with the text of the checked button.
        binding.rgMode.setOnCheckedChangeListener { _, checkedId ->
            viewModel.activeFilters.removeAll(viewModel.activeFilters.filterIsInstance<MapDiaryEntriesFilter>())

            for (mapMode in MapDiaryEntriesFilter.values()) {
                if (getString(mapMode.nameId) == binding.rgMode.childViews().filterIsInstance<RadioButton>().firstOrNull { it.id == checkedId }?.text?.toString()) {
                    viewModel.activeFilters.add(mapMode)
                    break
                }
            }
        }

        // The index of the first active diary-entries mode within values(), or -1 if there is
        // none. Since dividers are filtered out, index 2 selects the third RadioButton; -1 falls
        // back to the first. check fires the listener above, which re-adds that mode.
        val selectionIndex = MapDiaryEntriesFilter.values().indexOf(viewModel.activeFilters.firstOrNull { it is MapDiaryEntriesFilter })
        binding.rgMode.check(binding.rgMode.childViews().filterIsInstance<RadioButton>().let { if (selectionIndex > -1) it[selectionIndex] else it[0] }.id)

        // Once applying finishes, listeners are told the filters changed, the home icon is reset
        // and the screen goes back.
        viewModel.applyFilterCommand.results
            .subscribe { _ ->
                EventBus.getDefault().post(MapFiltersChangedEvent())

                changeHomeIcon(false, true)
                (activity as MainActivity).onBackPressed()
            }
            .disposeWith(disposeBag)

        return binding.root
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        changeHomeIcon(false, true)
        (activity as MainActivity).onBackPressed()
    }

    companion object {}
}
