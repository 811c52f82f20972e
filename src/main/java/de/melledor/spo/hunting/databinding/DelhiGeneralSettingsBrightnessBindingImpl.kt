/*
 * Binds two included seekbar rows to the display part of a CPDelhiGeneralSettingsViewModel's
 * settings. The first row shows and edits brightnessLevel and the second row contrastLevel.
 * executeBindings reads the settings field when the view model or the field changes, or on a full
 * rebind, and writes each level into its row's title and setMinValue. The first row is disabled
 * while automated brightness is on. Dragging a row puts a copied model straight into the field
 * through onProgress, and releasing it hands a copy to updateModel2 through onTrackingStopped;
 * both turn 0-based progress into a 1-based level.
 */
package de.melledor.spo.hunting.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDisplaySettings
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiGeneralSettingsModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.generated.callback.OnProgressChanged
import de.melledor.spo.hunting.generated.callback.OnStopTrackingTouch

/**
 * The view slots are 0 the container, 1 the first seekbar include and 2 the second.
 */
class DelhiGeneralSettingsBrightnessBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, obj: Array<Any?>) : DelhiGeneralSettingsBrightnessBinding(bindingComponent, view, obj[0] as LinearLayout, obj[1] as DelhiSettingSeekbarBinding?, obj[2] as DelhiSettingSeekbarBinding?), OnProgressChanged.Listener, OnStopTrackingTouch.Listener {
	
	var dirtyFlags: Long
	
	val brightnessProgressListener: OnProgressChanged
	val contrastProgressListener: OnProgressChanged
	val secondStopTrackingListener: OnStopTrackingTouch
	val firstStopTrackingListener: OnStopTrackingTouch
	
