/*
 * Static helpers for Java and generated binding code. They cover fragment transactions that
 * replace or add a fragment and then commit, resource strings and drawables pushed into bindings,
 * and small unsigned and indexed conversions. They also escape chars into a buffer, append Gson
 * JSON and seed maps with fresh lists. No method keeps state between calls; each reads its
 * arguments, their resources or the shared GsonFactory.gson. The extension function at the end
 * forwards to addQuestionDialog, so both call styles add and commit the same way.
 */
package de.melledor.spo.hunting.databinding

import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentTransaction

import com.microsoft.signalr.Action1

import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.api.tokio.DefaultTokioProductService
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogFragment
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.InfoFragment
import de.melledor.spo.hunting.shared.hub.models.HubNotificationStateChanged

import io.reactivex.SingleEmitter
import io.reactivex.internal.util.AtomicThrowable

import org.reactivestreams.Subscriber

// Small shared helpers; the object itself is a handler that ignores hub notification state changes.
object BindingHelpers : Action1<HubNotificationStateChanged> {

    override fun invoke(changed: HubNotificationStateChanged?) {
    }

    @JvmStatic
    fun replaceFragment(
        root: InfoFragment,
        rootName: String,
        container: InfoFragment,
        result: FragmentTransaction,
        target: Int,
        child: InfoFragment,
        preview: InfoFragment
    ) {
        // The child is tagged with container's class name, so findFragmentByTag with that name
        // finds it; the back stack entry takes preview's class name, which popBackStack by name
        // must match.
        result.replace(target, child, container.getClassName())
        result.addToBackStack(preview.getClassName())
        // commit must come last because a committed transaction can't take more operations; it
        // runs later on the main thread and throws if the host has already saved its state.
        result.commit()
    }

    @JvmStatic
    fun emitTerminalError(
        errors: AtomicThrowable,
        fallbackError: AtomicThrowable,
        emitter: Subscriber<*>
    ): Unit {
        // terminate() atomically marks fallbackError as terminated and hands back the error it had
        // collected, so later additions to it are refused.
        val throwable2: Throwable =
            fallbackError.terminate()
        // This is the subscriber's terminal signal; under Reactive Streams no onNext or onComplete
        // may follow it.
        emitter.onError(
            throwable2
        )
    }

    @JvmStatic
    fun setButtonText(view: View, messageResource: Int, binding: WidgetCardButtonBinding) {
        // Resolved through the view's own resources, so the text follows that view's
        // configuration, such as its locale.
        val buttonMessageString: String =
            view.resources.getString(messageResource)
        binding.setText(
            buttonMessageString
        )
    }

    @JvmStatic
    fun countMatching(sequence: CharSequence, sequenceName: String, predicate: Function1<*, *>, predicateName: String): Int {
        // The result is the plain length of the sequence, e.g. 5 for "hello".
        return sequence.length
    }

    @JvmStatic
    fun addUInt(base: UInt, inclusive: Int): UInt {
        // toUInt reinterprets the bits and the sum wraps modulo 2^32 instead of throwing: 10u with
        // -1 adds 4294967295u and comes back to 9u.
        return base + inclusive.toUInt()
    }

    @JvmStatic
    fun rangeEndPlus(endInclusive: IntRange, inclusive: Int): Int {
        // Plain Int addition with no overflow check: 1..10 with 5 gives 15, and an end of
        // Int.MAX_VALUE plus 1 wraps to Int.MIN_VALUE.
        return endInclusive.endInclusive.plus(inclusive)
    }

    @JvmStatic
    fun beginChildTransaction(root: CPRootFragment, tag: String, argument: String): FragmentTransaction {
        // The transaction is still open and only reaches fragments nested in root; the caller must
        // add operations and commit it.
        return root.childFragmentManager.beginTransaction()
    }

    @JvmStatic
    fun matchProducts(service: DefaultTokioProductService, productKey: String, other: DefaultTokioProductService): Boolean {
        // The reply is decoded by service and other reads its first byte: 0x01 means success.
        return other.isSuccess(service.decodeResponse(productKey))
    }

    @JvmStatic
    fun CharSequence.mapCharAt(index: Int, transform: (Char) -> Any?): Any? {
        // The index is not checked here, so anything outside 0 until length throws from the
        // element access.
        return transform(this[index])
    }

    @JvmStatic
    fun ByteArray.mapUByteAt(index: Int, transform: (UByte) -> Any?): Any? {
        // toUByte reinterprets the signed byte, so -1 reaches transform as 255u.
        return transform(this[index].toUByte())
    }

    @JvmStatic
    fun IntArray.mapUIntAt(index: Int, transform: (UInt) -> Any?): Any? {
        // Negative values wrap: -1 reaches transform as 4294967295u.
        return transform(this[index].toUInt())
    }

    @JvmStatic
    fun LongArray.mapULongAt(index: Int, transform: (ULong) -> Any?): Any? {
        // Negative values wrap: -1L reaches transform as 18446744073709551615uL.
        return transform(this[index].toULong())
    }

    @JvmStatic
    fun ShortArray.mapUShortAt(index: Int, transform: (UShort) -> Any?): Any? {
        // Negative values wrap: -1 reaches transform as 65535u.
        return transform(this[index].toUShort())
    }

