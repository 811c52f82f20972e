/*
 * Lets the user edit a named color scheme: pick a slot, choose one of the predefined colors from a
 * grid, preview the gradient and a rendered icon, and save through the view model's save command.
 * The layout, the gradient view and the circle buttons all call back into this fragment as
 * listeners. Color edits go through viewModel.selectedColors, whose change observer redraws the
 * gradient and rebuilds the preview bitmap off the main thread. onAttach injects dependencies
 * before onCreate reads them. The save command's listeners are registered in onCreate, so they are
 * in place before the done action can trigger the command.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.colors

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.GridLayout

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.delhi.CPDelhiColorModel
import de.melledor.spo.hunting.connectivity.models.delhi.ColorSchemeColors
import de.melledor.spo.hunting.connectivity.models.delhi.ColorSchemeNumberColor
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeUser
import de.melledor.spo.hunting.connectivity.models.delhi.SelectedColorScheme
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.ICPDelhiColorSchemeSettingsNavigator
import de.melledor.spo.hunting.connectivity.view.overview.delhi.colors.ColorSchemeCircleButtonView
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiColorSchemeHandler
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiColorSchemeViewListener
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.colors.CPDelhiColorSchemeViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentColorSchemeBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.extensions.triggerCommand
import de.melledor.spo.hunting.shared.extensions.observeListChanges
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class CPDelhiColorSchemeFragment :
    BaseFragment<FragmentColorSchemeBinding>(),
    CPDelhiColorSchemeHandler,
    OnBackPressedListener,
    QuestionDialogCallback,
    CPDelhiColorSchemeViewListener {
    companion object{
        /**
         * Held in the companion, so the chosen slot is shared by every instance of this fragment
         * and outlives any one of them; it starts at COLOR_ONE and is written only when the grid
         * is opened.
         */
        private var selectedColorNumber = ColorSchemeNumberColor.COLOR_ONE
    }

    /**
     * Guards the save-result handler so that only the first successful result navigates to the
     * picker.
     */
    private var initialized: Boolean = false

    @Inject
    lateinit var viewModel: CPDelhiColorSchemeViewModel

    @Inject
    lateinit var navigator: ICPDelhiColorSchemeSettingsNavigator


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.disposeWith(disposeBag)
        // The scheme index comes from the COLORSCHEME argument; when arguments exist but that key
        // is absent, getInt yields 0.
        if (arguments != null) {
            viewModel.selectedUser.setFieldValue(
                DelhiColorSchemeUser.getInstance(
                    arguments?.getInt("COLORSCHEME") ?: 0
                )
            )
        }
        // Subscribing in onCreate rather than in onViewCreated ties the save listeners to the
        // fragment, so recreating the view does not add further subscriptions.
        initViewModelListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Stores the inflater and menu in the base class's fields, then clears the menu so that a
        // repeated call does not stack a second done item.
        menuInflater = inflater
        this.menu = menu
        menu.clear()
        inflater.inflate(R.menu.done, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.done -> {
                // Name must be 1 to 9 characters from the Basic Latin, Latin-1, Latin Extended-A
                // and Latin Extended Additional ranges
                if (Regex("^[\\u0020-\\u007F\\u0080-\\u00FF\\u0100-\\u017F\\u1E00-\\u1EFF]{1,9}$").matches(viewModel.schemeName.get() ?: "User 1")
                ) {
                    // A null name is checked as "User 1", which passes, so an untouched field can
                    // still be saved. On a pass, busy is cleared and the save command runs;
                    // otherwise busy is set and nothing is saved.
                    viewModel.busy.set(false)
                    triggerCommand(viewModel.saveCommand)
                } else {
                    viewModel.busy.set(true)
                }

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_color_scheme

    override fun getToolbarTitle(): String = getString(R.string.cp_delhi_settings_colors_scheme_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.handler = this
        binding.gradientView.listener = this
        // Predefined colors fill an 8-column grid offset by one row and one column. For example,
        // index 10 gets column 10 % 8 + 1 = 3 and row 10 / 8 + 1 = 2. The weight of 1f makes the
        // cells share space equally.
        ColorSchemeColors().predefinedColors.forEachIndexed { index, color ->
            ColorSchemeCircleButtonView(requireContext(), color).apply {
                listener = this@CPDelhiColorSchemeFragment
            }.also { colorView ->
                val layoutParams = GridLayout.LayoutParams()
                layoutParams.columnSpec = GridLayout.spec((index % 8) + 1, 1, 1f)
                layoutParams.rowSpec = GridLayout.spec((index / 8) + 1, 1, 1f)
                binding.gridLayout.addView(colorView, layoutParams)
            }
        }
        // Runs on each change to the selected colors, and an empty list leaves the gradient and
        // preview untouched. enabled is set while the preview renders and cleared once it ends,
        // whether the bitmap arrived or the color wheel fallback is shown.
        viewModel.selectedColors.observeListChanges { list ->
            if(list.any()) {
                binding.gradientView.setColors(list)
                viewModel.enabled.set(true)
                // Builds the preview bitmap in the background
                Single
                    .fromCallable(ColorSchemePreviewCallable(this@CPDelhiColorSchemeFragment))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            binding.iconView.setImageBitmap(it)
                            viewModel.enabled.set(false)
                        },
                        {
                            binding.iconView.setImageBitmap(BitmapFactory.decodeResource(resources, R.drawable.color_wheel))
                            viewModel.enabled.set(false)
                        }
                    )
                    .also { it.disposeWith(disposeBag) }
            }

        }
        // Called after the observer is registered, so any change it makes to selectedColors
        // reaches the gradient and the preview.
        viewModel.preloadSavedSettings()
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Copies each edit into schemeName, the value checked by the done action and
                // compared on back press.
                viewModel.schemeName.setFieldValue(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        inflateMenu(R.menu.done)
        // Binds the layout's flag to enabled, the same field toggled by preview rendering and by
        // the save command.
        binding.observableFlag = viewModel.enabled
    }

    override fun onAttach(context: Context) {
        // Injection has to come before super.onAttach and onCreate, because onCreate reads
        // viewModel right away. setHasOptionsMenu lets onCreateOptionsMenu run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onColorSchemeReset() {
        navigator.showColorSchemeSaved()
    }

    override fun onColorSchemeApplied() {
        // Replaces the whole selection with the colors of SelectedColorScheme, each model taking
        // its list position as its index, so the third color gets index 2.
        val selectedIds = viewModel.selectedColors

        SelectedColorScheme().colors.mapIndexed{ i, id ->
            CPDelhiColorModel(id, i)
        }.also {
            selectedIds.replaceAll(it)
        }
    }

    override fun handleBackPressed(): Boolean {
        // Always raises the exit warning. Back is consumed and the close dialog shown only when
        // the colors or the name differ from the saved ones; otherwise false lets normal back
        // handling go on.
        viewModel.root.showExitWarning.set(true)
        if (viewModel.savedColors != viewModel.selectedColors || viewModel.displayName.getFieldValue() != viewModel.schemeName.getFieldValue()) {
            navigator.closeColorSchemeDialog()
            return true
        }
        return false
    }

    private fun initViewModelListeners() {
        viewModel.apply {
            // Each state emission sets enabled. A result navigates to the picker only the first
            // time, while every error navigates regardless; both paths clear enabled and raise the
            // exit warning.
            saveCommand.states.subscribe {
                viewModel.enabled.set(true)
            }.also { it.disposeWith(disposeBag) }
            saveCommand.results.subscribe {
                if (!initialized) {
                    initialized = true
                    viewModel.enabled.set(false)
                    root.showExitWarning.set(true)
                    navigator.showColorSchemePicker()
                }
            }.also { it.disposeWith(disposeBag) }
            saveCommand.errors.subscribe {
                viewModel.enabled.set(false)
                root.showExitWarning.set(true)
                navigator.showColorSchemePicker()
            }.also { it.disposeWith(disposeBag) }
        }
    }

    override fun onConfirmed(code: Long) {
        when(code) {
            // Only this confirmation code is acted on; any other code is ignored.
            11009L -> {
                viewModel.root.showExitWarning.set(true)
                navigator.showColorSchemePicker()
            }
        }
    }

    override fun onColorNumberSelected(number: ColorSchemeNumberColor) {
        // Works as a toggle. A tap while the grid is shown only hides it and keeps the previous
        // slot. A tap while it is hidden opens it and records which slot the next pick fills.
        if (binding.gridLayout.visibility == View.VISIBLE) {
            binding.gridLayout.visibility = View.GONE
        }else{
            binding.gridLayout.visibility = View.VISIBLE
            selectedColorNumber = number
        }
    }

    override fun onColorPicked(color: Int) {
        binding.gridLayout.visibility = View.GONE

        viewModel.apply {
            val selectedNumberColorId = selectedColorNumber.id
            val selectedIds = selectedColors
            // Matches on list position, not on the model's stored index. With slot id 1 and three
            // colors, positions 0 and 2 keep their models and position 1 gets the picked color. If
            // the id is not a valid position, the list is rebuilt unchanged.
            selectedIds.mapIndexed { index, j ->
                if (index == selectedNumberColorId)
                    CPDelhiColorModel(color, selectedNumberColorId)
                else
                    j
            }.also {
                selectedIds.replaceAll(it)
            }
        }
    }

}
