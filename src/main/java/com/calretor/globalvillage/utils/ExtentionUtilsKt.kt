/*
 * Collects extension functions that the app's screens call on views, text fields, recycler lists,
 * dialogs, intents and preferences; nothing is stored at file level. The image helpers start Glide
 * requests on an ImageView with a fade-in. Where a placeholder resource is given, it covers the
 * waiting and error states and is loaded by a second request if building the first one throws. The
 * TextWatcher helpers add a new watcher on every call instead of replacing one, and any state they
 * need, such as a backspace flag or the last click time, lives inside that listener object. The
 * RecyclerView helpers replace the layout manager and add decorations, and some of them read the
 * saved language code to choose right-to-left spacing.
 */
@file:JvmName("ExtentionUtilsKt")

package com.calretor.globalvillage.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import com.calretor.globalvillage.R
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import com.calretor.globalvillage.views.GVTextView
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random

/**
 * GONE removes the view from layout so it takes no space, while makeInvisible keeps the space; the
 * toggle helpers below switch between these states and show.
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * Builds and shows a tooltip above this view, with the text placed in the layout's tolltipText
 * view, no animation and a transparent overlay; nothing is returned, so the caller cannot dismiss
 * it through this helper.
 */
fun View.showTooltip(context: Context, textValue: String?) {
    SimpleTooltip.Builder(context)
        .anchorView(this)
        .text(textValue)
        .gravity(Gravity.TOP)
        .margin(0f)
        .contentView(R.layout.layout_item_tooltip, R.id.tolltipText)
        .animated(false)
        .arrowColor(GVUtils.getCompatColor(context, R.color.black))
        .transparentOverlay(true)
        .build()
        .show()
}
/**
 * Same as showTooltip but with the AR layout, animation on, a black background and no transparent
 * overlay.
 */
fun View.showArTooltip(context: Context, textValue: String?) {
    SimpleTooltip.Builder(context)
        .anchorView(this)
        .text(textValue)
        .gravity(Gravity.TOP)
        .margin(0f)
        .contentView(R.layout.layout_item_ar_tooltip, R.id.tolltipText)
        .animated(true)
        .arrowColor(GVUtils.getCompatColor(context, R.color.black))
        .transparentOverlay(false)
        .backgroundColor(Color.BLACK)
        .build()
        .show()
}
/**
 * Differs from showArTooltip only in turning the transparent overlay on.
 */
fun View.showArTooltipAlternate(context: Context, textValue: String?) {
    SimpleTooltip.Builder(context)
        .anchorView(this)
        .text(textValue)
        .gravity(Gravity.TOP)
        .margin(0f)
        .contentView(R.layout.layout_item_ar_tooltip, R.id.tolltipText)
        .animated(true)
        .arrowColor(GVUtils.getCompatColor(context, R.color.black))
        .transparentOverlay(true)
        .backgroundColor(Color.BLACK)
        .build()
        .show()
}
/**
 * The positive button asks again through request.send(), and cancel only dismisses. The
 * permissions list is not read; the message is a fixed string resource.
 */
internal fun Context.showRationaleDialog(
    permissions: List<PermissionStatus>,
    request: PermissionRequest
) {
    val message = this.getString(R.string.rationale_permissions)
    AlertDialog.Builder(this)
        .setTitle(R.string.permissions_required)
        .setMessage(message)
        .setPositiveButton(R.string.request_again) { _, _ ->
            request.send()
        }
        .setNegativeButton(android.R.string.cancel) { _, _ -> }
        .show()
}

/**
 * A permanently denied permission can no longer be requested from inside the app, so the positive
 * button opens the system app-details screen; cancel passes a null listener and only dismisses.
 */
