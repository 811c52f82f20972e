/*
 * Binds the Shanghai settings language row. The label shows the name of the language held in the
 * view model's settings, and tapping it asks the navigator to open the language dialog. The view
 * model's settingsAndProfiles field is registered under local id 0 during executeBindings, so
 * later changes come back through onFieldChange as bit 0x1 and update the label. The navigator is
 * read only at click time, so setting it needs no view update.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiLanguage
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsAndProfilesModel
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsModel
import de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.settings.ICPShanghaiSettingsNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings.CPShanghaiSettingsViewModel
import de.melledor.spo.hunting.generated.callback.OnClickListener

class ShanghaiSettingsLanguageBindingImpl private constructor(@NonNull view: View, component: DataBindingComponent?, @NonNull os: Array<Any?>) : ShanghaiSettingsLanguageBinding(component, view, os[0] as ConstraintLayout, os[1] as TextView), OnClickListener.Listener {
    val mCallback4: OnClickListener
    /**
     * Pending-change bits: 0x1 settings field changed, 0x2 view model, 0x4 navigator, 0x8 full
     * refresh.
     */
    var dirtyFlags: Long = -1

    constructor(@NonNull view: View, @Nullable component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, viewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any dirty bit remains; executeBindings clears them.
            return if (dirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Only local id 0 with field id 0 marks bit 0x1.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        val viewModelSettings = obj as ObservableField<*>?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            153 -> {
                setViewModel(variable as CPShanghaiSettingsViewModel?)
            }
            103 -> {
                setNavigator(variable as ICPShanghaiSettingsNavigator?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Bit 0x4 is in none of the masks that executeBindings tests, so the new navigator simply
     * takes effect on the next click.
     */
    override fun setNavigator(navigator: ICPShanghaiSettingsNavigator?) {
        this.mNavigator = navigator
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(103)
        requestRebind()
    }

    override fun setViewModel(viewModel: CPShanghaiSettingsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(153)
        requestRebind()
    }

    /**
     * sourceId is not checked, because this binding has a single click callback with id 1. With no
     * navigator set, the click does nothing.
     */
    override fun onCallbackClick(sourceId: Int) {
        val mNavigator: ICPShanghaiSettingsNavigator? = this.mNavigator

        if (mNavigator != null) {
            mNavigator.showLanguageDialog()
        }
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val viewModel = this.mViewModel
        var shanghaiLanguageName: ShanghaiLanguage? = null
        // 0xb = 0x8|0x2|0x1, so the label is re-read on a full refresh, a new view model or a
        // changed settings field.
        val settingsDirtyFlags = dirtyFlags and 0xbL

        if (settingsDirtyFlags != 0L) {
            val viewModelSettings: ObservableField<*>? = viewModel?.settingsAndProfiles
            // Registering again here follows a replaced view model's field, or stops observing
            // when the view model is null.
            updateRegistration(0, viewModelSettings)
            val settingsAndProfiles = viewModelSettings?.get() as ShanghaiSettingsAndProfilesModel?
            val settings: ShanghaiSettingsModel? = settingsAndProfiles?.settings
            if (settings != null) {
                shanghaiLanguageName = settings.language
            }
        }

        if ((dirtyFlags and 0x8L) != 0L) {
            // The click listener is attached only on a full refresh.
            label.setOnClickListener(mCallback4)
        }

        if (settingsDirtyFlags != 0L) {
            // A null language leaves the label's current text unchanged rather than clearing it.
            if (shanghaiLanguageName != null) {
                // getRes gives a string resource for the language, which is resolved in the
                // label's context.
                label.setText(label.getContext().getString(ShanghaiLanguage.getRes(shanghaiLanguageName)))
            }
        }
    }

    companion object {
        val viewsWithIds: SparseIntArray?

        init {
            viewsWithIds = SparseIntArray()
            // languageArrow is found by its id into slot 2. init reads it but binds nothing to it.
            viewsWithIds?.put(R.id.languageArrow, 2)
        }
    }

    init {
        val languageArrow = os[2] as TextView

        this.rootLayout.tag = null
        this.label.tag = null
        view.setTag(R.id.dataBinding, this)
        // The callback is created before invalidateAll so the full refresh can attach it.
        mCallback4 = OnClickListener(this, 1)
        invalidateAll()
    }
}
