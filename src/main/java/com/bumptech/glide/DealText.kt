package com.bumptech.glide

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The start of the day of [timeMillis] (today when null), as LimitedDealConfig compares days: the
 * time of day cleared.
 */
fun Calendar.e0(timeMillis: Long?): Date {
    if (timeMillis != null) timeInMillis = timeMillis
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return time
}

/** [text] with each occurrence of [part] drawn in [style] (the limited deal's discount and date). */
fun B(text: String, part: String, style: SpanStyle): AnnotatedString = buildAnnotatedString {
    append(text)
    if (part.isEmpty()) return@buildAnnotatedString
    var start = text.indexOf(part)
    while (start >= 0) {
        addStyle(style, start, start + part.length)
        start = text.indexOf(part, start + part.length)
    }
}

/**
 * The deal's expiry date ("dd/MM/yyyy", as remote config's LIMITED_DEAL_CONFIG gives it) in the
 * device's date format; the text as it is when it doesn't parse, empty when there is none.
 */
fun o0(context: Context, expiryDate: String?): String {
    if (expiryDate.isNullOrEmpty()) return ""
    val date = try {
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(expiryDate)
    } catch (e: Exception) {
        null
    } ?: return expiryDate
    return android.text.format.DateFormat.getMediumDateFormat(context).format(date)
}
