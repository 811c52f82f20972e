/*
 * Binds an overview screen's views to four inputs: an observable ShanghaiModel, an active flag, a
 * CPOverviewShanghaiViewModel and a CPShanghaiOverviewHandler. Setters and change callbacks OR
 * bits into dirtyFlags and request a rebind. executeBindings then snapshots and clears the flags,
 * recomputes only the values whose bit masks are hit, writes them to the views and four included
 * child bindings, and runs those children last. invalidateAll leaves only bit 0x4000 set, which
 * every mask contains, so the next pass refreshes all views and attaches the click listeners.
 * Clicks come back through onCallbackClick by numeric id, and updateRegistration ids must match
 * the cases of onFieldChange.
 */
package de.melledor.spo.hunting.databinding

import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.binding.setConnectionStateIcon
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState
import de.melledor.spo.hunting.connectivity.models.shared.enums.SyncSettingsProductType
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.CPBaseOverviewHandler
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.shanghai.CPShanghaiOverviewHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiViewModel
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.shared.binding.adapters.setThrottledClickListener
import de.melledor.spo.hunting.shared.views.Battery

import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.joda.time.base.BaseDateTime

/**
 * The os array comes from mapBindings, and each index is a fixed slot: 0 is the root ScrollView, 1
 * to 10 are the views whose tags init clears, 11 to 14 are the included bindings set up in the
 * companion, and 15 to 19 are id-only views. The indices here, in init and in the companion must
 * move together when the layout changes.
 */
class FragmentConnectedProductsShanghaiOverviewBindingImpl private constructor(view: View, component: DataBindingComponent?, os: Array<Any?>) : FragmentConnectedProductsShanghaiOverviewBinding(component, view, os[6] as Battery?, os[7] as AppCompatButton?, os[8] as AppCompatButton?, os[14] as SeparatorDottedBinding?, os[4] as ImageView?, os[9] as ImageView?, os[1] as ConstraintLayout?, os[11] as PartConnectedProductsShanghaiOverviewFeaturesBinding?, os[13] as WidgetConnectedProductsFirmwareBinding?, os[10] as TextView?, os[2] as TextView?, os[3] as TextView?, os[12] as WidgetConnectedProductsSyncSettingsBinding?, os[5] as TextView?), OnClickListener.Listener {

    /**
     * Bits mark which inputs changed, for example 0x1 model, 0x2 connectionState, 0x8
     * newFirmwareVersion, 0x10 shanghaiModel, 0x40 isFirmwareUpdateAvailable, 0x400 lastSyncData,
     * 0x800 active, 0x1000 handler, 0x2000 viewModel and 0x4000 full rebind. Starting at -1 sets
     * every bit until init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L
    /**
     * Each click callback carries the source id that onCallbackClick switches on; they are built
     * once in init and attached in the first full binding pass.
     */
    val mCallback3: OnClickListener?
    val mCallback4: OnClickListener?
    val mCallback1: OnClickListener
    val mCallback2: OnClickListener?
    constructor(view: View, component: DataBindingComponent?) : this (view, component, ViewDataBinding.mapBindings(component, view, 20, sIncludes, sViewsWithIds))
    /**
     * Clears the layout tags on the bound views, registers the four included bindings as contained
     * children, and stores this binding under the root view's dataBinding tag.
     */
    init {
        // type checks for the views with ids that this binding does not keep
        os[19] as View?
        os[15] as ImageView?
        os[16] as ImageView?
        os[18] as TextView?
        os[17] as View?
        this.battery.setTag(null)
        this.primaryButton.setTag(null)
        this.secondaryButton.setTag(null)
        setContainedBinding(this.separator as ViewDataBinding?)
        this.statusIcon.setTag(null)
        this.signalIcon.setTag(null)
        this.contentLayout.setTag(null)
        setContainedBinding(this.features as ViewDataBinding?)
        setContainedBinding(this.firmware as ViewDataBinding?)
        (os[0] as ScrollView).setTag(null)
        this.subtitleText.setTag(null)
        this.titleText.setTag(null)
        this.valueText.setTag(null)
        setContainedBinding(this.syncSettings as ViewDataBinding?)
        this.footerText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Ids 1 to 4 are the sourceId values that onCallbackClick receives.
        mCallback3 = OnClickListener(this, 3)
        mCallback4 = OnClickListener(this, 4)
        mCallback1 = OnClickListener(this, 1)
        mCallback2 = OnClickListener(this, 2)
        // Queues the first full pass; until it runs no view shows data or has a click listener.
        invalidateAll()
    }

