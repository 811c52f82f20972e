/*
 * Shows a dialog with a title view and a value view, and a tap on either one calls the listener's
 * onSynced. After the first layout pass it compares the two measured widths with the root width.
 * If together they reach the root width, it rebuilds the constraints to stack the title container
 * above the item container. The layout listener removes itself after that one check, so later size
 * changes do not trigger it again.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogSyncBallisticChangesBinding

class SyncBallisticChangesDialogFragment : BaseDialogFragment<DialogSyncBallisticChangesBinding>() {

    override fun getLayoutId() = R.layout.dialog_sync_ballistic_changes
    /**
     * The host sets this listener. While it is null, taps are ignored.
     */
    var listener: OnResultListener? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // The value view gets id 0 and the title view id 1. Both taps call the listener's
        // onSynced.
        binding.mValueView.setOnClickListener(
            SyncBallisticChangesClickListener(
                this,
                0
            )
        )
        binding.mTitleView.setOnClickListener(
            SyncBallisticChangesClickListener(
                this,
                1
            )
        )

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val titleWidth = binding.mTitleView.measuredWidth
                val valueWidth = binding.mValueView.measuredWidth
                // For example, a 200 px title and a 180 px value in a 360 px root give 380 >= 360,
                // so the views are restacked. A width of 150 + 180 = 330 keeps them side by side.
                if ((titleWidth + valueWidth >= binding.root.measuredWidth)) {

                    binding.root.resources.getDimension(R.dimen.dialog_sync_value_margin)
                    val constraint = ConstraintSet()
                    // Cloning copies the current constraints of mRootLayout, so only the
                    // connections set below change.
                    constraint.clone(binding.mRootLayout)

                    // mItemContainer is pinned below the title container and to the parent's
                    // start, end and bottom.
                    constraint.connect(
                        R.id.mItemContainer,
                        ConstraintSet.TOP,
                        R.id.mTitleContainer,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    constraint.connect(
                        R.id.mItemContainer,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START
                    )
                    constraint.connect(
                        R.id.mItemContainer,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )
                    constraint.connect(
                        R.id.mItemContainer,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    // mTitleContainer spans the parent width from the top and links its bottom to
                    // the item container's top. This makes the two containers a vertical chain.
                    constraint.connect(
                        R.id.mTitleContainer,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        0
                    )
                    constraint.connect(
                        R.id.mTitleContainer,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START
                    )
                    constraint.connect(
                        R.id.mTitleContainer,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        0
                    )

                    constraint.connect(
                        R.id.mTitleContainer,
                        ConstraintSet.BOTTOM,
                        R.id.mItemContainer,
                        ConstraintSet.TOP
                    )
                    // A packed chain with bias 0 keeps the two containers together at the top of
                    // the layout.
                    constraint.setVerticalBias(R.id.mTitleContainer, 0.0f)
                    constraint.setVerticalChainStyle(R.id.mTitleContainer, ConstraintSet.CHAIN_PACKED)
                    constraint.applyTo(binding.mRootLayout)
                }
                // This runs whether or not the constraints changed, so the width check happens
                // exactly once.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun initData() {
    }

    /**
     * The listener keeps the fragment and reads its listener at click time, so a listener assigned
     * after initViews still receives taps.
     */
    private class SyncBallisticChangesClickListener(
        private val dialog: SyncBallisticChangesDialogFragment,
        private val buttonId: Int
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            dialog.listener?.onSynced()
        }
    }

    /**
     * The host implements this to react to a tap on either view.
     */
    interface OnResultListener {
        fun onSynced()
    }

    companion object {

    }
}
