/*
 * Binds a device-data screen's view model and error handler to text views, two progress bars, an
 * image and thirteen included separator bindings. Setters and observable callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock, then reads and re-registers every dirty observable from the view model. It derives
 * loading, retry and error states and writes only the views whose bits are set. Included
 * separators are invalidated, polled and executed alongside this binding, and the two retry views
 * send clicks through onCallbackClick to the view model's fetchData.
 */
package de.melledor.spo.hunting.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.binding.formatDuration
import de.melledor.spo.hunting.connectivity.exceptions.NoCacheDataException
import de.melledor.spo.hunting.connectivity.interfaces.DataScreenErrorHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.data.CPDataTokioViewModel
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.domain.models.connectivity.tokio.TokioFullDiagnosticDataModel
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.shared.wrappers.Resource

/**
 * The superclass receives its views by position in os, the array filled by mapBindings. os[0] is
 * the root ScrollView, os[1] its ConstraintLayout, and slots 14 to 26 hold the included separator
 * bindings, so every index here must agree with the tables in the companion object.
 */
class FragmentConnectedProductsTokioDataBindingImpl private constructor(
  component: DataBindingComponent?,
  view: View,
  os: Array<Any>) : FragmentConnectedProductsTokioDataBinding(component, view,
        os[3] as TextView, os[4] as TextView, os[8] as TextView, os[10] as TextView,
        os[16] as SeparatorDottedBinding, os[18] as SeparatorDottedBinding, os[21] as SeparatorDottedBinding,
        os[26] as SeparatorDottedBinding, os[23] as SeparatorDottedBinding,
        os[14] as SeparatorLineBinding, os[17] as SeparatorLineBinding, os[22] as SeparatorLineBinding,
        os[15] as SeparatorLineBinding, os[24] as SeparatorLineBinding, os[25] as SeparatorLineBinding,
        os[2] as TextView, os[5] as TextView, os[20] as SeparatorLineBinding,
        os[7] as TextView, os[19] as SeparatorLineBinding,
        os[12] as TextView, os[11] as ImageView, os[13] as TextView
), OnClickListener.Listener {

    /**
     * One bit per change source: 0x1, 0x2, 0x8, 0x200, 0x400, 0x8000, 0x10000 and 0x100000 mark
     * the view model's observables. 0x200000 marks the error handler, 0x400000 the view model and
     * 0x800000 a full refresh. It starts at -1, so every bit is set until init calls
     * invalidateAll, and it is only read or written inside synchronized(this).
     */
    var mDirtyFlags : Long = -1L

    /**
     * Progress bar taken from os[6]; it shares loadingVisibility with mboundView11, so both appear
     * and hide together.
     */
    val mboundView01 : ProgressBar

    /**
     * Progress bar taken from os[9], driven by the same loadingVisibility value as mboundView01.
     */
    val mboundView11 : ProgressBar

    /**
     * Click listeners built in init with source ids 2 and 1; onCallbackClick receives that id, and
     * both ids lead to the same fetchData call.
     */
    val mCallback19 : OnClickListener
    val mCallback20 : OnClickListener

    /**
     * Maps the inflated tree into 44 slots: 0 to 26 are bound or included views and 27 to 43 come
     * from sViewsWithIds. The filled array is then handed to the primary constructor.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view,
    ViewDataBinding.mapBindings(bindingComponent, view, 44, sIncludes, sViewsWithIds))

    /**
     * Clears the tags of the bound views once mapBindings has located them.
     */
    init {
        this.firstLabel.setTag(null)
        this.secondLabel.setTag(null)
        (os[0] as ScrollView).setTag(null)
        (os[1] as ConstraintLayout).setTag(null)
        this.mboundView01 = (os[6] as ProgressBar).apply {
           setTag(null)
        }
        this.mboundView11 = (os[9] as ProgressBar).apply {
           setTag(null)
        }
        this.thirdLabel.setTag(null)
        this.fourthLabel.setTag(null)
        // Registers each included separator binding as contained in this one, so it rebinds
        // through this binding.
        setContainedBinding(this.separatorDottedFirst)
        setContainedBinding(this.separatorDottedSecond)
        setContainedBinding(this.separatorDottedThird)
        setContainedBinding(this.separatorDottedFourth)
        setContainedBinding(this.separatorDottedFifth)
        setContainedBinding(this.separatorLineFirst)
        setContainedBinding(this.separatorLineSecond)
        setContainedBinding(this.separatorLineThird)
        setContainedBinding(this.separatorLineFourth)
        setContainedBinding(this.separatorLineFifth)
        setContainedBinding(this.separatorLineSixth)
        this.textViewSeventh.setTag(null)
        this.textViewEighth.setTag(null)
        setContainedBinding(this.separatorLineSeventh)
        this.textViewNinth.setTag(null)
        setContainedBinding(this.separatorLineEighth)
        this.textViewTenth.setTag(null)
        this.imageView.setTag(null)
        this.textViewEleventh.setTag(null)
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // the view later.
        view.setTag(R.id.dataBinding, this)
        // The second argument is the sourceId seen in onCallbackClick; mCallback19 ends up on
        // fourthLabel and mCallback20 on textViewNinth.
        this.mCallback19 = OnClickListener(this, 2)
        this.mCallback20 = OnClickListener(this, 1)
        // Called last, after every field and callback is assigned, because it schedules the first
        // executeBindings, which reads them.
        invalidateAll()
    }

    /**
     * Forces a complete rebind of this binding and every included separator, then schedules
     * executeBindings.
     */
    override fun invalidateAll() {
      // Assignment, not OR: pending bits are replaced by 0x800000, which lies in every
      // view-writing mask. The next pass therefore writes each view and attaches the click
      // listeners.
      synchronized(this) { mDirtyFlags =  0x800000L }
      this.separatorLineFirst.invalidateAll()
      this.separatorLineFourth.invalidateAll()
      this.separatorDottedFirst.invalidateAll()
      this.separatorLineSecond.invalidateAll()
      this.separatorDottedSecond.invalidateAll()
      this.separatorLineEighth.invalidateAll()
      this.separatorLineSeventh.invalidateAll()
      this.separatorDottedThird.invalidateAll()
      this.separatorLineThird.invalidateAll()
      this.separatorDottedFifth.invalidateAll()
      this.separatorLineFifth.invalidateAll()
      this.separatorLineSixth.invalidateAll()
      this.separatorDottedFourth.invalidateAll()
      requestRebind()
    }

    /**
     * Reports pending work when this binding has any dirty bit or any included separator reports
     * it. The checks stop at the first true, so later separators are not asked.
     */
    override fun hasPendingBindings(): Boolean {
      // The own flags are checked under the same lock the setters use.
      synchronized(this) {
          if (mDirtyFlags != 0L) {
              return true
          }
      }
      if (this.separatorLineFirst.hasPendingBindings()) {
          return true
      }
      if (this.separatorLineFourth.hasPendingBindings()) {
          return true
      }
      if (this.separatorDottedFirst.hasPendingBindings()) {
          return true
      }
      if (this.separatorLineSecond.hasPendingBindings()) {
          return true
      }
      if (this.separatorDottedSecond.hasPendingBindings()) {
          return true
      }
      if (this.separatorLineEighth.hasPendingBindings()) {
          return true
      }
      if (this.separatorLineSeventh.hasPendingBindings()) {
          return true
      }
      if (this.separatorDottedThird.hasPendingBindings()) {
          return true
      }
      if (this.separatorLineThird.hasPendingBindings()) {
          return true
      }
      if (this.separatorDottedFifth.hasPendingBindings()) {
          return true
      }
      if (this.separatorLineFifth.hasPendingBindings()) {
          return true
      }
      if (this.separatorLineSixth.hasPendingBindings()) {
          return true
      }
      if (this.separatorDottedFourth.hasPendingBindings()) {
          return true
      }
      return false
    }

    /**
     * Sends a change from a registered observable to the handler for its local id. The ids
     * registered here match the first argument of updateRegistration in executeBindings: 0
     * serialNumber, 1 isConnected, 3 diagnosticData, 9 ssid, 10 maskedPassword, 15 storageInfo, 16
     * firmwareVersion, 20 focalLength. True means a dirty bit was set; unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // Only id 0 passes the observable itself; its handler ignores it and just sets bit
                // 0x1.
                return observable0Changed(variable as ObservableField<String>, fieldId)
            }
            1 -> {
                return observable1Changed(fieldId)
            }
            2 -> {
                return lineSeparator2Changed(fieldId)
            }
            3 -> {
                return observable3Changed(fieldId)
            }
            4 -> {
                return lineSeparator4Changed(fieldId)
            }
            5 -> {
                return lineSeparator5Changed(fieldId)
            }
            6 -> {
                return lineSeparator6Changed(fieldId)
            }
            7 -> {
                return lineSeparator7Changed(fieldId)
            }
            8 -> {
                return lineSeparator8Changed(fieldId)
            }
            9 -> {
                return observable9Changed(fieldId)
            }
            10 -> {
                return observable10Changed(fieldId)
            }
            11 -> {
                return lineSeparator11Changed(fieldId)
            }
            12 -> {
                return dottedSeparator12Changed(fieldId)
            }
            13 -> {
                return dottedSeparator13Changed(fieldId)
            }
            14 -> {
                return lineSeparator14Changed(fieldId)
            }
            15 -> {
                return observable15Changed(fieldId)
            }
            16 -> {
                return observable16Changed(fieldId)
            }
            17 -> {
                return dottedSeparator17Changed(fieldId)
            }
            18 -> {
                return dottedSeparator18Changed(fieldId)
            }
            19 -> {
                return dottedSeparator19Changed(fieldId)
            }
            20 -> {
                return observable20Changed(fieldId)
            }
            else -> return false
        }
    }

    /**
     * Applies pending changes in one pass. It snapshots the flags, resolves each dirty observable,
     * and derives decision bits above 0x800000 that live only in the local dirtyFlags. It then
     * computes visibilities and texts, writes the affected views and finally runs each included
     * separator's bindings.
     */
    override fun executeBindings() {
        var dirtyFlags : Long = 0L
        // Snapshot and clear under the lock; a change arriving while views are written sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        // Read once, so the whole pass uses the same handler and view model even if a setter runs
        // meanwhile.
        val errorHandlerAny = this.mErrorHandler
        val viewModelAny = this.mViewModel

        var observable0ValueString: String? = null
        var connectedValue = false
        var connectedDrawable : Drawable? = null
        var dataModelObservable : ObservableField<out Resource<*>>? = null
        var dataModelValue: Resource<*>? = null
        var dataModelErrorValue = false
        var observable9ValueString: String? = null
        var observable10ValueString: String? = null
        var observable16ValueString: String? = null
        var observable20ValueString: String? = null

        // 0xf1860b is the union of every source bit read below:
        // 0x800000|0x400000|0x200000|0x100000|0x10000|0x8000|0x400|0x200|0x8|0x2|0x1. When none is
        // set, this block reads no observable.
        if ((dirtyFlags and 0xf1860bL) != 0L) {

            // 0xc00001 means full refresh, new view model or serialNumber changed.
            // updateRegistration points id 0 at the current observable, and a null view model
            // yields a null text.
            if ((dirtyFlags and 0xc00001L) != 0L) {
                val observable0 = viewModelAny?.serialNumber
                updateRegistration(0, observable0)
                observable0ValueString = observable0?.get()
            }
            // 0xc0000a adds the diagnosticData bit 0x8 to the isConnected bit 0x2, because the
            // loading and retry visibilities depend on both. A null view model or field reads as
            // not connected.
            if ((dirtyFlags and 0xc0000aL) != 0L) {
                val connected = viewModelAny?.isConnected
                updateRegistration(1, connected)
                connectedValue = connected?.get() ?: false
                // Records the image branch: 0x80000000 when connected, 0x40000000 otherwise.
                if ((dirtyFlags and 0xc00002L) != 0L) {
                    dirtyFlags = if (connectedValue) {
                        dirtyFlags or 0x80000000L
                    } else {
                        dirtyFlags or 0x40000000L
                    }
                }
                // When connected, 0x200000000 and 0x800000000 ask the later block to test
                // diagnosticData for Error and Loading. Otherwise 0x100000000 and 0x400000000 are
                // set, and the later block is skipped, because 0xa00000000 tests only the
                // connected pair.
                if ((dirtyFlags and 0xc0000aL) != 0L) {
                    if (connectedValue) {
                        dirtyFlags = dirtyFlags or 0x200000000L
                        dirtyFlags = dirtyFlags or 0x800000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100000000L
                        dirtyFlags = dirtyFlags or 0x400000000L
                    }
                }
                if ((dirtyFlags and 0xc00002L) != 0L) {
                    // The drawable resource is picked by connectedValue and loaded from the image
                    // view's context each time this branch runs.
                    connectedDrawable = AppCompatResources.getDrawable(imageView.context,
                        if (connectedValue) 2131232108 else 2131232109)
                }
            }
            // 0xe08008 covers full refresh, view model, error handler, storageInfo and
            // diagnosticData, which is everything the text of textViewEighth depends on.
            val dataModelDirtyFlags = dirtyFlags and 0xe08008L
            if (dataModelDirtyFlags != 0L) {
                dataModelObservable = viewModelAny?.diagnosticData
                updateRegistration(3, dataModelObservable)
                dataModelValue = dataModelObservable?.get()
                // The error state is computed here whether or not the device is connected.
                // textViewEighth can therefore switch to the error message while the retry views
                // stay hidden.
                dataModelErrorValue = dataModelValue is Resource.Error
                if (dataModelDirtyFlags != 0L) {
                    // 0x20000000 requests the handler's error message and 0x10000000 the
                    // storageInfo text; exactly one of them is set here.
                    dirtyFlags = if (dataModelErrorValue) {
                        dirtyFlags or 0x20000000L
                    } else {
                        dirtyFlags or 0x10000000L
                    }
                }
            }
            if ((dirtyFlags and 0xc00200L) != 0L) {
                val observable9 = viewModelAny?.ssid
                updateRegistration(9, observable9)
                observable9ValueString = observable9?.get()
            }
            if ((dirtyFlags and 0xc00400L) != 0L) {
                val observable10 = viewModelAny?.maskedPassword
                updateRegistration(10, observable10)
                observable10ValueString = observable10?.get()
            }
            if ((dirtyFlags and 0xc10000L) != 0L) {
                val observable16 = viewModelAny?.firmwareVersion
                updateRegistration(16, observable16)
                observable16ValueString = observable16?.get()
            }
            if ((dirtyFlags and 0xd00000L) != 0L) {
                val observable20 = viewModelAny?.focalLength
                updateRegistration(20, observable20)
                observable20ValueString = observable20?.get()
            }
        }

        var dataModelLoadingValue = false
        // Runs only for a connected device. It fetches diagnosticData again when the first block
        // skipped it, for example when only isConnected changed, since bit 0x2 is not in 0xe08008.
        if ((dirtyFlags and 0xa00000000L) != 0L) {
            if (viewModelAny != null) {
                dataModelObservable = viewModelAny.diagnosticData
            }
            updateRegistration(3, dataModelObservable)
            if (dataModelObservable != null) {
                dataModelValue = dataModelObservable.get()
            }
            // Loading is evaluated only for a connected device; otherwise it stays false.
            if ((dirtyFlags and 0x800000000L) != 0L) {
                dataModelLoadingValue = dataModelValue is Resource.Loading
            }
            if ((dirtyFlags and 0x200000000L) != 0L) {
                dataModelErrorValue = dataModelValue is Resource.Error
                // Re-derives the error branch bit for the text of textViewEighth, but only when
                // that text is dirty anyway.
                if ((dirtyFlags and 0xe08008L) != 0L) {
                    dirtyFlags = if (dataModelErrorValue) {
                        dirtyFlags or 0x20000000L
                    } else {
                        dirtyFlags or 0x10000000L
                    }
                }
            }
        }

        // These defaults are never written to views: the visibility writes use the same mask as
        // the block that overwrites them.
        var loadingVisibility = 0
        var retryVisibility = 0
        val connectedDirtyFlags = dirtyFlags and 0xc0000aL
        if (connectedDirtyFlags != 0L) {
            // the retry views only show for a connected device whose data failed to load
            val showRetry = if (connectedValue) dataModelErrorValue else false
            if (!connectedValue) {
                dataModelLoadingValue = false
            }
            if (connectedDirtyFlags != 0L) {
                dirtyFlags = if (showRetry) {
                    dirtyFlags or 0x8000000L
                } else {
                    dirtyFlags or 0x4000000L
                }
            }
            if ((dirtyFlags and 0xc0000aL) != 0L) {
                dirtyFlags = if (dataModelLoadingValue) {
                    dirtyFlags or 0x2000000L
                } else {
                    dirtyFlags or 0x1000000L
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. Connected with an Error value gives retry
            // views 0 and progress bars 8. Connected with Loading gives the reverse, and a
            // disconnected device gets 8 for all four.
            loadingVisibility = 8
            retryVisibility = if (showRetry) 0 else 8
            if (dataModelLoadingValue) {
                loadingVisibility = 0
            }
        }

        var errorMessage: String? = null
        // The message comes from the handler only on the error branch; with no handler set,
        // errorMessage stays null and textViewEighth is cleared.
        if ((dirtyFlags and 0x20000000L) != 0L && errorHandlerAny != null) {
            errorMessage = errorHandlerAny.getErrorMessage()
        }

        var observable15ValueString: String? = null
        // storageInfo is read and registered only on the non-error branch.
        if ((dirtyFlags and 0x10000000L) != 0L) {
            val observable15 = viewModelAny?.storageInfo
            updateRegistration(15, observable15)
            observable15ValueString = observable15?.get()
        }
        val dataModelTextDirtyFlags = dirtyFlags and 0xe08008L
        // The error message replaces the storage text only when an error was found; the else
        // branch runs only when the text is not written at all.
        if (dataModelTextDirtyFlags != 0L) {
            if (dataModelErrorValue) {
                observable15ValueString = errorMessage
            }
        } else {
            observable15ValueString = null
        }

        // focalLength goes to firstLabel and firmwareVersion to secondLabel. Each is written only
        // when its own bit, the view model bit or full refresh is set.
        if ((dirtyFlags and 0xd00000L) != 0L) {
            TextViewBindingAdapter.setText(this.firstLabel, observable20ValueString)
        }
        if ((dirtyFlags and 0xc10000L) != 0L) {
            TextViewBindingAdapter.setText(this.secondLabel, observable16ValueString)
        }
        // fourthLabel and textViewNinth are the retry views and share retryVisibility; both
        // progress bars share loadingVisibility.
        if ((dirtyFlags and 0xc0000aL) != 0L) {
            this.mboundView01.setVisibility(loadingVisibility)
            this.mboundView11.setVisibility(loadingVisibility)
            this.fourthLabel.setVisibility(retryVisibility)
            this.textViewNinth.setVisibility(retryVisibility)
        }
        // 0xc00008 is full refresh, view model or diagnosticData; the error handler bit does not
        // reach this text.
        if ((dirtyFlags and 0xc00008L) != 0L) {
            val view = this.thirdLabel
            val operatingHours = dataModelValue
            // Any other value clears the text. That includes a null data model value, which is
            // what a missing view model or dataModel field gives.
            val operatingHoursText: String? = when (operatingHours) {
                is Resource.Error -> {
                    // The message is chosen from the Error's throwable on every bind, so a rebind
                    // of the same value shows the same string.
                    val error = operatingHours.error
                    // Marks the Error as handled each time this text is bound.
                    operatingHours.handled = true
                    // A NoCacheDataException selects one string resource; any other throwable,
                    // including null, selects the other.
                    if (error is NoCacheDataException) {
                        view.context.getString(2132018893)
                    } else {
                        view.context.getString(2132018892)
                    }
                }
                is Resource.Success -> {
                    // A null data object or null operatingMinutes passes null to formatDuration.
                    val model = operatingHours.data as TokioFullDiagnosticDataModel?
                    formatDuration(view.context, model?.operatingMinutes?.toLong())
                }
                is Resource.Loading -> ""
                else -> null
            }
            // Loading gives an empty string, while a null data model value gives null.
            view.setText(operatingHoursText)
        }
        // Only a full refresh attaches the listeners. They read mViewModel at click time, so a
        // later view model change needs no new listener.
        if ((dirtyFlags and 0x800000L) != 0L) {
            fourthLabel.setOnClickListener(mCallback19)
            textViewNinth.setOnClickListener(mCallback20)
        }
        // serialNumber goes to textViewSeventh, the storage or error text to textViewEighth, ssid
        // to textViewTenth and maskedPassword to textViewEleventh.
        if ((dirtyFlags and 0xc00001L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewSeventh, observable0ValueString)
        }
        if (dataModelTextDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.textViewEighth, observable15ValueString)
        }
        if ((dirtyFlags and 0xc00200L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewTenth, observable9ValueString)
        }
        if ((dirtyFlags and 0xc00002L) != 0L) {
            // The image is clickable only while connected and shows the drawable picked above.
            this.imageView.setClickable(connectedValue)
            this.imageView.setImageDrawable(connectedDrawable)
        }
        if ((dirtyFlags and 0xc00400L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewEleventh, observable10ValueString)
        }

        // Included separators run after this binding's own views, in the same order used by
        // invalidateAll and hasPendingBindings.
        ViewDataBinding.executeBindingsOn(this.separatorLineFirst)
        ViewDataBinding.executeBindingsOn(this.separatorLineFourth)
        ViewDataBinding.executeBindingsOn(this.separatorDottedFirst)
        ViewDataBinding.executeBindingsOn(this.separatorLineSecond)
        ViewDataBinding.executeBindingsOn(this.separatorDottedSecond)
        ViewDataBinding.executeBindingsOn(this.separatorLineEighth)
        ViewDataBinding.executeBindingsOn(this.separatorLineSeventh)
        ViewDataBinding.executeBindingsOn(this.separatorDottedThird)
        ViewDataBinding.executeBindingsOn(this.separatorLineThird)
        ViewDataBinding.executeBindingsOn(this.separatorDottedFifth)
        ViewDataBinding.executeBindingsOn(this.separatorLineFifth)
        ViewDataBinding.executeBindingsOn(this.separatorLineSixth)
        ViewDataBinding.executeBindingsOn(this.separatorDottedFourth)
    }

    /**
     * Handlers of this shape set one dirty bit when fieldId is 0 and return true so a rebind
     * follows; any other fieldId is ignored. This one sets 0x20000.
     */
    fun dottedSeparator17Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x20000L
            }
            return true
        }
        return false
    }

    fun dottedSeparator18Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x40000L
            }
            return true
        }
        return false
    }

    fun dottedSeparator19Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x80000L
            }
            return true
        }
        return false
    }

    fun lineSeparator11Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    fun lineSeparator14Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    fun lineSeparator2Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun lineSeparator7Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    fun lineSeparator8Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    fun lineSeparator6Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    fun lineSeparator4Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun lineSeparator5Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    fun dottedSeparator13Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    fun dottedSeparator12Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x8000, which lies only in 0xe08008 and the outer read mask, so a storageInfo change
     * rewrites textViewEighth.
     */
    fun observable15Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }

    /**
     * 0x200 rewrites textViewTenth through mask 0xc00200.
     */
    fun observable9Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    /**
     * 0x400 rewrites textViewEleventh through mask 0xc00400.
     */
    fun observable10Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * 0x8 is in 0xc0000a, 0xe08008 and 0xc00008. One diagnosticData change therefore refreshes the
     * progress bars, retry views, storage or error text and thirdLabel.
     */
    fun observable3Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * 0x10000 rewrites secondLabel through mask 0xc10000.
     */
    fun observable16Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x10000L
            }
            return true
        }
        return false
    }

    /**
     * 0x2 is in 0xc0000a and 0xc00002, so a connection change updates the visibilities and the
     * image.
     */
    fun observable1Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * 0x100000 rewrites firstLabel through mask 0xd00000.
     */
    fun observable20Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x100000L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x1 for serialNumber; the passed observable is not read.
     */
    fun observable0Changed(localObservable0: ObservableField<String>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags = this@FragmentConnectedProductsTokioDataBindingImpl.mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    /**
     * Accepts only variable ids 32 and 153 and returns false for any other, so a caller can tell
     * the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            32 -> {
                setErrorHandler(variable as DataScreenErrorHandler<*>?)
            }
            153 -> {
                setViewModel(variable as CPDataTokioViewModel?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the handler and sets bit 0x200000, which is only in 0xe08008 and the outer read mask.
     * Only the storage or error text is recomputed.
     */
    override fun setErrorHandler(ErrorHandler: DataScreenErrorHandler<*>?)  {
        this.mErrorHandler = ErrorHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200000L
        }
        // Notifies property listeners with the same id setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(32)
        requestRebind()
    }
    /**
     * Bit 0x400000 is in every view-writing mask except 0x800000. A new view model refreshes all
     * views and re-registers all its observables, but the click listeners stay as they are.
     */
    override fun setViewModel(ViewModel: CPDataTokioViewModel?)  {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400000L
        }
        notifyPropertyChanged(153)
        requestRebind()
    }

    /**
     * sourceId is the second argument given to OnClickListener in init. Both retry views trigger
     * fetchData, and a click with no view model does nothing.
     */
    override fun onCallbackClick(sourceId: Int)  {
        when(sourceId) {
            1 -> {
                val viewModel = this.mViewModel
                val viewModelJavaLangObjectNull = viewModel != null
                if(viewModelJavaLangObjectNull) {
                    if(viewModel != null) {
                        viewModel.fetchData()
                    }
                }
            }
            2 -> {
                val viewModel = this.mViewModel
                val viewModelJavaLangObjectNull = viewModel != null
                if(viewModelJavaLangObjectNull) {
                    if(viewModel != null) {
                        viewModel.fetchData()
                    }
                }
            }
        }
    }
    /**
     * Layout tables shared by all instances and read by mapBindings in the secondary constructor.
     */
    companion object {
        private val sIncludes : ViewDataBinding.IncludedLayouts?
        val sViewsWithIds : SparseIntArray?
        init {
            // Declares 13 included layouts inside the view at slot 1. The three arrays are
            // parallel: entry n gives the layout name, slot 14+n and the layout resource. Changing
            // one array without the others misplaces a separator binding.
            sIncludes = ViewDataBinding.IncludedLayouts(44).apply {
                setIncludes(1,
                arrayOf("separator_line", "separator_line", "separator_dotted", "separator_line", "separator_dotted", "separator_line", "separator_line", "separator_dotted", "separator_line", "separator_dotted", "separator_line", "separator_line", "separator_dotted"),
                intArrayOf(14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26),
                intArrayOf(R.layout.separator_line, R.layout.separator_line, R.layout.separator_dotted, R.layout.separator_line, R.layout.separator_dotted, R.layout.separator_line, R.layout.separator_line, R.layout.separator_dotted, R.layout.separator_line, R.layout.separator_dotted, R.layout.separator_line, R.layout.separator_line, R.layout.separator_dotted))
            }
            // Views that have ids but no bound expressions, placed in slots 27 to 43, so the
            // highest slot fits the 44 given to IncludedLayouts and mapBindings.
            sViewsWithIds  = SparseIntArray().apply {
                put(R.id.firmware_description, 27)
                put(R.id.serialNumber, 28)
                put(R.id.bluetooth, 29)
                put(R.id.ssid, 30)
                put(R.id.timesUsed, 31)
                put(R.id.bluetooth_image, 32)
                put(R.id.ssid_password, 33)
                put(R.id.ssid_image, 34)
                put(R.id.updateBody, 35)
                put(R.id.firmware_image_group, 36)
                put(R.id.firmware_image, 37)
                put(R.id.distanceAboveSeaLevel_image, 38)
                put(R.id.media_card, 39)
                put(R.id.batteryStatus_imageView, 40)
                put(R.id.updateIcon, 41)
                put(R.id.firmware_image_pressed_overlay, 42)
                put(R.id.bluetooth_image_pressed_overlay, 43)
            }
        }
    }
}