    /**
     * Each block tests dirtyFlags against a mask that ORs the bits of every input it reads, so a
     * change touches only the views that depend on it. For example, a new lastSyncData sets 0x400,
     * which hits 25600 (0x4000 | 0x2000 | 0x400) and the outer 27738 but not 24578, so only the
     * subtitle is rewritten.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Fields are read once into locals so the whole pass works from one set of inputs.
        val model = this.model
        val active = this.active
        val handler = this.handler
        val viewModel = this.viewModel
        var modelFirmwareVersion: String? = null
        var modelSerialNumber: String? = null
        var shanghaiModelName: String? = null
        var connectionState: CPConnectionState? = null
        var stringValueOfLastSyncDataModifiedDate: Long = 0
        var viewModelIsFirmwareUpdateAvailable: Boolean = false
        var stringValueOfNewFirmwareVersion: String? = null
        var lastSyncVisibility: Int = 0
        var connectButtonDropableDrawable: Drawable? = null
        var connectButtonButtonTextValue: String? = null

        // 16385 is 0x4000 | 0x1, so this runs on a full pass or a new model. Firmware version and
        // serial stay null if the model or its value is null, and the format strings still run
        // with null arguments.
        if (dirtyFlags and 16385L != 0L) {
            if (model != null) {
                val modelGet = model.get()

                if (modelGet != null) {
                    modelFirmwareVersion = modelGet.firmwareVersion
                    modelSerialNumber = modelGet.serialNumber
                }
            }

            modelFirmwareVersion = this.root.resources.getString(R.string.version_x, modelFirmwareVersion)
            modelSerialNumber = this.valueText.resources.getString(R.string.serial_x, modelSerialNumber)
        }

        // 27738 ORs every view-model-derived bit with active, viewModel and full rebind, so this
        // outer test skips all nested work when only the model, handler or child bindings changed.
        if (dirtyFlags and 27738L != 0L) {
            // 26626 adds the active bit 0x800 to the connection state mask, so toggling active
            // recomputes connectionState for the battery check below.
            if (dirtyFlags and 26626L != 0L) {
                val viewModelConnectionState = if (viewModel != null) viewModel.connectionState else null
                // Registration id 1 ties this observable to onFieldChange case 1, which sets bit
                // 0x2; the same pairing holds for ids 3, 4, 6 and 10 below.
                updateRegistration(1, viewModelConnectionState)
                connectionState = viewModelConnectionState?.get()

                if (dirtyFlags and 24578L != 0L) {
                    // A null viewModel gives a null state, which is not Connected, so the footer
                    // button gets the yellow background and connect text; Connected gives the red
                    // background and reconnect text.
                    val isConnected = connectionState == CPConnectionState.Connected

                    if (dirtyFlags and 24578L != 0L) {
                        dirtyFlags = if (isConnected) (dirtyFlags or 65536L or 1048576L) else (dirtyFlags or 32768L or 524288L)
                    }

                    connectButtonDropableDrawable = AppCompatResources.getDrawable(this.footerText.context, if (isConnected) R.drawable.light_button_red_background else R.drawable.light_button_yellow_background)
                    connectButtonButtonTextValue = this.footerText.resources.getString(if (isConnected) R.string.base_btn_reconnect else R.string.base_btn_connect)
                }
            }

            if (dirtyFlags and 24584L != 0L) {
                val viewModelNewFirmwareVersion = if (viewModel != null) viewModel.newFirmwareVersion else null

                updateRegistration(3, viewModelNewFirmwareVersion)

                // A missing observable or value still formats the string, with null as the
                // argument.
                stringValueOfNewFirmwareVersion = this.root.resources.getString(R.string.dmh_new_firmware_version, if (viewModelNewFirmwareVersion != null) viewModelNewFirmwareVersion.get() else null)
            }

            if (dirtyFlags and 24592L != 0L) {
                val viewModelShanghaiModel = if (viewModel != null) viewModel.shanghaiModel else null
                updateRegistration(4, viewModelShanghaiModel)

                shanghaiModelName = viewModelShanghaiModel?.get()?.name
            }

            if (dirtyFlags and 24640L != 0L) {
                val viewModelIsFirmwareUpdateAvailable1 = if (viewModel != null) viewModel.isFirmwareUpdateAvailable else null
                updateRegistration(6, viewModelIsFirmwareUpdateAvailable1)

                if (viewModelIsFirmwareUpdateAvailable1 != null) {
                    // Without the observable the flag stays false.
                    viewModelIsFirmwareUpdateAvailable = viewModelIsFirmwareUpdateAvailable1.get()
                }
            }

            if (dirtyFlags and 25600L != 0L) {
                val viewModelLastSyncData = if (viewModel != null) viewModel.lastSyncData else null
                updateRegistration(10, viewModelLastSyncData)

                val lastSyncData: ShanghaiSyncData? = viewModelLastSyncData?.get()
                var lastSyncDate: BaseDateTime? = null

                if (lastSyncData != null) {
                    lastSyncDate = lastSyncData.date
                    stringValueOfLastSyncDataModifiedDate = lastSyncData.modifiedDate
                }

                // A null sync record, a null date or a date at epoch millis 0 all count as empty
                // and hide the subtitle; any other millis value shows it.
                val isLastSyncDateEmpty = (lastSyncDate?.millis ?: 0L) == 0L

                if (dirtyFlags and 25600L != 0L) {
                    dirtyFlags = if (isLastSyncDateEmpty) (dirtyFlags or 262144L) else (dirtyFlags or 131072L)
                }

                lastSyncVisibility = if (isLastSyncDateEmpty) View.GONE else View.VISIBLE
            }
        }

        if (dirtyFlags and 26626L != 0L) {
            // The battery is visible only when the state is Connected and active is true; with a
            // null viewModel the state is null and the battery is GONE.
            this.battery.setVisibility(if (connectionState == CPConnectionState.Connected && active) View.VISIBLE else View.GONE)
        }

        // 0x4000 alone means fixed setup done once per invalidateAll: attaching the click
        // callbacks and setting the sync settings widget's constant values. The footer gets a
        // throttled listener, while the other three views get plain ones.
        if (dirtyFlags and 16384L != 0L) {
            this.primaryButton.setOnClickListener(this.mCallback2)
            this.secondaryButton.setOnClickListener(this.mCallback3)
            this.signalIcon.setOnClickListener(this.mCallback4)
            this.syncSettings.setEnabledFlag(false)
            // The title is prefixed with a literal step number ahead of the localized text.
            this.syncSettings.setTitleText("2. " + this.root.resources.getString(R.string.dmh_sync_settings_title))
            this.syncSettings.setProductType(SyncSettingsProductType.Shanghai)
            setThrottledClickListener(this.footerText, this.mCallback1)
        }

        if (dirtyFlags and 24578L != 0L) {
            setConnectionStateIcon(this.statusIcon, connectionState)
            this.footerText.setBackground(connectButtonDropableDrawable)
            TextViewBindingAdapter.setText(this.footerText, connectButtonButtonTextValue)
        }

        // 20480 is 0x4000 | 0x1000. All three children get the same handler instance, and
        // syncSettings receives it as its settings handler.
        if (dirtyFlags and 20480L != 0L) {
            this.features.setHandler(handler)
            this.firmware.setHandler(handler)
            this.syncSettings.setSettingsHandler(handler)
        }

        // 24576 is a full rebind or a new viewModel.
        if (dirtyFlags and 24576L != 0L) {
            this.features.setViewModel(viewModel)
        }

        if (dirtyFlags and 24584L != 0L) {
            this.firmware.setVersionText(stringValueOfNewFirmwareVersion)
        }

        // The firmware title and serial share the model mask computed above.
        if (dirtyFlags and 16385L != 0L) {
            this.firmware.setTitleText(modelFirmwareVersion)
            TextViewBindingAdapter.setText(this.valueText, modelSerialNumber)
        }

        if (dirtyFlags and 24640L != 0L) {
            this.firmware.setVisible(viewModelIsFirmwareUpdateAvailable)
        }

        // Visibility comes from the sync date, while the text comes from modifiedDate. For
        // example, a modifiedDate two hours ago is 7,200,000 ms, below one day's 86,400,000, so a
        // relative span is shown; three days ago gives an absolute month, day and year.
        if (dirtyFlags and 25600L != 0L) {
            this.subtitleText.setVisibility(lastSyncVisibility)
            val lastSyncText: TextView = this.subtitleText
            // The format is built on each pass with the default locale, so a locale change shows
            // on the next pass that hits this mask.
            val format: Format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            val lastSyncTime: String
            // older than a day: absolute date, otherwise relative time
            if (System.currentTimeMillis() - stringValueOfLastSyncDataModifiedDate > TimeUnit.DAYS.toMillis(1L)) {
                lastSyncTime = format.format(stringValueOfLastSyncDataModifiedDate)
            } else {
                // minResolution SECOND_IN_MILLIS lets spans under a minute be reported in seconds,
                // and the 0 flags argument keeps DateUtils' default formatting.
                lastSyncTime = DateUtils.getRelativeTimeSpanString(stringValueOfLastSyncDataModifiedDate, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, 0).toString()
            }
            lastSyncText.setText(lastSyncText.resources.getString(R.string.dmh_last_sync, lastSyncTime))
        }

        if (dirtyFlags and 24592L != 0L) {
            TextViewBindingAdapter.setText(this.titleText, shanghaiModelName)
        }

        // Children run after their variables are set above, so they bind the values from this
        // pass.
        executeBindingsOn(this.features)
        executeBindingsOn(this.syncSettings)
        executeBindingsOn(this.firmware)
        executeBindingsOn(this.separator)
    }

    /**
     * Returns true if this binding or any of the four children still has flags set; the children
     * are checked outside the lock.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        if (this.features.hasPendingBindings()) {
            return true
        }
        if (this.syncSettings.hasPendingBindings()) {
            return true
        }
        if (this.firmware.hasPendingBindings()) {
            return true
        }
        if (this.separator.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Every mask in executeBindings contains 0x4000, so this single bit recomputes all views. The
     * children are invalidated too because their flags are kept separately.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16384
        }
        this.features.invalidateAll()
        this.syncSettings.invalidateAll()
        this.firmware.invalidateAll()
        this.separator.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the registration id passed to updateRegistration. Only a BR._all
     * notification marks a bit and returns true; any other fieldId returns false and leaves the
     * flags unchanged.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as ObservableField<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x1
                    }
                    return true
                }
                return false
            }
            1 -> {
                `object` as ObservableField<*>?
                return onChangeViewModelConnectionStateField(fieldId)
            }
            2 -> {
                `object` as PartConnectedProductsShanghaiOverviewFeaturesBinding?
                return onChangeFeatures(fieldId)
            }
            3 -> {
                `object` as ObservableField<*>?
                return onChangeViewModelNewFirmwareVersionField(fieldId)
            }
            4 -> {
                `object` as ObservableField<*>?
                return onChangeViewModelShanghaiModelField(fieldId)
            }
            5 -> {
                `object` as SeparatorDottedBinding?
                return onChangeSeparator(fieldId)
            }
            6 -> {
                `object` as ObservableBoolean?
                return onChangeViewModelIsFirmwareUpdateAvailable(fieldId)
            }
            7 -> {
                `object` as ObservableBoolean?
                return onChangeActive(fieldId)
            }
            8 -> {
                `object` as WidgetConnectedProductsFirmwareBinding?
                return onChangeFirmware(fieldId)
            }
            9 -> {
                `object` as WidgetConnectedProductsSyncSettingsBinding?
                return onChangeSyncSettings(fieldId)
            }
            10 -> {
                `object` as ObservableField<*>?
                return onChangeViewModelLastSyncDataField(fieldId)
            }
        }
        return false
    }

    /**
     * Ids are BR constants; unknown ids return false and change nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        when (variableId) {
            101 -> {
                setModel((variable as ObservableField<ShanghaiModel>?))
            }
            44 -> {
                // The cast is to a non-null Boolean, so passing null throws.
                setActive((variable as Boolean))
            }
            60 -> {
                variable as ObservableBoolean?
            }
            153 -> {
                setViewModel((variable as CPOverviewShanghaiViewModel?))
            }
            42 -> {
                setHandler((variable as CPShanghaiOverviewHandler?))
            }
            else -> return false
        }
        return true
    }

    /**
     * Registering id 0 before storing means later set calls on the observable reach onFieldChange
     * case 0 and set bit 0x1.
     */
    override fun setModel(model: ObservableField<ShanghaiModel>?) {
        this.updateRegistration(0, model)
        this.model = model

        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }

