/*
 * Implements a calculator expression editor as an EditText. It keeps the font size fitted to the
 * text, breaks long expressions into lines at token-aware points, and snaps selections to token
 * spans. Touch coordinates from ACTION_DOWN are stored in touchX/touchY, which later drive
 * double-tap span selection and caret snapping. Programmatic edits should go through
 * applyEditWithLineBreaks. It mutes the guarded text watchers and selection handling, strips
 * LineBreakSpan newlines, runs the edit, re-inserts breaks, then unmutes and fires each watcher
 * once. tapAtCursor synthesizes touches, and its select-all flag is read back by selectAtTouch on
 * the resulting double tap.
 */
package com.mivelor.calculator.main

import analytics.ActionClickListener
import analytics.CompositeAnalytics
import analytics.Experiments
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.ActionMode
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.textclassifier.TextClassifier
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.tip.TaskRunnable
import app.ui.ClickRunnable
import app.ui.DoubleClickRunnable
import app.ui.TextAutoSizer
import app.ui.ViewUpdateListener
import app.ui.ViewUtils
import app.ui.listeners.AnimationResetListener
import app.ui.listeners.CopySelectionAction
import app.ui.listeners.CutSelectionAction
import app.ui.listeners.DefaultTokenSpanComparator
import app.ui.listeners.EditorLongClickListener
import app.ui.listeners.ParenthesisSpanComparator
import app.ui.listeners.SelectionAdjuster
import app.ui.listeners.ShareSelectionAction
import app.ui.listeners.SpanOrderComparator
import app.ui.listeners.SpanStartComparator
import com.mivelor.calculator.R
import com.mivelor.calculator.common.spannable.DefaultTokenSpan
import com.mivelor.calculator.common.spannable.ElementaryOperatorSpan
import com.mivelor.calculator.common.spannable.FunctionSpan
import com.mivelor.calculator.common.spannable.ParenthesisSpan
import calculator.input.LineBreakSpan
import calculator.input.SpanBase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Stack

/**
 * Takes the standard Context and AttributeSet pair, so the view can be inflated from XML layouts.
 */