internal fun Context.showPermanentlyDeniedDialog(permissions: List<PermissionStatus>) {
    val message = this.getString(R.string.permanently_denied_permissions)
    AlertDialog.Builder(this)
        .setTitle(R.string.permissions_required)
        .setMessage(message)
        .setPositiveButton(R.string.action_settings) { _, _ ->
            startActivity(createAppSettingsIntent())
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

private inline fun <reified T : PermissionStatus> List<PermissionStatus>.toMessage(): String =
    filterIsInstance<T>().joinToString(transform = { it.toString() })

/**
 * Loads imageUrl with a fade-in and DATA disk caching, which stores the downloaded source data. A
 * null imageUrl does nothing, so the view keeps what it showed before. Glide reports network and
 * decode failures through the error drawable rather than by throwing, so the catch only covers
 * exceptions raised while the request is built.
 */
fun ImageView.loadImageWithPlaceholder(context: Context, imageUrl: String?, placeholderRes: Int? = null) {
    // Check if the image URL is not null
    if (imageUrl != null) {
        // Start loading the image using Glide
        try {
            // With a placeholder, the same resource covers both the waiting and error states; into
            // returns the Glide target for this view, and a non-null target returns here.
            if (null!=placeholderRes){
                if(Glide.with(this)
                        .load(imageUrl)
                        .transition(GenericTransitionOptions.with(R.anim.fade_in))
                        .placeholder(placeholderRes)
                        .error(placeholderRes)
                        .diskCacheStrategy(DiskCacheStrategy.DATA).into(this) != null){
                    return
                }
            }
            // Plain request with no waiting or error drawable.
            Glide.with(this)
                    .load(imageUrl)
                    .transition(GenericTransitionOptions.with(R.anim.fade_in))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(this)


        } catch (e: Exception) {
            // Loads the placeholder resource itself; without one the view is left unchanged.
            if(null!=placeholderRes) {
                Glide.with(this)
                        .load(placeholderRes)
                        .transition(GenericTransitionOptions.with(R.anim.fade_in))
                        .placeholder(placeholderRes)
                        .error(placeholderRes)
                        .diskCacheStrategy(DiskCacheStrategy.DATA).into(this)
            }

        }


    }
}

/**
 * Like loadImageWithPlaceholder, but sets no disk cache strategy, so Glide's default applies, and
 * adds a final request after the block. A null imageUrl skips straight to that final request,
 * which loads placeholderRes directly.
 */
fun ImageView.loadImageWithFallback(context: Context, imageUrl: String?, placeholderRes: Int? = null) {
    // Check if the image URL is not null
    if (imageUrl != null) {
        // Start loading the image using Glide
        try {
            if (null!=placeholderRes){
                if(Glide.with(this)
                        .load(imageUrl)
                        .transition(GenericTransitionOptions.with(R.anim.fade_in))
                        .placeholder(placeholderRes)
                        .error(placeholderRes).into(this) != null){
                    return
                }
            }
            // Without a placeholder the request has no waiting or error drawable; a non-null
            // target returns before the final load.
            if(Glide.with(this)
                    .load(imageUrl)
                    .transition(GenericTransitionOptions.with(R.anim.fade_in))
                    .into(this) != null){
                return
            }


        } catch (e: Exception) {
            if(null!=placeholderRes) {
                if(Glide.with(this)
                        .load(placeholderRes)
                        .transition(GenericTransitionOptions.with(R.anim.fade_in))
                        .placeholder(placeholderRes)
                        .error(placeholderRes).into(this) != null){
                    return
                }
            }

        }
    }
    // Reached when imageUrl is null, or when the catch ran without a placeholder; it loads
    // placeholderRes, which may itself be null.
    Glide.with(this)
            .load(placeholderRes)
            .transition(GenericTransitionOptions.with(R.anim.fade_in))
            .into(this)
}


/**
 * Decodes the URL as an animated GIF and plays it once. Glide calls the listener before it shows
 * the drawable, so setLoopCount(1) takes effect from the first frame. Both callbacks return false,
 * which lets Glide go on to set the drawable or the error state on the view itself. A null
 * imageUrl does nothing.
 */
fun ImageView.loadImageWithListener(context: Context, imageUrl: String?) {
    // Check if the image URL is not null
    if (imageUrl != null) {
        Glide.with(this)
            .asGif()
            .load(imageUrl)
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.setLoopCount(1)
                    return false
                }

            })
            .into(this)
    }
}



/**
 * Crops with RoundedCorners(radius), where radius is in pixels. The placeholder and error
 * drawables are set only when placeholderRes is given. Otherwise requestOptions stays null and the
 * || short-circuits to the plain rounded request. Unlike the other loaders, Glide here is bound to
 * the passed context rather than to the view.
 */
fun ImageView.loadRoundedImage(context: Context, imageUrl: String?, radius: Int, placeholderRes: Int? = null) {
    val requestOptions: RequestOptions?
    if(null!=placeholderRes){
        requestOptions = RequestOptions()
        requestOptions.placeholder(placeholderRes)
        requestOptions.error(placeholderRes)
    }else{
        requestOptions = null
    }
    // GlideUrl throws on a null or empty url, so that input ends in the catch, which loads the
    // placeholder resource when there is one.
    try {
        // Load the image with rounded corners
        if(requestOptions==null || Glide.with(context).setDefaultRequestOptions(requestOptions).load(GlideUrl(imageUrl))
                .transform(RoundedCorners(radius))
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                .into(this)==null){
            Glide.with(context).load(GlideUrl(imageUrl))
                .transform(RoundedCorners(radius))
                .into(this)
        }

    } catch (e: Exception) {
        e.printStackTrace()
        if(null!=placeholderRes) {
            Glide.with(context)
                    .load(placeholderRes)
                    .into(this)
        }
    }
}




/**
 * trim removes whitespace of any kind at both ends, then every remaining space character is
 * removed, while inner tabs and newlines stay. For example, " a b" followed by a tab becomes "ab".
 */
