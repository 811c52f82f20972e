/*
 * Binds two included seekbars to the brightness and contrast of the Shanghai settings in
 * CPShanghaiSettingsViewModel, in both directions. executeBindings reads the settings from the
 * view model's observable settingsAndProfiles field and pushes each scale's id into its seekbar.
 * That field is registered under local id 0, so later changes come back through onFieldChange.
 * When the user moves a seekbar, its OnProgressChanged callback calls onProgress with source id 1
 * or 2. onProgress copies the current settings with the new brightness or contrast and hands them
 * to applySettings. Labels and change listeners are attached only on a full refresh, which init
 * starts after creating both callbacks.
 */
package de.melledor.spo.hunting.databinding

import android.view.View

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiDisplayScale
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsAndProfilesModel
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings.CPShanghaiSettingsViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.generated.callback.OnProgressChanged

class ShanghaiSettingsDisplayBindingImpl private constructor(@NonNull view: View, component: DataBindingComponent?, @NonNull os: Array<Any?>) : ShanghaiSettingsDisplayBinding(component, view, os[0] as ConstraintLayout, os[1] as ShanghaiSettingDisplaySeekbarBinding, os[2] as ShanghaiSettingDisplaySeekbarBinding), OnProgressChanged.Listener {
    /**
     * Callback with source id 2, attached to the second seekbar, so its progress edits contrast.
     */
    val mCallback3: OnProgressChanged
    /**
     * Callback with source id 1, attached to the first seekbar, so its progress edits brightness.
     */
    val mCallback2: OnProgressChanged
    /**
     * Pending-change bits: 0x1 settings field changed, 0x2 first seekbar, 0x4 second seekbar, 0x8
     * view model, 0x10 full refresh.
     */
    var dirtyFlags: Long = -1

