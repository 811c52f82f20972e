/*
 * Collects small standalone helpers in a companion object alongside one class that implements
 * several unrelated callback, selector, filter, consumer and predicate interfaces, each override
 * working on its own. The helpers read a binder wrapper out of a parcel, build strings by
 * appending to a caller's builder, fill a map, resolve resource ids into data-binding fields, add
 * a dialog fragment to a transaction, match a regex and react to a timeline. No field or shared
 * state exists, so any helper may be called on its own and in any order.
 */
package androidx.work.impl.model

import android.os.Parcel
import android.view.ActionMode
import android.view.Menu
import android.view.SearchEvent
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentTransaction

import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.firebase.inject.Deferred
import com.polidea.rxandroidble2.RxBleAdapterStateObservable
import com.polidea.rxandroidble2.internal.RxBleLog
import com.polidea.rxandroidble2.scan.ScanResult

import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.DelhiSettingSwitchBinding
import de.melledor.spo.hunting.databinding.PartNoEntriesInfoItemBinding
import de.melledor.spo.hunting.databinding.WidgetSettingSwitchBinding
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.internal.operators.single.SingleError
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.operators.single.SingleSubscribeOn
import io.reactivex.subjects.PublishSubject

import java.util.HashMap

import org.jdeferred.DoneFilter
import org.jdeferred.ProgressFilter
import org.jdeferred.multiple.MasterProgress