fun String.onlyString(): String {
    return this.trim().replace(" ","")
}


/**
 * Asks for the camera permission and both storage permissions in one flow. The results arrive in
 * the activity's onRequestPermissionsResult with request code 4000, which the handler must match.
 */
fun Activity.requestCameraAndStoragePermissions() {
    ActivityCompat.requestPermissions(
        this,
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ),
        4000
    )
}

/**
 * True only when all three permissions that requestCameraAndStoragePermissions asks for are
 * granted; a single missing one makes it false.
 */
fun Context.hasCameraAndStoragePermissions(): Boolean {
    return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
}

/**
 * Shows a started red CircularProgressDrawable while the URL loads, then fades the image in.
 * placeholderRes serves only as the error drawable, and as the image of the fallback request in
 * the catch.
 */
fun ImageView.loadImageWithSpinner(context: Context, imageUrl: String?, placeholderRes: Int? = null) {
    // Check if the image URL is not null
    if (imageUrl != null) {
        // Start loading the image using Glide
        try {
            // Create a custom spinner drawable
            val spinnerDrawable = CircularProgressDrawable(context)
            // Stroke width and centre radius are in pixels, so the spinner's physical size varies
            // with screen density.
            spinnerDrawable.strokeWidth = 5f
            spinnerDrawable.centerRadius = 30f
            spinnerDrawable.setColorFilter(ContextCompat.getColor(this.context, R.color.red), PorterDuff.Mode.SRC_IN)
            // The drawable only animates after start(); Glide shows it as it is, as the
            // placeholder.
            spinnerDrawable.start()
            if (null!=placeholderRes){
                if(Glide.with(this)
                        .load(imageUrl)
                        .transition(GenericTransitionOptions.with(R.anim.fade_in))
                        .error(placeholderRes)
                        .placeholder(spinnerDrawable)
                        .into(this) != null){
                    return
                }
            }

            Glide.with(this)
                .load(imageUrl)
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                .placeholder(spinnerDrawable)
                .into(this)

        } catch (e: Exception) {
            if(null!=placeholderRes) {
                Glide.with(this)
                        .load(placeholderRes)
                        .transition(GenericTransitionOptions.with(R.anim.fade_in))
                        .placeholder(placeholderRes)
                        .error(placeholderRes).into(this)
            }

        }
    }
}
/**
 * Hides this view and shows errorImage until the bitmap arrives, then swaps the two in
 * onResourceReady. CustomTarget does nothing on failure, so after a failed load errorImage stays
 * visible and this view stays hidden. The no-argument CustomTarget requests the original image
 * size, so the view's own size does not limit the decode.
 */
