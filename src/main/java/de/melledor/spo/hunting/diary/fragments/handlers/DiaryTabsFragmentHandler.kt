/*
 * Contract of a tabs screen: its event listener, back-press handling returning a Boolean, and
 * tab-change notification.
 */
package de.melledor.spo.hunting.diary.fragments.handlers

import de.melledor.spo.hunting.diary.fragments.DiaryFragmentEventListener

interface DiaryTabsFragmentHandler {
    val listener: DiaryFragmentEventListener

    fun onBackPressed(): Boolean

    fun onTabsChanged()

}
