/*
 * Binds one included switch row to the GPS flag of a CPDelhiGeneralSettingsViewModel's settings
 * and writes user toggles back. executeBindings sets the row's label, enabled state and listener
 * once per full rebind. It re-reads isGPSEnabled into the checked state whenever the view model or
 * the settings field changes. A toggle comes back through onItemChecked, which copies the settings
 * with the new flag, switches an inactive touchless standby on when GPS is turned on, and passes
 * the result to updateModel2.
 */
package de.melledor.spo.hunting.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiGeneralSettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTouchlessStandbyState
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener

class DelhiGeneralSettingsGpsBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, obj: Array<Any?>) : DelhiGeneralSettingsGpsBinding(bindingComponent, view, obj[0] as LinearLayout, obj[1] as DelhiSettingSwitchBinding?), OnCheckedChangeListener.Listener {
	
	var dirtyFlags: Long
	
	/**
	 * Carries callback id 1, though onItemChecked does not look at the id.
	 */
	val gpsSwitchListener: OnCheckedChangeListener
	
	constructor(view: View, bindingComponent: DataBindingComponent?)
			: this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, DelhiGeneralSettingsGpsBindingImpl.Companion.includedLayouts, null))
	
	init {
		// Replaced by 8 when invalidateAll runs below.
		dirtyFlags = -1
		rootLayout.tag = null
		setContainedBinding(gpsSwitch)
		view.setTag(R.id.dataBinding, this)
		gpsSwitchListener = OnCheckedChangeListener(this, 1)
		invalidateAll()
	}
	
	override fun executeBindings() {
		var isGPSEnabled = false
		// Snapshot and clear under the lock, so changes made during binding are kept for the next
		// pass.
		val dirtyFlags = synchronized(this) {
			val flags = this.dirtyFlags
			this.dirtyFlags = 0
			flags
		}
		val viewModel = this.mViewModel
		// 13 is 0x1 (settings field) + 0x4 (view model) + 0x8 (full rebind). If the settings are
		// null, GPS reads as off.
		if (dirtyFlags and 13 != 0L) {
			val settingsField: ObservableField<*>? = viewModel?.settings
			updateRegistration(0, settingsField)
			val settings = settingsField?.get() as DelhiGeneralSettingsModel?
			if (settings != null) {
				isGPSEnabled = settings.isGPSEnabled
			}
		}
		// Label, enabled state and listener never change, so they are set only on a full rebind.
		if (dirtyFlags and 8 != 0L) {
			gpsSwitch.setEnabled(true)
			gpsSwitch.setCheckedChangeListener(gpsSwitchListener)
			val binding = gpsSwitch
			binding.setLabel(root.resources.getString(2132018084))
		}
		if (dirtyFlags and 13 != 0L) {
			gpsSwitch.setChecked(isGPSEnabled)
		}
		// Binds the included switch row now, so it shows the checked state just set.
		executeBindingsOn(gpsSwitch)
	}
	
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true
			}
		}
		return gpsSwitch.hasPendingBindings()
	}
	
	/**
	 * Assigns the full-rebind bit and invalidates the included row before requesting a rebind.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			dirtyFlags = 8
		}
		gpsSwitch.invalidateAll()
		requestRebind()
	}
	
	/**
	 * Slot 0 is the settings field. Only property id 0 there sets bit 0x1, which the 13 mask
	 * reads.
	 */
	override fun onFieldChange(i: Int, `obj`: Any?, i2: Int): Boolean {
		if (i != 0) {
			return if (i != 1) {
				false
			} else
				onGpsFlagChanged(i2)
		}
		if (i2 == 0) {
			synchronized(this) {
				dirtyFlags = dirtyFlags or 1
			}
			return true
		}
		return false
	}
	
	fun onGpsFlagChanged(i: Int): Boolean {
		if (i != 0) {
			return false
		}
		synchronized(this) {
			dirtyFlags = dirtyFlags or 2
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
			dirtyFlags = dirtyFlags or 4
		}
		notifyPropertyChanged(153)
		requestRebind()
	}
	
	/**
	 * Does nothing when no view model is set.
	 */
	override fun onItemChecked(i: Int, isGPSEnabled: Boolean) {
		var activateTouchlessStandby = false
		val viewModel = this.mViewModel
		if (viewModel != null) {
			val current = viewModel.settings.getFieldValue()
			// If the current settings are null, null is passed on to updateModel2 unchanged.
			var settings: DelhiGeneralSettingsModel? = if (current != null) current.copy(isGPSEnabled = isGPSEnabled) else null
			if (isGPSEnabled) {
				if (settings != null) {
					val touchlessStandbyState = settings.touchlessStandbyState
					// A null standby state is left as it is. Only a present but inactive one is
					// switched on.
					if (touchlessStandbyState != null && !touchlessStandbyState.isActive) {
						activateTouchlessStandby = true
					}
				}
				// Enabling GPS also switches an inactive touchless standby on
				if (activateTouchlessStandby) {
					// The !! holds because the flag can only become true inside the non-null
					// branch. For example, turning GPS on with an inactive standby stores both
					// changes and fires showGpsOnMessageEvent once.
					settings = settings!!.copy(touchlessStandbyState = DelhiTouchlessStandbyState(true))
					viewModel.showGpsOnMessageEvent.setFieldValue(Unit)
				}
			}
			// Turning GPS off leaves the standby state untouched.
			viewModel.updateModel2(settings)
		}
	}
	
	companion object {
		
		private val includedLayouts: ViewDataBinding.IncludedLayouts
		
		init {
			val includeNames = arrayOf("delhi_setting_switch")
			includedLayouts = ViewDataBinding.IncludedLayouts(2)
			// Places the delhi_setting_switch include in slot 1, inside the root at slot 0.
			includedLayouts.setIncludes(0, includeNames, intArrayOf(1), intArrayOf(R.layout.delhi_setting_switch))
		}
	}
}