    @JvmStatic
    fun appendEscapedChar(ch: Char, buffer: StringBuffer): String {
        // The printable form MXParser gives a char: escapes for line breaks, tab and quote, \u
        // with the hex code outside 32..127, else the char itself.
        buffer.append(
            when {
                ch == '\n' -> "\\n"
                ch == '\r' -> "\\r"
                ch == '\t' -> "\\t"
                ch == '\'' -> "\\'"
                ch.code > 127 || ch.code < 32 -> "\\u" + Integer.toHexString(ch.code)
                else -> ch.toString()
            }
        )
        // Returns the buffer's whole content, not just the piece appended now, so repeated calls
        // on one buffer return ever longer strings.
        return buffer.toString()
    }

    @JvmStatic
    fun appendJson(factory: GsonFactory, clazz: Class<*>, source: Any?, jsonName: String, builder: StringBuilder): String {
        // clazz is the declared type for serialisation, and a null source serialises as the text
        // null.
        val json: String = GsonFactory.gson.toJson(source, clazz)
        builder.append(json)
        // As with appendEscapedChar, the whole builder is returned, including anything it held
        // before.
        return builder.toString()
    }

    @JvmStatic
    fun concatWithObject(params: String, message: Any?): String {
        // message goes through toString, and null is appended as the text "null"; "a=" with 3
        // gives "a=3".
        return params.plus(message)
    }

    @JvmStatic
    fun putNewList(args: LinkedHashMap<Any?, ArrayList<Any?>>, key: Any?): ArrayList<Any?> {
        val arrayList: ArrayList<Any?> = ArrayList()
        // put replaces any list already stored under key, so the old list leaves the map; the
        // caller gets the new, empty one to fill.
        args.put(key, arrayList)
        return arrayList
    }

    @JvmStatic
    fun putNewListInMap(map: MutableMap<Any?, ArrayList<Any?>>, key: Any?): ArrayList<Any?> {
        val arrayList: ArrayList<Any?> = ArrayList()
        // Same steps as putNewList for any MutableMap; whether a null key is accepted depends on
        // the map implementation passed in.
        map.put(key, arrayList)
        return arrayList
    }

    @JvmStatic
    fun iteratorOf(iterable: Iterable<*>, iterableName: String, predicate: Function1<*, *>, predicateName: String): Iterator<*> {
        return iterable.iterator()
    }

    @JvmStatic
    fun sequenceIteratorOf(sequence: Sequence<*>, sequenceName: String, predicate: Function1<*, *>, predicateName: String): Iterator<*> {
        // Sequences that may be iterated only once throw on a second call for the same sequence.
        return sequence.iterator()
    }

    @JvmStatic
    fun singletonMap(value: String, valueName: String, key: String, entry: String): Map<String, String> {
        // The result holds a single read-only pair, e.g. key "id" and entry "7" give {id=7}.
        return mapOf(key to entry)
    }

    @JvmStatic
    fun intRangeIterator(start: Int, endInclusive: Int): IntIterator {
        // Both ends are inclusive: 1 and 3 yield 1, 2, 3; when start is greater than endInclusive
        // the iterator is empty.
        return IntRange(start, endInclusive).iterator()
    }

    @JvmStatic
    fun setExpandableText(view: View, message: Int, binding: ExpandableSettingsBinding) {
        val text1: String =
            view.resources.getString(message)
        binding.setText(
            text1
        )
    }

    @JvmStatic
    fun setButtonIcon(view: View, iconResource: Int, binding: WidgetCardButtonBinding) {
        // AppCompatResources resolves vector and themed drawables through the view's context; a
        // null result is passed to setIcon unchanged.
        binding.setIcon(
            AppCompatResources.getDrawable(view.context, iconResource)
        )
    }

    @JvmStatic
    fun setTextFromResource(source: TextView, value: Int, target: TextView) {
        // The string is looked up through source's resources but becomes the hint of target.
        BindableAdapter.bindHintText(
            target,
            source.resources.getString(value)
        )
    }

    // Only checks that the arguments are non-null.
    @JvmStatic
    fun checkServiceArgs(
        service: DefaultTokioProductService,
        serviceName: String,
        productKey: String,
        productKeyName: String,
        emitter: SingleEmitter<*>,
        emitterName: String
    ) {
    }

    @JvmStatic
    fun addAdjustableDialog(companion: AdjustableDialogFragment.Companion, transaction: FragmentTransaction, fragment: AdjustableDialogFragment) {
        // Added without a container view, tagged with getClassName() of the companion, then
        // committed at once.
        transaction.add(fragment, companion.getClassName())
        transaction.commit()
    }

    @JvmStatic
    fun addQuestionDialog(companion: QuestionDialogFragment.Companion, transaction: FragmentTransaction, fragment: QuestionDialogFragment) {
        // Same order as addAdjustableDialog: add under the companion's tag, then commit.
        transaction.add(fragment, companion.getClassName())
        transaction.commit()
    }
}

/**
 * Adds the question dialog to the transaction under the class tag and commits it.
 */
fun QuestionDialogFragment.Companion.addQuestionDialog(transaction: FragmentTransaction, fragment: QuestionDialogFragment) =
    BindingHelpers.addQuestionDialog(this, transaction, fragment)
