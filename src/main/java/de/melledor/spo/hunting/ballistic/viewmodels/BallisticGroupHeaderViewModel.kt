/*
 * Group header view model for ballistic groups, passing the model to the generic header base.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.shared.viewmodels.GroupHeaderViewModel

class BallisticGroupHeaderViewModel(model: BallisticGroupModel) : GroupHeaderViewModel<BallisticGroupModel>(model)
