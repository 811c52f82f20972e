/*
 * Binds a four-button remote control screen in which each button asks the view model's product
 * service to emulate a device button. The view model arrives through setVariable or setViewModel,
 * but executeBindings attaches the click callbacks only after invalidateAll. onCallbackClick reads
 * mViewModel when a click happens, so a later model change needs no rebind. Each click starts an
 * emulateButton request on an IO thread, delivers it on the main thread and files the subscription
 * under the view model's disposables. No observables are registered, so onFieldChange never marks
 * anything.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.remotecontrol.CPTokioRemoteControlViewModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.shared.api.tokio.CPTokioCommand
import de.melledor.spo.hunting.shared.extensions.subscribeToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Slots 1 to 4 are the buttons, slot 7 is an image view that reaches the array through
 * sViewsWithIds, and slot 0 is the root layout.
 */
class FragmentConnectedProductsTokioRemoteControlBindingImpl private constructor(
        paramDataBindingComponent: DataBindingComponent?, paramView: View, binding: Array<Any?>
) : FragmentConnectedProductsTokioRemoteControlBinding(
        paramDataBindingComponent,
        paramView,
        binding[2] as ImageButton?,
        binding[4] as ImageButton?,
        binding[1] as ImageButton?,
        binding[3] as ImageButton?,
        binding[7] as ImageView?
), OnClickListener.Listener  {

    /**
     * Bit 1 marks a new view model and bit 2 a full rebind. The initial all-ones value is replaced
     * by 2 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Callbacks keyed 1 to 4 for onCallbackClick. They are created in init before invalidateAll
     * schedules the pass that attaches them.
     */
    val mCallback2: OnClickListener?
    val mCallback3: OnClickListener?
    val mCallback1: OnClickListener?
    val mCallback4: OnClickListener?

    constructor(paramView: View, paramDataBindingComponent: DataBindingComponent?) : this(
            paramDataBindingComponent,
            paramView,
            ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 16, null, sViewsWithIds)
    )

    init {
        (binding[0] as ConstraintLayout).setTag(null)
        imageButtonOne.setTag(null)
        imageButtonTwo.setTag(null)
        imageButtonThree.setTag(null)
        imageButtonFour.setTag(null)
        paramView.setTag(2131427809, this)
        mCallback2 = OnClickListener(this, 2)
        mCallback3 = OnClickListener(this, 3)
        mCallback1 = OnClickListener(this, 1)
        mCallback4 = OnClickListener(this, 4)
        invalidateAll()
    }

    /**
     * With no view model, every click is ignored. Id 1 is also skipped while isRootActive is true,
     * while ids 2, 3 and 4 send their command without that check. Each request is subscribed on
     * Schedulers.io and observed on the main thread, and its disposable is handed to
     * addToDisposeBag with the view model's disposables.
     */
    override fun onCallbackClick(viewId: Int) {
        when (viewId) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null && !viewModel.isRootActive) {
                    val command = CPTokioCommand.GeneralCommands.EmulateButton.buttonCode1
                    val single = viewModel.productService.emulateButton(command)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    val disposable = single.subscribeToDisposable()
                    disposable.addToDisposeBag(viewModel.disposables)
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val command = CPTokioCommand.GeneralCommands.EmulateButton.buttonCode5
                    val single = viewModel.productService.emulateButton(command)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    val disposable = single.subscribeToDisposable()
                    disposable.addToDisposeBag(viewModel.disposables)
                }
            }
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val command = CPTokioCommand.GeneralCommands.EmulateButton.buttonCode3
                    val single = viewModel.productService.emulateButton(command)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    val disposable = single.subscribeToDisposable()
                    disposable.addToDisposeBag(viewModel.disposables)
                }
            }
            4 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val command = CPTokioCommand.GeneralCommands.EmulateButton.buttonCode7
                    val single = viewModel.productService.emulateButton(command)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    val disposable = single.subscribeToDisposable()
                    disposable.addToDisposeBag(viewModel.disposables)
                }
            }
        }
    }

    /**
     * Only variable id 153 is accepted. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (153 == variableId) {
            setViewModel(variable as CPTokioRemoteControlViewModel?)
            true
        } else {
            false
        }
    }

    /**
     * Setting bit 1 schedules a pass, but executeBindings acts only on bit 2. The listeners
     * already attached pick up the new model at the next click.
     */
    override fun setViewModel(viewModel: CPTokioRemoteControlViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(153)
        super.requestRebind()
    }

    /**
     * Flags are read and cleared under the lock. Example: after setViewModel alone the snapshot is
     * 1, and 1 and 2 is 0, so nothing is rebound.
     */
    public override fun executeBindings() {
        val flag = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        // Click listeners are only set on a full rebind
        if ((flag and 2L) != 0L) {
            // The callback ids differ from the button order. imageButtonOne sends button5, imageButtonTwo
            // sends button7, imageButtonThree sends button1 and imageButtonFour sends button3.
            imageButtonOne.setOnClickListener(this.mCallback2)
            imageButtonTwo.setOnClickListener(this.mCallback4)
            imageButtonThree.setOnClickListener(this.mCallback1)
            imageButtonFour.setOnClickListener(this.mCallback3)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        // Overwrites all pending bits with 2, the only bit that executeBindings tests.
        synchronized(this) { this.mDirtyFlags = 2L }
        super.requestRebind()
    }

    /**
     * Returns false for every event because this binding registers no observables.
     */
    public override fun onFieldChange(var1: Int, var3: Any?, var2: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Maps view ids to slots 5 to 15 of the 16-slot array.
         */
        init {
            sViewsWithIds.put(2131428896, 5)
            sViewsWithIds.put(2131428903, 6)
            sViewsWithIds.put(2131428904, 7)
            sViewsWithIds.put(2131428905, 8)
            sViewsWithIds.put(2131428900, 9)
            sViewsWithIds.put(2131428898, 10)
            sViewsWithIds.put(2131429259, 11)
            sViewsWithIds.put(2131427985, 12)
            sViewsWithIds.put(2131429608, 13)
            sViewsWithIds.put(2131428592, 14)
            sViewsWithIds.put(2131427504, 15)
        }
    }

}
