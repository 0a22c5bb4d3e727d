package util

import java.util.Locale

/**
 * The ISO 3166 code (upper case, e.g. "US") of the country whose English display name is exactly
 * this string, such as "United States"; null when no country has that name. Same lookup as
 * app.compose.util.findCountryCodeByName.
 */
fun String.toUpperCaseCode(): String? {
    Locale.getISOCountries().forEach { countryCode ->
        if (Locale("", countryCode).getDisplayCountry(Locale.US) == this) {
            return countryCode
        }
    }
    return null
}

/**
 * The flag emoji of a two-letter country code ("us" or "US" gives the US flag): each letter maps
 * to its REGIONAL INDICATOR SYMBOL (U+1F1E6 is 'A' + 127397). Anything else comes back unchanged.
 * Same as app.compose.util.toFlagEmoji.
 */
fun String.toFlagEmoji(): String {
    if (length != 2) return this
    val code = uppercase(Locale.ROOT)
    if (!Character.isLetter(code[0]) || !Character.isLetter(code[1])) return this
    val first = Character.codePointAt(code, 0) + 127397
    val second = Character.codePointAt(code, 1) + 127397
    return String(Character.toChars(first)) + String(Character.toChars(second))
}