fun ImageView.loadImageFromUrl(context: Context, imageUrl: String?, errorImage: ImageView? = null) {
    hide()
    if (errorImage!=null) {
        errorImage.show()
    }
    try {
        Glide.with(context)
            .asBitmap()
            .load(GlideUrl(imageUrl))
            .transition(GenericTransitionOptions.with(R.anim.fade_in))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    show()
                    if (errorImage!=null) {
                        errorImage.hide()
                    }
                    // Set the loaded bitmap to the ImageView
                    setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
/**
 * Same show and hide swap as loadImageFromUrl, but the source is a Bitmap already in memory; Glide
 * still passes it through its request pipeline before onResourceReady sets it.
 */
fun ImageView.loadBitmapIntoImage(context: Context, imageUrl: Bitmap?, errorImage: ImageView? = null) {
    hide()
    if (errorImage!=null) {
        errorImage.show()
    }
    try {
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .transition(GenericTransitionOptions.with(R.anim.fade_in))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    show()
                    if (errorImage!=null) {
                        errorImage.hide()
                    }
                    // Set the loaded bitmap to the ImageView
                    setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
/**
 * Shows the view at once and decodes the resource id as a GIF; the catch only covers errors raised
 * while the request is built.
 */
fun ImageView.loadImageResource(context: Context, imageUrl: Int?) {
    show()
    try {
        Glide.with(context)
            .asGif()
            .load(imageUrl)
            .transition(GenericTransitionOptions.with(R.anim.fade_in))
            .into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Sets the fall-down layout animation, rebinds every item with notifyDataSetChanged so the
 * children are laid out again, and schedules the animation for that next layout. With no adapter,
 * only the scheduling happens.
 */
fun RecyclerView.runFallDownAnimation() {
    val resId = R.anim.layout_animation_fall_down

    val animation = AnimationUtils.loadLayoutAnimation(context, resId)

    layoutAnimation = animation

    adapter?.notifyDataSetChanged()

    scheduleLayoutAnimation()
}

/**
 * Same steps as runFallDownAnimation, using the slow animation resource.
 */
fun RecyclerView.runFallDownSlowAnimation() {
    val resId = R.anim.layout_animation_fall_down_slow

    val animation = AnimationUtils.loadLayoutAnimation(context, resId)

    layoutAnimation = animation

    adapter?.notifyDataSetChanged()

    scheduleLayoutAnimation()
}


/**
 * From API 33 the typed getSerializableExtra is used. Below that, the untyped value is cast with
 * as?, so a value of another type gives null instead of throwing. A missing key gives null in both
 * branches, and reified is what makes T::class.java available.
 */
inline fun <reified T: Serializable> Intent.getSerializableExtraCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, T::class.java)
    } else {
        (getSerializableExtra(key) as? T)
    }
}

/**
 * Bundle version of the same rule: typed lookup from API 33, as? cast before it, and null for a
 * missing key.
 */
inline fun <reified T: Serializable> Bundle.getSerializableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        (getSerializable(key) as? T)
    }
}

/**
 * With MATCH_PARENT for both dimensions the window spans the full width and height, anchored to
 * the bottom; a null window turns both calls into no-ops.
 */
fun Dialog.setDialogBottomFullWidth(){
    val window = this.window
    window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    window?.setGravity(Gravity.BOTTOM)
}



/**
 * Full width with WRAP_CONTENT height, pinned to the bottom. dialog stays null until the fragment
 * has created it, and calling this before then does nothing.
 */
fun DialogFragment.setDialogFragmentFullWidth(){
    val window = this.dialog?.window

    window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    window?.setGravity(Gravity.BOTTOM)
}


/**
 * Sets the drawable looked up through GVUtils and makes the view visible, so a hidden view
 * reappears.
 */
fun ImageView.setImageDrawableFromRes(drawable:Int, context: Context){
    setImageDrawable(GVUtils.getCompatDrawable(context, drawable))
    show()
}

/**
 * Puts the drawable in the left slot at its intrinsic size and clears the top, right and bottom
 * slots.
 */
fun GVTextView.setDrawableStart(id: Int){
    setCompoundDrawablesWithIntrinsicBounds(
            GVUtils.getCompatDrawable(context, id), null, null, null
    )
}

/**
 * Replaces whatever sits in containerId and tags it, by default with the fragment's simple class
 * name, for later findFragmentByTag. commit throws IllegalStateException once the activity's state
 * is saved. allowStateLoss switches to commitAllowingStateLoss, which avoids that exception but
 * can lose the change on restore. Both commits run asynchronously.
 */
fun AppCompatActivity.replaceFragment(containerId: Int, fragment: Fragment, tag:String = fragment::class.java.simpleName, allowStateLoss:Boolean = false){
    if (allowStateLoss ) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
    }else{
        supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
    }
}
/**
 * Replaces the layout manager with a grid of numColumn columns and adds a BytesParcel decoration
 * built from the same count, margin and flags. isArabic is true only for the exact code "ar". Each
 * call stacks another decoration on top of any already attached, so call it once per list.
 */
fun RecyclerView.setGridItemDecoration(margin: Int, numColumn: Int, includeEdge: Boolean = false, includeFirstTop: Boolean = false){
    layoutManager = GridLayoutManager(context, numColumn)
    val isArabic = AppPreferences.getLanguageCode(context) == "ar"
    addItemDecoration(BytesParcel(numColumn, margin, includeEdge, isArabic, includeFirstTop))
}

fun RecyclerView.setHorizontalLayoutManager(){
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
}

fun RecyclerView.setVerticalLayoutManager(){
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
}
/**
 * LinearLayoutManager(context) defaults to vertical and not reversed, the same as
 * setVerticalLayoutManager.
 */
fun RecyclerView.setDefaultLayoutManager(){
    layoutManager = LinearLayoutManager(context)
}
/**
 * Vertical list plus a VerticalItemSpacingDecoration; as with every decoration helper here,
 * repeated calls stack decorations.
 */
fun RecyclerView.setVerticalItemSpacing(margin: Int, topMargin: Int? = null){
    layoutManager =   LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL}
    addItemDecoration(VerticalItemSpacingDecoration(margin, topMargin))

}


/**
 * Horizontal list whose SpacingItemDecoration is told right-to-left when the saved language code
 * is "ar" in any letter case, unlike the exact match in setGridItemDecoration.
 */
fun RecyclerView.setHorizontalItemSpacing(margin: Int, initialPadding: Int = 0){
    layoutManager =   LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL}
    val isRTL = AppPreferences.getLanguageCode(context).equals("ar", ignoreCase = true)
    addItemDecoration(SpacingItemDecoration(margin, initialPadding, isRTL))

}
fun RecyclerView.setHorizontalLinearLayout(){
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
}
/**
 * Items flow left to right in rows and wrap to a new row when a row is full. Each row starts at
 * the leading edge, and items are centred vertically within it.
 */
fun RecyclerView.setFlexboxLayout() {
    layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP).apply {
        this.justifyContent = JustifyContent.FLEX_START
        this.alignItems = AlignItems.CENTER
    }
}

