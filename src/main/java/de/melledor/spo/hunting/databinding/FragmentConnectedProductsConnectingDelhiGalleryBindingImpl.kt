/*
 * Binds one step of a gallery connecting screen to a six-slot view layout. The constructor takes
 * the root, icon, two status images, a separator and the step button from the mapped view array,
 * then calls invalidateAll to mark everything dirty. setStepConfig stores the config, sets dirty
 * bit 2 and requests a rebind. executeBindings then takes and clears the flags under the lock and
 * redraws only the parts whose bits are set. A Bluetooth config loads a resource into the
 * Bluetooth image via Glide and hides the Wi-Fi image; any other config shows the Wi-Fi image and
 * loads the same resource into it.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiGalleryConnectingDialogFragment.GalleryConnectionStepConfig
import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler
import de.melledor.spo.hunting.core.extensions.setSoftwareLayer

class FragmentConnectedProductsConnectingDelhiGalleryBindingImpl :
    FragmentConnectedProductsConnectingDelhiGalleryBinding {

    /**
     * Bitmask of pending work that executeBindings reads and clears: bit 2 means the step config
     * changed and bit 4 means a full refresh. Every read and write happens under this object's
     * lock.
     */
    var mDirtyFlags: Long

    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds)
    )

    private constructor(view: View, component: DataBindingComponent?, os: Array<out Any?>) : super(
        component, view,
        os[Constants.mStepButton] as Button?, os[Constants.mIconView] as ImageView?
    ) {
        // Starts with every bit set, so the binding reports pending work until invalidateAll below
        // replaces the value with 4.
        mDirtyFlags = -1
        this.iconView.setTag(null)
        (os[Constants.mRootView] as ScrollView).tag = null
        this.mBleImageView = (os[Constants.mBleImageView] as ImageView).apply { this.tag = null }
        this.mWifiImageView = (os[Constants.mWifiImageView] as ImageView).apply { this.tag = null }
        this.mSeparatorView = (os[Constants.mSeparatorView] as View).apply { this.tag = null }
        view.setTag(2131427809, this)
        invalidateAll()
    }

    // region [companion] section
    companion object {
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            // Places the view with this id at slot 5, which Constants reads as the step button.
            sViewsWithIds!!.put(2131427535, 5)
        }
    }
    // endregion

    private object Constants {
        /**
         * Slot indexes into the array from mapBindings; they must stay within the six slots (0 to
         * 5) requested in the constructor.
         */
        const val mBleImageView: Int = 2
        const val mIconView: Int = 1
        const val mRootView: Int = 0
        const val mSeparatorView: Int = 4
        const val mStepButton: Int = 5
        const val mWifiImageView: Int = 3
    }

    val mBleImageView: ImageView

    val mSeparatorView: View

    val mWifiImageView: ImageView

    // region [override] section
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    /**
     * Returns true only for ids 42 and 17; any other id returns false so the caller knows the
     * variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (42 == variableId) {
            this.mHandler = variable as CPConnectingHandler?
        } else if (17 == variableId) {
            setStepConfig(variable as GalleryConnectionStepConfig?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var flag = 0
        val localDirty: Long
        synchronized(this) {
            localDirty = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val stepConfig = this.mStepConfig
        // Mask 6 catches both a config change (2) and a full refresh (4). After setStepConfig the
        // flags are 2, so this branch runs but the separator branch below does not; after
        // invalidateAll they are 4 and both run.
        val localDirtyStepConfig: Long = localDirty and 6L
        if (localDirtyStepConfig != 0L) {
            // With no config, the icon resource falls back to 0.
            flag = stepConfig?.iconResId ?: 0
        }
        if (localDirtyStepConfig != 0L) {
            this.iconView.setImageResource(flag)
            val bleImageViewRef: ImageView = this.mBleImageView
            // Bluetooth steps load the resource into the Bluetooth image through Glide; every
            // other step, including a null config, shows a static drawable there instead.
            if (stepConfig is GalleryConnectionStepConfig.Bluetooth) {
                Glide.with(bleImageViewRef.context).load(2131951700).into(bleImageViewRef)
            } else {
                bleImageViewRef.setImageDrawable(ContextCompat.getDrawable(bleImageViewRef.context, 2131231807))
            }
            val wifiImageViewRef: ImageView = this.mWifiImageView
            // The Wi-Fi image is hidden only for Bluetooth steps; otherwise it is made visible
            // before Glide loads the same resource into it.
            if (stepConfig is GalleryConnectionStepConfig.Bluetooth) {
                wifiImageViewRef.visibility = View.GONE
            } else {
                wifiImageViewRef.visibility = View.VISIBLE
                Glide.with(wifiImageViewRef.context).load(2131951700).into(wifiImageViewRef)
            }
        }
        // Only a full refresh (bit 4) applies the separator's layer setting; setStepConfig never
        // sets this bit.
        if ((localDirty and 4L) != 0L) {
            setSoftwareLayer(mSeparatorView)
        }
    }

    /**
     * The bit is ORed in under the lock before the rebind is requested, so the next
     * executeBindings sees it. Id 17 is the same id that setVariable routes here.
     */
    override fun setStepConfig(config: GalleryConnectionStepConfig?) {
        this.mStepConfig = config
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
        }
        notifyPropertyChanged(17)

        super.requestRebind()
    }
    // endregion
}
