/*
 * Adapts a groups view model into an RxJava Function. Kind 0 saves the parameter as a group, and
 * any other kind returns a Single created from a TaggedCallbackRelay.
 */
package de.melledor.spo.hunting.shared.activities.viewModels

import de.melledor.spo.hunting.forecast.viewmodels.TaggedCallbackRelay
import io.reactivex.Single
import io.reactivex.functions.Function

class GroupsFunction(val viewModel: BaseGroupsViewModel<*>, val kind: Int) : Function<Any?, Any?> {
    override fun apply(param: Any): Any? = when (kind) {
        // A parameter that is not a String throws ClassCastException here.
        0 -> viewModel.saveGroup(param as String)
        else -> Single.create(TaggedCallbackRelay(25, viewModel))
    }
}