fun RecyclerView.addSpacingDecoration(space: Int, initialPadding: Int, isRtl: Boolean) {
    val itemDecoration = EdgeSpacingItemDecoration(space, initialPadding, isRtl)
    addItemDecoration(itemDecoration)
}

fun RecyclerView.addSpaceDecoration(space: Int, initialPadding: Int) {
    val itemDecoration = SpaceItemDecoration(space, initialPadding)
    addItemDecoration(itemDecoration)
}

/**
 * LinearSnapHelper settles the list so the item nearest the centre is aligned to the centre after
 * a fling or scroll. Calling this twice on the same list throws IllegalStateException because a
 * fling listener is already set.
 */
fun RecyclerView.attachSnapHelper() {
    androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(this)
}


/**
 * true shows the view, and false makes it invisible while keeping its space; setVisibleOrInvisible
 * does the same.
 */
fun View.toggleVisibleOrInvisible(isVisible: Boolean){
    if(isVisible)
        show()
    else
        makeInvisible()
}

/**
 * false removes the view from layout entirely.
 */
fun View.setVisibleOrGone(isVisible: Boolean){
    if(isVisible)
        show()
    else
        hide()
}

/**
 * Never shows the view: true keeps its space while hidden, and false collapses it.
 */
fun View.setInvisibleOrGone(isInvisible: Boolean){
    if(isInvisible)
        makeInvisible()
    else
        hide()
}
/**
 * Parses the HTML and keeps only plain text, so links and styles are dropped. API 24 added the
 * flags overload, and FROM_HTML_MODE_COMPACT separates block elements with single line breaks.
 */
fun String.htmlToText(): String{
    return if(Build.VERSION.SDK_INT>=24){// for Android version >=24
        Html.fromHtml(this,Html.FROM_HTML_MODE_COMPACT).toString()
    }else{ // for Android version < 24
        Html.fromHtml(this).toString()
    }
}

/**
 * Reads the direction from the default locale, not from the view's layout direction. Left-to-right
 * puts the drawable in the left slot, and any other direction puts it in the right slot; the
 * remaining slots are cleared.
 */
fun TextView.setDrawableByDirection(@DrawableRes resourceID: Int){
    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_LTR)
        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, resourceID), null, null, null)
    else
        setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, resourceID), null)
}

/**
 * Copies every entry into dest through one editor. Null values are skipped. A type
 * SharedPreferences cannot store throws before apply, so none of the collected puts are written.
 * Keys already in dest but absent here are kept, and apply writes asynchronously.
 */
fun SharedPreferences.copyPreferences(dest: SharedPreferences) {
    val editor = dest.edit()
    all.forEach { (key, value)->
        when(value) {
            null -> return@forEach
            is String -> editor.putString(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String?>?)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> throw IllegalStateException("Unknown value type: $value")
        }
    }
    editor.apply()
}

/**
 * Sets the width to the screen width minus 80 pixels (a 1080 px screen gives 1000 px) and wraps
 * the height. The margin is in raw pixels, so it is physically smaller on denser screens. From the
 * assignment of the attributes onward, window is force-unwrapped, so the dialog must already have
 * a window.
 */
fun Dialog.setDialogWidthToScreen(activity: Activity) {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val size = Point()
    display.getSize(size)
    val width = size.x
    val margin = 80
    window?.attributes?.width = width - margin
    window?.attributes?.height = -2 // wrap content
    // Assigning the attributes back makes the window apply the changed width and height.
    window?.attributes = window!!.attributes
    // A dim amount of 0.9 darkens the content behind the dialog almost to black.
    window!!.attributes.dimAmount = 0.9f
    window!!.addFlags(2)
}

/**
 * Builds an intent for this app's page in system settings; the data URI has the form
 * package:<packageName>, which tells that screen which app to show.
 */
private fun Context.createAppSettingsIntent(): Intent{
    return Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", packageName, null)
    }
}

/**
 * Measures the view at its natural size with no limits, lays it out at the origin and draws it
 * into a new ARGB_8888 bitmap of that size. It overwrites the view's layoutParams with
 * RelativeLayout wrap-content params, so a view already inside a layout loses its own params.
 * Bitmap.createBitmap throws if the measured width or height is 0.
 */
fun View.captureViewAsBitmap(): Bitmap {
    // Give the view wrap-content layout params
    val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    this.layoutParams = layoutParams

    // Measure the view with unspecified measure specs
    measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

    // Layout the view with the measured width and height
    layout(0, 0, measuredWidth, measuredHeight)

    // Create a bitmap with the dimensions of the view
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)

    // Create a canvas using the bitmap
    val canvas = Canvas(bitmap)

    // Layout the view again with the left, top, right, and bottom coordinates
    layout(left, top, right, bottom)

    // Draw the view on the canvas
    draw(canvas)

    return bitmap
}
/**
 * compoundDrawablesRelative returns the start, top, end and bottom drawables, and empty slots are
 * null and skipped. SRC_IN keeps each drawable's shape and fills it with the single colour.
 */
