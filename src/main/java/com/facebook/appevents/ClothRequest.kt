/*
 * Holds a set of unrelated static helpers in the companion of h_2. They cover Android theme and
 * window setup, Okio stream adapters, Koin view-model lookup, lifecycle-bound coroutines, small
 * string and number utilities, and the Compose UI of a premium purchase screen. g is the screen's
 * root. It reads a PremiumUiState and composes the header animation or carousel (n or o), the
 * feature row k, and one of the plan layouts l, i or f. At the bottom it places either the buy
 * section d or the policy row m. g holds two pieces of local state: the free-trial switch value
 * and whether the plan sheet is open. The switch value is read only when the buy callback fires.
 * Separately, c wraps the banner b in a dialog, and a draws a countdown that calls back once it
 * reaches zero. P parses motion easing strings with help from C and x, and p and q keep a
 * saturating request counter.
 */
package com.facebook.appevents

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.core.graphics.PathParser
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.android.billingclient.api.b_2
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.google.android.material.tabs.TabLayout.Tab
import com.google.firebase.perf.logging.AndroidLogger
import plan.PlanEntry
import hq.PremiumColors
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.net.Socket
import java.util.Collections
import java.util.Locale
import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.fragment.DebouncedClickListener
import app.home.popup.LimitedDeal
import app.home.popup.LocalLimitedDealTracker
import org.joda.time.Period
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.tensorflow.lite.DataType
import androidx.core.view.animation.PathInterpolatorCompat
import okio.BufferedSink
import okio.BufferedSource
import okio.appendingSink
import okio.buffer
import okio.sink
import okio.Sink
import okio.source
import okio.Source
import okio.Timeout
import editor.ui.EditorFilterDefaults as FilterDefaults
import editor.menu.LayerItem
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem
import ixvelio.app.remove.screen.photoeditor.filter.FilterTab
import timber.log.Timber
import app.premium.Subscription
import app.premium.PremiumDealType
import app.premium.PremiumUiState
import com.google.android.material.resources.MaterialAttributes

abstract class h_2 {
    public abstract fun K(p0: Throwable)

    companion object {
        // Cache for A. It stays null until a meta-data lookup succeeds and then holds the flag it
        // read. Because of @JvmField it is a public static field, so any caller can also overwrite
        // it or reset it to null to force a fresh lookup.
        @JvmField
        public var a: Boolean? = null

        public const val b: Int = 9
        public const val c: Int = 6
        public const val d: Int = 10
        public const val e: Int = 5
        public const val f: Int = 15
        public const val g: Int = 48

        // Reports whether the application manifest sets the boolean meta-data key
        // firebase_performance_logcat_enabled. A missing key counts as false. Only a successful
        // lookup is written to the cache, so after a failure the next call tries the package
        // manager again.
        @JvmStatic
        public fun A(context: Context): Boolean {
            // A non-null cached value short-circuits the package manager call, which is the costly
            // part.
            val cached = a
            if (cached != null) {
                return cached
            }
            // getApplicationInfo with GET_META_DATA fills in the manifest meta-data bundle. When
            // the application declares no meta-data at all, that bundle is null and the getBoolean
            // call fails, which is what the NullPointerException branch handles.
            try {
                val enabled =
                    context.packageManager
                        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                        .metaData
                        .getBoolean("firebase_performance_logcat_enabled", false)
                a = enabled
                return enabled
            } catch (e: PackageManager.NameNotFoundException) {
                val logger = AndroidLogger.getInstance()
                e.message
                logger.debug("No perf logcat meta data found " + e.message)
                return false
            } catch (e: NullPointerException) {
                val logger = AndroidLogger.getInstance()
                e.message
                logger.debug("No perf logcat meta data found " + e.message)
                return false
            }
        }

        // Returns true when there is effectively no filter, that is when filterItem is null or
        // equals FilterDefaults.noFilter. Any other item returns false.
        @JvmStatic
        public fun B(filterItem: FilterItem?): Boolean {
            if (filterItem != null) {
                if (filterItem != FilterDefaults.noFilter) {
                    return false
                }
            }
            return true
        }

        // Checks for a functional-notation string of the form prefix(...). For example, C("path(M0
        // 0)", "path") is true, while C("path M0 0", "path") and C("cubic-bezier(0,0,1,1",
        // "cubic-bezier") are false. Only the start and end are checked, so the text between the
        // parentheses is not validated here.
        @JvmStatic
        public fun C(value: String, prefix: String): Boolean =
            value.startsWith(prefix + "(") && value.endsWith(")")

        // Compares by equality against the shared recent-filters tab from FilterDefaults. Any
        // other tab returns false.
        @JvmStatic
        public fun D(filterTab: FilterTab): Boolean = filterTab == FilterDefaults.recentUsedFilterTab

        // True only when b_2.e0 accepts the layer's isReplaceable flag and rejects its wasReplaced
        // flag.
        @JvmStatic
        public fun E(layer: LayerItem): Boolean =
            b_2.e0(layer.isReplaceable) && !b_2.e0(layer.wasReplaced)

        // Exact, case-sensitive match against a fixed list of twelve tool identifiers. Any other
        // string, including one that differs only in case, returns false.
        @JvmStatic
        public fun F(toolId: String): Boolean =
            toolId == "remove_object" ||
                toolId == "enhance_image" ||
                toolId == "restyle" ||
                toolId == "anime" ||
                toolId == "remove_background" ||
                toolId == "editor" ||
                toolId == "passport_maker" ||
                toolId == "sky_wizard" ||
                toolId == "restoration" ||
                toolId == "one_touch" ||
                toolId == "remove_text" ||
                toolId == "remove_wire"

        // Launches block in the activity's lifecycleScope through repeatOnLifecycle(STARTED). The
        // block starts each time the activity reaches STARTED and is cancelled each time it falls
        // below it. The outer coroutine ends when the activity is destroyed.
        @JvmStatic
        public fun repeatWhileStarted(activity: AppCompatActivity, block: suspend CoroutineScope.() -> Unit) {
            activity.lifecycleScope.launch {
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, block)
            }
        }

        // Does the same as repeatWhileStarted, but bound to the fragment's view lifecycle.
        // Collection therefore stops when the view is destroyed even if the fragment itself
        // survives, for example on the back stack.
        @JvmStatic
        public fun repeatWhileViewStarted(fragment: Fragment, block: suspend CoroutineScope.() -> Unit) {
            // Reading viewLifecycleOwner throws when the fragment has no view, so this must be
            // called between onCreateView and onDestroyView, typically from onViewCreated.
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            viewLifecycleOwner.lifecycleScope.launch {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
            }
        }

