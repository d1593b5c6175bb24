package com.calretor.globalvillage.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan
import android.util.DisplayMetrics
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.belsatra.outdoor.sdk.map.BEMapActivity
import com.belsatra.outdoor.sdk.utils.Constants
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.model.NameIntl
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.network.response.dorvalix.GVDirectionResponse
import com.calretor.globalvillage.network.response.parking.GVMyParkingResponse
import com.calretor.globalvillage.network.response.search.GVSearchResponse
import com.calretor.globalvillage.network.response.show_event.GvShowSchedule
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.common.GVWebViewActivity
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * App-wide helpers: null-tolerant text setters, resources, dates, toasts, tiers, localisation,
 * device intents, screen navigation and the Marketing Cloud calls.
 *
 * Several members do the same job under the names different screens call them by (for example
 * setText and setSafeText delegate to setTextSafely).
 */
object GVUtils {

    // Extras read by GVContainerActivity.
    private const val EXTRA_FRAGMENT_ID = "FRAGMENT_ID"
    private const val EXTRA_FRAGMENT_NAME = "FRAGMENT_NAME"
    private const val EXTRA_IS_FROM_HOME = "IS_FROM_HOME"

    // Extras read by GVWebViewActivity.
    private const val EXTRA_WEB_URL = "WEB_URL"
    private const val EXTRA_WEB_URL_TITLE = "WEB_URL_TITLE"
    private const val EXTRA_IS_CHAT_BOT = "IS_CHAT_BOT"

    /** Server dates are plain "yyyy-MM-dd" with Latin digits. */
    private const val SERVER_DATE_PATTERN = "yyyy-MM-dd"

    /** Pattern of the match start times (dateTimeFrom) sent with the match tickets. */
    private const val MATCH_DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** Marketing Cloud profile attribute that carries the user type. */
    private const val USER_TYPE_ATTRIBUTE = "UserType"

    /** Toast types passed by the screens: 1 for a success, 2 for an error; anything else is plain. */
    private const val TOAST_SUCCESS = 1
    private const val TOAST_ERROR = 2

    /** Tier ids, also the user type codes stored in AppPreferences ("100" … "106"). */
    private const val TIER_SILVER = 100
    private const val TIER_GOLD = 101
    private const val TIER_PLATINUM = 102
    private const val TIER_PLATINUM_PLUS = 103
    private const val TIER_COMPLIMENTARY = 104
    private const val TIER_PRIVATE = 105
    private const val TIER_DIAMOND = 106
    private const val TIER_GENERAL = 0

    private const val EXPAND_COLLAPSE_DURATION_MS = 200L

    /**
     * Receives a tap on a link of an HTML text: the link's text first, then its url.
     */
    interface LinkClickListener {
        fun onLinkClick(title: String?, url: String?)
    }

    /**
     * Receives a tap on a link of an HTML text, url first, then the link's text.
     */
    interface OnLinkClickListener {
        fun onLinkClick(url: String?, text: String?)
    }

    /**
     * Run when an expand or collapse animation ends.
     */
    interface AnimationEndAction {
        fun run()
    }

    /**
     * Height buckets of the carnival filter. Lower bounds are inclusive, upper bounds exclusive;
     * MoreThen140 is every height of 140 or more.
     */
    enum class GVHeight {
        LessThen80,
        Between80to100,
        Between100to120,
        Between120to140,
        MoreThen140
    }

    /**
     * Activity types of the carnival filter. activityID() is the value a carnival item lists for
     * its activity type.
     */
    enum class GVCarnivalActivities(private val id: String) {
        Rides("rides"),
        Experience("experience"),
        Games("games");

        fun activityID(): String = id
    }

    // ---------------------------------------------------------------------------------------------
    // Text

    /**
     * Sets the text of a view that may be missing from the layout. A null text clears the view,
     * so a recycled row never keeps the previous row's text.
     */
    fun setTextSafely(textView: TextView?, text: CharSequence?) {
        textView?.text = text ?: ""
    }

    /** Same as [setTextSafely]. */
    fun setText(textView: TextView?, text: CharSequence?) = setTextSafely(textView, text)

    /** Same as [setTextSafely]. */
    fun setSafeText(textView: TextView?, text: CharSequence?) = setTextSafely(textView, text)

    /** Same as [setTextSafely]. */
    fun safeSetText(textView: TextView?, text: CharSequence?) = setTextSafely(textView, text)

    /** Same as [setTextSafely]; used for spanned text such as [createCurrencySpan]. */
    fun setTextCompat(textView: TextView?, text: CharSequence?) = setTextSafely(textView, text)