fun TextView.tintCompoundDrawables(@ColorInt color: Int) {
    // Get the compound drawables
    val compoundDrawables = this.compoundDrawablesRelative

    // Iterate through each drawable and apply the tint to its compound drawable icons
    compoundDrawables.forEach { drawable ->
        drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
/**
 * Formats with the default locale first and re-formats with the English pattern 0.00 only when
 * that text contains a dot. In an English locale, 3.14159 gives "3.142" and then "3.14". 1234.5
 * gives "1234.50" with no grouping, while 1234 keeps "1,234". A receiver that is not a Number
 * makes format throw, and the result is then the string "null".
 */
fun Any.formatNumber(): String{
    try {
        val formatter: String = NumberFormat.getInstance().format(this)
        if (formatter.contains(".")) {
            val df2 = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
            df2.applyLocalizedPattern("0.00")
            return df2.format(this).toString()
        }
        return formatter.toString()
    }catch (e: Exception){
        e.printStackTrace()
        return "null"
    }
}

/**
 * Underlines the whole text with one span; the SPANNABLE buffer type keeps the stored text as a
 * Spannable.
 */
fun TextView.setUnderlinedText(text: CharSequence){
    val spanStr: CharSequence = SpannableString(text)
    (spanStr as SpannableString).setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.setText(spanStr, TextView.BufferType.SPANNABLE)
}

/**
 * Rounds to two places with HALF_EVEN, then formats with the English number format, which groups
 * thousands and drops trailing zeros. For example, 1234.5 gives "1,234.5", 7 gives "7", and 0.125
 * gives "0.12" because the tie goes to the even digit. Doubles pass through BigDecimal's exact
 * binary value, so 2.675 gives "2.67". A String that is not numeric, or any other type, gives the
 * string "null".
 */
fun Any.formatDecimal(): String {
    try{
        val df: DecimalFormat = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat

        return when (this) {
            is Double -> df.format(BigDecimal(this).setScale(2, RoundingMode.HALF_EVEN))
            is Float -> df.format(BigDecimal(this.toDouble()).setScale(2, RoundingMode.HALF_EVEN))
            is Int -> df.format(BigDecimal(this.toDouble()).setScale(2, RoundingMode.HALF_EVEN))
            is String -> df.format(BigDecimal(this.toDouble()).setScale(2, RoundingMode.HALF_EVEN))
            else -> "null"
        }
    }catch (e:Exception){
        e.printStackTrace();
    }

    return "null"
}

/**
 * Returns an unstarted 200 ms animation that the caller starts, for example with startAnimation.
 * The view is made visible at a height of 1, so it begins almost closed.
 */
fun View.createExpandAnimation(): Animation{
    // Measures the target height against the current width, with no limit on that height.
    // The view needs a laid-out width first, or the measured height is 0.
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val viewHeight = measuredHeight

    this.layoutParams.height = 1
    visibility = View.VISIBLE

    val animation: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // Height grows in step with time, so a 300 px target is 150 px at 0.5. The last frame
            // switches to WRAP_CONTENT, so later content changes still resize the view.
            this@createExpandAnimation.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (viewHeight * interpolatedTime).toInt()
            this@createExpandAnimation.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }

        // A cancelled expand still sets the height to WRAP_CONTENT.
        override fun cancel() {
            super.cancel()
            this@createExpandAnimation.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
    animation.duration = 200

    return animation
}

/**
 * Uses the current measuredHeight, so the view must already have been measured; an unmeasured view
 * gives 0 and is held at height 0 until it is hidden.
 */
fun View.createCollapseAnimation(): Animation{
    val viewHeight = measuredHeight

    val animation: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // Height falls linearly, so 400 px is 300 px at 0.25. The last frame hides the view
            // with GONE and leaves layoutParams.height at its last partial value.
            // createExpandAnimation sets the height itself, so the two animations can be used on
            // the same view in turn.
            if (interpolatedTime == 1f) {
                this@createCollapseAnimation.visibility = View.GONE
            } else {
                this@createCollapseAnimation.layoutParams.height = viewHeight - (viewHeight * interpolatedTime).toInt()
                this@createCollapseAnimation.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }

        // A cancelled collapse still ends with the view GONE.
        override fun cancel() {
            super.cancel()
            this@createCollapseAnimation.visibility = View.GONE
        }
    }
    animation.duration = 200

    return animation
}


/**
 * Uses the system Resources, so the density is the device display density without app
 * configuration overrides; for example, 16.toPx at density 3.0 is 48f.
 */
val Number.toPx: Float
    get() {
        // Convert the dp value to pixels
        val resources= Resources.getSystem()
        val density = resources.displayMetrics

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), density)
    }


