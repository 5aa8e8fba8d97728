package com.mivelor.calculator.common.database

import analytics.SpanTextCodec
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One calculation of the history: the expression and the result, kept as span text.
 */
@Entity(tableName = "history")
data class HistoryRecord(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Long,
    @JvmField val expression: String,
    @ColumnInfo(name = "result") @JvmField val text: String,
    @ColumnInfo(name = "date_created") @JvmField val dateCreated: Long,
    @JvmField val reserved0: String,
    @JvmField val reserved1: String,
    @JvmField val reserved2: String,
    @JvmField val reserved3: String
) {
    constructor(
        id: Int, expression: Editable, result: Spannable, date: Date,
        reserved0: String, reserved1: String, reserved2: String, reserved3: String
    ) : this(
        id.toLong(), SpanTextCodec.spannableToText(expression), SpanTextCodec.spannableToText(result),
        date.time, reserved0, reserved1, reserved2, reserved3
    )

    /** The expression as shown in the history list. */
    @Ignore @JvmField val firstText: SpannableStringBuilder = SpanTextCodec.textToSpannable(expression)

    /** The result as shown in the history list. */
    @Ignore @JvmField val secondText: Spannable = SpanTextCodec.textToSpannable(text)
}