    /**
     * Sets the text when the view is a TextView; any other or a missing view is left alone.
     */
    fun setViewText(view: View?, text: CharSequence?) {
        (view as? TextView)?.let { setTextSafely(it, text) }
    }

    /**
     * The view's text, or null when the view is missing, is not a TextView or shows no text.
     * The text is returned as shown, without trimming.
     */
    fun getViewText(view: View?): String? {
        val text = (view as? TextView)?.text?.toString()
        return if (text.isNullOrEmpty()) null else text
    }

    /** Same as [getViewText]. */
    fun getTextView(textView: TextView?): String? = getViewText(textView)

    /** The field's text as it is, an empty field giving "". */
    fun getText(textView: TextView): String = textView.text.toString()

    /** Member-extension form of [setTextSafely], for use inside `with(GVUtils)`. */
    @JvmName("setTextSafelyExt")
    fun TextView?.setTextSafely(text: CharSequence?) = setTextSafely(this, text)

    /** Member-extension form of [getViewText], for use inside `with(GVUtils)`. */
    @JvmName("getViewTextExt")
    fun View?.getViewText(): String? = getViewText(this)

    /**
     * The value followed by its unit at half size, e.g. "75" and "%" give "75%" with a small "%".
     */
    fun createCurrencySpan(value: String, unit: String): CharSequence {
        return SpannableStringBuilder(value).apply {
            append(unit, RelativeSizeSpan(0.5f), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Replaces Arabic-Indic digits and separators with Latin ones, e.g. "١٬٢٣٤٫٥" gives
     * "1,234.5". A null value stays null.
     */
    fun toEnglishDigits(value: String?): String? {
        if (value == null) return null
        val builder = StringBuilder(value.length)
        for (c in value) {
            builder.append(
                when (c) {
                    in '\u0660'..'\u0669' -> '0' + (c - '\u0660')
                    in '\u06F0'..'\u06F9' -> '0' + (c - '\u06F0')
                    '\u066B' -> '.'
                    '\u066C' -> ','
                    else -> c
                }
            )
        }
        return builder.toString()
    }

    fun isEmailValid(email: String?): Boolean {
        return !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    // ---------------------------------------------------------------------------------------------
    // HTML text

    /**
     * Shows [html] with its images loaded by [imageGetter] and its links made clickable; a tap
     * gives the link's text and url to [onLinkClick]. Trailing blank lines are dropped and the
     * text ends in an ellipsis when it is cut by the view's line limit.
     */
    fun setHtmlTextEllipsized(
        textView: TextView,
        html: String,
        onLinkClick: LinkClickListener,
        imageGetter: Html.ImageGetter?
    ) {
        applyHtml(textView, html, onLinkClick, imageGetter, null, true)
    }

    /** [setHtmlTextEllipsized] for a listener that takes the url first. */
    fun setHtmlTextEllipsized(
        textView: TextView,
        html: String,
        onLinkClick: OnLinkClickListener,
        imageGetter: Html.ImageGetter?
    ) {
        applyHtml(textView, html, onLinkClick.asLinkClickListener(), imageGetter, null, true)
    }

    /** Member-extension form of [setHtmlTextEllipsized], for use inside `with(GVUtils)`. */
    @JvmName("setHtmlTextEllipsizedExt")
    fun TextView.setHtmlTextEllipsized(
        html: String,
        onLinkClick: LinkClickListener,
        imageGetter: Html.ImageGetter?
    ) = setHtmlTextEllipsized(this, html, onLinkClick, imageGetter)

    /** Member-extension form of [setHtmlTextEllipsized], for use inside `with(GVUtils)`. */
    @JvmName("setHtmlTextEllipsizedUrlFirstExt")
    fun TextView.setHtmlTextEllipsized(
        html: String,
        onLinkClick: OnLinkClickListener,
        imageGetter: Html.ImageGetter?
    ) = setHtmlTextEllipsized(this, html, onLinkClick, imageGetter)

    /**
     * Shows [html] with clickable links, as [setHtmlTextEllipsized] but without trimming or
     * ellipsis.
     */
    fun setHtmlText(
        textView: TextView,
        html: String,
        onLinkClick: OnLinkClickListener,
        imageGetter: Html.ImageGetter?
    ) {
        applyHtml(textView, html, onLinkClick.asLinkClickListener(), imageGetter, null, false)
    }

    /** [setHtmlText] where a tap on any link calls [onClick] with the text view. */
    fun setHtmlText(
        textView: TextView,
        html: String,
        onClick: View.OnClickListener,
        imageGetter: Html.ImageGetter?
    ) {
        val listener = object : LinkClickListener {
            override fun onLinkClick(title: String?, url: String?) {
                onClick.onClick(textView)
            }
        }
        applyHtml(textView, html, listener, imageGetter, null, false)
    }

    /**
     * Shows [html] with its links drawn in the theme orange; a tap gives the link's text and url
     * to [onLinkClick].
     */
    fun setHtmlTextWithClicks(
        textView: TextView,
        html: String,
        onLinkClick: LinkClickListener,
        imageGetter: Html.ImageGetter?,
        context: Context
    ) {
        applyHtml(textView, html, onLinkClick, imageGetter, context, false)
    }

    /** [setHtmlTextWithClicks] where a tap on any link runs [onClick]. */
    fun setHtmlTextWithClicks(
        textView: TextView,
        html: String,
        onClick: () -> Unit,
        imageGetter: Html.ImageGetter?,
        context: Context
    ) {
        val listener = object : LinkClickListener {
            override fun onLinkClick(title: String?, url: String?) {
                onClick()
            }
        }
        applyHtml(textView, html, listener, imageGetter, context, false)
    }

    /**
     * Check box label from [html]; a tap on a link goes to [onLinkClick], a tap elsewhere still
     * toggles the box.
     */
    fun setHtmlCheckboxText(
        checkBox: CompoundButton,
        html: String,
        onLinkClick: LinkClickListener,
        imageGetter: Html.ImageGetter?
    ) {
        applyHtml(checkBox, html, onLinkClick, imageGetter, null, false)
    }

    /**
     * Replaces every URLSpan of the parsed HTML with a span that reports the tap to [listener].
     * With a [linkColorContext] the links are coloured orange, otherwise they keep the text
     * colour. Both are underlined.
     */
    private fun applyHtml(
        textView: TextView,
        html: String,
        listener: LinkClickListener,
        imageGetter: Html.ImageGetter?,
        linkColorContext: Context?,
        ellipsize: Boolean
    ) {
        val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null)
        val builder = SpannableStringBuilder(spanned)
        for (urlSpan in builder.getSpans(0, builder.length, URLSpan::class.java)) {
            val start = builder.getSpanStart(urlSpan)
            val end = builder.getSpanEnd(urlSpan)
            val flags = builder.getSpanFlags(urlSpan)
            val linkText = builder.subSequence(start, end).toString()
            val clickableSpan = if (linkColorContext != null) {
                ColoredUrlClickableSpan(listener, linkText, urlSpan, linkColorContext)
            } else {
                UrlClickableSpan(listener, linkText, urlSpan)
            }
            builder.removeSpan(urlSpan)
            builder.setSpan(clickableSpan, start, end, flags)
        }
        if (ellipsize) {
            // Html adds blank lines after the last paragraph; they would push the ellipsis off the
            // last visible line.
            var end = builder.length
            while (end > 0 && Character.isWhitespace(builder[end - 1])) end--
            builder.delete(end, builder.length)
            textView.ellipsize = TextUtils.TruncateAt.END
        }
        textView.text = builder
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun OnLinkClickListener.asLinkClickListener(): LinkClickListener {
        val urlFirst = this
        return object : LinkClickListener {
            override fun onLinkClick(title: String?, url: String?) {
                urlFirst.onLinkClick(url, title)
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Resources and sizes

    fun getCompatColor(context: Context, @ColorRes colorRes: Int): Int =
        ContextCompat.getColor(context, colorRes)

    /** Same as [getCompatColor]. */
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = getCompatColor(context, colorRes)

    fun getCompatDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? =
        ContextCompat.getDrawable(context, drawableRes)

    /** Same as [getCompatDrawable]. */
    fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? =
        getCompatDrawable(context, drawableRes)

    /** Member-extension form of [getCompatColor], for use inside `with(GVUtils)`. */
    @JvmName("getCompatColorExt")
    fun Context.getCompatColor(@ColorRes colorRes: Int): Int = getCompatColor(this, colorRes)

    /** Member-extension form of [getCompatDrawable], for use inside `with(GVUtils)`. */
    @JvmName("getCompatDrawableExt")
    fun Context.getCompatDrawable(@DrawableRes drawableRes: Int): Drawable? =
        getCompatDrawable(this, drawableRes)

    /** A dimension resource in whole pixels. */
    fun getDimenPx(context: Context, @DimenRes dimenRes: Int): Int =
        context.resources.getDimensionPixelSize(dimenRes)

    /** Same as [getDimenPx]. */
    fun dimenPx(context: Context, @DimenRes dimenRes: Int): Int = getDimenPx(context, dimenRes)

    /** Same as [getDimenPx]. */
    fun DPToPX(context: Context, @DimenRes dimenRes: Int): Int = getDimenPx(context, dimenRes)

    /** Same as [getDimenPx]. */
    fun getDimension(context: Context, @DimenRes dimenRes: Int): Int = getDimenPx(context, dimenRes)

    /** [dp] in pixels for the screen's density, e.g. 20 dp at 480 dpi gives 60. */
    fun dpToPxFromDpi(dp: Int, context: Context): Float =
        dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)

    /** Screen width in pixels. */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Size of the default display in pixels, without the system decorations. */
    @Suppress("DEPRECATION")
    fun getDisplaySize(windowManager: WindowManager): Point {
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        return size
    }

    /** Mirrors the view for right-to-left layouts and resets it otherwise. */
    fun applyRtlRotation(context: Context, view: View) {
        val isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        view.rotation = if (isRtl) 180f else 0f
    }

    @Suppress("DEPRECATION")
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.apply {
            // Without this flag the window ignores statusBarColor.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Views

    /** Shrinks the view to nothing over 200 ms and then hides it. */
    fun animateCollapse(view: View) {
        val animation: Animation = CollapseAnimation(true, view, view.measuredHeight)
        animation.duration = EXPAND_COLLAPSE_DURATION_MS
        view.startAnimation(animation)
    }

    /**
     * Shows the view and grows it from nothing to its wrapped height over 200 ms. The height is
     * measured against the view's current width.
     */
    fun animateExpand(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = view.measuredHeight
        // Starts at 1 px: a height of 0 means "match constraints" inside a ConstraintLayout.
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        val animation: Animation = ExpandAnimation(view, targetHeight)
        animation.duration = EXPAND_COLLAPSE_DURATION_MS
        view.startAnimation(animation)
    }

    /**
     * Closes an open spinner dropdown. Spinner has no public call for that; detaching it from
     * the window is what dismisses its popup.
     */
    fun closeSpinnerDropdown(spinner: Spinner) {
        val method = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
        method.isAccessible = true
        method.invoke(spinner)
    }

    /** Same as [closeSpinnerDropdown]. */
    fun hideSpinnerDropDown(spinner: Spinner) = closeSpinnerDropdown(spinner)

    /** Hides the soft keyboard from the focused view, or from the window when nothing has focus. */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        hideKeyboardForView(activity, view)
    }

    fun hideKeyboardForView(context: Context, view: View) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // ---------------------------------------------------------------------------------------------
    // Toasts

    /**
     * A short toast. [type] 1 shows it as a success (green), 2 as an error (red); any other value
     * shows the plain system toast. A null message or context shows nothing.
     */
    fun showShortToast(context: Context?, message: String?, type: Int) {
        showToast(context, message, type, Toast.LENGTH_SHORT)
    }

    /** [showShortToast] with the long duration. */
    fun showLongToast(context: Context?, message: String?, type: Int) {
        showToast(context, message, type, Toast.LENGTH_LONG)
    }

    @Suppress("DEPRECATION")
    private fun showToast(context: Context?, message: String?, type: Int, length: Int) {
        if (context == null || message == null) return
        val backgroundColor = when (type) {
            TOAST_SUCCESS -> R.color.green
            TOAST_ERROR -> R.color.red
            else -> null
        }
        if (backgroundColor == null) {
            Toast.makeText(context, message, length).show()
            return
        }
        val density = context.resources.displayMetrics.density
        val horizontalPadding = (16 * density).toInt()
        val verticalPadding = (10 * density).toInt()
        val messageView = TextView(context).apply {
            text = message
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            background = GradientDrawable().apply {
                cornerRadius = 8 * density
                setColor(getCompatColor(context, backgroundColor))
            }
        }
        Toast(context).apply {
            duration = length
            view = messageView
        }.show()
    }

    // ---------------------------------------------------------------------------------------------
    // Dates

    /**
     * Parses [value] with [inputPattern] and formats it with [outputPattern]. Null when the value
     * is null or does not match the input pattern. Text after the matched part is ignored, so
     * "2024-03-05 10:00:00" read as "yyyy-MM-dd" gives the date alone.
     */
    private fun reformat(
        value: String?,
        inputPattern: String,
        outputPattern: String,
        inputLocale: Locale,
        outputLocale: Locale
    ): String? {
        val date = parse(value, inputPattern, inputLocale) ?: return null
        return SimpleDateFormat(outputPattern, outputLocale).format(date)
    }

    private fun parse(value: String?, pattern: String, locale: Locale): Date? {
        if (value == null) return null
        return try {
            SimpleDateFormat(pattern, locale).parse(value)
        } catch (e: ParseException) {
            null
        }
    }

    /** The app's chosen language as a locale. */
    private fun appLocale(context: Context): Locale = Locale(AppPreferences.getLanguageCode(context))

    /**
     * Reformats a server date, e.g. "2024-03-05" from "yyyy-MM-dd" to "dd MMMM yyyy" gives
     * "05 March 2024". The value is read with Latin digits and month names; the result uses the
     * default locale.
     */
    fun formatDate(value: String?, inputPattern: String, outputPattern: String): String? =
        reformat(value, inputPattern, outputPattern, Locale.ENGLISH, Locale.getDefault())

    /** Same as [formatDate]. */
    fun formatDateValue(value: String?, inputPattern: String, outputPattern: String): String? =
        formatDate(value, inputPattern, outputPattern)

    /** Same as [formatDate]. */
    fun reformatDate(value: String?, inputPattern: String, outputPattern: String): String? =
        formatDate(value, inputPattern, outputPattern)

    /** Same as [formatDate]. */
    fun convertDateFormat(value: String?, inputPattern: String, outputPattern: String): String? =
        formatDate(value, inputPattern, outputPattern)

    /**
     * Reformats a date with the default locale on both sides, so text this writes can be read
     * back with the same locale, as the date pickers do.
     */
    fun formatDateForLocale(value: String?, inputPattern: String, outputPattern: String): String? =
        reformat(value, inputPattern, outputPattern, Locale.getDefault(), Locale.getDefault())

    /**
     * Reads a date shown in the default locale and writes it in [outputLocale], e.g. a displayed
     * "07 March 2015" to "07-03-2015" in English for a request.
     */
    fun formatDateWithLocale(
        value: String?,
        inputPattern: String,
        outputPattern: String,
        outputLocale: Locale
    ): String? = reformat(value, inputPattern, outputPattern, Locale.getDefault(), outputLocale)

    /**
     * Reformats a server date into the app's language, e.g. "05-03-2024" from "dd-MM-yyyy" to
     * "dd MMM yyyy" gives "05 Mar 2024" in English.
     */
    fun formatDateString(
        context: Context,
        value: String?,
        inputPattern: String,
        outputPattern: String
    ): String? = reformat(value, inputPattern, outputPattern, Locale.ENGLISH, appLocale(context))

    /** Same as [formatDateString]. */
    fun parseAndFormatDate(
        context: Context,
        value: String?,
        inputPattern: String,
        outputPattern: String
    ): String? = formatDateString(context, value, inputPattern, outputPattern)

    /**
     * Splits a joined date and time into a date label and a time label in the app's language,
     * e.g. "2024-03-05 19:30" gives ("05 March 2024", "19:30"). Both are null when the value
     * does not match [inputPattern].
     */
    fun splitDateAndTime(
        context: Context,
        value: String?,
        inputPattern: String,
        dateOutputPattern: String,
        timeOutputPattern: String
    ): Pair<String?, String?> {
        val date = parse(value, inputPattern, Locale.ENGLISH) ?: return Pair(null, null)
        val locale = appLocale(context)
        return Pair(
            SimpleDateFormat(dateOutputPattern, locale).format(date),
            SimpleDateFormat(timeOutputPattern, locale).format(date)
        )
    }

    /**
     * A match start time in [outputPattern], or null when it is missing or unreadable.
     */
    fun formatMatchDateSafe(value: String?, outputPattern: String): String? =
        reformat(value, MATCH_DATE_TIME_PATTERN, outputPattern, Locale.ENGLISH, Locale.getDefault())

    /**
     * A match start time in [outputPattern]; a missing or unreadable time gives "" so it never
     * equals a real date.
     */
    fun formatMatchDate(value: String?, outputPattern: String): String =
        formatMatchDateSafe(value, outputPattern) ?: ""

    fun formatCalendar(calendar: Calendar, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)

    private fun today(): String = SimpleDateFormat(SERVER_DATE_PATTERN, Locale.ENGLISH).format(Date())

    /** Whether the schedule's "yyyy-MM-dd" date is today's. */
    fun isShowToday(schedule: GvShowSchedule): Boolean = schedule.date == today()

    /**
     * Picks the search result's next schedule: its schedules sorted by date and start time, the
     * first one dated today or later, marked with whether it is today. With none left the
     * result has no display schedule.
     */
    fun setDisplayScheduleForSearch(data: GVSearchResponse.SearchData?) {
        if (data == null) return
        val today = today()
        data.displaySchedule = data.showSchedule
            ?.sortedWith(compareBy(SearchShowScheduleDateSelector, SearchShowScheduleStartTimeSelector))
            ?.firstOrNull { (it.date ?: "") >= today }
            ?.also { it.isToday = it.date == today }
    }

    // ---------------------------------------------------------------------------------------------
    // Cart, tiers and user

    /**
     * How many of a product may still be chosen: [maxQuantity] less the quantity of that product
     * already in the cart. Without a cart the whole maximum is left.
     */
    fun getRemainingQuantity(maxQuantity: Int, productId: String?): Int {
        val inCart = GVApplication.getCartData()?.items
            ?.filter { it.productId == productId }
            ?.sumOf { it.quantity ?: 0 } ?: 0
        return maxQuantity - inCart
    }

    /** Whether the cart's raffle asks for a complete profile before checkout. */
    fun isRaffleProfileRequired(cartData: GVAddToCartResponse.AddToCartData?): Boolean {
        val raffle = cartData?.raffle ?: return false
        return raffle.isRaffle == 1 && raffle.completeProfileRequired == true
    }

    /**
     * Tier id of a pack category, matched ignoring case: silver 100, gold 101, platinum 102,
     * platinum plus 103, complimentary 104, private 105, diamond 106; anything else is the
     * general tier.
     */
    fun getTierId(category: String?): Int = when (category?.lowercase(Locale.ENGLISH)) {
        "silver" -> TIER_SILVER
        "gold" -> TIER_GOLD
        "platinum" -> TIER_PLATINUM
        "platinum plus" -> TIER_PLATINUM_PLUS
        "complimentary" -> TIER_COMPLIMENTARY
        "private" -> TIER_PRIVATE
        "diamond" -> TIER_DIAMOND
        else -> TIER_GENERAL
    }

    /**
     * Header colour of a user type code, the same colours as the profile screen. Platinum plus
     * shares the platinum colour and unknown codes get the app's blue.
     */
    fun getTierColorHex(userType: String): String = when (userType.toIntOrNull()) {
        TIER_SILVER -> "#50388A"
        TIER_GOLD -> "#000000"
        TIER_PLATINUM, TIER_PLATINUM_PLUS -> "#074C77"
        TIER_COMPLIMENTARY -> "#044444"
        TIER_PRIVATE -> "#780032"
        TIER_DIAMOND -> "#333332"
        else -> "#20295C"
    }

    /**
     * Badge of a user type code. Platinum plus shares the platinum badge and an unknown code gets
     * the silver one, as on the packs list.
     */
    @DrawableRes
    fun getTierBadgeRes(userType: String): Int = when (userType.toIntOrNull()) {
        TIER_GOLD -> R.drawable.ic_gold_vip_box
        TIER_PLATINUM, TIER_PLATINUM_PLUS -> R.drawable.ic_platinum_vip_box
        TIER_COMPLIMENTARY -> R.drawable.ic_complimentary_vip_box
        TIER_PRIVATE -> R.drawable.ic_private_vip_box
        TIER_DIAMOND -> R.drawable.ic_diamond_vip_box
        else -> R.drawable.ic_silver_vip_box
    }

    /**
     * Profile picture placeholder of a user type code; an empty or unknown code gets the default
     * avatar.
     */
    @DrawableRes
    fun getTierPlaceholderRes(userType: String): Int = when (userType.toIntOrNull()) {
        TIER_SILVER -> R.drawable.profile_avatar_silver
        TIER_GOLD -> R.drawable.profile_avatar_gold
        TIER_PLATINUM, TIER_PLATINUM_PLUS -> R.drawable.profile_avatar_platinum
        TIER_COMPLIMENTARY -> R.drawable.profile_avatar_complimentary
        TIER_PRIVATE -> R.drawable.profile_avatar_private
        TIER_DIAMOND -> R.drawable.profile_avatar_diamond
        else -> R.drawable.profile_avatar_new
    }

    /** The Arabic name when the app is in Arabic, the English one otherwise; "" when missing. */
    fun getLocalizedName(nameIntl: NameIntl?, context: Context): String {
        val name = if (AppPreferences.getLanguageCode(context).equals("ar", true)) {
            nameIntl?.ar
        } else {
            nameIntl?.en
        }
        return name ?: ""
    }

    /**
     * Splits an amount into its place values, largest first, e.g. 350 gives [300, 50, 0].
     */
    fun splitIntoPlaceValues(amount: Int): List<Int> {
        val parts = ArrayList<Int>()
        var rest = amount
        var place = 1
        do {
            parts.add((rest % 10) * place)
            rest /= 10
            place *= 10
        } while (rest != 0)
        parts.reverse()
        return parts
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /** Lower-case hex SHA-256 of the UTF-8 text; null if the platform lacks SHA-256. */
    fun sha256Hex(value: String): String? {
        return try {
            val digest = MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
            digest.joinToString("") { "%02x".format(it) }
        } catch (e: NoSuchAlgorithmException) {
            null
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Localisation

    /**
     * Context for [languageCode] and [fontScale] (the scale stored as the font style, one of the
     * FontSize scales). The language also becomes the default locale, so dates formatted with
     * Locale.getDefault() follow the app's language.
     */
    fun createLocalizedContext(context: Context, languageCode: String, fontScale: Float): Context {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        configuration.fontScale = fontScale
        return context.createConfigurationContext(configuration)
    }

    // ---------------------------------------------------------------------------------------------
    // Device state

    /**
     * The system location mode: 3 is high accuracy, 0 is off. Since Android 9 only those two are
     * reported.
     */
    @Suppress("DEPRECATION")
    fun getLocationMode(context: Context): Int = Settings.Secure.getInt(
        context.contentResolver,
        Settings.Secure.LOCATION_MODE,
        Settings.Secure.LOCATION_MODE_OFF
    )

    /** Same as [getLocationMode]. */
    fun getLocationStatus(context: Context): Int = getLocationMode(context)

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * File path of a picked file: the path of a file uri, or the media store's path of a content
     * uri (null when the provider gives none).
     */
    @Suppress("DEPRECATION")
    fun getFilePathFromUri(uri: Uri, context: Context): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        return context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
            } else {
                null
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Maps and parking

    /** Whether the point lies inside the venue area received with the parking zones. */
    fun isInsideParkingZone(location: LatLng): Boolean {
        val area = GVApplication.getGvAreaData()?.map {
            LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0)
        } ?: emptyList()
        return PolyUtil.containsLocation(location, area, false)
    }

    /** Points of the first route's overview line; empty when the response has none. */
    fun getPolylinePoints(directions: GVDirectionResponse): List<LatLng> {
        val encoded = directions.getRoutes()?.getOrNull(0)?.getOverviewPolyline()?.getPoints()
            ?: return emptyList()
        return PolyUtil.decode(encoded)
    }

    /** Keeps the saved parking so the parking screens can show it. */
    fun saveMyParking(context: Context, parkingData: GVMyParkingResponse.MyParkingData) {
        AppPreferences.setParkingData(context, parkingData)
    }

    /** Venue map intent in the app's language. */
    private fun venueMapIntent(context: Context): Intent =
        Intent(context, BEMapActivity::class.java)
            .putExtra(Constants.LANGUAGE_CODE, AppPreferences.getLanguageCode(context))

    /** Opens the venue map. */
    fun openBEMap(context: Context) {
        context.startActivity(venueMapIntent(context))
    }

    /** Opens the venue map with the point of that name selected as destination. */
    fun openMapWithPoint(context: Context, pointName: String) {
        context.startActivity(venueMapIntent(context).putExtra(Constants.POINT_INTENT, pointName))
    }

    /**
     * Opens the venue map with a route through the named points, in order, starting from the
     * user's location.
     */
    fun openMapWithWaypoints(context: Context, waypoints: List<String>) {
        context.startActivity(
            venueMapIntent(context)
                .putStringArrayListExtra(Constants.WAYPOINT_INTENT, ArrayList(waypoints))
                .putExtra(Constants.CURRENT_LOCATION, true)
        )
    }

    /**
     * Opens the venue map in parking mode, guiding to the parked car labelled [parkingName]. A
     * missing coordinate is passed as 0, which the map treats as no location.
     */
    fun openParkingMap(context: Context, parkingName: String, latitude: Double?, longitude: Double?) {
        context.startActivity(
            venueMapIntent(context)
                .putExtra(Constants.PARK_NAME_CODE, parkingName)
                .putExtra(Constants.LATITUDE_CODE, latitude ?: 0.0)
                .putExtra(Constants.LONGITUDE_CODE, longitude ?: 0.0)
        )
    }

    /** Hands the coordinates to the device's maps app for directions. */
    fun openMapsNavigation(context: Context, latitude: Double, longitude: Double) {
        val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    // ---------------------------------------------------------------------------------------------
    // Intents

    /** Opens the dialer with the number filled in. */
    fun dialPhoneNumber(context: Context, phoneNumber: String?) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phoneNumber ?: ""))))
    }

    /** Opens a new e-mail to the address. */
    fun sendEmail(context: Context, email: String) {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }

    /** Opens the url outside the app; nothing happens without a url or context. */
    fun openLink(url: String?, context: Context?) {
        if (url == null || context == null) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    // ---------------------------------------------------------------------------------------------
    // Screens

    /**
     * Opens the GVContainerActivity screen [fragmentId] with the toolbar [title]; the entries of
     * [bundle] become extras of the screen.
     */
    fun openFragmentContainer(fragmentId: Int, title: String?, context: Context, bundle: Bundle?) {
        context.startActivity(containerIntent(fragmentId, title, context, bundle))
    }

    /** Same as [openFragmentContainer]. */
    fun openContainerFragment(fragmentId: Int, title: String?, context: Context, bundle: Bundle?) =
        openFragmentContainer(fragmentId, title, context, bundle)

    /** Same as [openFragmentContainer]. */
    fun openFragment(fragmentId: Int, title: String?, context: Context, bundle: Bundle?) =
        openFragmentContainer(fragmentId, title, context, bundle)

    /** Same as [openFragmentContainer]. */
    fun navigateToScreen(fragmentId: Int, title: String?, context: Context, bundle: Bundle?) =
        openFragmentContainer(fragmentId, title, context, bundle)

    /** [openFragmentContainer] that also tells the screen whether it was opened from home. */
    fun openFragmentScreen(
        fragmentId: Int,
        title: String?,
        context: Context,
        bundle: Bundle?,
        isFromHome: Boolean
    ) {
        context.startActivity(
            containerIntent(fragmentId, title, context, bundle).putExtra(EXTRA_IS_FROM_HOME, isFromHome)
        )
    }

    /** [openFragmentContainer] without extras. */
    fun openScreen(fragmentId: Int, title: String?, context: Context) =
        openFragmentContainer(fragmentId, title, context, null)

    /** Same as [openScreen]; the VIP pack activation screen is opened with its id. */
    fun openVipPackScreen(fragmentId: Int, title: String?, context: Context) =
        openScreen(fragmentId, title, context)

    private fun containerIntent(fragmentId: Int, title: String?, context: Context, bundle: Bundle?): Intent {
        val intent = Intent(context, GVContainerActivity::class.java)
        intent.putExtra(EXTRA_FRAGMENT_ID, fragmentId)
        intent.putExtra(EXTRA_FRAGMENT_NAME, title)
        bundle?.let { intent.putExtras(it) }
        return intent
    }

    /**
     * Opens [url] in the app's web screen with [title]. [isChatBot] marks the chat bot page;
     * [extras] are added to the screen's extras.
     */
    fun openWebView(
        url: String?,
        title: String?,
        context: Context,
        extras: Bundle? = null,
        isChatBot: Boolean = false
    ) {
        val intent = Intent(context, GVWebViewActivity::class.java)
        intent.putExtra(EXTRA_WEB_URL, url)
        intent.putExtra(EXTRA_WEB_URL_TITLE, title)
        intent.putExtra(EXTRA_IS_CHAT_BOT, isChatBot)
        extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }

    /** Same as [openWebView]; [isWithHeader] is the chat bot flag under the login screen's name. */
    fun openWebPage(
        url: String?,
        title: String?,
        context: Context,
        extras: Bundle? = null,
        isChatBot: Boolean = false,
        isWithHeader: Boolean = false
    ) = openWebView(url, title, context, extras, isChatBot || isWithHeader)

    /** Same as [openWebView]; [isChat] and [enableSwipeGesture] are the chat bot flag. */
    fun openWebLink(
        url: String?,
        title: String?,
        context: Context,
        extras: Bundle? = null,
        isChat: Boolean = false,
        enableSwipeGesture: Boolean = false
    ) = openWebView(url, title, context, extras, isChat || enableSwipeGesture)

    /** Opens the chat bot page [botUrl]; [showRefreshImage] is the chat bot flag. */
    fun openChatBot(botUrl: String?, title: String?, context: Context, showRefreshImage: Boolean = false) =
        openWebView(url = botUrl, title = title, context = context, isChatBot = showRefreshImage)

    /** Opens the VIP landing page from the home data in the web screen. */
    fun openVipLanding(url: String?, title: String?, context: Context) = openWebView(url, title, context)

    // ---------------------------------------------------------------------------------------------
    // Marketing Cloud

    /** Once the SDK's push module is ready, the inbox is cleared (see PushReadyListener). */
    fun requestMarketingCloudSdk() {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp(PushReadyListener())
        }
    }

    @JvmStatic
    fun clearInboxMessages(push: PushModuleInterface) {
        push.inboxMessageManager.markAllMessagesDeleted()
    }

    /** Stores the user type on the Marketing Cloud profile ("000" once logged out). */
    fun applyUserTypeAlias(context: Context, userType: String) {
        SFMCSdk.requestSdk { sdk ->
            sdk.identity.setProfileAttribute(USER_TYPE_ATTRIBUTE, userType)
        }
    }
}
