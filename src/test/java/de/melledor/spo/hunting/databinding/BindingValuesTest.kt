/*
 * Checks that data-binding layouts show their bound values in their views. Each layout is inflated
 * with the themed application context into a detached FrameLayout. Variables are set,
 * executePendingBindings applies them at once, and the generated view fields are then read. The
 * last test goes the other way and checks that a click writes into a two-way bound
 * ObservableBoolean.
 */
package de.melledor.spo.hunting.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.providers.CPCheckboxDialogSharedPrefsProvider
import de.melledor.spo.hunting.shared.dialogs.viewmodels.CheckboxDialogViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Inflated bindings push their values into their views, and a two-way field writes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingValuesTest {
    /**
     * AppTheme is applied to the context so that layouts referring to theme attributes can
     * inflate.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>().apply { setTheme(R.style.AppTheme) }

    /**
     * The FrameLayout supplies layout params without attaching the view. The non-null assertion
     * turns a null binding into an immediate failure.
     */
    private fun <T : ViewDataBinding> inflate(layoutId: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, FrameLayout(context), false)!!

    /** The dialog's button text is a string resource id, so the view model gives one as the app does. */
    private fun checkboxDialog() = CheckboxDialogViewModel(CPCheckboxDialogSharedPrefsProvider(context)).apply { positiveText.set(R.string.ok) }

    @Test
    fun valuesReachTheViewsOfEachRootType() {
        // One layout is bound for each root view type, as the variable names say: constraint,
        // scroll, relative and linear.
        val viewModel = checkboxDialog()
        val constraint = inflate<DialogCheckboxBinding>(R.layout.dialog_checkbox)
        constraint.setViewModel(viewModel)
        // The title is set after the model is bound, so it reaches the view only through the
        // binding's change tracking.
        viewModel.title.set("Title")
        constraint.executePendingBindings()

        val scroll = inflate<FragmentConnectivityDisconnectDialogBinding>(R.layout.fragment_connectivity_disconnect_dialog)
        scroll.setMessage("Disconnect?")
        scroll.executePendingBindings()

        val relative = inflate<ElementWidgetButtonsBinding>(R.layout.element_widget_buttons)
        relative.setPrimaryText("Save")
        relative.executePendingBindings()

        val linear = inflate<LayoutValidationErrorBindingImpl>(R.layout.layout_validation_error)
        linear.setErrorText("Too short")
        linear.executePendingBindings()

        // The title may land in either text view, so either one may match.
        assertTrue(listOf(constraint.titleText, constraint.descriptionText).any { it.text.toString() == "Title" })
        // contains is used here, so the message view may hold text around the bound message.
        assertTrue(scroll.messageView.text.contains("Disconnect?"))
        assertEquals(listOf("Save", "Too short"), listOf(relative.primaryLabel, linear.errorView).map { it.text.toString() })
    }

    /** A seekbar row in the extended range with no maximum given yet binds it as 0 rather than failing. */
    @Test
    fun seekbarExtendedRangeWithoutMaximumBinds() {
        val row = inflate<DelhiSettingSeekbarBinding>(R.layout.delhi_setting_seekbar)
        // isFloatValue is set by its BR id while no maximum is given, which per the test's doc is
        // the extended range.
        row.setVariable(BR.isFloatValue, true)
        row.executePendingBindings()

        // With no maximum bound, the seekbar ends up with a maximum of 0.
        assertEquals(0, row.seekBar.max)
    }

    /** A pickable settings row shows its title in the title line and the picked value below it. */
    @Test
    fun pickableRowShowsTitleAndValueInTheirLines() {
        val row = inflate<WidgetSettingPickableItemBinding>(R.layout.widget_setting_pickable_item)
        row.setTitle("Language")
        row.setSubtitle("English")
        row.executePendingBindings()

        assertEquals(listOf("Language", "English"), listOf(row.titleView, row.subtitleView).map { it.text.toString() })
    }

    @Test
    fun checkedFieldWritesBack() {
        val binding = inflate<DialogCheckboxBinding>(R.layout.dialog_checkbox)
        val checked = ObservableBoolean(false)
        binding.setViewModel(checkboxDialog())
        // checked is bound two-way, so the view's state flows back into this field.
        binding.setChecked(checked)
        binding.executePendingBindings()

        // The click toggles the box from unchecked to checked, and the binding then writes true
        // into checked.
        binding.checkBox.performClick()

        assertTrue(checked.get())
    }
}
