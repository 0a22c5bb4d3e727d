/*
 * Hosts the home screen as a Compose activity around RootScaffold. A single HomeNavigator is
 * passed in as main, tool and media state and is also given to the service navigator. onCreate
 * loads that state, logs the launch, asks for notification permission on newer Android, attaches
 * the subscription repository to the lifecycle, sets the content, initializes the tool view model
 * and forwards a share intent if one is present. Picker results and new intents route a uri to a
 * tool by name through sendImageToTool. Back press deletes temporary files and finishes. The
 * companion flag isHomeRunning marks the span from construction to onDestroy.
 */
package ixvelio.app.remove.screen.home

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.ViewModelProvider
import appcontext.AppContextHolder
import app.lanrevan.BaseToolActivity
import app.billing.BitmapUtils
import com.android.billingclient.api.b_2
import com.android.facebook.ads
import androidx.core.view.WindowCompat
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.startup.ServiceLocator
import homescreen.HomeNavigator
import app.home.popup.HomepageNavigator
import permission.NotificationPermissionHelper
import rating.RatingDialog
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity
import app.util.IxveLioUtils
import java.io.File
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.common.BaseViewModel
import org.koin.android.ext.android.get
import app.home.popup.PopupViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeComposeActivity : BaseToolActivity() {
    /**
     * Created on first access, in onCreate, where it is added as a lifecycle observer and receives
     * this activity's lifecycle events.
     */
    private val subscriptionRepository: SubscriptionRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceLocator.getSubscriptionRepository(this)
    }
    /**
     * One instance is shared by serviceRouter and the three RootScaffold state parameters, so all
     * of them read and change the same state.
     */
    private val uiState = HomeNavigator()
    val serviceRouter = HomepageNavigator(this, uiState)

    private val notificationPermission = NotificationPermissionHelper(this)

    /**
     * Resolved through Koin on first access. It is returned by getToolViewModel, shown as history
     * in the UI, and used for thumbnail cleanup.
     */
    private val homeViewModel: BaseViewModel by lazy { get() }

    // The home's pickers: the picker opens the tool itself; a picked uri handed back goes to it.
    val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPickerResult(it, null) }
    val passportLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPickerResult(it, "passport_maker") }
    val restorationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPickerResult(it, "restoration") }

    init {
        // Set at construction, not in onCreate, and cleared in onDestroy.
        isHomeRunning = true
    }

    override fun getToolViewModel(): BaseViewModel = homeViewModel

    private fun onPickerResult(result: ActivityResult, tool: String?) {
        val data = result.data
        val uri = data?.data
        // Cancelled picks and results without a uri are ignored, and isSampleImage keeps its
        // previous value.
        if (result.resultCode != Activity.RESULT_OK || uri == null) return
        isSampleImage = data.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false)
        (tool ?: data.getStringExtra("FEATURE"))?.let { sendImageToTool(uri, it) }
    }

    /** Background removal starts from the picker for that tool. */
    fun startRemoval() = launchBackgroundPicker()

    /**
     * Logs the named event with an empty parameter bundle.
     */
    fun homePageAnalytics(event: String) = Firebase.analytics.logEvent(event, Bundle())

    override fun onCreate(savedInstanceState: Bundle?) {
        ads.get(this)
        super.onCreate(savedInstanceState)
        // State is loaded before the limited deal is read and before setContent, so the first
        // composition sees the loaded state.
        uiState.loadState()
        // The limited deal's popup, when remote config's deal is due, is the home's first popup.
        uiState.loadLimitedDeal()?.let { ViewModelProvider(this)[HomeScreenViewModel::class.java].showPopup(it) }

        Bundle().apply {
        }.also {
            Firebase.analytics.logEvent("HOMEPAGE_LAUNCH", it)
        }
        // Only API 33 and above have the runtime notification permission, so older versions skip
        // the request.
        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermission.requestPermissions()
        }
        lifecycle.addObserver(subscriptionRepository)
        getViewModel<PopupViewModel>() // the home's view model: it loads the home's ads as it is built

        // Content draws edge to edge behind the system bars, so the composables must handle insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            IxveLioTheme {
                RootScaffold(
                    mainState = uiState,
                    toolState = uiState,
                    mediaState = uiState,
                    subscriptionViewModel = viewModel(),
                    historyViewModel = getToolViewModel(),
                    packState = viewModel(),
                    snackBarMessageViewModel = viewModel(),
                    payFeatureDeliver = viewModel(),
                    settingState = viewModel(),
                    supportState = viewModel(),
                    eraseState = viewModel(),
                    portraitBackgroundState = viewModel(),
                    cropState = viewModel(),
                    restoreState = viewModel(),
                    enhanceState = viewModel(),
                    customMediaPickerState = viewModel()
                )
            }
        }
        getToolViewModel().initialize()
        // The launch intent is forwarded only when the same check that handleShareIntent repeats
        // yields a value.
        if (b_2.Q(intent) != null) {
            handleShareIntent(intent)
        }
    }

    fun handleShareIntent(intent: Intent?) {
        // Check if the intent contains shared data
        val sharedArgs =
            intent?.let { b_2.Q(it) }

        // If shared data is present, handle it
        if (intent != null && sharedArgs != null) {
            // The forwarding intent receives a copy of all extras from the incoming intent.
            val shareIntent = Intent(this, ShareImageToIxveLioActivity::class.java)
            intent.extras?.run {
                shareIntent.putExtras(this)
            }
            startActivity(shareIntent)
            // Only the stream extra is removed from the incoming intent, after the share activity
            // has been started.
            intent.removeExtra(Intent.EXTRA_STREAM)
        }
    }

    /**
     * Share forwarding runs first. With "bundle_uri" and "open_service", the uri goes to that
     * tool; with a uri but no service, nothing more happens. Without a uri, "open_service" is
     * routed, so "restoration" becomes serviceRouter.onServiceClick("restoration").
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleShareIntent(intent)
        val uri = intent?.getParcelableExtra<Uri>("bundle_uri")
        if (intent != null && uri != null) {
            val nextService = intent.getStringExtra("open_service")
            if (nextService != null) {
                awaitingPickerResult = true
                // this.intent is the activity's stored intent, not the new one, because
                // onNewIntent does not replace getIntent.
                this.intent.putExtra("ARG_PICKER_IS_CLOSED",true)
                sendImageToTool(
                    uri,
                    nextService
                )
            }
        } else {
            intent?.getStringExtra("open_service")?.let {
                serviceRouter.onServiceClick(it)
            }
        }
    }

    override fun onBackPressed() {
        IxveLioUtils.getBooleanPref(AppContextHolder.getContext(), "submitted_rating", false)
        if (1 == 0) {
            dismissAllDialogs()
            RatingDialog().apply {
                onAnalytics = { homePageAnalytics("HOMEPAGE_CLICK_RATE_ON_BACK_PRESS") }
                onRated = {
                    deleteTempFiles()
                }
            }.show(supportFragmentManager, "")
        } else {
            // Back press always ends here without calling super, so the activity closes through
            // deleteTempFiles' finish().
            deleteTempFiles()
        }
    }

    override fun onDestroy() {
        isHomeRunning = false
        // Written on every destroy, so from then on "first_launch" reads false.
        IxveLioUtils.putBooleanPref(AppContextHolder.getContext(), "first_launch", false)
        super.onDestroy()
    }

    /**
     * Clears thumbnails through bitmapHandler, then recursively deletes every entry in the images
     * directory whose name starts with "temp_", then finishes. For example, temp_1.png is deleted
     * and edit.png is kept. If listFiles returns null, nothing is deleted, but the activity still
     * finishes.
     */
    fun deleteTempFiles() {
        getToolViewModel().bitmapHandler.deleteTempThumbnails()
        val files = File(BitmapUtils.getImagesDirectory()).listFiles() ?: emptyArray<File>()
        files.filter {
            it.name.startsWith(
                "temp_"
            )
        }.forEach { it.deleteRecursively() }
        finish()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** True from the home's creation until it is destroyed. */
        @JvmField
        var isHomeRunning = false
    }
}
