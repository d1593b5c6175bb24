package com.calretor.globalvillage.utils

import java.util.Locale

/*
 * Text helpers that ExtentionUtilsKt does not already have. Callers that used another name for an
 * existing helper import it under that name instead (import ... as ...).
 */

/** Same as [String.htmlToText], for callers that pass the text as an argument. */
fun htmlToText(text: String): String = text.htmlToText()

/** Same as [Any.formatNumber], for callers that pass the value as an argument. */
fun formatNumber(value: Any): String = value.formatNumber()

/** Same check as [isValidDateFormat], called on the date string. */
fun String.isValidDate(format: String): Boolean = isValidDateFormat(this, format)

/**
 * Surrounding spaces removed and lower-cased, so "  Name@Mail.COM " gives "name@mail.com". Lower
 * case uses the root locale, so the result does not depend on the device language.
 */
fun String.normalizeEmail(): String = trim().lowercase(Locale.ROOT)
