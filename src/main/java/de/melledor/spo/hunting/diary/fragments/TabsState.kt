/*
 * Snapshot of the tab index, page state and table state, serialized with Gson so the tab screen
 * survives recreation.
 */
package de.melledor.spo.hunting.diary.fragments

import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryTableState
import de.melledor.spo.hunting.shared.models.global.PageState

class TabsState(val position: Int, val pageState: PageState?, val tableState: DiaryTableState?)
