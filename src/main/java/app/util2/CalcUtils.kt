/*
 * Groups stateless helpers used by the calculator's input field, layout code, card backgrounds,
 * coroutine launching, Firebase Storage paths and Bundle values. The central path is number
 * editing: replaceInputRange, reformatSpan and mergeAdjacentSpans rewrite text covered by
 * NumberSpan ranges through replaceText, rebuild each touched number from its comma-free digits,
 * and then place the cursor with Selection. Display size and dp conversions read metrics from
 * CalculatorApplication.applicationContext, so the application context must exist before they run.
 * The object also serves as the InstanceIdSource and ResponseHandler, and it keeps no mutable
 * state of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // kotlinx.coroutines.internal.Symbol

package app.util2

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.l0_2
import app.card.CardDelegate
import app.card.RoundRectBackground
import app.card.ShadowMath
import com.google.firebase.FirebaseApp
import com.google.firebase.storage.FirebaseStorage
import app.measurement.InstanceIdSource
import app.network.RequestRef
import app.network.ResponseHandler
import app.network.ResponseRef
import com.mivelor.calculator.CalculatorApplication
import app.text.EditableUtils
import com.google.android.gms.internal.measurement.AnalyticsSettings
import com.mivelor.calculator.R
import com.mivelor.calculator.common.spannable.NumberSpan
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.ceil
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.UnsupportedEncodingException
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

object CalcUtils : InstanceIdSource, ResponseHandler {
    /**
     * Style attributes read for a card view; a TypedArray obtained with this array is indexed by
     * position here, so reordering entries shifts every index read from it.
     */
    val cardViewAttrs: IntArray = intArrayOf(
        android.R.attr.minWidth,
        android.R.attr.minHeight,
        R.attr.cardBackgroundColor,
        R.attr.cardCornerRadius,
        R.attr.cardElevation,
        R.attr.cardMaxElevation,
        R.attr.cardPreventCornerOverlap,
        R.attr.cardUseCompatPadding,
        R.attr.contentPadding,
        R.attr.contentPaddingBottom,
        R.attr.contentPaddingLeft,
        R.attr.contentPaddingRight,
        R.attr.contentPaddingTop
    )
    /**
     * Sentinel Symbol that is compared by identity, so its text only matters for debugging output.
     */
    val conditionFalse: Any = Symbol("CONDITION_FALSE")

    /**
     * Both fields point at the same singleton, giving Java callers a static field without going
     * through INSTANCE.
     */
    @JvmField
    val defaultInstance: CalcUtils = CalcUtils

    @JvmField
    val instance: CalcUtils = CalcUtils

    /**
     * An empty range becomes a pure insert; otherwise the range is deleted and the new text is
     * inserted at start, so the result ends at start + charSequence.length.
     */
    fun replaceText(editable: Editable, start: Int, end: Int, charSequence: CharSequence) {
        if (start == end) {
            editable.insert(start, charSequence)
            return
        }
        editable.delete(start, end)
        editable.insert(start, charSequence)
    }

    /**
     * The block starts at once in the scope, and its result or thrown exception is delivered
     * through the returned Deferred when it is awaited.
     */
    fun <T> startCoroutine(
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> {
        return scope.async(block = block)
    }

    /**
     * Re-sets every NumberSpan on its current range with the given flags, which changes how the
     * span behaves at its edges on later edits without moving it.
     */
    fun reformatNumberSpans(editable: Editable, flags: Int) {
        for (numberSpan in editable.getSpans(0, editable.length, NumberSpan::class.java)) {
            editable.setSpan(
                numberSpan,
                editable.getSpanStart(numberSpan),
                editable.getSpanEnd(numberSpan),
                flags
            )
        }
    }

    fun getThemeColor(context: Context, colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Creates a main-looper Handler for each call, so the action always runs on the main thread
     * after at least delayMillis.
     */
    fun runDelayed(delayMillis: Long, action: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(
            { action() },
            delayMillis
        )
    }

    /**
     * The fraction is dropped, not rounded: 10.5dp at density 1.5 gives 15.75, which returns 15.
     */
    fun dpToPx(dp: Float): Int {
        val displayMetrics = CalculatorApplication.applicationContext.resources.displayMetrics
        return (dp * displayMetrics.density).toInt()
    }

    /**
     * getRealSize gives the full display size including system bars; the system resources height
     * is used only when that reports zero or less.
     */
    fun getScreenHeight(): Int {
        val windowManager = CalculatorApplication.applicationContext.getSystemService("window") as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        return if (point.y > 0) point.y else Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * Same as getScreenHeight but for the x axis, with the system width as fallback.
     */
    fun getScreenWidth(): Int {
        val windowManager = CalculatorApplication.applicationContext.getSystemService("window") as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        return if (point.x > 0) point.x else Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * Maps a primitive Java class to its wrapper, so Int::class, whose jClass is the primitive
     * "int", yields java.lang.Integer; non-primitive classes come back unchanged.
     */
    fun getBoxedClass(kClass: KClass<*>): Class<*> {
        val clazz = (kClass as ClassBasedDeclarationContainer).jClass
        if (!clazz.isPrimitive) {
            return clazz
        }
        return when (clazz.name) {
            "double" -> java.lang.Double::class.java
            "int" -> java.lang.Integer::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> java.lang.Character::class.java
            "long" -> java.lang.Long::class.java
            "void" -> java.lang.Void::class.java
            "boolean" -> java.lang.Boolean::class.java
            "float" -> java.lang.Float::class.java
            "short" -> java.lang.Short::class.java
            else -> clazz
        }
    }

    /**
     * The message is built only on failure, so a format string that does not match args throws
     * only when the condition is false.
     */
    fun hardAssert(condition: Boolean, format: String, vararg args: Any?) {
        if (condition) {
            return
        }
        throw AssertionError(
            "hardAssert failed: " + String.format(format, *args)
        )
    }

    /**
     * Replaces start..end while keeping numbers whole: a span counts as cut when a boundary falls
     * after its first character and before its end. For "1,234" spanning 0..5 and start = end = 2,
     * both sides hit that span, so 0..5 is replaced with "1" + input + "234", each side regrouped
     * with its own NumberSpan.
     */
    fun replaceInputRange(
        editable: Editable,
        start: Int,
        end: Int,
        charSequence: CharSequence
    ) {
        val numberSpans = editable.getSpans(start, end, NumberSpan::class.java)
        var leftSpan: NumberSpan? = null
        var rightSpan: NumberSpan? = null
        for (numberSpan in numberSpans) {
            val spanStart = editable.getSpanStart(numberSpan)
            val spanEnd = editable.getSpanEnd(numberSpan)
            val afterFirstChar = spanStart + 1
            if (afterFirstChar <= start && start < spanEnd) {
                leftSpan = numberSpan
            }
            if (afterFirstChar <= end && end < spanEnd) {
                rightSpan = numberSpan
            }
        }
        // A boundary at a span edge or outside every span needs no regrouping, so the plain
        // replacement is enough.
        if (leftSpan == null && rightSpan == null) {
            replaceText(editable, start, end, charSequence)
            return
        }
        val replaceStart = leftSpan?.let { editable.getSpanStart(it) } ?: start
        val replaceEnd = rightSpan?.let { editable.getSpanEnd(it) } ?: end
        // leftPart and rightPart hold the builders themselves, so the separators added below are
        // counted in the cursor math at the end.
        var leftPart: CharSequence = ""
        var rightPart: CharSequence = ""
        if (leftSpan != null) {
            // Only the digits in front of start are kept from the left span, with old commas
            // removed so grouping starts again from plain digits.
            val leftStr = editable.subSequence(editable.getSpanStart(leftSpan), start).toString()
            val leftDigits = leftStr.replace(",", "")
            val leftBuilder = SpannableStringBuilder(leftDigits)
            leftPart = leftBuilder
            EditableUtils.addThousandsSeparator(leftBuilder)
            leftBuilder.setSpan(
                NumberSpan(leftDigits),
                0,
                leftBuilder.length,
                33
            )
        }
        if (rightSpan != null) {
            // Keeps the digits of the right span that come after end.
            val rightStr = editable.subSequence(end, editable.getSpanEnd(rightSpan)).toString()
            val rightDigits = rightStr.replace(",", "")
            val rightBuilder = SpannableStringBuilder(rightDigits)
            rightPart = rightBuilder
            EditableUtils.addThousandsSeparator(rightBuilder)
            rightBuilder.setSpan(
                NumberSpan(rightDigits),
                0,
                rightBuilder.length,
                33
            )
        }
        val newStr = SpannableStringBuilder()
            .append(leftPart)
            .append(charSequence)
            .append(rightPart)
        replaceText(editable, replaceStart, replaceEnd, newStr)
        // Cursor goes right after the inserted text: replaceStart plus the regrouped left part
        // plus the input length.
        val length = replaceStart + leftPart.length + charSequence.length
        Selection.setSelection(editable, length, length)
    }

    /**
     * Unlike startCoroutine this returns only a Job; coroutineContext is added to the scope's
     * context for this launch.
     */
    fun startAsync(
        scope: CoroutineScope,
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return scope.launch(coroutineContext, block = block)
    }

    /**
     * Never throws on a bad argument: a toString that throws is logged and replaced by a marker,
     * and null becomes "null". Only "%s" is recognised, so "a %s b" with (1, 2) gives "a 1 b [2]".
     */
    fun formatLenient(template: String, vararg args: Any?): String {
        val strArr = arrayOfNulls<String>(args.size)
        for (index in args.indices) {
            val obj = args[index]
            var str: String
            if (obj != null) {
                try {
                    str = obj.toString()
                } catch (e: Exception) {
                    val objectName = obj.javaClass.name + '@' + Integer.toHexString(
                        System.identityHashCode(obj)
                    )
                    val message = "Exception during lenientFormat for $objectName"
                    val logger = Logger.getLogger("com.google.common.base.Strings")
                    val level = Level.WARNING
                    logger.log(level, message, e)
                    str = "<$objectName threw ${e.javaClass.name}>"
                }
            } else {
                str = "null"
            }
            strArr[index] = str
        }
        // Capacity guess of 16 characters per argument; StringBuilder grows past it if needed.
        val sb = StringBuilder(strArr.size * 16 + template.length)
        var templateStart = 0
        var argIndex = 0
        while (argIndex < strArr.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            sb.append(template, templateStart, placeholderStart)
            sb.append(strArr[argIndex])
            // Skips the two characters of "%s" so the next search starts after this placeholder.
            templateStart = placeholderStart + 2
            argIndex++
        }
        sb.append(template, templateStart, template.length)
        // Arguments without a matching placeholder are appended in brackets
        if (argIndex < strArr.size) {
            sb.append(" [")
            sb.append(strArr[argIndex])
            for (rest in argIndex + 1 until strArr.size) {
                sb.append(", ")
                sb.append(strArr[rest])
            }
            sb.append(']')
        }
        return sb.toString()
    }

    /**
     * Joins the NumberSpans that touch position into one number when there are at least two. Their
     * texts are concatenated in start order over the union range and passed to onMerged, which
     * receives the start, end and combined text.
     */
    fun mergeAdjacentSpans(editable: Editable, position: Int, onMerged: (Int, Int, String) -> Unit) {
        val numberSpans = editable.getSpans(position, position, NumberSpan::class.java)
        val sortedSpans: Array<NumberSpan> =
            numberSpans.sortedWith(compareBy<NumberSpan> { editable.getSpanStart(it) }).toTypedArray()
        if (sortedSpans.size < 2) {
            return
        }
        val spannableStringBuilder = SpannableStringBuilder()
        var mergedStart = -1
        var mergedEnd = -1
        for (numberSpan in sortedSpans) {
            val spanStart = editable.getSpanStart(numberSpan)
            val spanEnd = editable.getSpanEnd(numberSpan)
            if (mergedStart == -1 || spanStart < mergedStart) {
                mergedStart = spanStart
            }
            if (mergedEnd == -1 || spanEnd > mergedEnd) {
                mergedEnd = spanEnd
            }
            spannableStringBuilder.append(editable.subSequence(spanStart, spanEnd).toString())
        }
        // Computed before onMerged runs, while the old text is still in place; the loop below
        // reads the editable as onMerged leaves it.
        val digitOffset = l0_2.m(editable, mergedStart, position)
        onMerged(mergedStart, mergedEnd, spannableStringBuilder.toString())
        val length = spannableStringBuilder.length + mergedStart
        var digitsFromLeft = mergedStart
        // If the loop never finds a match the cursor falls at the end of the merged text.
        var selStart = length
        var index = mergedStart
        // Put the cursor back behind the same digit, skipping grouping commas
        while (index < selStart) {
            if (editable[index] != ',') {
                if (digitsFromLeft == digitOffset) {
                    selStart = index
                    break
                }
                digitsFromLeft++
            }
            index++
        }
        Selection.setSelection(editable, selStart, selStart)
    }

    /**
     * An empty list gives "/", but a non-empty one has no leading slash: ["a", "b"] gives "a/b".
     */
    fun joinPath(list: List<String>): String {
        if (list.isEmpty()) {
            return "/"
        }
        val sb = StringBuilder()
        var first = true
        for (next in list) {
            if (!first) {
                sb.append("/")
            }
            sb.append(next)
            first = false
        }
        return sb.toString()
    }

    /**
     * Regroups one number in place: commas are stripped, separators added back, and a fresh
     * NumberSpan on the comma-free digits replaces the old span.
     */
    fun reformatSpan(editable: Editable, numberSpan: NumberSpan) {
        val spanStart = editable.getSpanStart(numberSpan)
        val spanEnd = editable.getSpanEnd(numberSpan)
        // Taken before the text changes so the cursor can be found again behind the same digit
        // afterwards.
        val digitOffset = l0_2.m(editable, spanStart, Selection.getSelectionStart(editable))
        val displayedStr = editable.subSequence(spanStart, spanEnd).toString()
        val digits = displayedStr.replace(",", "")
        val spannableStringBuilder = SpannableStringBuilder(digits)
        EditableUtils.addThousandsSeparator(spannableStringBuilder)
        spannableStringBuilder.setSpan(
            NumberSpan(digits),
            0,
            spannableStringBuilder.length,
            33
        )
        // The old span is removed first so it is not left attached to the replaced range alongside
        // the new one.
        editable.removeSpan(numberSpan)
        replaceText(editable, spanStart, spanEnd, spannableStringBuilder)
        val length = spannableStringBuilder.length + spanStart
        // Trace for "12,345" at spanStart 0 with an offset of 3: indices 0, 1 and 3 count up to 3,
        // the comma at 2 is skipped, and index 4 matches, putting the cursor between "123" and
        // "45".
        var digitsFromLeft = spanStart
        var selStart = length
        var index = spanStart
        // Put the cursor back behind the same digit, skipping grouping commas
        while (index < selStart) {
            if (editable[index] != ',') {
                if (digitsFromLeft == digitOffset) {
                    selStart = index
                    break
                }
                digitsFromLeft++
            }
            index++
        }
        Selection.setSelection(editable, selStart, selStart)
    }

    /**
     * Each call builds a new scope with its own Job that nothing else holds, so the returned Job
     * is the only way to cancel the work.
     */
    fun launchTask(action: () -> Unit): Job {
        return CoroutineScope(Job() + Dispatchers.Main).launch { action() }
    }

    /** Blocking work (network, disk, Glide's get()) off the main thread. */
    fun launchTaskWithContext(action: () -> Unit): Job {
        return CoroutineScope(Job() + Dispatchers.IO).launch { action() }
    }

    /**
     * Only touches the background drawable when elevation or either card flag differs from what it
     * holds, so repeated calls with the same values do not redraw. Shadow padding is then cleared
     * when the card does not use compat padding, or set from the drawable's padding and radius.
     */
    fun updateCardPadding(delegate: CardDelegate, elevation: Float) {
        val cardBackground = delegate.background as RoundRectBackground
        val useCompatPadding = delegate.cardView.useCompatPadding
        val cardView = delegate.cardView
        val preventCornerOverlap = cardView.preventCornerOverlap
        if (elevation != cardBackground.padding || cardBackground.insetForPadding != useCompatPadding || cardBackground.insetForRadius != preventCornerOverlap) {
            cardBackground.padding = elevation
            cardBackground.insetForPadding = useCompatPadding
            cardBackground.insetForRadius = preventCornerOverlap
            cardBackground.updateBounds(null)
            cardBackground.invalidateSelf()
        }
        if (!cardView.useCompatPadding) {
            delegate.setShadowPadding(0, 0, 0, 0)
            return
        }
        val drawable = delegate.background as RoundRectBackground
        val padding = drawable.padding
        val radius = drawable.radius
        // With corner overlap prevention the horizontal inset grows with the radius; otherwise it
        // is the padding alone, so 4.3 rounds up to 5 px.
        val horizontalPadding = if (cardView.preventCornerOverlap) {
            ((1.0 - ShadowMath.cornerInsetFactor) * radius + padding).toFloat()
        } else {
            padding
        }
        val horizontal = ceil(horizontalPadding).toInt()
        val vertical = ceil(ShadowMath.verticalPadding(padding, radius, cardView.preventCornerOverlap)).toInt()
        delegate.setShadowPadding(
            horizontal,
            vertical,
            horizontal,
            vertical
        )
    }

    fun getStorageReference(url: String): FirebaseStorage {
        val app = FirebaseApp.getInstance()
        val isStorageUrl = url.lowercase(Locale.getDefault()).startsWith("gs://")
        if (!isStorageUrl) {
            throw IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.")
        }
        return try {
            FirebaseStorage.getInstance(app, url)
        } catch (e: UnsupportedEncodingException) {
            Log.e("FirebaseStorage", "Unable to parse url:$url", e)
            throw IllegalArgumentException("The storage Uri could not be parsed.")
        }
    }

    /**
     * Empty segments are dropped, so "/a//b/" gives ["a", "b"].
     */
    fun splitPath(path: String): java.util.ArrayList<String> {
        val pathsplit: java.util.ArrayList<String> = java.util.ArrayList<String>()
        val parts: List<String> = path.split("/")
        for (part in parts) {
            val notEmpty = part.isNotEmpty()
            if (notEmpty) {
                pathsplit.add(part)
            }
        }
        return pathsplit
    }

    /**
     * Suspends the caller until block completes in the given context and returns its result there.
     */
    suspend fun <T> withContextSuspend(coroutineContext: CoroutineContext, block: suspend CoroutineScope.() -> T): T {
        return withContext(coroutineContext, block)
    }

    /**
     * A missing key or a stored null returns defaultValue; a value of the wrong type throws, e.g.
     * a Long read with String::class.java.
     */
    fun getBundleValue(bundle: Bundle, key: String, clazz: Class<*>, defaultValue: Any?): Any? {
        val value: Any? = bundle.get(key)
        return if (value != null) {
            val assignable = clazz.isAssignableFrom(value.javaClass)
            if (assignable) {
                value
            } else {
                throw IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, clazz.canonicalName, value.javaClass.canonicalName))
            }
        } else {
            defaultValue
        }
    }

    /**
     * Only Double and Long keep their type; any other value, an Int included, is stored as its
     * toString under the same "value" key.
     */
    fun putBundleValue(bundle: Bundle, value: Any) {
        if (value is Double) {
            bundle.putDouble("value", value)
        } else if (value is Long) {
            bundle.putLong("value", value)
        } else {
            bundle.putString("value", value.toString())
        }
    }

    override fun getAppInstanceId(): Any {
        val instance = AnalyticsSettings.defaultInstance.get()
        return instance.appInstanceId()
    }

    // The response is not used.
    override fun onResponse(requestRef: RequestRef, responseRef: ResponseRef) {
    }
}
