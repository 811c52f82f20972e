/*
 * Abstract header that copies a group model's id and name once, at construction.
 */
package de.melledor.spo.hunting.shared.viewmodels

import de.melledor.spo.hunting.shared.models.GroupModel

abstract class GroupHeaderViewModel<in T : GroupModel>(model: T) {

    private val id = model.id
    val name = model.name

}
