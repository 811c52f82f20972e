/*
 * Binds a scrolling data screen to a CPDataDti4ViewModel and an optional DataScreenErrorHandler.
 * It fills text views with focal length, firmware version, serial number, an operating-duration
 * text, availability, capacity and SSID, and shows a wireless icon that follows the connected
 * flag. Setters, observable-field callbacks and invalidateAll only OR bits into dirtyFlags;
 * executeBindings later takes and clears those bits under the lock and uses bit masks to recompute
 * and write just the affected views. When the diagnostic data is a Resource.Error, availability
 * and capacity show the error handler's message, and three hidden text views appear whose taps
 * call fetchData. The fourteen included separator bindings are contained here and are invalidated,
 * checked and executed along with this binding.
 */
package de.melledor.spo.hunting.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.binding.formatDuration
import de.melledor.spo.hunting.connectivity.exceptions.NoCacheDataException
import de.melledor.spo.hunting.connectivity.interfaces.DataScreenErrorHandler
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.data.CPDataDti4ViewModel
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.domain.models.connectivity.Dti4ToDataModel
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.shared.wrappers.Resource

import kotlin.NoWhenBranchMatchedException

/**
 * Implementing OnClickListener.Listener lets the three OnClickListener instances built in the
 * private constructor report taps back to onCallbackClick, each carrying its own source id.
 */
class FragmentConnectedProductsDti4DataBindingImpl : FragmentConnectedProductsDti4DataBinding, OnClickListener.Listener {

    companion object {

        /**
         * Sized to the same 44 binding slots that the public constructor passes to mapBindings.
         */
        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(44)
        /**
         * Maps ids of views that have no binding expressions to slots 27 to 43, so mapBindings can
         * find them by id. None of these slots is handed to the superclass constructor.
         */
        private val VIEW_INDEX_MAP: SparseIntArray = SparseIntArray().apply {
            this.put(R.id.text_view_7, 27)
            this.put(R.id.text_view_6, 28)
            this.put(R.id.image_view_icon_connection, 29)
            this.put(R.id.separator_dotted_1, 30)
            this.put(R.id.separator_dotted_2, 31)
            this.put(R.id.separator_dotted_3, 32)
            this.put(R.id.separator_dotted_4, 33)
            this.put(R.id.separator_dotted_5, 34)
            this.put(R.id.image_view_background_firmware, 35)
            this.put(R.id.image_view_background_firmware_1, 36)
            this.put(R.id.image_view_stand_by, 37)
            this.put(R.id.image_view_stand_by_1, 38)
            this.put(R.id.image_view_update_version, 39)
            this.put(R.id.image_view_update_version_1, 40)
            this.put(R.id.image_view_update_version_2, 41)
            this.put(R.id.image_view_background_firmware_2, 42)
            this.put(R.id.image_view_background_firmware_3, 43)
        }

        init {
            // The fourteen includes sit inside the view at slot 1 and fill slots 13 to 26 in
            // order. Layout names, slots and layout ids must match position for position, so the
            // separator_dotted entries land at slots 16, 18, 20, 23 and 26, the slots cast to
            // SeparatorDottedBinding in the private constructor.
            INCLUDES.setIncludes(1, arrayOf("separator_line", "separator_line", "separator_line", "separator_dotted", "separator_line", "separator_dotted", "separator_line", "separator_dotted", "separator_line", "separator_line", "separator_dotted", "separator_line", "separator_line", "separator_dotted"), intArrayOf(13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26), intArrayOf(R.layout.separator_line, R.layout.separator_line, R.layout.separator_line, R.layout.separator_dotted, R.layout.separator_line, R.layout.separator_dotted, R.layout.separator_line, R.layout.separator_dotted, R.layout.separator_line, R.layout.separator_line, R.layout.separator_dotted, R.layout.separator_line, R.layout.separator_line, R.layout.separator_dotted))
        }

    }

