/*
 * Bundles several unrelated callback interfaces into one class. Each override casts the stored
 * target to the class it needs and forwards the work to it. The type code picks the branch only in
 * subscribe and run; the other overrides ignore it. Both fields are fixed at construction, so a
 * caller must pair the interface it uses with a target of the matching class, and for subscribe
 * and run with the matching code, or the cast throws ClassCastException.
 */
package cache.helpers

import android.view.View

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.deferred.CommandHandler
import de.melledor.spo.hunting.command.shared.extensions.EmitterDoneCallback
import de.melledor.spo.hunting.command.shared.extensions.EmitterFailCallback
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.data.promise.RecoveryCallback
import de.melledor.spo.hunting.databinding.FragmentSharingBinding
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.UserFriendsModel
import de.melledor.spo.hunting.shared.data.cache.LocationCache
import de.melledor.spo.hunting.shared.data.cache.MyProductsCache
import de.melledor.spo.hunting.shared.data.cache.MyProfileCache
import de.melledor.spo.hunting.shared.data.cache.NewsCache
import de.melledor.spo.hunting.shared.data.cache.NewsFeedCache
import de.melledor.spo.hunting.shared.data.cache.UserFriendsCache
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.fragments.SharingBaseFragment
import de.melledor.spo.hunting.shared.helpers.RegisterReminderHelper
import de.melledor.spo.hunting.dashboard.dialogs.models.RegisterReminderModel
import de.melledor.spo.hunting.shared.models.sharing.SharingMemberModel
import de.melledor.spo.hunting.shared.services.CacheInitializeService
import de.melledor.spo.hunting.shared.viewmodels.FriendViewModel
import de.melledor.spo.hunting.shared.viewmodels.SharingBaseViewModel

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiFunction

import java.io.IOException

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

import okhttp3.Call
import okhttp3.EventListener

import org.jdeferred.Promise

import timber.log.Timber

// type selects which of the bundled callbacks runs for target
internal class CallbackDispatcher(private val type: Int, private val target: Any) :
    CacheBuffer.CacheFunction<Any?>, RecoveryCallback<Any?, Any?>, SingleOnSubscribe<Any>,
    KeyboardVisibilityEventListener, CommandHandler<Void?>,
    BiFunction<Any, Any, Any>, EventListener.Factory {

    override fun invoke(param: Void?): Promise<*, *, *> {
        // The promise from the cache database's setup, the call CacheInitializeService makes, is
        // returned as is. Its result and failure both pass through untouched.
        return (target as CacheInitializeService).cacheDatabase.setup(0)
    }

    /**
     * Records the members on the view model, then returns the friends as FriendViewModel objects
     * sorted by full name, with the friends who are members marked selected.
     */
    override fun apply(t1: Any, t2: Any): Any {
        val model: UserFriendsModel = t1 as UserFriendsModel
        val members: List<SharingMemberModel> = t2 as List<SharingMemberModel>

        (target as SharingBaseViewModel<*>).members = members

        val friends = model.friends.map { FriendViewModel(it) }.sortedBy { it.user.fullName }

        // Each member marks at most the first friend with the same id; for members with ids 2 and
        // 5 and friends with ids 1, 2 and 3, only friend 2 is selected and id 5 is passed over.
        for (member in members) {
            friends.find { friend ->
                friend.user.id == member.member.id
            }?.selected?.setBooleanValue(true)
        }

        return friends
    }

    /**
     * Hides the checkbox while the keyboard is shown and shows it again once the keyboard goes
     * away.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        ((target as SharingBaseFragment<*>).binding as FragmentSharingBinding).checkBox.visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun recover(error: Any?): Any? {
        val e = error as Throwable?
        val target = target as CacheBuffer<out Any>

        // Only an IOException is recovered, by returning what the buffer's supplier produces; any
        // other error is rethrown, and a null error makes the !! throw NullPointerException.
        if (e is IOException) {
            Timber.d("Unreachable, get cached")

            return target.supplier.run()
        }

        throw e!!
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // Code 7 treats the target as a function that returns a promise: a failed promise goes to
        // the emitter's fail callback, a resolved one to its done callback, and anything thrown
        // while invoking or casting reaches onError. Any other code hands the emitter to
        // RegisterReminderHelper.
        if (type == 7) {
            try {
                val result = (target as () -> Any?).invoke()

                (result as Promise<Any, Throwable, Any?>).fail(EmitterFailCallback(emitter))
                    .then(EmitterDoneCallback(emitter))
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }
        else {
            (target as RegisterReminderHelper).emitRegisterReminder(emitter as SingleEmitter<RegisterReminderModel>)
        }
    }

    override fun run(): Any? {
        // Codes 0 to 4 each pick a specific cache read; every other code, negative ones included,
        // reads from UserFriendsCache.
        when (type) {
            0 -> return (target as LocationCache).getPage(Int.MAX_VALUE)
            1 -> return (target as MyProductsCache).getAll()
            2 -> return (target as MyProfileCache).getProfile()
            3 -> return (target as NewsCache).getNews()
            4 -> return (target as NewsFeedCache).getFeeds()
            else -> return (target as UserFriendsCache).get()
        }
    }

    /**
     * The same listener object is handed back for every call, and the call itself is not used.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }
}
