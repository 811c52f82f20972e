/*
 * Spaces RecyclerView grid items: outer columns get edgeSpacing on their outer side, and each
 * inner boundary gets half of spacing on both sides.
 */
package de.melledor.spo.hunting.connectivity.helpers.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spacing: Int, private val edgeSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val spanCount = if (parent.layoutManager is GridLayoutManager) {
            (parent.layoutManager as GridLayoutManager).spanCount
        } else 1

        // -1 when the view has no view holder
        val position = parent.getChildAdapterPosition(view)
        // Kotlin's % keeps the dividend's sign, so with two or more spans position -1 gives column
        // -1 and both sides get spacing/2.
        val column = position % spanCount

        val leftEdge = if (column == 0) edgeSpacing else 0
        val rightEdge = if (column == spanCount - 1) edgeSpacing else 0

        // With spacing 10, edgeSpacing 24 and 3 spans, left/right are 24/5, 5/5 and 5/24.
        outRect.left = leftEdge + (spacing / 2 * (column != 0).toInt())
        outRect.right = rightEdge + (spacing / 2 * (column != spanCount - 1).toInt())
        outRect.bottom = spacing
    }

    private fun Boolean.toInt(): Int {
        return if (this) 1 else 0
    }
}