    /**
     * Bits 0x1 to 0x100000 stand for local field ids 0 to 20 (bit = 1 shl id), 0x200000 for the
     * error handler, 0x400000 for the view model and 0x800000 for invalidateAll. Bits from
     * 0x1000000 up are only ORed into the local copy in executeBindings, to record which branch a
     * condition took. The starting value -1 is replaced by 0x800000 when the constructor calls
     * invalidateAll. Every read and write of this field happens under synchronized(this).
     */
    var dirtyFlags: Long = -1L

    /**
     * Created once in the private constructor with source ids 1, 2 and 3, and attached to
     * textView4, textView9 and textView7 only on a pass that carries the invalidateAll bit.
     */
    val clickListener1: OnClickListener?
    val clickListener2: OnClickListener?
    val clickListener3: OnClickListener?

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, mapBindings(bindingComponent, root, 44, INCLUDES, VIEW_INDEX_MAP))

    /**
     * Reads the view model's observables and the error handler only when their dirty bits call for
     * it, then writes only the views whose masks intersect the snapshot. Every mask includes
     * 0x800000 and 0x400000, so invalidateAll or a new view model refreshes all of them.
     */
    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        // The flags are copied and cleared together under the lock, so a change that arrives while
        // this pass runs sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlagsLocal = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val errorHandlerLocal: DataScreenErrorHandler<*>? = this.mErrorHandler

        val viewModelLocal: CPDataDti4ViewModel? = this.mViewModel

        var Viewroot_cpDiagnosticIsStatusError = 0

        var fieldViewModelDiagnosticData: ObservableField<Resource<Dti4ToDataModel>>? = null
        var viewModelDiagnosticData: Resource<Dti4ToDataModel>? = null

        var fieldViewModelAvailable: ObservableField<String>? = null
        var fieldViewModelConnected: ObservableBoolean? = null
        var viewModelConnectedGet = false
        var viewModelAvailable: String? = null

        var fieldViewModelSsid: ObservableField<String>? = null
        var viewModelDti4Model: Dti4Model? = null
        var viewModelDti4ModelSerialNumber: String? = null
        var viewModelDti4ModelFirmwareVersion: String? = null
        var viewModelSsid: String? = null
        var fieldViewModelDti4Model: ObservableField<Dti4Model>? = null

        var fieldViewModelCapacity: ObservableField<String>? = null
        var viewModelCapacity: String? = null

        var viewRootCDrawable: Drawable? = null
        var stringValueOfErrorHandler: String? = null
        var fieldViewModelFocalLength: ObservableField<String>? = null
        var viewModelFocalLength: String? = null

        var viewModelDiagnosticDataIsError = false

        // 0xf201a9 combines the invalidate, view model, error handler and focal length bits with
        // the bits for available, capacity, SSID, dti4Model, diagnosticData and connected. If none
        // of them is set, none of the observable reads below run.
        if ((dirtyFlagsLocal and 0xf201a9L) != 0L) {

            // 0xc00001 covers invalidate, view model and the connected bit (local id 0).
            if ((dirtyFlagsLocal and 0xc00001L) != 0L) {
                                if (viewModelLocal != null) {
                                    fieldViewModelConnected = viewModelLocal.connected
                                }
                // Subscribes this binding to the current observable under local id 0, so a later
                // change arrives in onFieldChange as id 0. With a null view model, null is passed
                // and the earlier subscription under that id is dropped.
                updateRegistration(0, fieldViewModelConnected)


                if (fieldViewModelConnected != null) {
                    viewModelConnectedGet = fieldViewModelConnected.get()
                }

                if((dirtyFlagsLocal and 0xc00001L) != 0L) {
                    if(viewModelConnectedGet) {
                                dirtyFlagsLocal = dirtyFlagsLocal or 0x20000000L
                    }
                    else {
                                dirtyFlagsLocal = dirtyFlagsLocal or 0x10000000L
                    }
                }

                // Example: connected true picks the wireless_on icon and, further down, makes the
                // image view clickable; false picks wireless_off and makes it not clickable.
                val connectionIconRes: Int
                if(viewModelConnectedGet) {
                    connectionIconRes = R.drawable.ic_icon_sg_wireless_on
                }
                else {
                    connectionIconRes = R.drawable.ic_icon_sg_wireless_off
                }
                        // AppCompatResources loads the drawable with the image view's context,
                        // which also works for vector drawables on older platform levels.
                        viewRootCDrawable = AppCompatResources.getDrawable(imageView.context, connectionIconRes)
            }


            // 0xe20108 adds the error handler, available and capacity bits to the diagnostic bit.
            // The diagnostic data is re-read whenever availability or capacity changes because its
            // error state decides whether those fields or the error message are shown.
            if ((dirtyFlagsLocal and 0xe20108L) != 0L) {

                                if (viewModelLocal != null) {
                                    fieldViewModelDiagnosticData = viewModelLocal.diagnosticData
                                }
                updateRegistration(3, fieldViewModelDiagnosticData)


                if (fieldViewModelDiagnosticData != null) {
                    viewModelDiagnosticData = fieldViewModelDiagnosticData.get()
                }


                        // Only Resource.Error counts as an error; Loading, Success and a null
                        // value all give false.
                        viewModelDiagnosticDataIsError = viewModelDiagnosticData is Resource.Error

                // Each of the three masks gets its own pair of branch bits: 0x2000000/0x1000000
                // for the duration view and visibilities (0xc00008), 0x8000000/0x4000000 for
                // availability (0xe20008), and 0x80000000/0x40000000 for capacity (0xe00108). The
                // reads further down test only the bit of the branch they need.
                if((dirtyFlagsLocal and 0xc00008L) != 0L) {
                    if(viewModelDiagnosticDataIsError) {
                                dirtyFlagsLocal = dirtyFlagsLocal or 0x2000000L
                    }
                    else {
                                dirtyFlagsLocal = dirtyFlagsLocal or 0x1000000L
                    }
                }
                if((dirtyFlagsLocal and 0xe20008L) != 0L) {
                    if(viewModelDiagnosticDataIsError) {
                                dirtyFlagsLocal = dirtyFlagsLocal or 0x8000000L
                    }
                    else {
                                dirtyFlagsLocal = dirtyFlagsLocal or 0x4000000L
                    }
                }
                // Example: capacity changes while the data is Success, so bit 0x100 matches
                // 0xe00108, 0x40000000 is set and capacity is read below. If the data were an
                // Error, 0x80000000 would be set and the error message would be read instead.
                if((dirtyFlagsLocal and 0xe00108L) != 0L) {
                    if(viewModelDiagnosticDataIsError) {
                                dirtyFlagsLocal = dirtyFlagsLocal or 0x80000000L
                    }
                    else {
                                dirtyFlagsLocal = dirtyFlagsLocal or 0x40000000L
                    }
                }



                        // 0 is View.VISIBLE and 8 is View.GONE, so textView4, textView7 and
                        // textView9 are shown only while the diagnostic data is an error.
                        Viewroot_cpDiagnosticIsStatusError = if(viewModelDiagnosticDataIsError) 0 else 8
            }


            // Serial number and firmware version come from the same model object; a null view
            // model or null model leaves both null, which clears both texts.
            if ((dirtyFlagsLocal and 0xc00020L) != 0L) {

                                if (viewModelLocal != null) {
                                    fieldViewModelDti4Model = viewModelLocal.dti4Model
                                }
                updateRegistration(5, fieldViewModelDti4Model)


                if (fieldViewModelDti4Model != null) {
                    viewModelDti4Model = fieldViewModelDti4Model.get()
                }


                if (viewModelDti4Model != null) {
                    viewModelDti4ModelSerialNumber = viewModelDti4Model.serialNumber
                    viewModelDti4ModelFirmwareVersion = viewModelDti4Model.firmwareVersion
                }
            }


            if ((dirtyFlagsLocal and 0xc00080L) != 0L) {

                                if (viewModelLocal != null) {
                                    fieldViewModelSsid = viewModelLocal.ssid
                                }
                updateRegistration(7, fieldViewModelSsid)


                if (fieldViewModelSsid != null) {
                    viewModelSsid = fieldViewModelSsid.get()
                }
            }


            // 0xd00000 has no error handler bit, so focal length is re-read only for its own
            // change, a new view model or invalidateAll.
            if ((dirtyFlagsLocal and 0xd00000L) != 0L) {

                                if (viewModelLocal != null) {
                                    fieldViewModelFocalLength = viewModelLocal.focalLength
                                }
                updateRegistration(20, fieldViewModelFocalLength)


                if (fieldViewModelFocalLength != null) {
                    viewModelFocalLength = fieldViewModelFocalLength.get()
                }
            }
        }


                    // read viewModel.capacity
                    if ((dirtyFlagsLocal and 0x40000000L) != 0L) {

                                // Capacity is read and registered only on the non-error branch, so
                                // while the diagnostic data is an error this pass does not touch
                                // the capacity subscription.
                                if (viewModelLocal != null) {
                                    fieldViewModelCapacity = viewModelLocal.capacity
                                }
                        updateRegistration(8, fieldViewModelCapacity)


                        if (fieldViewModelCapacity != null) {
                                    viewModelCapacity = fieldViewModelCapacity.get()
                        }
                    }


                    // read errorHandler.ErrorMessage
                    if (((dirtyFlagsLocal and 0x88000000L) != 0L)) {



                                // Runs when either error branch bit is set, 0x8000000 for
                                // availability or 0x80000000 for capacity. A null handler leaves
                                // the message null, which clears whichever text uses it.
                                if (errorHandlerLocal != null) {
                                    // read errorHandler.getErrorMessage()
                                    stringValueOfErrorHandler = errorHandlerLocal.getErrorMessage()
                                }
                    }



                    // read viewModel.available
                    if ((dirtyFlagsLocal and 0x4000000L) != 0L) {

                                // As with capacity, availability is read and registered only on
                                // the non-error branch of its own mask.
                                if (viewModelLocal != null) {
                                    fieldViewModelAvailable = viewModelLocal.available
                                }
                        updateRegistration(17, fieldViewModelAvailable)


                        if (fieldViewModelAvailable != null) {
                                    viewModelAvailable = fieldViewModelAvailable.get()
                        }
                    }


        // On an error, viewModelAvailable was never read, so the message is taken; otherwise the
        // value read above is kept.
        if((dirtyFlagsLocal and 0xe20008L) != 0L) {



                    // on a diagnostic error the error message replaces viewModel.available
                        viewModelAvailable = if(viewModelDiagnosticDataIsError) stringValueOfErrorHandler else viewModelAvailable
        }



                    // on a diagnostic error the error message replaces viewModel.capacity
                        viewModelCapacity = if((dirtyFlagsLocal and 0xe00108L) != 0L) if(viewModelDiagnosticDataIsError) stringValueOfErrorHandler else viewModelCapacity else null

        // From here each view is written only when its mask meets the snapshot; the values were
        // prepared under matching or wider masks above.
        if ((dirtyFlagsLocal and 0xd00000L) != 0L) {

            TextViewBindingAdapter.setText(this.textView1, viewModelFocalLength)
        }
        if ((dirtyFlagsLocal and 0xc00020L) != 0L) {

            TextViewBindingAdapter.setText(this.textView2, viewModelDti4ModelFirmwareVersion)
            TextViewBindingAdapter.setText(this.textView5, viewModelDti4ModelSerialNumber)
        }
        if ((dirtyFlagsLocal and 0xc00008L) != 0L) {

        // Only Loading, Error, Success or null are accepted here; any other subtype reaches the
        // throwing else branch.
        if (viewModelDiagnosticData is Resource.Loading) {
            textView3.text = ""
        }
        else if (viewModelDiagnosticData is Resource.Error) {
            val errorData = viewModelDiagnosticData
            var handledThrowable: Throwable?
            if (errorData.handled) {
                handledThrowable = null
            }
            else {
                handledThrowable = errorData.error
                errorData.handled = true
            }
            // Example: an unhandled Error carrying NoCacheDataException shows
            // R.string.no_cache_data; any other throwable, or an Error already handled, shows
            // R.string.something_went_to_wrong.
            if (handledThrowable is NoCacheDataException) {
                textView3.text = textView3.context.getString(R.string.no_cache_data)
            }
            else {
                textView3.text = textView3.context.getString(R.string.something_went_to_wrong)
            }
        }
        else if (viewModelDiagnosticData is Resource.Success) {
            // The minutes are widened to Long for formatDuration; missing data or missing minutes
            // pass null straight through.
            textView3.text = formatDuration(textView3.context, viewModelDiagnosticData.data?.operatingMinutes?.toLong())
        }
        else if (viewModelDiagnosticData == null) {
            // No view model or no diagnostic value yet, so the duration text is cleared.
            textView3.text = ""
        }
        else {
            // Any non-null value that is not Loading, Error or Success ends up here.
            throw NoWhenBranchMatchedException()
        }


                       // Written inside the 0xc00008 block, so the visibilities change only with
                       // the diagnostic data, a new view model or invalidateAll.
                       this.textView4.visibility = Viewroot_cpDiagnosticIsStatusError
                       this.textView7.visibility = Viewroot_cpDiagnosticIsStatusError
                       this.textView9.visibility = Viewroot_cpDiagnosticIsStatusError
        }
        // The listeners never change after construction, so they are attached only on the
        // invalidateAll pass.
        if ((dirtyFlagsLocal and 0x800000L) != 0L) {

                    this.textView4.setOnClickListener(clickListener1)
                       this.textView7.setOnClickListener(clickListener3)
                       this.textView9.setOnClickListener(clickListener2)
        }
        if ((dirtyFlagsLocal and 0xe20008L) != 0L) {

            TextViewBindingAdapter.setText(this.textView6, viewModelAvailable)
        }
        if ((dirtyFlagsLocal and 0xe00108L) != 0L) {

            TextViewBindingAdapter.setText(this.textView8, viewModelCapacity)
        }
        if ((dirtyFlagsLocal and 0xc00080L) != 0L) {

            TextViewBindingAdapter.setText(this.textView10, viewModelSsid)
        }
        if ((dirtyFlagsLocal and 0xc00001L) != 0L) {

            this.imageView.setImageDrawable(viewRootCDrawable)
            // The icon and clickability are set together, so the image can be tapped only while
            // connected.
            this.imageView.setClickable(viewModelConnectedGet)
        }

            // The included separator bindings are executed on every pass whatever the flags; each
            // checks its own pending state.
            executeBindingsOn(separatorLine1)
                executeBindingsOn(this.separatorLine5)
            executeBindingsOn(separatorLine2)
                executeBindingsOn(this.separatorDotted1)
            executeBindingsOn(separatorLine3)
                executeBindingsOn(this.separatorDotted2)
            executeBindingsOn(separatorLine4)
                executeBindingsOn(this.separatorDotted3)
            executeBindingsOn(separatorLine9)
            executeBindingsOn(separatorLine8)
                executeBindingsOn(this.separatorDotted4)
            executeBindingsOn(separatorLine6)
            executeBindingsOn(separatorLine7)
                executeBindingsOn(this.separatorDotted5)
    }

    /**
     * Assigns rather than ORs 0x800000. Every view mask contains that bit, so the next pass
     * rewrites all views and reads every observable again. The includes are invalidated too, and
     * requestRebind schedules the pass.
     */
    override fun invalidateAll() {

        synchronized(this) {
                dirtyFlags = 0x800000L
        }
            this.separatorLine1.invalidateAll()
            this.separatorLine5.invalidateAll()
            this.separatorLine2.invalidateAll()
            this.separatorDotted1.invalidateAll()
            this.separatorLine3.invalidateAll()
            this.separatorDotted2.invalidateAll()
            this.separatorLine4.invalidateAll()
            this.separatorDotted3.invalidateAll()
            this.separatorLine9.invalidateAll()
            this.separatorLine8.invalidateAll()
            this.separatorDotted4.invalidateAll()
            this.separatorLine6.invalidateAll()
            this.separatorLine7.invalidateAll()
            this.separatorDotted5.invalidateAll()
        requestRebind()
    }

    /**
     * The slot numbers decide which mapped view or include binding becomes which superclass field;
     * the argument order follows the superclass constructor.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
            super(bindingComponent, root,
                        bindings[3] as TextView?,
                        bindings[4] as TextView?,
                        bindings[5] as TextView?,
                        bindings[6] as TextView?,
                        bindings[16] as SeparatorDottedBinding?,
                        bindings[18] as SeparatorDottedBinding?,
                        bindings[20] as SeparatorDottedBinding?,
                        bindings[23] as SeparatorDottedBinding?,
                        bindings[26] as SeparatorDottedBinding?,
                        bindings[13] as SeparatorLineBinding?,
                        bindings[15] as SeparatorLineBinding?,
                        bindings[17] as SeparatorLineBinding?,
                        bindings[19] as SeparatorLineBinding?,
                        bindings[14] as SeparatorLineBinding?,
                        bindings[24] as SeparatorLineBinding?,
                        bindings[25] as SeparatorLineBinding?,
                        bindings[2] as TextView?,
                        bindings[9] as TextView?,
                        bindings[22] as SeparatorLineBinding?,
                        bindings[10] as TextView?,
                        bindings[7] as TextView?,
                        bindings[21] as SeparatorLineBinding?,
                        bindings[8] as TextView?,
                        bindings[12] as TextView?,
                        bindings[11] as ImageView?
                    )
 {

        // Clearing the tags once the views are captured leaves the views with null tags.
        this.textView1.setTag(null)
        this.textView2.setTag(null)

        // The root ScrollView (slot 0) and the ConstraintLayout holding the includes (slot 1) are
        // only cleared of tags and are not kept as fields.
        val scrollView = bindings[0] as ScrollView
        scrollView.tag = null
        val constraintLayout = bindings[1] as ConstraintLayout
        constraintLayout.tag = null
        this.textView3.setTag(null)
        this.textView4.setTag(null)
        // Links each included binding to this binding as its container.
        setContainedBinding(this.separatorDotted1)
            setContainedBinding(this.separatorDotted2)
            setContainedBinding(this.separatorDotted3)
            setContainedBinding(this.separatorDotted4)
            setContainedBinding(this.separatorDotted5)
            setContainedBinding(this.separatorLine1)
            setContainedBinding(this.separatorLine2)
            setContainedBinding(this.separatorLine3)
            setContainedBinding(this.separatorLine4)
            setContainedBinding(this.separatorLine5)
            setContainedBinding(this.separatorLine6)
            setContainedBinding(this.separatorLine7)
        this.textView5.setTag(null)
        this.textView6.setTag(null)
            setContainedBinding(this.separatorLine8)
        this.textView7.setTag(null)
        this.textView8.setTag(null)
            setContainedBinding(this.separatorLine9)
        this.textView9.setTag(null)
        this.textView10.setTag(null)
        this.imageView.setTag(null)

        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root)
        // listeners
        this.clickListener1 = OnClickListener(this, 1)
        this.clickListener2 = OnClickListener(this, 2)
        this.clickListener3 = OnClickListener(this, 3)
        invalidateAll()
    }

    /**
     * Reports pending work if any own dirty bit is set or any of the fourteen includes still has
     * pending bindings; the includes are checked outside the lock.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (this.separatorLine1.hasPendingBindings()) {
                return true
        }
        if (this.separatorLine5.hasPendingBindings()) {
                return true
        }
        if (this.separatorLine2.hasPendingBindings()) {
                return true
        }
        if (this.separatorDotted1.hasPendingBindings()) {
                return true
        }
        if (this.separatorLine3.hasPendingBindings()) {
                return true
        }
        if (this.separatorDotted2.hasPendingBindings()) {
                return true
        }
        if (this.separatorLine4.hasPendingBindings()) {
                return true
        }
        if (this.separatorDotted3.hasPendingBindings()) {
                return true
        }
        if (this.separatorLine9.hasPendingBindings()) {
                return true
        }
        if (this.separatorLine8.hasPendingBindings()) {
                return true
        }
        if (this.separatorDotted4.hasPendingBindings()) {
                return true
        }
        if (this.separatorLine6.hasPendingBindings()) {
                return true
        }
        if (this.separatorLine7.hasPendingBindings()) {
                return true
        }
        if (this.separatorDotted5.hasPendingBindings()) {
                return true
        }
        return false
    }

    /**
     * Local ids 0, 3, 5, 7, 8, 17 and 20 are the observables registered in executeBindings; the
     * other ids 1 to 19 go to the separator handlers. An unknown id returns false, so no rebind
     * follows.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
        0 -> {
                return onChangeViewModelConnected(`object` as ObservableBoolean?, fieldId)
            }
        1 -> {
                return onChangeSeparatorLine1(`object` as SeparatorLineBinding?, fieldId)
            }
        2 -> {
                return onChangeSeparatorDotted2(`object` as SeparatorDottedBinding?, fieldId)
            }
        3 -> {
                return onChangeViewModelDiagnosticData(`object` as ObservableField<*>?, fieldId)
            }
        4 -> {
                return onChangeSeparatorLine4(`object` as SeparatorLineBinding?, fieldId)
            }
        5 -> {
                return onChangeViewModelDti4Model(`object` as ObservableField<*>?, fieldId)
            }
        6 -> {
                return onChangeSeparatorDotted6(`object` as SeparatorDottedBinding?, fieldId)
            }
        7 -> {
                return onChangeViewModelSsid(`object` as ObservableField<*>?, fieldId)
            }
        8 -> {
                return onChangeViewModelCapacity(`object` as ObservableField<*>?, fieldId)
            }
        9 -> {
                return onChangeSeparatorLine9(`object` as SeparatorLineBinding?, fieldId)
            }
        10 -> {
                return onChangeSeparatorLine10(`object` as SeparatorLineBinding?, fieldId)
            }
        11 -> {
                return onChangeSeparatorLine11(`object` as SeparatorLineBinding?, fieldId)
            }
        12 -> {
                return onChangeSeparatorLine12(`object` as SeparatorLineBinding?, fieldId)
            }
        13 -> {
                return onChangeSeparatorLine13(`object` as SeparatorLineBinding?, fieldId)
            }
        14 -> {
                return onChangeSeparatorDotted14(`object` as SeparatorDottedBinding?, fieldId)
            }
        15 -> {
                return onChangeSeparatorLine15(`object` as SeparatorLineBinding?, fieldId)
            }
        16 -> {
                return onChangeSeparatorDotted16(`object` as SeparatorDottedBinding?, fieldId)
            }
        17 -> {
                return onChangeViewModelAvailable(`object` as ObservableField<*>?, fieldId)
            }
        18 -> {
                return onChangeSeparatorLine18(`object` as SeparatorLineBinding?, fieldId)
            }
        19 -> {
                return onChangeSeparatorDotted19(`object` as SeparatorDottedBinding?, fieldId)
            }
        20 -> {
                return onChangeViewModelFocalLength(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Each handler ORs in the bit 1 shl its local id, here 0x1, only when fieldId is BR._all.
     * Returning true tells the data binding runtime to schedule a rebind; any other field id
     * returns false and changes nothing.
     */
    private fun onChangeViewModelConnected(viewModelConnected: ObservableBoolean?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            else -> false
        }
    }

    /**
     * The separator handlers follow the same pattern with their own bits; they mark this binding
     * dirty when the include reports a whole-object change.
     */
    private fun onChangeSeparatorLine1(separatorLine1: SeparatorLineBinding?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            else -> false
        }
    }

    private fun onChangeSeparatorDotted2(separatorDotted2: SeparatorDottedBinding?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            else -> false
        }
    }

    /**
     * Bit 0x8 is in 0xc00008, 0xe20008 and 0xe00108, so a new diagnostic value refreshes the
     * duration text, the three visibilities, availability and capacity.
     */
    private fun onChangeViewModelDiagnosticData(viewModelDiagnosticData: ObservableField<*>?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            else -> false
        }
    }

    private fun onChangeSeparatorLine4(separatorLine4: SeparatorLineBinding?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            else -> false
        }
    }

    private fun onChangeViewModelDti4Model(viewModelDti4Model: ObservableField<*>?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            else -> false
        }
    }

    private fun onChangeSeparatorDotted6(separatorDotted6: SeparatorDottedBinding?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            else -> false
        }
    }

    private fun onChangeViewModelSsid(viewModelSsid: ObservableField<*>?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            else -> false
        }
    }

    /**
     * Bit 0x100 is in 0xe00108 and 0xe20108, so a capacity change re-reads the diagnostic data and
     * rewrites textView8.
     */
    private fun onChangeViewModelCapacity(viewModelCapacity: ObservableField<*>?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
            else -> false
        }
    }

    private fun onChangeSeparatorLine9(separatorLine9: SeparatorLineBinding?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x200L
                }
                return true
            }
            else -> false
        }
    }

    private fun onChangeSeparatorLine10(separatorLine10: SeparatorLineBinding?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x400L
                }
                return true
            }
            else -> false
        }
    }

    private fun onChangeSeparatorLine11(separatorLine11: SeparatorLineBinding?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x800L
                }
                return true
            }
            else -> false
        }
    }

    private fun onChangeSeparatorLine12(separatorLine12: SeparatorLineBinding?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x1000L
                }
                return true
            }
            else -> false
        }
    }

    private fun onChangeSeparatorLine13(separatorLine13: SeparatorLineBinding?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x2000L
                }
                return true
            }
            else -> false
        }
    }

    private fun onChangeSeparatorDotted14(separatorDotted14: SeparatorDottedBinding?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x4000L
                }
                return true
            }
            else -> false
        }
    }

    private fun onChangeSeparatorLine15(separatorLine15: SeparatorLineBinding?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x8000L
                }
                return true
            }
            else -> false
        }
    }

    private fun onChangeSeparatorDotted16(separatorDotted16: SeparatorDottedBinding?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x10000L
                }
                return true
            }
            else -> false
        }
    }

    /**
     * Bit 0x20000 is in 0xe20008 and 0xe20108, so an availability change rewrites only textView6,
     * after the error state is checked again.
     */
    private fun onChangeViewModelAvailable(viewModelAvailable: ObservableField<*>?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x20000L
                }
                return true
            }
            else -> false
        }
    }

    private fun onChangeSeparatorLine18(separatorLine18: SeparatorLineBinding?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x40000L
                }
                return true
            }
            else -> false
        }
    }

    private fun onChangeSeparatorDotted19(separatorDotted19: SeparatorDottedBinding?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x80000L
                }
                return true
            }
            else -> false
        }
    }

    /**
     * Bit 0x100000 is only in 0xd00000, so a focal length change rewrites only textView1.
     */
    private fun onChangeViewModelFocalLength(viewModelFocalLength: ObservableField<*>?, fieldId: Int): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x100000L
                }
                return true
            }
            else -> false
        }
    }


    /**
     * The ids 32 and 153 are the same numbers the two setters pass to notifyPropertyChanged. Any
     * other id returns false and leaves this binding unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
                32 -> {
                    this.setErrorHandler(variable as DataScreenErrorHandler<*>?)
                }
                153 -> {
                    this.setViewModel(variable as CPDataDti4ViewModel?)
                }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * The handler bit 0x200000 is in 0xe20108, 0xe20008 and 0xe00108 only, so a new handler
     * refreshes just the availability and capacity texts that may show its message.
     */
    override fun setErrorHandler(errorHandler: DataScreenErrorHandler<*>?) {
        this.mErrorHandler = errorHandler
        synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x200000L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    /**
     * The view model bit 0x400000 is in every view mask, so a new view model, or null, rereads and
     * rewrites every bound view and moves each observable registration to the new instance.
     */
    override fun setViewModel(viewModel: CPDataDti4ViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x400000L
        }
        notifyPropertyChanged(153)
        super.requestRebind()
    }

    @Suppress("LocalVariableName")
    override fun onCallbackClick(sourceId: Int) {
        var viewModelLocal: CPDataDti4ViewModel? = this.mViewModel

        when(sourceId) {
            1 -> {
                if (viewModelLocal != null) {
            viewModelLocal.fetchData()
                }
                return
            }
            2 -> {
                if (viewModelLocal != null) {

                    viewModelLocal.fetchData()
                }
                return
            }
            3 -> {
                if (viewModelLocal != null) {

                    viewModelLocal.fetchData()
                }
                return
            }
        }
    }


}
