package app.lanrevan

import actions.ActionsViewModel
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import anime.editor.AnimeEditorViewModel
import app.BackgroundRemover
import app.norvitra.NorviTraEditorPreviewViewModel
import app.settings.SettingsViewModel
import app.editor.actions.BitmapBackgroundGenerator
import app.compose.CountryAwareViewModel
import editor.ui.EditorViewModel
import app.enhance2.EnhanceViewModel
import kotlin.jvm.internal.Lambda
import objectremover.ObjectRemoverEditorViewModel
import app.premium.PremiumViewModel
import project.ProjectListViewModel
import project.ProjectViewModel
import app.restyle2.RestyleViewModel
import result.ResultViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import app.passport.editor.NorviTraEditorViewModel
import kotlin.reflect.KClass
import ixvelio.app.remove.screen.anime.effects.EffectSelectionViewModel
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuViewModel
import ixvelio.app.remove.screen.picker.ImagePickerViewModel
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationViewModel
import app.splash.SplashAdViewModel
import subscription.SubscriptionViewModel

/**
 * A zero-argument function that resolves one view model for the owner activity; kind picks the
 * class, and the same owner and kind give the same store lookup each call.
 */
class ViewModelInitializer(val owner: ComponentActivity, val kind: Int) : Lambda<Any>(0), Function0<Any> {

    @OptIn(KoinInternalApi::class)
    fun createViewModel(): ViewModel {
        val store = owner.viewModelStore
        val extras = owner.defaultViewModelCreationExtras
        // The scope is resolved from the owner, so the view model is tied to this activity's store
        // and scope rather than created fresh.
        val scope = owner.getKoinScope()
        // kind selects which view model class is resolved for the owner
        val viewModelClass = when (kind) {
            0 -> NorviTraEditorViewModel::class
            1 -> BackgroundRemover::class
            2 -> AnimeEditorViewModel::class
            3 -> EditorViewModel::class
            4 -> NorviTraEditorPreviewViewModel::class
            5 -> EffectSelectionViewModel::class
            6 -> CountryAwareViewModel::class
            7 -> PremiumViewModel::class
            8 -> ObjectRemoverEditorViewModel::class
            9 -> RestyleViewModel::class
            10 -> FilterMenuViewModel::class
            // Kinds 11 and 12 both resolve ImagePickerViewModel; changing either alone changes
            // which screens share that class.
            11 -> ImagePickerViewModel::class
            12 -> ImagePickerViewModel::class
            13 -> ActionsViewModel::class
            14 -> ProfilePhotoViewModel::class
            15 -> SubscriptionViewModel::class
            16 -> SplashAdViewModel::class
            17 -> SettingsViewModel::class
            18 -> SkyWizardViewModel::class
            19 -> ResultViewModel::class
            20 -> BackgroundGenerationViewModel::class
            21 -> BitmapBackgroundGenerator::class
            22 -> ProjectViewModel::class
            23 -> ProjectListViewModel::class
            else -> EnhanceViewModel::class
        }
        @Suppress("UNCHECKED_CAST")
        return resolveViewModel(viewModelClass as KClass<ViewModel>, store, null, extras, null, scope, null)
    }

    /**
     * Lets this object be passed wherever a lazy Function0 provider is expected; each invoke
     * repeats the lookup.
     */
    override fun invoke(): Any {
        return createViewModel()
    }
}