class CalculatorEditor(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    companion object {
        @JvmField val TAG: String = CalculatorEditor::class.java.simpleName

        /**
         * Deletes every LineBreakSpan together with the characters it covers. Offsets are read
         * inside the loop after earlier deletions, so the shifts those deletions cause are already
         * reflected. Start and end are read before removeSpan because a detached span reports -1.
         */
        @JvmStatic
        fun removeLineBreaks(editable: Editable) {
            val lineBreaks = editable.getSpans(0, editable.length, LineBreakSpan::class.java)
            for (lineBreak in lineBreaks) {
                val start = editable.getSpanStart(lineBreak)
                val end = editable.getSpanEnd(lineBreak)
                editable.removeSpan(lineBreak)
                editable.delete(start, end)
            }
        }
    }

    /**
     * View-relative position of the last ACTION_DOWN. snapOffsetToToken and selectAtTouch read it,
     * so it always refers to where the latest gesture began.
     */
    private var touchX = 0f
    private var touchY = 0f

    // Guarded text change listeners
    val textWatchers: MutableSet<GuardedTextWatcher> = mutableSetOf()

    /**
     * Set by tapAtCursor(true) and consumed by the next selectAtTouch, which then selects the
     * whole text instead of a single span.
     */
    private var selectAllPending: Boolean = false
    /**
     * onSelectionChanged compares new selection ends against these two values and only snaps an
     * end that differs from its stored value.
     */
    var lastSelStart: Int = 0
    var lastSelEnd: Int = 0
    /**
     * False between preEdit and postEdit, so selection moves caused by the edit itself are neither
     * snapped nor reported to selectionChangeListener.
     */
    private var selectionEventsEnabled: Boolean = true

    /**
     * Resizes only on a real change. While true, getSuitableTextSize returns the last entry of
     * TextAutoSizer.textSizes regardless of the text.
     */
    var largeResultMode: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                updateTextSize(textSizeAnimatorEnabled)
            }
        }

    /**
     * Holds the running resize animator so that turning textSizeAnimatorAllowed off can cancel it.
     */
    var textSizeAnimator: Animator? = null
    /**
     * Last target size chosen by updateTextSize. An equal new target returns early, so repeated
     * edits at the same size neither restart an animation nor call setTextSize. It is null until
     * the first computed size.
     */
    private var lastTextSize: Float? = null

    /**
     * Disabling cancels any animation in flight before the flag is stored.
     */
    var textSizeAnimatorAllowed: Boolean = true
        set(value) {
            if (!value) {
                textSizeAnimator?.cancel()
            }
            field = value
        }

    /**
     * The getter needs both the experiment check and the allowed flag, while the setter writes
     * only the allowed flag. Setting true can therefore still read back false.
     */
    var textSizeAnimatorEnabled: Boolean
        get() = !Experiments.keyShapeVariantExperiment.isExcludedOrRound && textSizeAnimatorAllowed
        set(value) {
            textSizeAnimatorAllowed = value
        }

    /**
     * Called at the end of onSelectionChanged with the raw selStart/selEnd, not the snapped
     * values, unless selection events are muted.
     */
    var selectionChangeListener: ((Int, Int) -> Unit)? = null

    var customOnClickListener: View.OnClickListener? = null

    /**
     * Receives every non-null touch event in onTouchEvent; only onDoubleTap is overridden.
     */
    private val gestureDetector: GestureDetector

    init {
        // NO_OP yields no text classification, so the platform adds no classification-based
        // selection or suggestions on top of this class's own handling.
        setTextClassifier(TextClassifier.NO_OP)

        // Every text change resizes without animation and stores the current text as a Crashlytics
        // custom key.
        val textChangeHandler: (Editable) -> Unit = {
            updateTextSize(false)
            FirebaseCrashlytics.getInstance().setCustomKey("editorText", it.toString())
        }

        val textWatcher = object : GuardedTextWatcher() {
            override fun onEditableChanged(editable: Editable) {
                textChangeHandler(editable)
            }
        }
        // Registered both in textWatchers and as a real listener. The set lets
        // applyEditWithLineBreaks mute the watcher and then call it once by hand.
        textWatchers.add(textWatcher)
        addTextChangedListener(textWatcher)

        setOnClickListener(ActionClickListener(1, this))

        setOnLongClickListener(EditorLongClickListener(this))

        // A double tap runs selectAtTouch using the coordinates stored on ACTION_DOWN. The super
        // call returns false, so the tap is not reported as consumed and super.onTouchEvent still
        // runs.
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                selectAtTouch()
                return super.onDoubleTap(e)
            }
        })

        // Menu shown for a bare cursor. Both actions are posted, so they run after this callback
        // returns and mode.finish() has closed the menu.
        setCustomInsertionActionModeCallback(object : ActionMode.Callback {
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                item?.apply {
                    when (itemId) {
                        R.id.editor_select -> {
                            post(TaskRunnable(3, this@CalculatorEditor))
                        }
                        R.id.editor_select_all -> {
                            // Sets the select-all flag and fakes a tap at the caret; the resulting
                            // double tap selects everything.
                            post { tapAtCursor(true) }
                        }
                    }
                }
                mode?.finish()
                return true
            }

            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // A null or empty editor shows no insertion menu at all.
                return !editableText.isNullOrEmpty()
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // Clears the system items so that only the editor_insertion entries appear.
                menu?.clear()
                mode?.menuInflater?.inflate(R.menu.editor_insertion, menu)
                return true
            }
        })

        // Menu shown for a selection. Share, copy and cut run through applyEditWithLineBreaks, so
        // they act on text with the soft line-break newlines removed.
        setCustomSelectionActionModeCallback(object : ActionMode.Callback {
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                item?.apply {
                    when (itemId) {
                        R.id.editor_share -> {
                            applyEditWithLineBreaks(ShareSelectionAction(this@CalculatorEditor))
                        }
                        R.id.editor_copy -> {
                            applyEditWithLineBreaks(CopySelectionAction(this@CalculatorEditor))
                            Toast.makeText(context, R.string.toast_copy, Toast.LENGTH_SHORT).show()
                        }
                        R.id.editor_cut -> {
                            applyEditWithLineBreaks(CutSelectionAction(this@CalculatorEditor))
                            Toast.makeText(context, R.string.toast_cut, Toast.LENGTH_SHORT).show()
                            CompositeAnalytics.logUserAction("cut")
                        }
                    }
                }
                mode?.finish()
                return true
            }

            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return true
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // Replaces the system items with the editor_selection menu.
                menu?.clear()
                mode?.menuInflater?.inflate(R.menu.editor_selection, menu)
                return true
            }
        })
    }

    /**
     * Returns null when there is no editable text, and updateTextSize then does nothing.
     */
    private fun getSuitableTextSize(): Float? {
        return if (largeResultMode) {
            val size = TextAutoSizer.textSizes.last()
            return size
        } else {
            // Measures a copy with line breaks removed, so the size is judged on the unbroken
            // expression and the visible text is left untouched.
            val copiedText = getCopiedEditableTextWithoutLineBreaks() ?: return null
            val fittingLength = measureFittingLength(copiedText, 0)
            if (fittingLength > copiedText.length) {
                TextAutoSizer.textSizes.last()
            } else {
                // Find a text size that fits the text
                TextAutoSizer.findFittingTextSize(this, copiedText)
            }
        }
    }


    /**
     * Computes the target size and either applies it at once or animates from the current textSize
     * to it. The animator is kept in textSizeAnimator and gets this view's update and end
     * listeners.
     */
    fun updateTextSize(animate: Boolean) {
        getSuitableTextSize()?.let {
            // Skips both the animated and the immediate path when the target is unchanged.
            if (lastTextSize == it) {
                return
            }

            lastTextSize = it

            if (animate) {
                textSizeAnimator = ValueAnimator.ofFloat(textSize, it).apply {
                    addUpdateListener(ViewUpdateListener(this@CalculatorEditor, 0))
                    addListener(AnimationResetListener(this@CalculatorEditor))
                }.also { a -> a.start() }
            } else {
                // Applied in pixels, matching textSize, which is what the comparison against
                // textSizes in applyEditWithLineBreaks relies on.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
        }
    }

    /**
     * Simulates a touch at the cursor position. With [selectAll] set, the following
     * double tap selects the whole text.
     */
    fun tapAtCursor(selectAll: Boolean) {
        if (selectAll) {
            // Set before anything is dispatched, so the flag is in place when the delayed double
            // click reaches selectAtTouch. If layout is null below, nothing is dispatched and the
            // flag waits for the next selectAtTouch.
            selectAllPending = true
        }
        layout?.apply {
            // The layout's horizontal offset plus start padding converts the caret position into
            // view coordinates.
            val x = this.getPrimaryHorizontal(selectionStart) + paddingStart;
            val line = this.getLineForOffset(selectionStart);
            // Places the touch on the caret line as if the text sits at the bottom of the view.
            // For example, with view height 300, layout height 120 and a line baseline of 90, the
            // touch lands at y = 300 - 120 + 90 = 270.
            val baseline = this@CalculatorEditor.height - this.height + this.getLineBaseline(line) + 0f;

            this@CalculatorEditor.apply {
                // Keeps the synthetic clicks from playing a click sound.
                isSoundEffectsEnabled = false;
                // ACTION_DOWN records touchX/touchY in onTouchEvent. The delayed click
                // and double click then hit the same point, and the double tap ends in
                // selectAtTouch.
                this.dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN,
                        x,
                        baseline,
                        0
                    )
                );
                // Click and double click fire 50 ms and 150 ms after the down event, both at the
                // same point, in that order.
                postDelayed(ClickRunnable(this@CalculatorEditor, x, baseline), 50);
                postDelayed(DoubleClickRunnable(this@CalculatorEditor, x, baseline), 150);
            }
        }

    }

    /**
     * Moves an offset that falls strictly inside a token to that token's nearer edge, judged
     * against touchX. tokenSpans is expected sorted, since the loop stops at the first span that
     * either has the offset on a boundary (offset unchanged) or contains it. For example, with a
     * token at 2..5, offset 3, left edge x=40, right edge x=70 and touch at 50, 10 < 20 gives 2.
     */
    fun snapOffsetToToken(
        editable: Editable,
        selectionCharOffset: Int,
        tokenSpans: Array<DefaultTokenSpan>
    ): Int {
        var snappedOffset: Int = selectionCharOffset

        for (span in tokenSpans) {
            val spanStart = editable.getSpanStart(span)
            val spanEnd = editable.getSpanEnd(span)

            if (selectionCharOffset == spanStart || selectionCharOffset == spanEnd) {
                break;
            }

            // spanStart + 1 <= offset excludes the start itself, which the boundary check above
            // already handled.
            if (spanStart + 1 <= selectionCharOffset && selectionCharOffset < spanEnd) {
                // Adjust the selection to whichever side of the token is closer.
                layout?.apply {
                    val tokenLeft = this.getPrimaryHorizontal(spanStart)
                    val tokenRight = this.getPrimaryHorizontal(spanEnd)
                    val touchPos = touchX - paddingStart

                    // When both distances are equal the right edge wins.
                    val snapLeft = touchPos - tokenLeft < tokenRight - touchPos
                    snappedOffset = if (snapLeft) {
                        spanStart
                    } else {
                        spanEnd
                    }
                }
                break
            }
        }

        return snappedOffset
    }

    /**
     * Returns the exclusive end of the longest run from startIndex that fits the content width,
     * measuring each prefix in turn with the current paint. For example, if 12 characters fit and
     * the 13th overflows, it returns 12. If not even one character fits, it returns startIndex,
     * which the line-break loop treats as the signal to stop.
     */
    fun measureFittingLength(editable: Editable, startIndex: Int): Int {
        if (startIndex >= editable.length) {
            return editable.length
        }

        val viewContentWidth = with(ViewUtils) { contentWidth }

        var currentEndIndex = startIndex + 1;
        while (currentEndIndex <= editable.length) {
            // Uses the current paint, so the result depends on the text size in effect right now.
            val desiredWidth = Layout.getDesiredWidth(editable, startIndex, currentEndIndex, paint)
            if (desiredWidth > viewContentWidth) {
                // too wide! time to go back one index and wrap
                return currentEndIndex - 1
            }
            currentEndIndex++;
        }

        // The rest of the text fits on one line.
        return editable.length
    }


    /**
     * SpannableStringBuilder copies text and spans, so callers can change the copy without
     * touching the view.
     */
    fun getCopiedEditableText(): Editable? = editableText?.let { SpannableStringBuilder(it) }

    fun getCopiedEditableTextWithoutLineBreaks(): Editable? {
        return editableText?.let {
            SpannableStringBuilder(it).apply {
                removeLineBreaks(this)
            }
        }
    }

    /**
     * The y position where the text starts when it sits at the bottom of the view. Layout height
     * is capped at the view height, so height 300 with layout 120 gives 180, and a missing layout
     * gives the full height.
     */
    val textTopPosition: Int
        get() {
            val textHeight = layout?.let { it.height } ?: 0
            val h = if (textHeight > height) height else textHeight
            return height - h
        }

    /**
     * A TextWatcher that applyEditWithLineBreaks can mute through enabled. It also detaches itself
     * while onEditableChanged runs, so text changes made from inside that handler do not call it
     * again.
     */
    abstract inner class GuardedTextWatcher : TextWatcher {
        var enabled = true

        override fun afterTextChanged(s: Editable?) {
            if (!enabled) {
                return
            }

            this@CalculatorEditor.apply {
                removeTextChangedListener(this@GuardedTextWatcher)
                s?.let { editable -> onEditableChanged(editable) }
                // Re-adding after the call places this watcher at the end of the view's listener
                // list.
                addTextChangedListener(this@GuardedTextWatcher)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        abstract fun onEditableChanged(editable: Editable)
    }


    /**
     * @param edit performs the edit and returns whether listeners should be notified afterwards
     * */
    fun applyEditWithLineBreaks(edit: (Editable) -> Boolean) {
        // Strips all soft breaks, applies the edit, then re-inserts breaks line by line. Each pass
        // finds where the current line overflows, picks a break index, and starts the next line
        // just after the inserted newline. It returns the edit's own result.
        val lineBreakEditor: (Editable) -> Boolean = lineBreakEditor@{
            removeLineBreaks(it)

            val editFinished = edit(it)

            // Exact float comparison: breaks are added only when the current text size equals the
            // last entry of textSizes, otherwise the text stays on one line.
            if (this@CalculatorEditor.textSize == TextAutoSizer.textSizes.last()) {
                var lineStart = 0
                while (true) {
                    var fittingLength = measureFittingLength(it, lineStart)
                    // Stops when the rest fits, or when no character fits, which would make no
                    // progress.
                    if (fittingLength >= it.length || fittingLength <= lineStart) {
                        break
                    }

                    var lineBreakAdded = false

                    // Takes the first span returned that covers the last character that still
                    // fits.
                    it.getSpans(fittingLength - 1, fittingLength, SpanBase::class.java)
                        .firstOrNull()
                        ?.let { lastFittingSpan ->
                            val lastFittingSpanStart = it.getSpanStart(lastFittingSpan)
                            val lastFittingSpanEnd = it.getSpanEnd(lastFittingSpan)

                            // The line end cuts through this span, so the code first looks for an
                            // elementary operator on the line to break before.
                            if (fittingLength < lastFittingSpanEnd) {
                                // The line end falls inside the span: prefer breaking before an elementary operator
                                val elementaryOperators = it.getSpans(
                                    lineStart,
                                    fittingLength,
                                    ElementaryOperatorSpan::class.java
                                )

                                // Sorted with SpanStartComparator and the first element taken.
                                // This span becomes the break point.
                                val lastElementarySpan = elementaryOperators
                                    .sortedWith(SpanStartComparator(it))
                                    .toTypedArray().let { sortedSpans ->
                                        if (sortedSpans.isNotEmpty()) {
                                            sortedSpans.first()
                                        } else {
                                            null
                                        }
                                    }

                                if (lastElementarySpan != null) {
                                    val lastElementaryOperatorSpanStart =
                                        it.getSpanStart(lastElementarySpan)
                                    val lastElementaryOperatorSpanEnd =
                                        it.getSpanEnd(lastElementarySpan)

                                    // A break is never put at the very start of the line; that
                                    // would leave an empty line and no progress.
                                    if (lastElementaryOperatorSpanStart > lineStart) {
                                        it.insert(
                                            lastElementaryOperatorSpanStart,
                                            SpannableStringBuilder("\n").apply {
                                                setSpan(
                                                    LineBreakSpan(),
                                                    0,
                                                    this.length,
                                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                            }
                                        )

                                        lineBreakAdded = true
                                        // Moving fittingLength to the insertion index makes
                                        // lineStart land right after the new newline. For example,
                                        // if the line starts at 0, 12 characters fit and an
                                        // operator is at 9, then "\n" goes in at 9 and the next
                                        // line starts at 10, at the operator.
                                        fittingLength = lastElementaryOperatorSpanStart
                                    }
                                } else if (lastFittingSpan is DefaultTokenSpan) {
                                    // Move the whole token to the next line.
                                    if (lastFittingSpanStart > lineStart) {
                                        it.insert(
                                            lastFittingSpanStart,
                                            SpannableStringBuilder("\n").apply {
                                                setSpan(
                                                    LineBreakSpan(),
                                                    0,
                                                    this.length,
                                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                            }
                                        )

                                        lineBreakAdded = true
                                        fittingLength = lastFittingSpanStart
                                    }
                                }
                            } else if (lastFittingSpan is ElementaryOperatorSpan) {
                                // Keep the operator at the start of the next line.
                                if (lastFittingSpanStart > lineStart) {
                                    it.insert(
                                        lastFittingSpanStart,
                                        SpannableStringBuilder("\n").apply {
                                            setSpan(
                                                LineBreakSpan(),
                                                0,
                                                this.length,
                                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                    )

                                    lineBreakAdded = true
                                    fittingLength = lastFittingSpanStart
                                }
                            }
                        }

                    // Fallback: inserts the break right at the measured limit, even if that splits
                    // a span.
                    if (!lineBreakAdded) {
                        // Break right where the line is full.
                        it.insert(
                            fittingLength,
                            SpannableStringBuilder("\n").apply {
                                setSpan(
                                    LineBreakSpan(),
                                    0,
                                    this.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        )
                    }

                    lineStart = fittingLength + 1
                }
            }

            Log.d(TAG, "After addLineBreaks:\n$it")

            return@lineBreakEditor editFinished
        }

        // Mutes all guarded watchers and selection handling, and returns this so editableText can
        // be read in the same chain.
        fun preEdit(): CalculatorEditor {
            textWatchers.forEach { it.enabled = false }

            selectionEventsEnabled = false

            return this
        }

        fun postEdit(editFinished: Boolean) {
            // Unmutes selection handling first, so the explicit onSelectionChanged below is not
            // swallowed.
            selectionEventsEnabled = true

            textWatchers.forEach { it.enabled = true }

            if (editFinished) {

                // Runs the snapping and the listener for the selection the edit left behind.
                onSelectionChanged(selectionStart, selectionEnd)

                // Trigger afterTextChanged once at the end
                val watchers = mutableSetOf<GuardedTextWatcher>()
                watchers.addAll(textWatchers)
                // While the watchers run, textWatchers is empty. A nested applyEditWithLineBreaks
                // started by a watcher therefore neither mutes nor re-fires them, and the set is
                // restored afterwards.
                textWatchers.clear()
                watchers.forEach { watcher -> watcher.afterTextChanged(editableText) }
                textWatchers.addAll(watchers)
            }
        }

        (preEdit().editableText?.let { text ->
            lineBreakEditor(text)
        } ?: false).also { editFinished ->
            postEdit(editFinished)
        }
    }

    /**
     * Chooses a selection from the stored touch point: the whole text if select-all is pending,
     * otherwise the span under the touch, with functions extended to their closing parenthesis.
     */
    fun selectAtTouch() {
        if (selectAllPending) {
            selectAllPending = false;
            editableText?.let { text -> this.setSelection(0, text.length) }
            return
        }

        // Takes the first span, ordered by SpanOrderComparator, that touches the one-character
        // range. With no span the selection stays as it is.
        val selectRangeAction: (Int, Int) -> Unit = selectRangeAction@{ charOffsetStart, charOffsetEnd ->
            Log.d(
                TAG,
                "setSelectionByOffsets: charOffsetStart=$charOffsetStart, charOffsetEnd=$charOffsetEnd"
            )

            editableText?.also { editable ->
                // Check if there are spans
                val spansWithinOffsets =
                    editable.getSpans(charOffsetStart, charOffsetEnd, SpanBase::class.java)
                        .sortedWith(SpanOrderComparator())

                if (spansWithinOffsets.isNotEmpty()) {


                    val spanSelect = spansWithinOffsets.first()

                    // Select functions as a whole, up to their closing parenthesis.
                    if (spanSelect is FunctionSpan) {
                        // Opening parentheses not yet closed
                        val rightParenStack = Stack<String>()

                        // The function's own opening parenthesis
                        rightParenStack.push("(")

                        // Scans parentheses from the function start onward with a stack pre-seeded
                        // for the function's own "(". For sin(2×(3+1)), "(" pushes to depth 2,
                        // then two ")" pop to 1 and 0, and the selection ends at that second ")".
                        val functionStart = editable.getSpanStart(spanSelect)

                        val parentheses =
                            editable.getSpans(functionStart, editable.length, ParenthesisSpan::class.java)
                                .sortedWith(ParenthesisSpanComparator(editable))
                                .toTypedArray()

                        for (span in parentheses) {
                            val start = editable.getSpanStart(span)
                            val end = editable.getSpanEnd(span)
                            if (span.evaluableText() == "(") {
                                rightParenStack.push("(")
                            } else if (span.evaluableText() == ")") {
                                // The return on empty means pop is never reached on an empty
                                // stack.
                                rightParenStack.pop()
                                if (rightParenStack.empty()) {
                                    // The parenthesis closing the function.
                                    this.setSelection(
                                        functionStart,
                                        end
                                    )

                                    return@selectRangeAction
                                }
                            }
                        }
                        // The function is not closed: select up to the end of the text.
                        this.setSelection(
                            functionStart,
                            editable.length
                        )
                    } else {
                        this.setSelection(
                            editable.getSpanStart(spanSelect),
                            editable.getSpanEnd(spanSelect)
                        )
                    }
                }
            }
        }

        layout?.apply {
            // getOffsetForPosition takes view coordinates, so the raw touch point is passed
            // directly.
            val charOffset = getOffsetForPosition(touchX, touchY)

            val lineBoundaryLeft = getPrimaryHorizontal(charOffset)
            // A touch right of the character's left edge picks the character at the offset.
            if (touchX - paddingStart > lineBoundaryLeft) {
                selectRangeAction(charOffset, charOffset + 1)
            } else {
                // Touch is left of the character: take the previous one.
                selectRangeAction(charOffset - 1, charOffset)
            }
        }
    }


    /**
     * Snaps changed selection ends to token boundaries.
     * */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The base class is updated first, even while selection events are muted.
        super.onSelectionChanged(selStart, selEnd)

        // Muted events also skip selectionChangeListener.
        if (!selectionEventsEnabled) {
            return
        }

        Log.d(
            TAG,
            "onSelectionChanged: selStart=$selStart selEnd=$selEnd lastSelStart=$lastSelStart lastSelEnd=$lastSelEnd"
        )

        if (selStart != lastSelStart || selEnd != lastSelEnd) {
            editableText?.also { editable ->
                val selectionAdjuster =
                    SelectionAdjuster(this, selStart, selEnd)

                // Tokens are sorted because snapOffsetToToken stops at the first token that
                // matches.
                val tokenSpansSorted = editable
                    .getSpans(0, editable.length, DefaultTokenSpan::class.java)
                    .sortedWith(DefaultTokenSpanComparator(editable))
                    .toTypedArray()

                if (selStart != lastSelStart || selEnd != lastSelEnd) {
                    // Only an end that moved is snapped; an unchanged end is passed through as is.
                    val proposedSelectionStart =
                        if (selStart != lastSelStart) snapOffsetToToken(
                            editable,
                            selStart,
                            tokenSpansSorted
                        ) else selStart

                    val proposedSelectionEnd =
                        if (selEnd != lastSelEnd) snapOffsetToToken(
                            editable,
                            selEnd,
                            tokenSpansSorted
                        ) else selEnd

                    // The snapped pair goes to SelectionAdjuster, which was built with the raw
                    // selection.
                    selectionAdjuster(proposedSelectionStart, proposedSelectionEnd)
                }
            }

        }

        selectionChangeListener?.invoke(selStart, selEnd)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            // Only ACTION_DOWN is recorded, so later moves in the same gesture leave the stored
            // point unchanged.
            if (it.actionMasked == MotionEvent.ACTION_DOWN) {
                touchX = it.x
                touchY = it.y
            }
        }

        // If the gesture detector reports handling, the short-circuit skips super.onTouchEvent; a
        // null event returns false.
        return if (event == null) {
            false
        } else gestureDetector.onTouchEvent(event) ||
                super.onTouchEvent(event)
    }
}
