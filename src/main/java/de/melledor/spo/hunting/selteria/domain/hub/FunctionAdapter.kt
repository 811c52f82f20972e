/*
 * Adapts an untyped one-argument Kotlin function into an RxJava Function, so one class can serve
 * as the mapper for many Rx operators. The integer kind fixed at construction decides which type
 * the function's result is cast to before it is returned. The wrapped function runs once per apply
 * call, with the incoming value. Every cast targets a nullable type, so a null result passes
 * through, while a non-null result of another type throws ClassCastException.
 */
package de.melledor.spo.hunting.selteria.domain.hub

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundInfo
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMessageModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.FriendInviteModel
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.UserFriendsModel
import de.melledor.spo.hunting.shared.hub.models.HubNotificationsStates
import de.melledor.spo.hunting.shared.models.UserInfoModel

import org.reactivestreams.Publisher

// Wraps a Kotlin function as an Rx Function; kind selects the result type expected at the call site
class FunctionAdapter(private val kind: Int, private val function: Function1<Any?, Any?>) : Function<Any?, Any?> {
    /**
     * Rx calls this for each upstream item; o goes unchanged to the wrapped function, and its
     * result, once cast, becomes the downstream value.
     */
    override fun apply(o: Any): Any? {
        // The branch only changes the checked cast: kind 5 checks for Long, and any kind outside
        // 0..27 falls to the SingleSource cast. Casts to List<*>, SingleSource<*> and Publisher<*>
        // check only the outer class, because element types are erased at runtime.
        return when (kind) {
            // A boxed Int passes, but a Long or other number throws, because the cast checks the
            // class and does no conversion.
            0 -> function.invoke(o) as Int?
            1 -> function.invoke(o) as List<*>?
            2 -> function.invoke(o) as HubGroundInfo?
            3 -> function.invoke(o) as HuntingGroundMessageModel?
            4 -> function.invoke(o) as Unit?
            5 -> function.invoke(o) as Long?
            6 -> function.invoke(o) as HuntingGroundPoiModel?
            7 -> function.invoke(o) as HuntingGroundPoiModel?
            8 -> function.invoke(o) as Unit?
            9 -> function.invoke(o) as HuntingGroundModel?
            10 -> function.invoke(o) as Unit?
            11 -> function.invoke(o) as Unit?
            12 -> function.invoke(o) as Unit?
            13 -> function.invoke(o) as Unit?
            14 -> function.invoke(o) as UserFriendsModel?
            15 -> function.invoke(o) as UserInfoModel?
            16 -> function.invoke(o) as FriendInviteModel?
            17 -> function.invoke(o) as SingleSource<*>?
            18 -> function.invoke(o) as List<*>?
            19 -> function.invoke(o) as Boolean?
            20 -> function.invoke(o) as SingleSource<*>?
            21 -> function.invoke(o) as SingleSource<*>?
            22 -> function.invoke(o) as HubNotificationsStates?
            23 -> function.invoke(o) as Publisher<*>?
            24 -> function.invoke(o) as List<*>?
            25 -> function.invoke(o) as List<*>?
            26 -> function.invoke(o) as SingleSource<*>?
            else -> function.invoke(o) as SingleSource<*>?
        }
    }
}
