package ixvelio.app.remove.norvitra.screen.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import app.compose.CountryAwareViewModel
import app.compose.HomeActivityContent
import app.compose.HomeNavigationAction
import app.compose.PassportResultHandler
import app.compose.PickerSheet
import app.compose.TemplateGridContent
import app.compose.TemplateSelectAction
import app.compose.fetchTemplates
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import ads.rewarded.RewardedAdManager

/**
 * The passport maker's home: its content is app/compose's (HomeActivityContent: AppTheme, the
 * NavHost "home" of HomeGraphBuilder). "home" picks the country (PickerSheet's search and list),
 * "template" the document template of that country; a template opens the picker
 * (HomeNavigationAction kind 3), whose photo comes back through PassportResultHandler to
 * [openRemoveBackground]. The passport editor's "back to home" calls open it with
 * KEY_FROM_ONBOARDING false.
 */
class NorviTraHomeComposeActivity : AppCompatActivity() {

    val viewModel: CountryAwareViewModel by viewModel()

    /** The template picked on the "template" page, framed around the photo that comes back. */
    @JvmField
    var template: PassportTemplate? = null

    /** The picker (FEATURE passport_maker, SHOULD_SEND_RESULT): its photo goes to background removal. */
    @JvmField
    val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback(1))

    /** HomeNavigationAction's name for the same launcher. */
    val pickImageLauncher: ActivityResultLauncher<Intent> get() = galleryLauncher

    /** Background removal: its cut-out goes on to the editor preview with [template]. */
    private val removeBackgroundLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback(0))

    /** The first commit's shared result callback, raw-typed in Java. */
    @Suppress("UNCHECKED_CAST")
    private fun callback(id: Int) = PassportResultHandler(this, id) as ActivityResultCallback<ActivityResult>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { HomeActivityContent(this, 2).renderContent() }
        lifecycleScope.launch { viewModel.fetchTemplates() }
    }

    /** The rewarded ads that AdsReleaseCoroutine releases (nothing in the tree launches it). */
    @JvmField
    val deferredLazy: Lazy<RewardedAdManager> = inject()

    /** Cuts the picked photo out for [template] (NorviTraRemoveBackgroundActivity, by its manifest name). */
    fun openRemoveBackground(uri: Uri) {
        val intent = Intent().setClassName(this, "ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity")
        removeBackgroundLauncher.launch(intent.setData(uri).putExtra("KEY_TEMPLATE", template))
    }

    companion object {
        /** The Compose compiler's stability mark, read by PassportResultHandler. */
        const val stability = 0

        /** A picked template: kept, then the picker opens. */
        @JvmStatic
        fun onTemplateLoaded(activity: NorviTraHomeComposeActivity, template: PassportTemplate) {
            activity.template = template
            HomeNavigationAction(activity, 3).invoke()
        }

        /** A template's country is its English name (PassportTemplate.nationFlag reads it so). */
        private fun countryOf(template: PassportTemplate): String = template.country ?: ""

        /** The "home" page: the country (search and list of the templates' countries), then Next. */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun HomeContent(activity: NorviTraHomeComposeActivity, navController: NavHostController) {
            val templates by activity.viewModel.templatesState.collectAsState()
            val country by activity.viewModel.countryNameState.collectAsState()
            val query = remember { mutableStateOf("") }
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                Text(stringResource(R.string.home_all_tool_passport_maker), fontSize = 22.sp, fontWeight = FontWeight.Bold)
                Text(stringResource(R.string.choose_country), modifier = Modifier.padding(top = 12.dp))
                Column(Modifier.weight(1f)) {
                    PickerSheet(rememberModalBottomSheetState(), query, templates.map(::countryOf).distinct().sorted(),
                        { activity.viewModel.selectCountry(it) }, country)
                }
                Button({ navController.navigate("template") }, Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.common_next))
                }
            }
        }

        /** The "template" page: the document templates of the chosen country (all when none is). */
        @Composable
        fun StatusBarContent(activity: NorviTraHomeComposeActivity, navController: NavHostController) {
            val templates by activity.viewModel.templatesState.collectAsState()
            val country by activity.viewModel.countryNameState.collectAsState()
            val shown = templates.filter { countryOf(it) == country }.ifEmpty { templates }
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                Text(stringResource(R.string.select_document), fontSize = 22.sp, fontWeight = FontWeight.Bold)
                LazyColumn(Modifier.padding(top = 12.dp)) {
                    items(shown.size) { TemplateGridContent(shown, { TemplateSelectAction(activity, 0).invoke(it) }, 1).renderContent(this, it) }
                }
            }
        }
    }
}