    constructor(@NonNull view: View, @Nullable component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 3, includes, null))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in either nested seekbar binding also counts as pending here.
        if (this.firstSeekbar.hasPendingBindings()) {
            return true
        }
        if (this.secondSeekbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        this.firstSeekbar.invalidateAll()
        this.secondSeekbar.invalidateAll()
        requestRebind()
    }

    /**
     * Local id 0 is the settingsAndProfiles field registered in executeBindings, and ids 1 and 2
     * are the two seekbar bindings. In each case only field id 0 marks a change.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                val viewModelSettings = obj as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                val changedSeekbar = obj as ShanghaiSettingDisplaySeekbarBinding?
                return oFirstSeekbar(fieldId)
            }
            2 -> {
                val changedSeekbar = obj as ShanghaiSettingDisplaySeekbarBinding?
                return oSecondSeekbar(fieldId)
            }
        }
        return false
    }

    /**
     * Bit 0x2 (and bit 0x4 in the next method) is outside the 0x19 mask, so a seekbar change does
     * not re-push values into the seekbars.
     */
    fun oFirstSeekbar(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    fun oSecondSeekbar(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            153 -> {
                setViewModel(variable as CPShanghaiSettingsViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Source 1 edits brightness and source 2 edits contrast, and the new scale is
     * getInstance(progress + 1). For example, progress 0 asks for scale 1 and progress 4 asks for
     * scale 5. The settings are copied with only that one field replaced. If the settings or their
     * container are null, value stays null and applySettings still receives it. Without a view
     * model nothing happens, and any other source id is ignored.
     */
    override fun onProgress(mSourceId: Int, progress: Int) {
        var value: ShanghaiSettingsModel? = null

        when (mSourceId) {
            1 -> {
                val viewModel: CPShanghaiSettingsViewModel? = this.mViewModel
                if (viewModel != null) {
                    val settingsAndProfiles: ShanghaiSettingsAndProfilesModel? = viewModel.settingsAndProfiles.getFieldValue()
                    if (settingsAndProfiles != null) {
                        val settings = settingsAndProfiles.settings
                        if (settings != null) {
                            value = settings.copy(brightness = ShanghaiDisplayScale.getInstance(progress + 1))
                        }
                    }
                    viewModel.applySettings(value)
                }
            }
            2 -> {
                val viewModel: CPShanghaiSettingsViewModel? = this.mViewModel
                if (viewModel != null) {
                    val settingsAndProfiles: ShanghaiSettingsAndProfilesModel? = viewModel.settingsAndProfiles.getFieldValue()
                    if (settingsAndProfiles != null) {
                        val settings = settingsAndProfiles.settings
                        if (settings != null) {
                            value = settings.copy(contrast = ShanghaiDisplayScale.getInstance(progress + 1))
                        }
                    }
                    viewModel.applySettings(value)
                }
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val viewModel: CPShanghaiSettingsViewModel? = this.mViewModel
        var firstProgress = 0
        val secondProgress: Int
        // 0x19 = 0x10|0x8|0x1, so values are recomputed on a full refresh, a new view model or a
        // changed settings field.
        val settingsDirtyFlags = dirtyFlags and 0x19L

        if (settingsDirtyFlags != 0L) {
            val viewModelSettings: ObservableField<*>? = viewModel?.settingsAndProfiles
            // Registering again on each such pass moves the observation to the current view
            // model's field, or drops it when the view model is null.
            updateRegistration(0, viewModelSettings)
            val settingsAndProfiles = viewModelSettings?.get() as ShanghaiSettingsAndProfilesModel?
            val shanghaiSettingsModel: ShanghaiSettingsModel? = settingsAndProfiles?.settings
            val contrast: ShanghaiDisplayScale? = shanghaiSettingsModel?.contrast
            val brightness: ShanghaiDisplayScale? = shanghaiSettingsModel?.brightness
            // A missing settings model or scale gives progress 0 for that seekbar.
            secondProgress = contrast?.id ?: 0
            if (brightness != null) {
                firstProgress = brightness.id
            }
        } else {
            secondProgress = 0
        }

        if (settingsDirtyFlags != 0L) {
            this.firstSeekbar.setValue(firstProgress)
            this.secondSeekbar.setValue(secondProgress)
        }
        // On a full refresh only, the callbacks are attached and both labels are set from string
        // resources.
        if ((dirtyFlags and 0x10L) != 0L) {
            firstSeekbar.setChangeListener(mCallback2)
            firstSeekbar.setLabel(root.resources.getString(2132018544))
            secondSeekbar.setChangeListener(mCallback3)
            secondSeekbar.setLabel(root.resources.getString(2132018545))
        }

        // The nested seekbar bindings run on every pass, after their value and listener have been
        // set.
        executeBindingsOn(this.firstSeekbar)
        executeBindingsOn(this.secondSeekbar)
    }

    /**
     * Bit 0x8 forces the settings to be read and registered again from the new view model.
     */
    override fun setViewModel(viewModel: CPShanghaiSettingsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(153)
        requestRebind()
    }

    companion object {
        private val includes: ViewDataBinding.IncludedLayouts?

        init {
            includes = ViewDataBinding.IncludedLayouts(3)
            // The root (index 0) includes the same seekbar layout twice, as slots 1 and 2.
            includes?.setIncludes(0, arrayOf("shanghai_setting_display_seekbar", "shanghai_setting_display_seekbar"), intArrayOf(1, 2), intArrayOf(2131624581, 2131624581))
        }
    }

    init {
        this.rootLayout.tag = null
        this.firstSeekbar?.let {
            setContainedBinding(it)
        }

        this.secondSeekbar?.let {
            setContainedBinding(it)
        }

        view.setTag(R.id.dataBinding, this)
        // Both callbacks must exist before invalidateAll, because the full refresh attaches them.
        mCallback3 = OnProgressChanged(this, 2)
        mCallback2 = OnProgressChanged(this, 1)
        invalidateAll()
    }
}
