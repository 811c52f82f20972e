package de.melledor.spo.hunting.products

import android.view.View
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the selection screen the shown screen just started for a result, taps the first row that
 * [which] accepts, and hands its result back to the starter as Android does.
 */
fun MainScreen.pick(which: (ISearchable) -> Boolean) {
    val request = shadowOf(activity).nextStartedActivityForResult
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(request.intent.component!!.className) as Class<BaseSingleSelectionActivity>
    val picker = Robolectric.buildActivity(type, request.intent).setup().get()
    val items = picker.getSearchViewModel().visibleItems
    val end = System.currentTimeMillis() + 15_000
    while (items.none { which(it as ISearchable) } && System.currentTimeMillis() < end) settle(300)
    val i = items.indexOfFirst { which(it as ISearchable) }
    val list = picker.searchBinding.recyclerView
    list.scrollToPosition(i)
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    settle()
}