/**
 * The adapter must already be set on viewPager and have exactly labels.size pages, otherwise this
 * throws before anything is attached. The tab at position i gets labels[i].
 */
fun TabLayout.setupTabLayoutWithLabels(viewPager: ViewPager2, labels: List<String>) {
    val adapter = viewPager.adapter
    if (adapter == null || labels.size != adapter.itemCount) {
        throw Exception("The size of list and the tab count should be equal!")
    }

    TabLayoutMediator(this, viewPager) { tab, position ->
        tab.text = labels[position]
    }.attach()
}

/**
 * An EditText is matched by the first branch; both branches return the text as a String, or null
 * when it is empty, and any view that is not a TextView gives null.
 */
fun View.getTextOrNull(): String? {
    return when (this) {
        is EditText -> if (this.text.isNotEmpty()) this.text.toString() else null
        is TextView -> if (this.text.isNotEmpty()) this.text.toString() else null
        else -> null
    }
}

/**
 * Runs once on the next layout change and then removes itself, so later text changes are not
 * re-ellipsized. maxLines is -1 when no limit is set, and in that case nothing is done.
 */
fun TextView.ellipsizeAfterMaxLines() {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            v.removeOnLayoutChangeListener(this)
            if (maxLines != -1 && lineCount > maxLines) {
                val endOfLastLine = layout.getLineEnd(maxLines - 1)
                // as? Spanned gives null when the text is a plain String, and the text is then
                // left unchanged.
                val newText = text.subSequence(0, endOfLastLine - 3) as? Spanned
                newText?.let {
                    val builder = SpannableStringBuilder()
                        .append(it)
                        .append("\u2026")
                    text = builder
                }
            }
        }
    })
}

/**
 * Trims leading whitespace as the user types; a space typed after a word stays, so words can be
 * separated. Works with either TextInputEditText or AppCompatEditText.
*/
fun trimTextOnChange(editText: AppCompatEditText?=null, editText2: TextInputEditText?=null){
    (editText ?: editText2)?.let { input ->
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // For example, typing two spaces and then "hi" leaves "hi", and setSelection places
            // the caret after the trimmed text.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trimStart()
                // setText fires this watcher again, so only replace text that still needs trimming
                if (text != s.toString()) {
                    input.setText(text)
                    input.setSelection(text.length)
                }
            }
        })
    }
}

/**
 * Counts runs of non-whitespace on every change and passes the count to func, with 0 for blank
 * text. For example, "  hello   world " trims to "hello   world", splits on \s+ into two pieces,
 * and func gets 2.
 */
fun EditText.addWordCountListener(func: (wordCount: Int) -> Unit){
    addTextChangedListener(object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val trimmed = s?.trim()
            val isEmpty: Boolean? = trimmed?.isEmpty()
            var wordCount = 0
            if (!isEmpty!!) {
                val wordList = trimmed!!.split("\\s+".toRegex())
                // dropLastWhile removes trailing empty pieces before they are counted.
                wordCount = wordList.dropLastWhile { it.isEmpty() }.toTypedArray().size
            }
            func.invoke(wordCount)
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}

/**
 * Hands the whole new text to the callback after every change; a null Editable would arrive as the
 * string "null" through Kotlin's toString.
 */
fun EditText.addAfterTextChangedListener(afterTextChanged: (String) -> Unit){
    addTextChangedListener(object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s.toString())
        }
    })
}

/**
 * Adds a space after every four digits as they are typed and removes it when deleting back to it.
 * For example, typing the fifth digit of "12345" gives "1234 5". Deleting that 5 leaves "1234 ",
 * of length 5 with isBackspace set, so the space goes and "1234" remains. setText re-enters
 * onTextChanged, but the new length is no longer a multiple of 5, so the re-entry stops.
 */
