package de.melledor.spo.hunting.selteria.presentation.adapters

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.tools.DiffObservableList

/**
 * Adapter for showing Hunting Ground members.
 *
 * @param dataSet       The set of members to load from
 */
class HuntingGroundMembersAdapter(dataSet: DiffObservableList<HuntingGroundMemberViewModel>)
    : SimpleRecyclerViewAdapter<HuntingGroundMemberViewModel>(dataSet, R.layout.listview_hunting_ground_member, BR.model)