        // Interleaves two strings character by character, starting with first. For example,
        // J("abc", "de") gives "adbec" and J("ab", "cd") gives "acbd".
        @JvmStatic
        public fun J(first: String, second: String): String {
            val difference = first.length - second.length
            // first must be as long as second or exactly one character longer. Otherwise the loop,
            // which is driven by first's length, would drop characters of second. Any other length
            // difference throws IllegalArgumentException.
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            // The capacity is the combined length, so the builder never has to grow.
            val builder = StringBuilder(second.length + first.length)
            for (index in 0 until first.length) {
                builder.append(first[index])
                if (second.length > index) {
                    builder.append(second[index])
                }
            }
            return builder.toString()
        }

        // Resolves a theme attribute through MaterialAttributes. Returns its integer data only
        // when the resolved type is 16, which is TypedValue.TYPE_INT_DEC. An unresolved attribute,
        // which comes back as null, or any other type yields defaultValue.
        @JvmStatic
        public fun O(context: Context, attrResId: Int, defaultValue: Int): Int {
            val value = MaterialAttributes.resolve(context, attrResId)
            return if (value != null && value.type == 16) value.data else defaultValue
        }

        // Builds a TimeInterpolator from a theme attribute that may hold one of three things: a
        // cubic-bezier(x1,y1,x2,y2) string, a path(...) string of SVG path data, or a reference to
        // an interpolator resource. An attribute missing from the theme yields
        // defaultInterpolator. Malformed values throw IllegalArgumentException instead of falling
        // back.
        @JvmStatic
        public fun P(context: Context, attrResId: Int, defaultInterpolator: Interpolator): TimeInterpolator {
            val value = TypedValue()
            // With resolveRefs set to true, references are followed to their final value before
            // the type check below.
            if (!context.theme.resolveAttribute(attrResId, value, true)) {
                return defaultInterpolator
            }
            // Type 3 is TypedValue.TYPE_STRING. Every accepted form, including a resource
            // reference, must arrive as a string. Any other resolved type is rejected.
            if (value.type != 3) {
                throw IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.",
                )
            }
            // String.valueOf turns a null CharSequence into the text "null" rather than throwing.
            // That text matches neither prefix, so it falls through to the resource branch.
            val easing = java.lang.String.valueOf(value.string)
            // A string in neither functional form is treated as an interpolator resource. It is
            // loaded by the attribute's resourceId.
            if (!C(easing, "cubic-bezier") && !C(easing, "path")) {
                return AnimationUtils.loadInterpolator(context, value.resourceId)
            }
            val interpolator: Interpolator
            if (C(easing, "cubic-bezier")) {
                // 13 is the length of "cubic-bezier(", and the final character dropped is the
                // closing ")". For example, "cubic-bezier(0.2,0,0,1)" becomes "0.2,0,0,1", which
                // splits into four parts.
                val controlPoints = Pattern.compile(",").split(easing.substring(13, easing.length - 1))
                // PathInterpolatorCompat needs exactly two control points, x1,y1 and x2,y2. Three
                // or five values are rejected here before x parses any of them.
                if (controlPoints.size != 4) {
                    throw IllegalArgumentException(
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " +
                            controlPoints.size,
                    )
                }
                interpolator =
                    PathInterpolatorCompat.create(
                        x(0, controlPoints),
                        x(1, controlPoints),
                        x(2, controlPoints),
                        x(3, controlPoints),
                    )
            } else {
                if (!C(easing, "path")) {
                    throw IllegalArgumentException("Invalid motion easing type: " + easing)
                }
                interpolator =
                    PathInterpolatorCompat.create(PathParser.createPathFromPathData(easing.substring(5, easing.length - 1)))
            }
            return interpolator
        }

        // Returns the view model of type T from the given ViewModelStore, creating it through a
        // KoinViewModelFactory if it is not already stored. Koin's scope, qualifier and parameters
        // supply the dependencies.
        @JvmStatic
        public fun <T : ViewModel> Q(
            vmClass: KClass<T>,
            viewModelStore: ViewModelStore,
            key: String?,
            extras: CreationExtras,
            qualifier: Qualifier?,
            scope: Scope,
            parameters: ParametersDefinition?,
        ): T {
            val modelClass = vmClass.java
            val factory = KoinViewModelFactory(vmClass, scope, qualifier, parameters)
            val provider = ViewModelProvider(viewModelStore, factory, extras)
            // The store key is chosen in order of precedence: the qualifier's value, then the
            // explicit key, then the provider's default key for the class. When a qualifier is
            // present, key is ignored. Two calls with the same key and store get back the same
            // instance.
            return if (qualifier != null) {
                provider[qualifier.value, modelClass]
            } else if (key != null) {
                provider[key, modelClass]
            } else {
                provider[modelClass]
            }
        }

        // Shorthand for Q with no key, qualifier or parameters, so the instance is stored under
        // the class's default key.
        @JvmStatic
        public fun <T : ViewModel> R(
            vmClass: KClass<T>,
            viewModelStore: ViewModelStore,
            extras: CreationExtras,
            scope: Scope,
        ): T = Q(vmClass, viewModelStore, null, extras, null, scope, null)

        // Narrows a Long to an Int by clamping instead of wrapping. For example, S(3_000_000_000L)
        // is Int.MAX_VALUE, S(-3_000_000_000L) is Int.MIN_VALUE, and S(42L) is 42. A plain toInt()
        // on 3_000_000_000L would give -1294967296.
        @JvmStatic
        public fun S(value: Long): Int {
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        // Installs onClick wrapped in a DebouncedClickListener, with 300L as its interval
        // argument. This replaces any click listener already set on the view.
        @JvmStatic
        public fun setDebouncedClickListener(view: View, onClick: (View) -> Unit) {
            view.setOnClickListener(DebouncedClickListener(onClick, 300L))
        }

        // Makes the status bar transparent and lets the window content draw behind it, with dark
        // status bar icons.
        @JvmStatic
        public fun V(activity: Activity) {
            val window = activity.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // This assigns the visibility flags rather than OR-ing them in, so any other system UI
            // flags already set on the decor view are cleared. LAYOUT_FULLSCREEN extends the
            // layout under the status bar, and LIGHT_STATUS_BAR switches the icons to dark.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // A color of 0 is fully transparent. It only takes effect because
            // DRAWS_SYSTEM_BAR_BACKGROUNDS is set and TRANSLUCENT_STATUS is cleared just above.
            window.statusBarColor = 0
        }

        // Changes the typeface style of a tab's label, for example Typeface.BOLD, while keeping
        // the default family because a null typeface is passed.
        @JvmStatic
        public fun W(tab: Tab, style: Int) {
            // The label is taken to be the tab view's child at index 1. If that child is missing
            // or is not a TextView, nothing happens. getChildAt returns null for an index out of
            // range.
            val childAt = tab.view.getChildAt(1)
            val textView = if (childAt is TextView) childAt else null
            textView?.setTypeface(null, style)
        }

        // Adapts a java.io OutputStream to an Okio Sink. Writes go to the stream unbuffered until
        // s wraps the sink.
        @JvmStatic
        public fun X(stream: OutputStream): Sink = stream.sink()

        // Okio's socket sink writes to the socket's output stream. Okio applies its own timeout to
        // the socket and closes it when a write times out.
        @JvmStatic
        @Throws(IOException::class)
        public fun Y(socket: Socket): Sink = socket.sink()

        // Opens the file for writing through Okio, replacing any existing contents. r is the
        // appending variant.
        @JvmStatic
        public fun Z(file: File): Sink = file.sink()

        // Shows a countdown, in whole seconds, toward startTime plus totalTime, both in
        // milliseconds. onFinished runs once the count reaches zero.
        @Composable
        @JvmStatic
        public fun a(
            startTime: Long,
            totalTime: Long,
            modifier: Modifier = Modifier,
            textStyle: TextStyle = MaterialTheme.typography.titleLarge,
            textColor: Color = Color(4284735487L),
            onFinished: () -> Unit = {},
        ) {
            val remainingSeconds =
                remember(startTime, totalTime) {
                    // The remaining time is computed once for each startTime and totalTime pair
                    // and clamped at zero. For example, with totalTime 90_000 and 30_500 ms
                    // already elapsed, 59_500 / 1000 gives 59 seconds. A deadline that has already
                    // passed gives 0.
                    mutableLongStateOf(max((totalTime - (System.currentTimeMillis() - startTime)) / 1000, 0L))
                }
            // Decrements once per second instead of rereading the clock. A change to either key
            // cancels this loop and starts a new one from the recomputed value.
            LaunchedEffect(startTime, totalTime) {
                while (remainingSeconds.longValue > 0L) {
                    delay(1000L)
                    remainingSeconds.longValue = remainingSeconds.longValue - 1
                }
                // With a remaining value of 0 the loop body never runs, so onFinished is called as
                // soon as the effect starts. It is not called again unless the keys change.
                onFinished()
            }
            // For example, 3725 seconds gives hours 1, minutes 2 and seconds 5, shown as
            // "01:02:05". 125 seconds gives "02:05", because the hours field is omitted when it is
            // zero.
            val hours = remainingSeconds.longValue / 3600
            val minutes = remainingSeconds.longValue / 60 % 60
            val seconds = remainingSeconds.longValue % 60
            // String.format uses the default locale, so the digits follow that locale's number
            // formatting.
            Text(
                text =
                    if (hours > 0L) {
                        String.format("%02d:%02d:%02d", hours, minutes, seconds)
                    } else {
                        String.format("%02d:%02d", minutes, seconds)
                    },
                modifier = modifier,
                color = textColor,
                fontWeight = FontWeight.Bold,
                style = textStyle,
            )
        }

        // Opens the file for reading as an Okio Source. Reads are unbuffered until t wraps it.
        @JvmStatic
        public fun a0(file: File): Source = file.source()

        // Draws the limited-deal banner. It is a 72 dp gradient pill along the bottom that calls
        // onSubscribeClick when clicked. An image, two lines of text and an arrow are drawn in a
        // row over it, and a small round close button sits at the top-left corner.
        @Composable
        @JvmStatic
        public fun b(
            limitedDealData: LimitedDeal?,
            onDismissRequest: () -> Unit,
            onSubscribeClick: () -> Unit,
            modifier: Modifier = Modifier,
        ) {
            Box(modifier.fillMaxWidth()) {
                // The tracker is read from a CompositionLocal and used as a key for the two
                // remembered click lambdas, so a new tracker recreates those lambdas.
                val limitedDealTracker = LocalLimitedDealTracker.current
                // Wrapping the callback in remember gives clickable the same lambda instance
                // across recompositions until one of the keys changes.
                val onBannerClick = remember(onSubscribeClick, limitedDealTracker) { { onSubscribeClick() } }
                // The pill is placed first in the Box, so the Row drawn next paints on top of it.
                // The Row is bottom-aligned, so content taller than 72 dp grows upward from the
                // pill.
                Box(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(72.dp)
                        .background(
                            Brush.horizontalGradient(
                                listOf(Color(4286054375L), Color(4280840703L), Color(4293283839L)),
                            ),
                            RoundedCornerShape(36.dp),
                        ).clickable(onClick = onBannerClick),
                )
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
                    Image(painterResource(R.drawable.limited_deal_footer), contentDescription = null)
                    Column(Modifier.padding(bottom = 16.dp).weight(1f)) {
                        // When there is no deal data, an empty string is substituted for the
                        // discount in the title's format argument. The banner still renders.
                        Text(
                            text = stringResource(R.string.bottom_limited_deal_title, limitedDealData?.discountText ?: ""),
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Text(
                            text = stringResource(R.string.bottom_limited_deal_subtitle),
                            color = Color.White,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    Image(
                        painterResource(R.drawable.ic_arrow_right_white_24dp),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 16.dp, bottom = 24.dp).size(24.dp),
                    )
                }
                // The close button only forwards onDismissRequest. Dismissing by this button and
                // dismissing the dialog in c therefore go through the same callback.
                val onCloseClick = remember(limitedDealTracker, onDismissRequest) { { onDismissRequest() } }
                // Declared last, so it is drawn above the banner and receives touches in its 20 dp
                // area before the pill does.
                Surface(
                    onClick = onCloseClick,
                    modifier = Modifier.align(Alignment.TopStart).size(20.dp),
                    shape = CircleShape,
                    color = Color.Black.copy(alpha = 0.4f),
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }

        @JvmStatic
        public fun b0(stream: InputStream): Source = stream.source()

        // Shows the banner b in a Dialog with default properties. With those defaults, a back
        // press or a tap outside calls onDismissRequest, as the close button does.
        @Composable
        @JvmStatic
        public fun c(
            limitedDealData: LimitedDeal,
            onDismissRequest: () -> Unit,
            onSubscribeClick: () -> Unit,
        ) {
            // The dialog uses the default Modifier for b, so the banner fills the dialog's width.
            Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties()) {
                b(limitedDealData, onDismissRequest, onSubscribeClick)
            }
        }

        // Okio's socket source reads from the socket's input stream and applies Okio's timeout to
        // the socket.
        @JvmStatic
        @Throws(IOException::class)
        public fun c0(socket: Socket): Source = socket.source()

        // Draws the purchase footer. It holds an optional cancellation note, a gradient buy button
        // whose label depends on the plan, an optional free-trial price line, and the policy and
        // restore links from m. navigationBarsPadding keeps it above the system navigation bar.
        @Composable
        @JvmStatic
        public fun d(
            hasTrial: Boolean,
            currentPlan: PlanEntry?,
            onClick: () -> Unit,
            onPolicyClick: () -> Unit,
            onRestorePurchaseClick: () -> Unit,
            modifier: Modifier = Modifier,
        ) {
            Column(
                modifier = modifier.fillMaxWidth().navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The note is shown only when a plan is present and b_2.e0 rejects the plan's
                // isOneTimePurchase result.
                if (currentPlan != null && !b_2.e0(currentPlan.isOneTimePurchase())) {
                    Text(
                        text = stringResource(R.string.premium_plan_prompt_cancel_anytime),
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                // The whole 56 dp box is clickable and forwards to onClick. The caller supplies
                // what the purchase uses.
                Box(
                    modifier =
                        Modifier
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                            .fillMaxWidth()
                            .height(56.dp)
                            .background(
                                Brush.horizontalGradient(
                                    listOf(Color(4286054375L), Color(4280840703L), Color(4293283839L)),
                                ),
                                RoundedCornerShape(12.dp),
                            ).clickable { onClick() },
                    contentAlignment = Alignment.Center,
                ) {
                    // The label cases are checked in order: the trial label needs both hasTrial
                    // and the plan's free-trial check. Otherwise the one-time-purchase label is
                    // used if that check passes. Anything else, including a null plan, gets the
                    // plain subscribe label.
                    val label =
                        if (hasTrial && b_2.e0(currentPlan?.hasFreeTrial())) {
                            stringResource(R.string.premium_plan_subscribe_button_with_trial)
                        } else if (b_2.e0(currentPlan?.isOneTimePurchase())) {
                            stringResource(R.string.premium_plan_purchase_button)
                        } else {
                            stringResource(R.string.premium_plan_subscribe_button)
                        }
                    Text(
                        text = label,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                // Uses the same condition as the trial label above, so the price line appears
                // exactly when the button offers the trial.
                if (hasTrial && b_2.e0(currentPlan?.hasFreeTrial())) {
                    val resources = LocalContext.current.resources
                    val trialPeriod = j_2.r(resources, currentPlan?.freeTrialPeriod() ?: "")
                    val price = currentPlan?.formattedPrice()
                    var period: String? = null
                    // period stays null when there is no plan. The string template would then
                    // embed the text "null".
                    if (currentPlan != null) {
                        period = currentPlan.billingPeriodLabel()
                        // The first character is title-cased in the default locale. For example, a
                        // label "month" becomes "Month". An empty label is left as it is.
                        if (period.length > 0) {
                            period = period.replaceFirstChar { it.titlecase(Locale.getDefault()) }
                        }
                    }
                    // The price and period are joined with one space into a single format
                    // argument, for example "$4.99 Month", next to the trial period text.
                    Text(
                        text = stringResource(R.string.premium_plan_prompt_free_trial, trialPeriod, "$price $period"),
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                // The links sit below the button and keep 4 dp of padding above and below.
                m(onPolicyClick, onRestorePurchaseClick, Modifier.padding(top = 4.dp, bottom = 4.dp))
            }
        }

        // Strips one leading "--" or, failing that, one leading "-" from an argument. For example,
        // "--verbose" gives "verbose", "-v" gives "v", "---x" gives "-x", and "file" comes back
        // unchanged. null passes through as null.
        @JvmStatic
        public fun d0(argument: String?): String? {
            if (argument == null) {
                return null
            }
            // The double-dash check has to come first. Otherwise "--verbose" would only lose one
            // dash and become "-verbose".
            if (argument.startsWith("--")) {
                return argument.substring(2, argument.length)
            }
            return if (argument.startsWith("-")) argument.substring(1, argument.length) else argument
        }

        // Draws the header shown to a subscriber who is already pro: the prefix text, the italic
        // pro label and a diamond icon on one line. Below it sits a full-width card with a
        // gradient border.
        @Composable
        @JvmStatic
        public fun e(subscription: Subscription, modifier: Modifier = Modifier) {
            Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(R.string.premium_plan_prefix_you_are),
                            color = MaterialTheme.colorScheme.onBackground,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.headlineMedium,
                        )
                        Text(
                            text = stringResource(R.string.premium_plan_label_pro),
                            modifier = Modifier.padding(start = 4.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            fontStyle = FontStyle.Italic,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.headlineMedium,
                        )
                        Image(
                            painterResource(R.drawable.ic_diamond_magic_fill),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 4.dp).size(32.dp),
                        )
                    }
                    // The card's border uses the same three-color horizontal gradient as the buy
                    // button and the selected plan cards.
                    Surface(
                        modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        border =
                            BorderStroke(
                                2.dp,
                                Brush.horizontalGradient(
                                    listOf(Color(4286054375L), Color(4280840703L), Color(4293283839L)),
                                ),
                            ),
                    ) {
                    }
                }
            }
        }

        // Converts a keyboard type code from 1 to 9 into a readable name, comparing one value at a
        // time through v. For example, 3 gives "Number" and 8 gives "NumberPassword". Zero,
        // negative numbers and any code above 9 give "Invalid".
        @JvmStatic
        public fun e0(keyboardType: Int): String =
            if (v(keyboardType, 1)) {
                "Text"
            } else if (v(keyboardType, 2)) {
                "Ascii"
            } else if (v(keyboardType, 3)) {
                "Number"
            } else if (v(keyboardType, 4)) {
                "Phone"
            } else if (v(keyboardType, 5)) {
                "Uri"
            } else if (v(keyboardType, 6)) {
                "Email"
            } else if (v(keyboardType, 7)) {
                "Password"
            } else if (v(keyboardType, 8)) {
                "NumberPassword"
            } else if (v(keyboardType, 9)) {
                "Decimal"
            } else {
                "Invalid"
            }

        // Draws one plan as a selectable card showing its price and the subtitle from w. Clicking
        // the card passes billingPlan to onItemClick. The selected plan, passed in as isPurchased,
        // gets a gradient border, and the others get an outline-colored border.
        @Composable
        @JvmStatic
        public fun f(
            billingPlan: PlanEntry,
            isPurchased: Boolean,
            onItemClick: (PlanEntry) -> Unit,
            hasHighlightPlan: Boolean,
            modifier: Modifier = Modifier,
        ) {
            Box(modifier.fillMaxWidth()) {
                // The 8 dp top padding leaves room for the best-deal badge, which is drawn later
                // at the Box's top-start corner and overlaps the card's top edge.
                Surface(
                    onClick = { onItemClick(billingPlan) },
                    modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    border =
                        if (isPurchased) {
                            BorderStroke(
                                2.dp,
                                Brush.horizontalGradient(
                                    listOf(Color(4286054375L), Color(4280840703L), Color(4293283839L)),
                                ),
                            )
                        } else {
                            BorderStroke(2.dp, PremiumColors.Outline)
                        },
                ) {
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(
                            text = billingPlan.formattedPrice(),
                            color = MaterialTheme.colorScheme.onBackground,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Text(
                            text = w(billingPlan),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
                // The badge is added only when b_2.e0 accepts the plan's isBest flag. A null
                // premiumPlan is still passed to that check.
                if (b_2.e0(billingPlan.premiumPlan?.isBest)) {
                    // The badge background follows the selection: a two-color gradient on the
                    // selected card, and the outline color otherwise.
                    Box(
                        modifier =
                            if (isPurchased) {
                                Modifier
                                    .padding(start = 16.dp)
                                    .background(
                                        Brush.horizontalGradient(listOf(Color(4284668142L), Color(4282490360L))),
                                        RoundedCornerShape(9.dp),
                                    )
                            } else {
                                Modifier
                                    .padding(start = 16.dp)
                                    .background(PremiumColors.Outline, RoundedCornerShape(9.dp))
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.premium_plan_best_deal_label),
                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }

        // Maps a TensorFlow Lite DataType to a lowercase type name through its ordinal. The result
        // depends on the enum's declaration order. Ordinals 2 and 7 both map to "byte", and any
        // ordinal above 7 throws IllegalArgumentException.
        @JvmStatic
        public fun f0(dataType: DataType): String =
            when (dataType.ordinal) {
                0 -> "float"
                1 -> "int"
                2, 7 -> "byte"
                3 -> "long"
                4 -> "string"
                5 -> "bool"
                6 -> "short"
                else -> throw IllegalArgumentException("DataType error: DataType $dataType is not supported yet")
            }

        // Root of the premium screen. The layout is a scrollable column (header, feature row, then
        // either the pro header or the plan area for the current screenMode), a divider, a fixed
        // footer, and a transparent top bar with a close icon drawn over everything. All user
        // actions are reported through the callbacks. The only state kept here is the local
        // free-trial switch value.
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        public fun g(
            uiState: PremiumUiState,
            onBuyClick: (PlanEntry?, Boolean) -> Unit,
            onCloseClick: () -> Unit,
            onPolicyClick: () -> Unit,
            onRestorePurchaseClick: () -> Unit,
            onBillingPlanItemClick: (PlanEntry) -> Unit,
            onPromotedBillingPlanChanged: (PlanEntry) -> Unit,
            modifier: Modifier = Modifier,
        ) {
            Box(modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
                // Keyed on uiState.switchOn. The switch changes only this local copy,
                // and a new value arriving in uiState replaces it.
                val isFreeTrialEnabled =
                    remember(uiState.switchOn) { mutableStateOf(uiState.switchOn) }
                // screenMode chooses both the header and the plan area. subscription decides
                // whether the plan area and buy footer are shown at all.
                val screenType = uiState.screenMode
                val subscription = uiState.subscription
                Column(Modifier.fillMaxSize()) {
                    Column(Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())) {
                        // In FORCE_PRO mode the header takes a weight so it expands into the
                        // remaining height, while other modes size it to its content.
                        Box(
                            if (screenType == PremiumDealType.FORCE_PRO) {
                                Modifier.fillMaxWidth().weight(1f)
                            } else {
                                Modifier.fillMaxWidth()
                            },
                        ) {
                            // FORCE_PRO plays a looping Lottie animation chosen by y from the
                            // selected service. Other modes show the swipeable carousel o.
                            if (screenType == PremiumDealType.FORCE_PRO) {
                                Box(Modifier.fillMaxSize()) {
                                    // A missing selectedService becomes an empty string, which y
                                    // maps to its default animation. No callback is passed because
                                    // the animation never ends.
                                    n(y(uiState.selectedService ?: ""), true, {}, iterateForever = true)
                                }
                            } else {
                                // The app name, pro label and icon below are aligned to the bottom
                                // of this header Box, so they overlay the animation or carousel.
                                o()
                            }
                            Row(
                                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The app name comes from the resource class of the
                                // com.karumi.dexter package, not from this app's R.
                                Text(
                                    text = stringResource(com.karumi.dexter.R.string.app_name),
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontWeight = FontWeight.Medium,
                                    style = MaterialTheme.typography.headlineMedium,
                                )
                                Text(
                                    text = stringResource(R.string.premium_plan_label_pro),
                                    modifier = Modifier.padding(start = 4.dp),
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontStyle = FontStyle.Italic,
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.headlineMedium,
                                )
                                Image(
                                    painterResource(R.drawable.ic_diamond_magic_fill),
                                    contentDescription = null,
                                    modifier = Modifier.padding(start = 4.dp).size(32.dp),
                                )
                            }
                        }
                        // The horizontal feature row k is omitted only in LIMITED_DEAL mode.
                        if (screenType != PremiumDealType.LIMITED_DEAL) {
                            k()
                        }
                        // A pro subscriber sees the pro header e in place of any plan layout, and
                        // the footer below also drops the buy button.
                        if (subscription != null && subscription.isPro) {
                            e(subscription, Modifier.weight(1f))
                        } else {
                            Spacer(Modifier.height(16.dp))
                            // Branches follow PremiumDealType's declaration order through
                            // ordinal, so reordering that enum changes which layout each type
                            // gets.
                            when (screenType.ordinal) {
                                // Ordinal 0 passes the expiry date, or an empty string, together
                                // with the promoted plan to com.bumptech.glide.c_2.j. Nothing is
                                // shown when there is no promoted plan.
                                0 -> {
                                    val promotedPlan = uiState.promotedBillingPlan
                                    if (promotedPlan != null) {
                                        com.bumptech.glide.c_2.j(uiState.limitedDealExpiryDate ?: "", promotedPlan)
                                    }
                                }
                                // Ordinals 1 and 3 show only the promoted plan through l, and a
                                // tap on it opens the full plan list in a bottom sheet.
                                1, 3 -> {
                                    val promotedPlan = uiState.promotedBillingPlan
                                    if (promotedPlan != null) {
                                        // showPlans is remembered inside this branch, so it resets
                                        // to closed whenever the branch leaves composition, for
                                        // example after a mode change.
                                        val showPlans = remember { mutableStateOf(false) }
                                        // The switch reads and writes isFreeTrialEnabled.
                                        // toggleFreeTrialEnabled goes into l's isPurchased
                                        // parameter, which decides whether the switch row is drawn
                                        // at all. Only POPUP gives the card a weight.
                                        l(
                                            isFreeTrialEnabled.value,
                                            uiState.toggleFreeTrialEnabled,
                                            promotedPlan,
                                            { showPlans.value = true },
                                            { isFreeTrialEnabled.value = it },
                                            if (screenType == PremiumDealType.POPUP) Modifier.weight(1f) else Modifier,
                                        )
                                        // Reading the state through h during composition makes
                                        // this branch recompose when the sheet opens or closes.
                                        if (h(showPlans)) {
                                            i(
                                                uiState,
                                                { showPlans.value = false },
                                                { onPromotedBillingPlanChanged(it) },
                                            )
                                        }
                                    }
                                }
                                // Ordinal 2 lists every plan inline. A card is marked selected
                                // when its productId equals the selected plan's, and a click is
                                // forwarded to onBillingPlanItemClick.
                                2 -> {
                                    // A null billingPlans list shows no cards, and the Spacers
                                    // below still keep the gap.
                                    uiState.billingPlans?.forEach { plan ->
                                        f(
                                            plan,
                                            uiState.selectedBillingPlan?.productId() == plan.productId(),
                                            onBillingPlanItemClick,
                                            false,
                                            Modifier.padding(start = 16.dp, top = 2.dp, end = 16.dp),
                                        )
                                    }
                                }
                                else -> {}
                            }
                            // Bottom gap of the scrollable area, applied in every non-pro mode,
                            // including a mode that matches none of the when branches.
                            Spacer(Modifier.height(24.dp))
                        }
                    }
                    // The divider separates the scrolling content from the fixed footer, which
                    // stays visible at every scroll position.
                    Divider(thickness = 1.dp, color = PremiumColors.Outline)
                    // The selected plan and the switch value are read when the buy lambda runs,
                    // not when it is created. The callback therefore always gets the latest
                    // choices.
                    if (!b_2.e0(subscription?.isPro)) {
                        d(
                            isFreeTrialEnabled.value,
                            uiState.selectedBillingPlan,
                            { onBuyClick(uiState.selectedBillingPlan, isFreeTrialEnabled.value) },
                            onPolicyClick,
                            onRestorePurchaseClick,
                        )
                    } else {
                        // A pro user gets only the policy and restore links, with their own
                        // navigation bar padding because d, which normally applies it, is skipped.
                        m(
                            onPolicyClick,
                            onRestorePurchaseClick,
                            Modifier.padding(bottom = 8.dp).navigationBarsPadding(),
                        )
                    }
                }
                // Declared last in the root Box, so it is drawn over the header. Its transparent
                // container lets the header show through behind the close icon.
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onCloseClick) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
                )
            }
        }

        // Appends value to a plus-separated list. For example, starting from an empty builder,
        // appending "a" and then "b" gives "a+b". An empty value still adds a separator when the
        // builder is not empty.
        @JvmStatic
        public fun g0(builder: StringBuilder, value: String) {
            if (builder.length > 0) {
                builder.append('+')
            }
            builder.append(value)
        }

        // Returns the state's current value. When called during composition, the read is recorded,
        // so the calling composable recomposes when the value changes.
        @JvmStatic
        public fun h(state: MutableState<Boolean>): Boolean = state.value

        // Shows every billing plan in a modal bottom sheet. The card matching the promoted plan's
        // productId is highlighted. Picking a plan reports it and then closes the sheet.
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        public fun i(
            uiState: PremiumUiState,
            onDismissRequest: () -> Unit,
            onBillingPlanItemClick: (PlanEntry) -> Unit,
        ) {
            // skipPartiallyExpanded makes the sheet open straight to full height. The zero insets
            // let content run to the screen edges.
            ModalBottomSheet(
                onDismissRequest = onDismissRequest,
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                containerColor = Color.Black,
                contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
            ) {
                // The selection callback runs before onDismissRequest, so the caller's plan is
                // already updated when the sheet is removed.
                uiState.billingPlans?.forEach { plan ->
                    f(
                        plan,
                        uiState.promotedBillingPlan?.productId() == plan.productId(),
                        { selected ->
                            onBillingPlanItemClick(selected)
                            onDismissRequest()
                        },
                        false,
                        Modifier.padding(horizontal = 16.dp),
                    )
                }
            }
        }

        // Draws a 120 by 66 dp rounded tile with a bordered background. It shows an 18 dp icon
        // above a bold label, followed by an optional 14 dp trailing icon when iconRes2 is not
        // null.
        @Composable
        @JvmStatic
        public fun j(
            painter: Painter,
            text: String,
            borderColor: Color,
            backgroundColor: Color,
            modifier: Modifier = Modifier,
            iconRes2: Painter? = null,
        ) {
            Column(
                modifier =
                    modifier
                        .width(120.dp)
                        .height(66.dp)
                        .background(backgroundColor, RoundedCornerShape(16.dp))
                        .border(1.dp, SolidColor(borderColor), RoundedCornerShape(16.dp))
                        .padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                Image(painter, contentDescription = null, modifier = Modifier.size(18.dp))
                Row(
                    modifier = Modifier.padding(top = 6.dp).fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = text,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (iconRes2 != null) {
                        Image(
                            iconRes2,
                            contentDescription = null,
                            modifier = Modifier.padding(start = 4.dp).size(14.dp),
                        )
                    }
                }
            }
        }

        // Shows the horizontal row whose items come from app.premium.LazyRowContent, with 16 dp
        // side padding and 6 dp between items.
        @Composable
        @JvmStatic
        public fun k(modifier: Modifier = Modifier) {
            val listState = rememberLazyListState()
            // Keyed on Unit, this runs once when k enters composition. It moves the row back to
            // its first item even if the saved list state restored a scrolled position.
            LaunchedEffect(Unit) {
                listState.scrollToItem(0)
            }
            LazyRow(
                modifier = modifier,
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
                content = app.premium.LazyRowContent,
            )
        }

        // Draws the promoted plan card for the single-plan modes. Tapping it calls onVieMoreClick.
        // When isPurchased is true, a free-trial switch row appears below it, its checked state
        // comes from highLightPlan, and its changes go to onCheckedChange.
        @Composable
        @JvmStatic
        public fun l(
            highLightPlan: Boolean,
            isPurchased: Boolean,
            billingPlan: PlanEntry,
            onVieMoreClick: () -> Unit,
            onCheckedChange: (Boolean) -> Unit,
            modifier: Modifier = Modifier,
        ) {
            Box(modifier.fillMaxWidth().padding(horizontal = 16.dp), contentAlignment = Alignment.Center) {
                Column(Modifier.fillMaxWidth()) {
                    Box(Modifier.fillMaxWidth()) {
                        Surface(
                            modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                            shape = RoundedCornerShape(12.dp),
                            border =
                                BorderStroke(
                                    2.dp,
                                    Brush.horizontalGradient(
                                        listOf(Color(4286054375L), Color(4280840703L), Color(4293283839L)),
                                    ),
                                ),
                        ) {
                            // The clickable is applied before the padding, so the whole card area,
                            // padding included, responds to taps.
                            Column(Modifier.fillMaxWidth().clickable(onClick = onVieMoreClick).padding(16.dp)) {
                                Text(
                                    text = billingPlan.formattedPrice(),
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.titleMedium,
                                )
                                Text(
                                    text = w(billingPlan),
                                    color = MaterialTheme.colorScheme.onBackground,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                        // Unlike f, the badge here always uses the gradient, because this card is
                        // always shown as the highlighted choice.
                        if (b_2.e0(billingPlan.premiumPlan?.isBest)) {
                            Box(
                                modifier =
                                    Modifier
                                        .padding(start = 16.dp)
                                        .background(
                                            Brush.horizontalGradient(
                                                listOf(Color(4284668142L), Color(4282490360L)),
                                            ),
                                            RoundedCornerShape(9.dp),
                                        ),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = stringResource(R.string.premium_plan_best_deal_label),
                                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                                    color = MaterialTheme.colorScheme.onBackground,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                    }
                    // The switch is controlled: it shows highLightPlan and only reports changes.
                    // The caller has to write the new value back, or the switch will not move.
                    if (isPurchased) {
                        Row(
                            modifier = Modifier.padding(top = 12.dp).fillMaxWidth().padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(R.string.premium_plan_enable_free_trial),
                                modifier = Modifier.weight(1f),
                                color = MaterialTheme.colorScheme.onBackground,
                                style = MaterialTheme.typography.titleMedium,
                            )
                            Switch(
                                checked = highLightPlan,
                                onCheckedChange = onCheckedChange,
                                colors = SwitchDefaults.colors(checkedTrackColor = PremiumColors.Accent),
                            )
                        }
                    }
                }
            }
        }

        // Draws the privacy-policy and restore-purchase text buttons centered in one row,
        // separated by a 2 dp white dot.
        @Composable
        @JvmStatic
        public fun m(
            onPolicyClick: () -> Unit,
            onRestorePurchaseClick: () -> Unit,
            modifier: Modifier = Modifier,
        ) {
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(
                    onClick = onPolicyClick,
                    colors = ButtonDefaults.textButtonColors(contentColor = Color.White),
                ) {
                    Text(stringResource(R.string.premium_plan_privacy_policy_button))
                }
                // The separator dot carries no click handler.
                Box(Modifier.size(2.dp).background(Color.White, CircleShape))
                TextButton(
                    onClick = onRestorePurchaseClick,
                    colors = ButtonDefaults.textButtonColors(contentColor = Color.White),
                ) {
                    Text(stringResource(R.string.premium_plan_restore_button))
                }
            }
        }

        // Plays a Lottie animation from a raw resource under a vertical gradient that darkens
        // toward the bottom. When isPlaying is false, the animation stays on its first frame.
        @Composable
        @JvmStatic
        public fun n(
            rawRes: Int,
            isPlaying: Boolean,
            onAnimationEnded: () -> Unit,
            modifier: Modifier = Modifier,
            iterateForever: Boolean = false,
        ) {
            // The composition loads asynchronously. Until it is ready, composition.value is null
            // and nothing is drawn.
            val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
            // Both branches produce a State<Float>. When the animation is not playing, the
            // progress is held at 0.
            val progress: State<Float> =
                if (isPlaying) {
                    animateLottieCompositionAsState(
                        composition.value,
                        iterations = if (iterateForever) LottieConstants.IterateForever else 1,
                    )
                } else {
                    // This state is never written, so a paused animation stays at progress 0.
                    remember { mutableFloatStateOf(0.0f) }
                }
            Box(modifier.fillMaxSize()) {
                // The progress lambda is read at draw time, so onAnimationEnded is called from
                // drawing whenever the progress is exactly 1.0. This happens at the end of a
                // single play.
                LottieAnimation(
                    composition = composition.value,
                    progress = {
                        val value = progress.value
                        if (value == 1.0f) {
                            onAnimationEnded()
                        }
                        value
                    },
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                // Drawn over the animation, the gradient runs from nearly transparent at the top
                // to opaque black at the bottom, so the text overlaid by g stays readable.
                Spacer(
                    Modifier.fillMaxSize().background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Black.copy(alpha = 0.02f),
                                Color.Black.copy(alpha = 0.1f),
                                Color.Black.copy(alpha = 0.2f),
                                Color.Black.copy(alpha = 0.51f),
                                Color.Black,
                            ),
                        ),
                    ),
                )
            }
        }

        // Shows a pager that is 40 percent of the screen height. Tapping the current page animates
        // to the next one.
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        @JvmStatic
        public fun o(modifier: Modifier = Modifier) {
            val configuration = LocalConfiguration.current
            // The height is computed once, in remember without keys, so it keeps its first value
            // for as long as this composable stays in composition.
            val carouselHeight = remember { (configuration.screenHeightDp * 0.4f).dp }
            // starts in the middle of a long page range so the carousel can be swiped both ways
            val pagerState = rememberPagerState(initialPage = 500) { 1000 }
            // The page animation is a suspend call, so the tap handler launches it in a scope tied
            // to this composable. Leaving composition cancels it.
            val coroutineScope = rememberCoroutineScope()
            Box(modifier.fillMaxWidth().height(carouselHeight)) {
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) {
                    Box(
                        Modifier.fillMaxSize().clickable {
                            // There is no wrap-around. At the last page, index 999, the target is
                            // beyond the range, so the pager stays on that page.
                            coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                        },
                    )
                }
            }
        }

        // Adds amount to the counter atomically, saturating at Long.MAX_VALUE, and returns the
        // value held before the addition. For example, with the counter at 5 and amount 3, it
        // stores 8 and returns 5.
        @JvmStatic
        public fun p(requested: AtomicLong, amount: Long): Long {
            var current: Long
            // compareAndSet fails when another thread changed the counter between get and set, so
            // the loop retries with the fresh value until its own update wins.
            do {
                current = requested.get()
                // Long.MAX_VALUE is treated as unbounded: once reached, the counter stays there,
                // and every later call returns it without writing.
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
            } while (!requested.compareAndSet(current, q(current, amount)))
            // Returns the value from before the addition, not the new sum.
            return current
        }

        // Adds two counts and maps a signed overflow to Long.MAX_VALUE. It relies on both operands
        // being non-negative, so that a negative sum can only come from overflow.
        @JvmStatic
        public fun q(first: Long, second: Long): Long {
            val sum = first + second
            // For example, q(Long.MAX_VALUE - 1, 5) wraps to a negative number and is replaced by
            // Long.MAX_VALUE, while q(2, 3) is 5.
            return if (sum < 0L) Long.MAX_VALUE else sum
        }

        // Opens the file in append mode through Okio, so existing contents are kept. It throws
        // FileNotFoundException when the file cannot be opened for writing.
        @JvmStatic
        @Throws(FileNotFoundException::class)
        public fun r(file: File): Sink = file.appendingSink()

        // Wraps a sink in an Okio buffer. Buffered bytes reach the underlying sink only on flush,
        // on close, or when the buffer fills.
        @JvmStatic
        public fun s(sink: Sink): BufferedSink = sink.buffer()

        // Wraps a source in an Okio buffer, which reads ahead from the underlying source in
        // segments.
        @JvmStatic
        public fun t(source: Source): BufferedSource = source.buffer()

        // Runs action on the main thread after delayMillis, tied to the lifecycle of the view's
        // tree owner. If that lifecycle is destroyed first, the coroutine is cancelled and action
        // never runs.
        @JvmStatic
        public fun u(view: View, delayMillis: Long, action: () -> Unit) {
            val dispatcher = Dispatchers.Main
            // A view that is not attached to a tree with a lifecycle owner has no owner here, so
            // the call does nothing.
            val lifecycleOwner = view.findViewTreeLifecycleOwner()
            if (lifecycleOwner != null) {
                lifecycleOwner.lifecycle.coroutineScope.launch(dispatcher) {
                    delay(delayMillis)
                    action()
                }
            }
        }

        // Plain integer equality, used by e0 to match keyboard type codes.
        @JvmStatic
        public fun v(first: Int, second: Int): Boolean = first == second

        // Builds the subtitle line for a plan card from its introductory offer.
        @Composable
        @JvmStatic
        public fun w(billingPlan: PlanEntry): String {
            // A plan with no introductory offer gets an empty subtitle, and even a one-time
            // purchase needs an offer to reach the branch below.
            if (!billingPlan.hasIntroductoryOffer()) {
                return ""
            }
            val resources = LocalContext.current.resources
            // One-time purchases use a fixed subtitle, so none of the period logic below applies
            // to them.
            if (billingPlan.isOneTimePurchase()) {
                return resources.getString(R.string.premium_plan_subtitle_one_time_purchase)
            }
            val pricingPhase = billingPlan.introductoryPricingPhase()
            // The cycle count comes from the introductory pricing phase when there is one,
            // otherwise from the SKU details, and is 0 when neither is available.
            val cycles =
                if (pricingPhase != null) {
                    pricingPhase.billingCycleCount
                } else {
                    billingPlan.skuDetails?.introductoryPriceCycles ?: 0
                }
            val period = billingPlan.introductoryPeriod()
            // More than one cycle selects the pay-as-you-go wording. Zero or one cycle selects the
            // pay-upfront wording with the introductory price.
            return if (cycles > 1) {
                var cyclesText = ""
                try {
                    // Period.parse reads an ISO-8601 period such as "P1M" or "P1W". A null or
                    // malformed period throws, which the catch below turns into a log entry.
                    val parsedPeriod = Period.parse(period)
                    // The unit is chosen by the first nonzero field, checked in the order years,
                    // months, weeks, days. For example, "P1M" with 3 cycles gives "3 " followed by
                    // the months string.
                    val unit =
                        if (parsedPeriod.years > 0) {
                            resources.getString(R.string.cw_years)
                        } else if (parsedPeriod.months > 0) {
                            resources.getString(R.string.cw_months)
                        } else if (parsedPeriod.weeks > 0) {
                            resources.getString(R.string.cw_weeks)
                        } else {
                            resources.getString(R.string.cw_days)
                        }
                    cyclesText = "$cycles $unit"
                } catch (e: Exception) {
                    // On a parse failure the error is logged through Timber, and cyclesText stays
                    // empty, so the subtitle is still built without the count.
                    Timber.e(e)
                }
                // The first format argument is the introductory period itself, formatted by j_2.r.
                // The second is the cycle text built above.
                resources.getString(
                    R.string.premium_plan_subtitle_pay_as_you_go_first,
                    j_2.r(resources, period),
                    cyclesText,
                )
            } else {
                // The upfront form combines the introductory price with the formatted period of
                // that offer.
                val formattedPeriod = j_2.r(resources, period)
                resources.getString(
                    R.string.premium_plan_subtitle_pay_upfront_first,
                    billingPlan.introductoryPrice(),
                    formattedPeriod,
                )
            }
        }

        // Parses one bezier control point and requires it to lie in the range 0 to 1, inclusive.
        // An index beyond the array throws ArrayIndexOutOfBoundsException, and non-numeric text
        // throws NumberFormatException.
        @JvmStatic
        public fun x(index: Int, controlPoints: Array<String>): Float {
            val parseFloat = controlPoints[index].toFloat()
            // For example, "0.4" returns 0.4f, while "1.2" or "-0.1" throws
            // IllegalArgumentException and names the rejected value.
            if (parseFloat < 0.0f || parseFloat > 1.0f) {
                throw IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: $parseFloat",
                )
            }
            return parseFloat
        }

        // Chooses the carousel animation for a feature identifier. Three identifiers have their
        // own animation, and any other string, including an empty one, falls back to the eraser
        // animation.
        @JvmStatic
        public fun y(featureId: String): Int =
            when (featureId) {
                "remove_background" -> R.raw.premium_carousel_remove_bg
                "anime" -> R.raw.premium_carousel_fairyai
                "enhance_image" -> R.raw.premium_carousel_enhance
                else -> R.raw.premium_carousel_super_eraser
            }

        // Returns true only when the AssertionError has a cause and its message contains
        // "getsockname failed". The match is case-sensitive, and an error without a cause returns
        // false before the message is checked.
        @JvmStatic
        public fun z(error: AssertionError): Boolean {
            if (error.cause == null) {
                return false
            }
            val message = error.message
            // A null message gives false rather than an exception.
            return message != null && message.contains("getsockname failed", false)
        }
    }
}
