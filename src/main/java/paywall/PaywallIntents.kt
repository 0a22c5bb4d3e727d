package paywall

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.premium.PremiumDealType
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * Intents for the paywall (PremiumPlanActivity) and for the way back home (HomeComposeActivity).
 * The four-argument createIntent/newIntent/premiumIntent and the five-argument openHome take the
 * mask of defaulted arguments that the decompiled Java callers pass (Kotlin's default-arguments
 * bridge): bit n set means argument n is left at its default.
 */
object PaywallIntents {
    // By name, so that these intents do not tie their callers to the two screens' classes.
    private const val PREMIUM_PLAN_ACTIVITY = "ixvelio.app.remove.screen.premium.PremiumPlanActivity"
    private const val HOME_ACTIVITY = "ixvelio.app.remove.screen.home.HomeComposeActivity"
    private const val LAYER_EDITOR_ACTIVITY = "ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity"

    /**
     * The paywall, opened from [source] (logged by the paywall) in the given mode; with
     * [shouldOpenHomeAfterClose] the paywall leads home when it closes and ignores back.
     */
    @JvmStatic
    fun createIntent(
        context: Context,
        source: String,
        dealType: PremiumDealType = PremiumDealType.NORMAL,
        shouldOpenHomeAfterClose: Boolean = false,
    ): Intent = Intent().setClassName(context, PREMIUM_PLAN_ACTIVITY)
        .putExtra("source", source)
        .putExtra("screen_mode", dealType.ordinal)
        .putExtra("should_open_home_screen_after_close", shouldOpenHomeAfterClose)

    @JvmStatic
    fun createIntent(context: Context, source: String, dealType: PremiumDealType?, mask: Int): Intent =
        createIntent(
            context,
            source,
            if (mask and 4 != 0 || dealType == null) PremiumDealType.NORMAL else dealType,
            false,
        )

    /**
     * The layer editor with [template] ("data", as the editor reads it); [premium] and
     * [editorOption] ride along as "premium" and "editor_option".
     */
    @JvmStatic
    fun createIntent(context: Context, template: Template, premium: Boolean, editorOption: Boolean): Intent =
        Intent().setClassName(context, LAYER_EDITOR_ACTIVITY)
            .putExtra("data", template)
            .putExtra("premium", premium)
            .putExtra("editor_option", editorOption)

    @JvmStatic
    fun newIntent(context: Context, source: String, dealType: PremiumDealType?, mask: Int): Intent =
        createIntent(context, source, dealType, mask)

    @JvmStatic
    fun premiumIntent(context: Context, source: String, dealType: PremiumDealType?, mask: Int): Intent =
        createIntent(context, source, dealType, mask)

    @JvmStatic
    fun premiumPlanIntent(
        context: Context,
        source: String,
        dealType: PremiumDealType,
        shouldOpenHomeAfterClose: Boolean,
    ): Intent = createIntent(context, source, dealType, shouldOpenHomeAfterClose)

    /**
     * Starts (or returns to) the home screen. [shouldOpenPremium] asks it to offer premium,
     * [openService] to open that tool, with [uri] as its image when given.
     */
    @JvmStatic
    fun openHome(
        context: Context,
        shouldOpenPremium: Boolean = false,
        openService: String? = null,
        uri: Uri? = null,
    ) {
        val intent = Intent().setClassName(context, HOME_ACTIVITY)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("should_open_premium", shouldOpenPremium)
        if (openService != null) intent.putExtra("open_service", openService)
        if (uri != null) intent.putExtra("bundle_uri", uri)
        // From outside an activity the home needs a task of its own.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openHome(context: Context, shouldOpenPremium: Boolean, openService: String?, uri: Uri?, mask: Int) {
        openHome(
            context,
            if (mask and 2 != 0) false else shouldOpenPremium,
            if (mask and 4 != 0) null else openService,
            if (mask and 8 != 0) null else uri,
        )
    }

    /** Goes home and opens the tool named [openService] there. */
    @JvmStatic
    fun paywallIntent(context: Context, shouldOpenPremium: Boolean, openService: String?, uri: Uri?, mask: Int) {
        openHome(context, shouldOpenPremium, openService, uri, mask)
    }

    @JvmStatic
    fun launchHome(context: Context) {
        openHome(context)
    }

    /** Goes home and opens [toolName] there. */
    @JvmStatic
    fun start(context: Context, toolName: String) {
        openHome(context, openService = toolName)
    }
}
