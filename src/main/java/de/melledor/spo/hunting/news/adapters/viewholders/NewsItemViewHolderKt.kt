/*
 * Sets a click listener on view that just runs the given lambda.
 */
package de.melledor.spo.hunting.news.adapters.viewholders

import android.view.View

fun setClickAction(view: View, invoke: () -> Unit) {
    view.setOnClickListener { invoke() }
}