fun EditText.addCardNumberFormatter(){
    addTextChangedListener(object : TextWatcher{
        private var isBackspace: Boolean = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Determine whether the current action is a backspace
            isBackspace = count != 0
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = s.toString()
            val position = text.length
            val digits = StringBuilder()
            digits.append(text)

            if (position > 0 && position % 5 == 0) {
                // Insert or remove a whitespace character
                if (isBackspace) {
                    digits.deleteCharAt(position - 1)
                } else {
                    digits.insert(position - 1, " ")
                }
                setText(digits)
                // The caret is placed at the end after each reformat, including edits made in the
                // middle of the number.
                setSelection(this@addCardNumberFormatter.text.length)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}

/**
 * Reports the text as it was before the change, together with count, the number of characters
 * about to be replaced; count is 0 for pure insertions.
 */
fun EditText.addBeforeTextChangedListener(beforeTextChanged: (String, Int) -> Unit){
    addTextChangedListener(object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeTextChanged.invoke(s.toString(), count)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {}
    })
}

/**
 * With 600 ms: a click at 1000 ms runs the action, one at 1400 ms is ignored, and one at 1700 ms
 * runs. The time is stored after the action returns, so a slow action lengthens the quiet period,
 * and ignored clicks do not move it. lastClickTime starts at 0, so the first click runs.
 */
fun View.setThrottledClickListener(throttleTime: Long = 600L, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // Ignore clicks that arrive within throttleTime of the last handled click
            if (SystemClock.elapsedRealtime() - lastClickTime < throttleTime) {
                return
            }
            action.invoke()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * Makes the first occurrence of each link text clickable, in the orange theme colour without
 * underline, and skips any link text that is not found. Matching uses the current text, so the
 * text must be set first. LinkMovementMethod routes touches to the spans.
 */
fun TextView.setLinksWithoutUnderline(context: Context, vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            // Moving the selection to offset 0 removes the highlight that LinkMovementMethod
            // leaves on the tapped span; then the caller's listener runs with the tapped view.
            override fun onClick(view: View) {
                (view as TextView).run {
                    val selectedText = text as Spannable
                    Selection.setSelection(selectedText, 0)
                    view.invalidate()
                }
                link.second.onClick(view)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
                textPaint.color = GVUtils.getCompatColor(context, R.color.orange_theme)
            }
        }
        var startIndexOfLink = this.text.toString().indexOf(link.first)
        if(startIndexOfLink<0)
            continue
        spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Same as setLinksWithoutUnderline, except that the orange links are underlined.
 */
fun TextView.setOrangeUnderlinedLinks(context: Context, vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                (view as TextView).run {
                    val selectedText = text as Spannable
                    Selection.setSelection(selectedText, 0)
                    view.invalidate()
                }
                link.second.onClick(view)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = true
                textPaint.color = GVUtils.getCompatColor(context, R.color.orange_theme)
            }
        }
        var startIndexOfLink = this.text.toString().indexOf(link.first)
        if(startIndexOfLink<0)
            continue
        spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}
/**
 * Same again, with underlined links in the black text colour.
 */
fun TextView.setBlackUnderlinedLinks(context: Context, vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                (view as TextView).run {
                    val selectedText = text as Spannable
                    Selection.setSelection(selectedText, 0)
                    view.invalidate()
                }
                link.second.onClick(view)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = true
                textPaint.color = GVUtils.getCompatColor(context, R.color.textColorBlack)
            }
        }
        var startIndexOfLink = this.text.toString().indexOf(link.first)
        if(startIndexOfLink<0)
            continue
        spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Same link setup, with red links and no underline.
 */
fun TextView.setRedLinks(context: Context, vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                (view as TextView).run {
                    val selectedText = text as Spannable
                    Selection.setSelection(selectedText, 0)
                    view.invalidate()
                }
                link.second.onClick(view)
            }

            // ClickableSpan's own updateDrawState paints with linkColor and turns the underline
            // on, so linkColor is set before it and the underline is turned off after it.
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.linkColor = Color.RED
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
                textPaint.color = Color.RED
            }
        }
        var startIndexOfLink = this.text.toString().indexOf(link.first)
        if(startIndexOfLink<0)
            continue
        spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Passes this group as the parent with attachToRoot false, so the view gets this group's layout
 * params but the caller must add it.
 */
fun ViewGroup.inflateLayout(layoutId:Int): View{
    return LayoutInflater.from(context).inflate(layoutId, this, false);
}
/**
 * Picks uniformly from start to endInclusive, both included: for 1..6, nextInt(6) gives 0 to 5,
 * and adding 1 gives 1 to 6. An empty range makes the bound zero or negative, which nextInt
 * rejects with IllegalArgumentException. A new Random is created on each call.
 */
fun ClosedRange<Int>.randomInRange(): Int = Random().nextInt(endInclusive + 1 - start) + start
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisibleOrInvisible(isVisible: Boolean){
    if(isVisible) show() else makeInvisible()
}

/**
 * Divides by density and truncates, so 100 px at density 2.625 gives 38 rather than 38.1.
 */
fun Context.pxToDp(px: Int): Int {
    return (px / resources.displayMetrics.density).toInt()
}

/**
 * Blank input, meaning only spaces or control characters, counts as valid. Otherwise the string
 * must parse with the pattern orignal under strict rules, so 2023-02-30 fails for yyyy-MM-dd. The
 * SimpleDateFormat uses the default locale, and the outcome is also printed to standard output.
 */
fun isValidDateFormat(strDate: String, orignal: String): Boolean {
    if (strDate.trim { it <= ' ' } != "") {
        val sdfrmt: DateFormat = SimpleDateFormat(orignal)
        sdfrmt.isLenient = false
        try {
            sdfrmt.parse(strDate)
            println("$strDate is valid date format")
        } catch (e: ParseException) {
            println("$strDate is Invalid Date format")
            return false
        }
    }
    return true
}
