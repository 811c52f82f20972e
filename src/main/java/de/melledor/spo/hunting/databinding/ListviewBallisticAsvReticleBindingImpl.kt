/*
 * Binds one list row for an ASV reticle: a card whose selection state sets its background color,
 * elevation and selected flag, plus a reticle image and a caption. Changes arrive through
 * setVariable (a new view model, bit 0x2), onFieldChange (the registered selected observable, bit
 * 0x1) and invalidateAll (bit 0x4). Each of these ORs or writes a bit into mDirtyFlags under the
 * object lock and then requests a rebind. executeBindings later takes and clears those bits in one
 * locked step and recomputes only what they cover: card styling for any of 0x7, image and caption
 * for 0x2 or 0x4. Bits from 0x8 upward are set only inside a single pass, to record which branch
 * each value took.
 */
package de.melledor.spo.hunting.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.riflescopes.ReticleModel
import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.ASVReticleViewModel
import de.melledor.spo.hunting.shared.views.TintableImageView

class ListviewBallisticAsvReticleBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    ListviewBallisticAsvReticleBinding(bindingComponent, root, bindings[0] as CardView) {

    /**
     * Bit set of pending changes; it starts with every bit set, and the invalidateAll call in the
     * init block narrows it to 0x4 before the first pass.
     */
    var mDirtyFlags = -0x1L

    val mboundView1: TintableImageView
    val mboundView2: TextView

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            3,
            null,
            null
        )
    ) {
    }

    /**
     * Clears the tags that mapBindings used to find the views, tags the root with this binding
     * under R.id.dataBinding, and then schedules the first full bind.
     */
    init {
        this.cardView.tag = null
        this.mboundView1 = bindings[1] as TintableImageView
        this.mboundView1.tag = null
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.tag = null
        root.setTag(
            R.id.dataBinding,
            this
        )
        invalidateAll()
    }

    /**
     * True while any change bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x4 rather than ORing; 0x4 passes both the 0x7 and 0x6
            // masks in executeBindings, so the next pass rebuilds the whole row.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only id 101 is handled; it stores the view model and marks bit 0x2 so both card and content
     * are rebuilt, while any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (101 == variableId) {
            viewModel = variable as ASVReticleViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            notifyPropertyChanged(101)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Slot 0 is the selected observable registered in executeBindings; a change with fieldId 0
     * marks bit 0x1, which refreshes only the card styling.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var viewModelAsvSubtype: String? = null
        var viewModelSelectedGet = false
        var viewModelReticle: ReticleModel? = null
        var viewModelReticleName: String? = null
        var drawable: Drawable? = null
        var viewModelSelectedCardElevationAndroidDimenAlsListItemNotSelectedCardElevationInt = 0f
        var viewModelSelectedGetCardViewAndroidColorWhiteInt = 0
        var ReticleNameIsNull = false
        var ReticleNotNull = false
        // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit and
        // leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        if (dirtyFlags and 0x7L != 0L) {
            val viewModelSelected = viewModel?.selected
            // Points slot 0 at the current selected observable so onFieldChange follows it after
            // the view model is swapped; a null view model or observable yields false, the
            // not-selected look.
            updateRegistration(0, viewModelSelected)
            viewModelSelectedGet = viewModelSelected?.get() ?: false
            dirtyFlags = if (viewModelSelectedGet) {
                dirtyFlags or 0x10 or 0x40
            } else {
                dirtyFlags or 0x8 or 0x20
            }
            viewModelSelectedGetCardViewAndroidColorWhiteInt = if (viewModelSelectedGet) {
                ViewDataBinding.getColorFromResource(this.cardView, R.color.list_item_selected_background)
            } else {
                ViewDataBinding.getColorFromResource(this.cardView, R.color.list_item_not_selected_background)
            }
            viewModelSelectedCardElevationAndroidDimenAlsListItemNotSelectedCardElevationInt =
                if (viewModelSelectedGet) {
                    this.cardView.getResources().getDimension(R.dimen.list_item_selected_card_elevation)
                } else {
                    this.cardView.getResources().getDimension(R.dimen.list_item_not_selected_card_elevation)
                }
            if (dirtyFlags and 0x6L != 0L) {
                viewModelReticle = viewModel?.reticle
                ReticleNotNull = viewModelReticle != null
                dirtyFlags = if (ReticleNotNull) {
                    dirtyFlags or 0x400
                } else {
                    dirtyFlags or 0x200
                }
                viewModelReticleName = viewModelReticle?.name
                // The subtype text is shown when the reticle has no name
                ReticleNameIsNull = viewModelReticleName == null
                dirtyFlags = if (ReticleNameIsNull) {
                    dirtyFlags or 0x100
                } else {
                    dirtyFlags or 0x80
                }
            }
        }
        // Reached only when the reticle is non-null; a missing imageRes becomes 0 before the
        // lookup.
        if (dirtyFlags and 0x400L != 0L) {
            val reticle = viewModelReticle?.reticle
            val viewModelReticleImageRes = reticle?.imageRes ?: 0
            drawable = root.context.resources.getDrawable(viewModelReticleImageRes)
        }
        // Reached only when the reticle name is null, to load the ASV subtype string as the
        // fallback caption.
        if (dirtyFlags and 0x100L != 0L) {
            val asvModel = viewModel?.asv
            val asvSubtype = asvModel?.asvSubtype
            viewModelAsvSubtype = root.context.getString(asvSubtype?.text ?: 0)
        }
        // Example: a view model whose reticle has a null name adds bits 0x400 and 0x100, so the
        // image comes from imageRes and the caption is the subtype string; a null reticle adds
        // 0x200 and 0x100, giving the placeholder image and the subtype caption.
        if (dirtyFlags and 0x6L != 0L) {
            if (ReticleNameIsNull) {
                viewModelReticleName = viewModelAsvSubtype
            }
            if (!ReticleNotNull) {
                drawable = AppCompatResources.getDrawable(
                    this.mboundView1.context,
                    R.drawable.ic_reticle_searchimage_refactor
                )
            }
        } else {
            // In a 0x1-only pass the content values are cleared here but never applied, because
            // the last block is also gated by 0x6.
            viewModelReticleName = null
            drawable = null
        }
        if (dirtyFlags and 0x7L != 0L) {
            this.cardView.setSelected(viewModelSelectedGet)
            this.cardView.setCardBackgroundColor(viewModelSelectedGetCardViewAndroidColorWhiteInt)
            this.cardView.setCardElevation(viewModelSelectedCardElevationAndroidDimenAlsListItemNotSelectedCardElevationInt)
        }
        if (dirtyFlags and 0x6L != 0L) {
            this.mboundView1.setImageDrawable(drawable)
            TextViewBindingAdapter.setText(this.mboundView2, viewModelReticleName)
        }
    }
}
