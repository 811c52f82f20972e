/*
 * Tab screen state: the selected tab index, the page state, and the list modes of the mine and
 * shared tables, where the last three are nullable.
 */
package de.melledor.spo.hunting.selteria.presentation.models

import de.melledor.spo.hunting.selteria.domain.models.consts.ListMode
import de.melledor.spo.hunting.shared.models.global.PageState

class SelteRiaTabsState(
    val tab: Int,
    val pageState: PageState?,
    val mineTableState: ListMode?,
    val sharedTableState: ListMode?
)
