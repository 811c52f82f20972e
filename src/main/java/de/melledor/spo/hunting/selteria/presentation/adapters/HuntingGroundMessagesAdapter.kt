package de.melledor.spo.hunting.selteria.presentation.adapters

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.HuntingGroundMessageViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.tools.DiffObservableList

/**
 * Recycler view adapter for hunting ground messages.
 */
class HuntingGroundMessagesAdapter(
        dataSet: DiffObservableList<HuntingGroundMessageViewModel>
) : SimpleRecyclerViewAdapter<HuntingGroundMessageViewModel>(dataSet, R.layout.listview_hunting_ground_message, BR.model)