class UtilityCallbacks : TransportScheduleCallback, MediaCodecSelector, Deferred.DeferredHandler<Any?>, Consumer<Any>, Predicate<Any>, ProgressFilter<Any?, Any?>, DoneFilter<Any?, Any?> {
  companion object {
    /**
     * The binder must be read before the parcel is recycled, and the caller must not touch the
     * parcel afterwards.
     */
    @JvmStatic fun readWrapper(dest: Parcel): IObjectWrapper {
      val wrapper = IObjectWrapper.Stub.asInterface(dest.readStrongBinder())
      dest.recycle()
      return wrapper
    }
    @JvmStatic fun errorSingle(name: String): SingleError<Any> = Single.n(NullPointerException())
    @JvmStatic fun observeOnMain(on: SingleSubscribeOn<Any>, name: String): SingleObserveOn<Any> = on.y(AndroidSchedulers.mainThread())
    @JvmStatic fun createSubject(name: String): PublishSubject<Any> = PublishSubject<Any>()
    /**
     * Concatenates with no separators, so formatPair("a", 1, "b", 2) gives "a1b2".
     */
    @JvmStatic fun formatPair(first: String, firstNumber: Int, second: String, secondNumber: Int) = StringBuilder(first).append(firstNumber).append(second).append(secondNumber).toString()
    /**
     * Mutates the caller's builder and returns all of its content, including earlier text: a
     * builder holding "x" with 5 and ';' yields "x5;".
     */
    @JvmStatic fun appendLongChar(builder: StringBuilder, number: Long, char: Char): String {
      builder.append(number)
      builder.append(char)
      return builder.toString()
    }
    /**
     * Works like appendLongChar but appends a string, so "id" with "7" and ':' yields "id7:".
     */
    @JvmStatic fun appendStringChar(builder: StringBuilder, string: String, char: Char): String {
      builder.append(string)
      builder.append(char)
      return builder.toString()
    }
    @JvmStatic fun rejectDeferred(deferred: de.melledor.spo.hunting.command.deferred.Deferred) = deferred.reject(Throwable())
    @JvmStatic fun rejectDeferredChecked(deferred: de.melledor.spo.hunting.command.deferred.Deferred, name: String): org.jdeferred.Deferred<*, *, *> = deferred.reject(Throwable())
    @JvmStatic fun failNoArgs(): Nothing = throw NullPointerException()
    /**
     * Puts the four pairs in order, and each put overwrites, so a repeated name keeps the later
     * value: if name0 equals name3, the map holds v3 under it.
     */
    @JvmStatic fun putEntries(v0: Int, map: HashMap<String, Int>, name0: String, v1: Int, name1: String, v2: Int, name2: String, v3: Int, name3: String) {
      map[name0] = v0
      map[name1] = v1
      map[name2] = v2
      map[name3] = v3
    }
    @JvmStatic fun failActionMode(callback: ActionMode.Callback, k: Int): Nothing = throw NullPointerException()
    @JvmStatic fun failSearch(searchEvent: SearchEvent): Nothing = throw NullPointerException()
    /**
     * Resolves the string id through the view's resources, so an unknown id throws
     * Resources.NotFoundException before the binding changes.
     */
    @JvmStatic fun bindSwitchText(screens: View, text: Int, binding: DelhiSettingSwitchBinding) {
      binding.label = screens.resources.getString(text)
    }
    /**
     * Loads the drawable id with the view's context, then stores the result as the binding's icon.
     */
    @JvmStatic fun bindSwitchIcon(screens: View, drawable: Int, binding: PartNoEntriesInfoItemBinding) {
      binding.icon = AppCompatResources.a(screens.getContext(), drawable)
    }
    @JvmStatic fun bindWidgetSwitchText(viewWithViewDataBinding: View, text: Int, binding: WidgetSettingSwitchBinding) {
      binding.title = viewWithViewDataBinding.resources.getString(text)
    }
    @JvmStatic fun addAlternativeInfoFragment(infoDialogFragment: InfoDialogFragment.Companion, fragmentTransaction: FragmentTransaction, infoDialogFragment1: AlternativeInfoDialogFragment) {
      // The tag comes from getClassName of the InfoDialogFragment companion passed in, not from
      // the alternative fragment being added.
      fragmentTransaction.add(infoDialogFragment1, getClassName(infoDialogFragment))
      fragmentTransaction.g()
    }
    /**
     * Appends the four strings in order and returns nothing, so the caller reads the result from
     * its builder.
     */
    @JvmStatic fun appendAll(builder: StringBuilder, string0: String, string1: String, string2: String, string3: String) {
      builder.append(string0)
      builder.append(string1)
      builder.append(string2)
      builder.append(string3)
    }
    @JvmStatic fun failMenu(items: List<*>, menu: Menu, groupId: Int): Nothing = throw NullPointerException()
    @JvmStatic fun failFlag(flag: Boolean): Nothing = throw NullPointerException()
    /**
     * The first argument is the pattern and the second is the input, and the whole input must
     * match: ("a+", "aaa") gives true, ("a+", "baa") false. An invalid pattern throws
     * PatternSyntaxException.
     */
    @JvmStatic fun matchesRegex(string: String, string1: String) = Regex(string).matches(string1)
    @JvmStatic fun bindEmptyText(screens: View, text: Int, binding: PartNoEntriesInfoItemBinding) {
      binding.text = screens.resources.getString(text)
    }
    @JvmStatic fun notifyListenerOnTimeline(eventListener: Player.EventListener, sinkTimeline: Timeline, reason: Int) {
      // Window 0 is fetched only when o() returns exactly 1; for every other value the result is
      // null.
      val windowValue = if (sinkTimeline.o() == 1) sinkTimeline.getWindow(0, Timeline.Window()).d else null
      eventListener.J()
    }
  }
  override fun a() {}
  /**
   * Passes all three arguments unchanged to MediaCodecUtil.d and returns its result.
   */
  override fun b(eglDisplay: Boolean, eglSurface: Boolean, ssaTempStacktrace: String) = MediaCodecUtil.d(eglDisplay, eglSurface, ssaTempStacktrace)
  override fun c() {}
  override fun accept(o: Any) {
    // Any element that is not a ScanResult throws ClassCastException here.
    val value = o as ScanResult
    // The log call, with its formatting, runs only when the flag RxBleLog.d.e is set.
    if (RxBleLog.d.e) {
      RxBleLog.b("%s", value)
    }
  }
  override fun filterDone(o: Any?): Any? {
    // Anything but Unit throws ClassCastException; otherwise Unit is returned.
    val unit = o as Unit
    ConnectedProductsService.productChangedSubject
    return Unit
  }
  override fun filterProgress(progress: Any?): Any? {
    // Input that is not a MasterProgress fails the cast; valid input always yields null.
    val multipleProgress = progress as MasterProgress
    return null
  }
  override fun test(t: Any): Boolean {
    val capturedBeaconCount = t as RxBleAdapterStateObservable.BleAdapterState
    // Passes every adapter state except c.
    return capturedBeaconCount != RxBleAdapterStateObservable.BleAdapterState.c
  }
}