        notifyPropertyChanged(101)
        requestRebind()
    }

    /**
     * Bit 0x800 falls inside masks 27738 and 26626, so only connectionState and battery visibility
     * are recomputed.
     */
    override fun setActive(active: Boolean) {
        this.active = active
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800L
        }

        notifyPropertyChanged(44)
        requestRebind()
    }

    /**
     * Bit 0x2000 is in every view-model mask, so replacing the view model re-reads and
     * re-registers all its observables and hands it to the features child.
     */
    override public fun setViewModel(viewModel: CPOverviewShanghaiViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2000L
        }

        notifyPropertyChanged(153)
        requestRebind()
    }

    /**
     * Bit 0x1000 only re-passes the handler to the children. The click callbacks read this.handler
     * at click time, so they pick up the new handler without a rebind.
     */
    override public fun setHandler(handler: CPShanghaiOverviewHandler?) {
        this.handler = handler
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1000L
        }

        notifyPropertyChanged(42)
        requestRebind()
    }

    /**
     * Contained bindings set their own bits when a child reports BR._all: 0x20 here, and 0x4,
     * 0x100 and 0x200 below.
     */
    fun onChangeSeparator(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x20
            }
            return true
        }
        return false
    }

    fun onChangeActive(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x80
            }
            return true
        }
        return false
    }

    fun onChangeFeatures(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    fun onChangeFirmware(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x100
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 drives the status icon, the footer button and battery visibility.
     */
    fun onChangeViewModelConnectionStateField(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x40 drives firmware widget visibility.
     */
    fun onChangeViewModelIsFirmwareUpdateAvailable(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x40
            }
            return true
        }
        return false
    }

    fun onChangeSyncSettings(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x200
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x400 drives the last sync subtitle's text and visibility.
     */
    fun onChangeViewModelLastSyncDataField(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x400
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 drives the firmware widget's version text.
     */
    fun onChangeViewModelNewFirmwareVersionField(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x10 drives the title text.
     */
    fun onChangeViewModelShanghaiModelField(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    /**
     * sourceId matches the ids given to the callbacks in init. 1 is the throttled connect button
     * (footerText) and calls onConnecting, 2 is primaryButton and calls openDetails, 3 is
     * secondaryButton, and 4 is signalIcon. A null handler makes every click do nothing.
     */
    override fun onCallbackClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val handler = this.handler

                handler?.onConnecting()
            }
            2 -> {
                val handler = this.handler

                handler?.openDetails()
            }
            // secondaryButton's click calls closeDetails.
            3 -> {
                val handler = this.handler

                handler?.closeDetails()
            }
            4 -> {
                // This assignment compiles only because CPShanghaiOverviewHandler is a
                // CPBaseOverviewHandler, whose onOverviewRefresh runs when signalIcon is clicked.
                val handler: CPBaseOverviewHandler? = this.handler

                handler?.onOverviewRefresh()
            }
        }
    }

    companion object {
        /**
         * Describes the 20-slot layout that mapBindings fills.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(20)
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            sIncludes?.let {
                // The four included layouts sit inside slot 1, the ConstraintLayout, and land in
                // slots 11 to 14, matching the constructor's casts and contained-binding setup.
                it.setIncludes(1,
                        arrayOf("part_connected_products_shanghai_overview_features", "widget_connected_products_sync_settings", "widget_connected_products_firmware", "separator_dotted"),
                        intArrayOf(11, 12, 13, 14),
                        intArrayOf(R.layout.part_connected_products_shanghai_overview_features, R.layout.widget_connected_products_sync_settings, R.layout.widget_connected_products_firmware, R.layout.separator_dotted))
            }

            // Views that have ids but no expressions go to slots 15 to 19, which the constructor
            // only casts.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds?.let {
                it.put(R.id.actions, 15)
                it.put(R.id.bottom_guide, 16)
                it.put(R.id.productName, 17)
                it.put(R.id.firmware_widget, 18)
                it.put(R.id.arrow, 19)
            }
        }
    }

}