	constructor(view: View, bindingComponent: DataBindingComponent?)
			: this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, DelhiGeneralSettingsBrightnessBindingImpl.Companion.includedLayouts, null))
	
	init {
		// This initial value is replaced by 16 when invalidateAll runs below.
		dirtyFlags = -1
		container.tag = null
		setContainedBinding(seekbarFirst)
		setContainedBinding(seekbarSecond)
		view.setTag(R.id.dataBinding, this)
		// Callback ids decide the branch, not the field names. Id 1 (contrastProgressListener)
		// writes brightnessLevel, id 3 writes contrastLevel, id 2 releases brightness and id 4
		// releases contrast.
		brightnessProgressListener = OnProgressChanged(this, 3)
		contrastProgressListener = OnProgressChanged(this, 1)
		secondStopTrackingListener = OnStopTrackingTouch(this, 4)
		firstStopTrackingListener = OnStopTrackingTouch(this, 2)
		invalidateAll()
	}
	
	override fun executeBindings() {
		var displaySettings: DelhiDisplaySettings? = null
		var maxBrightnessLevel = 0
		var contrast: Int
		var enabled: Boolean
		var brightnessTitle: String? = null
		var contrastTitle: String?
		val dirtyFlags = synchronized(this) {
			val flags = this.dirtyFlags
			this.dirtyFlags = 0
			flags
		}
		val viewModel = this.viewModel
		// 25 is 0x1 (settings field) + 0x8 (view model) + 0x10 (full rebind).
		val l = 25L and dirtyFlags
		if (l != 0L) {
			val settingsField: ObservableField<*>? = viewModel?.settings
			updateRegistration(0, settingsField)
			val settings = settingsField?.get() as DelhiGeneralSettingsModel?
			if (settings != null) {
				displaySettings = settings.displaySettings
			}
			val automatedBrightness: Boolean
			// If the settings or their display part are null, both levels fall back to 0 and
			// automated brightness counts as off, so the first row stays enabled.
			if (displaySettings != null) {
				maxBrightnessLevel = displaySettings.brightnessLevel
				automatedBrightness = displaySettings.isAutomatedBrightness
				contrast = displaySettings.contrastLevel
			} else {
				automatedBrightness = false
				contrast = 0
			}
			// The brightness seekbar is only editable while automated brightness is off
			enabled = !automatedBrightness
			// For example, brightnessLevel 5 gives the label string followed by " (5)".
			brightnessTitle = root.resources.getString(2132018081) + " (" + maxBrightnessLevel.toString() + ")"
			contrastTitle = root.resources.getString(2132018082) + " (" + contrast.toString() + ")"
		} else {
			contrastTitle = null
			enabled = false
			contrast = 0
		}
		if (l != 0L) {
			seekbarFirst.setMinValue(maxBrightnessLevel)
			seekbarFirst.setEnabled(enabled)
			seekbarFirst.setText(brightnessTitle)
			seekbarSecond.setMinValue(contrast)
			seekbarSecond.setText(contrastTitle)
		}
		// One-time setup on a full rebind. The first row is wired to ids 1 and 2 (brightness) and
		// the second row to ids 3 and 4 (contrast). The second row is always enabled.
		if (dirtyFlags and 16 != 0L) {
			seekbarFirst.setProgressValue(9)
			seekbarFirst.setProgressChangedListener(contrastProgressListener)
			seekbarFirst.setStopTrackingListener(firstStopTrackingListener)
			seekbarSecond.setProgressValue(9)
			seekbarSecond.setEnabled(true)
			seekbarSecond.setProgressChangedListener(brightnessProgressListener)
			seekbarSecond.setStopTrackingListener(secondStopTrackingListener)
		}
		// Both included rows are bound now, so they match the values just set.
		executeBindingsOn(seekbarFirst)
		executeBindingsOn(seekbarSecond)
	}
	
	/**
	 * Pending if this binding or either included row still has unapplied changes.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true
			}
		}
		return if (seekbarFirst.hasPendingBindings()) {
			true
		} else seekbarSecond.hasPendingBindings()
	}
	
	/**
	 * Assigns the full-rebind bit and invalidates both rows, so the next pass reapplies
	 * everything.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			dirtyFlags = 16
		}
		seekbarFirst.invalidateAll()
		seekbarSecond.invalidateAll()
		requestRebind()
	}
	
	/**
	 * Slot 0 is the settings field. Only property id 0 there marks bit 0x1, the bit that the 25
	 * mask reads.
	 */
	override fun onFieldChange(i: Int, `obj`: Any?, i2: Int): Boolean {
		when (i) {
			0 -> {
				if (i2 == 0) {
					synchronized(this) {
						dirtyFlags = dirtyFlags or 1
					}
					return true
				}
				return false
			}
			1 -> return onBrightnessAutomatedChanged(i2)
			2 -> return onContrastChanged(i2)
			else -> return false
		}
	}
	
	fun onBrightnessAutomatedChanged(i: Int): Boolean {
		if (i != 0) {
			return false
		}
		synchronized(this) {
			dirtyFlags = dirtyFlags or 2
		}
		return true
	}
	
	fun onContrastChanged(i: Int): Boolean {
		if (i != 0) {
			return false
		}
		synchronized(this) {
			dirtyFlags = dirtyFlags or 4
		}
		return true
	}
	
	/**
	 * Only variable id 153 is accepted, as the view model.
	 */
	override fun setVariable(i: Int, obj: Any?): Boolean {
		if (153 != i) {
			return false
		}
		setViewModel(obj as CPDelhiGeneralSettingsViewModel?)
		return true
	}
	
	override fun setViewModel(viewModel: CPDelhiGeneralSettingsViewModel?) {
		this.mViewModel = viewModel
		synchronized(this) {
			dirtyFlags = dirtyFlags or 8
		}
		notifyPropertyChanged(153)
		requestRebind()
	}
	
	/**
	 * brightness is the callback id and object the 0-based progress. For example, id 1 with
	 * progress 4 sets brightnessLevel to 5. Ids other than 1 and 3 are ignored.
	 */
	override fun onProgress(brightness: Int, `object`: Int) {
		if (brightness != 1) {
			if (brightness != 3) {
				return
			}
			val viewModel = this.viewModel
			if (viewModel != null) {
				val settings = viewModel.settings.getFieldValue()
				// Copying gives the field a new object, so its observers are notified. If the
				// current settings are null, null is stored again.
				val settings2 = if (settings != null) settings.copy(displaySettings = settings.displaySettings.copy(contrastLevel = `object` + 1)) else null
				viewModel.settings.set(settings2)
				return
			}
			return
		}
		val viewModel2 = this.viewModel
		if (viewModel2 != null) {
			val settings = viewModel2.settings.getFieldValue()
			val settings2 = if (settings != null) settings.copy(displaySettings = settings.displaySettings.copy(brightnessLevel = `object` + 1)) else null
			viewModel2.settings.set(settings2)
			return
		}
		return
	}
	
	/**
	 * Runs when a drag ends, with the SeekBar itself. Its current progress + 1 becomes the level,
	 * by the same id mapping as onProgress.
	 */
	override fun onTrackingStopped(i: Int, `object`: SeekBar?) {
		if (i != 2) {
			if (i != 4) {
				return
			}
			val viewModel = this.viewModel
			if (viewModel != null && `object` != null) {
				val i2 = `object`.progress
				val settings2 = viewModel.settings.getFieldValue()
				val settings = if (settings2 != null) settings2.copy(displaySettings = settings2.displaySettings.copy(contrastLevel = i2 + 1)) else null
				// Unlike onProgress, the finished value goes to updateModel2 instead of straight
				// into the field.
				viewModel.updateModel2(settings)
				return
			}
			return
		}
		val viewModel2 = this.viewModel
		if (viewModel2 != null && `object` != null) {
			val i3 = `object`.progress
			val settings = viewModel2.settings.getFieldValue()
			val settings2 = if (settings != null) settings.copy(displaySettings = settings.displaySettings.copy(brightnessLevel = i3 + 1)) else null
			viewModel2.updateModel2(settings2)
		}
	}
	
	companion object {
		
		private val includedLayouts: ViewDataBinding.IncludedLayouts
		
		init {
			val includeNames = arrayOf("delhi_setting_seekbar", "delhi_setting_seekbar")
			includedLayouts = ViewDataBinding.IncludedLayouts(3)
			// Both include slots, 1 and 2, use the same delhi_setting_seekbar layout inside the
			// root at slot 0.
			includedLayouts.setIncludes(0, includeNames, intArrayOf(1, 2), intArrayOf(R.layout.delhi_setting_seekbar, R.layout.delhi_setting_seekbar))
		}
	}
}
