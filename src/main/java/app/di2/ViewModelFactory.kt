/*
 * Builds the app's view models and related screen objects for Koin from dependencies already
 * registered in the scope. One class implements the two-argument definition signature, and an
 * integer index set at construction chooses which object `invoke` builds. The companion object
 * creates one instance per index and exposes each as a typed definition field. `invoke` ignores
 * its `ParametersHolder` argument, so every constructor argument comes from `scope.get`,
 * `androidContext()` or `androidApplication()`. Each call runs the chosen constructor again.
 */
package app.di2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.lanrevan.PremiumViewModel
import app.passport.NorviTraViewModel
import app.passport.SaveViewModel
import app.settings.SubscriptionViewModel
import app.billing.BitmapUtils
import app.billing.EditorDependencies
import app.billing.GalleryDataSource
import app.billing.HomeBannerLoader
import app.billing.ItemSelectionState
import ct.BackgroundRemover
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import app.lanrivel.EditorViewModel
import org.koin.core.parameter.ParametersHolder
import app.enhance2.EnhanceViewModel
import kotlin.jvm.internal.Lambda
import app.home.popup.PopupViewModel
import app.melvovan.ServiceResolverDeps
import app.melvovan.TemplateHost
import app.melvovan.TemplateImageCache
import org.koin.core.scope.Scope
import auth.ApiCallChannel
import app.onboarding.SurveyViewModel
import app.onboarding.WalkthroughViewModel
import app.editor.actions.BitmapBackgroundGenerator
import app.editor.actions.EditorViewModel2
import app.remove.background.RemoveRepository
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.picker.ImagePickerViewModel
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryPickerViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockListViewModel
import app.insertlayer.InsertLayerViewModel
import coil.ImageLoader
import org.koin.core.definition.Definition
import app.passport.editor.NorviTraEditorViewModel
import melvovan.insertlayer.CollectionViewModel
import app.premium.ApplicationViewModel
import app.norvitra.NorviTraEditorPreviewViewModel
import ads2.BillingState
import app.compose.CountryAwareViewModel
import ys.BaseScreenViewModel
import app.common.FeatureViewModel
import app.restyle2.ContextScreenViewModel
import app.template.ui.TemplateListController

// View-model definitions resolved from the DI scope, selected by index.
class ViewModelFactory(@JvmField val index: Int) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * Dispatches on `index` alone. Indices 0 through 24 have explicit branches, and every other
     * value, including 25, negatives and anything above 25, falls to `else`. Constructor arguments
     * are resolved left to right, so if a dependency is missing, the first failing lookup throws
     * before the later lookups or the constructor run.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            // Index 0 is the only branch that needs both `TemplateHost` and `RemoveRepository`,
            // with six arguments in all. Most other branches share the four-item tail of
            // `BitmapUtils`, `SubscriptionRepository`, context and `ApiCallChannel`.
            0 -> BaseScreenViewModel(scope.get<TemplateHost>(), scope.get<RemoveRepository>(), scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            1 -> TemplateListController(scope.get<TemplateHost>(), scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            2 -> BackgroundRemover(scope.get<RemoveRepository>(), scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            3 -> EditorViewModel2(scope.get<TemplateImageCache>(), scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            4 -> InsertLayerViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            5 -> GraphicViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            6 -> CollectionViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            7 -> StockListViewModel(scope.get<ServiceResolverDeps>(), scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            8 -> BackgroundGenerationViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            9 -> BitmapBackgroundGenerator(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            // Takes seven arguments. `SavedStateHandle` comes first and `HomeBannerLoader` and
            // `BillingState` are appended after the common tail, so this branch resolves
            // successfully only where the scope can supply all three.
            10 -> PopupViewModel(scope.get<SavedStateHandle>(), scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>(), scope.get<HomeBannerLoader>(), scope.get<BillingState>())
            11 -> {
                // The lookups are hoisted into locals because this constructor takes its arguments
                // in a different order from the lookups. Resolution still happens in the order
                // written here: gallery source, bitmap utils, repository, context, channel.
                val galleryDataSource = scope.get<GalleryDataSource>()
                val bitmapUtils = scope.get<BitmapUtils>()
                val repository = scope.get<SubscriptionRepository>()
                val context = scope.androidContext()
                val apiCallChannel = scope.get<ApiCallChannel>()
                // Passes context first and the repository last. This differs from the common tail
                // order used by the one-line branches, so the positions must follow
                // `GalleryPickerViewModel`'s parameter list.
                GalleryPickerViewModel(context, apiCallChannel, bitmapUtils, galleryDataSource, repository)
            }
            12 -> CountryAwareViewModel(scope.get<RemoveRepository>(), scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            13 -> NorviTraEditorPreviewViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            14 -> NorviTraEditorViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            15 -> FeatureViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            16 -> NorviTraViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            17 -> SaveViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            18 -> SurveyViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            // Follows the same hoisted-lookup pattern as index 11. `SavedStateHandle` is resolved
            // last but passed second to the constructor.
            19 -> {
                val bitmapUtils = scope.get<BitmapUtils>()
                val repository = scope.get<SubscriptionRepository>()
                val context = scope.androidContext()
                val apiCallChannel = scope.get<ApiCallChannel>()
                val savedStateHandle = scope.get<SavedStateHandle>()
                WalkthroughViewModel(context, savedStateHandle, apiCallChannel, bitmapUtils, repository)
            }
            // Appends `EditorDependencies` and `ItemSelectionState` after the common tail. These
            // are the only two branch-specific dependencies for index 20.
            20 -> EditorViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>(), scope.get<EditorDependencies>(), scope.get<ItemSelectionState>())
            // Uses `androidApplication()` rather than `androidContext()`, so this branch depends
            // on the Koin setup supplying an Application instance, not just any Context.
            21 -> ApplicationViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidApplication(), scope.get<ApiCallChannel>())
            22 -> {
                val galleryDataSource = scope.get<GalleryDataSource>()
                val repository = scope.get<SubscriptionRepository>()
                val bitmapUtils = scope.get<BitmapUtils>()
                // Resolves `Context` with a plain typed `scope.get` instead of `androidContext()`,
                // as indices 23 and 24 also do. The constructor again takes context first and the
                // repository last, the same shape as index 11.
                val context = scope.get<Context>()
                val apiCallChannel = scope.get<ApiCallChannel>()
                ImagePickerViewModel(context, apiCallChannel, bitmapUtils, galleryDataSource, repository)
            }
            // Appends `ImageLoader`, resolved from the scope, as the fifth argument after the
            // common tail, with context obtained the same way as in index 22.
            23 -> EnhanceViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.get<Context>(), scope.get<ApiCallChannel>(), scope.get<ImageLoader>())
            24 -> ContextScreenViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.get<Context>(), scope.get<ApiCallChannel>())
            else -> {
                // Reached by `factory25` and by any unlisted index. The result is held as
                // `PremiumViewModel` so that `loadUsage` can be called on it before the instance
                // is handed back.
                val vm: PremiumViewModel = SubscriptionViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
                // Runs once per definition call, before the caller receives the object. Every
                // `SubscriptionViewModel` produced here has therefore already had `loadUsage`
                // invoked on it.
                vm.loadUsage()
                vm
            }
        }
    }

    /**
     * Each field pairs the index passed to `ViewModelFactory` with the type named in its
     * `Definition`. Branch n must build exactly that type. For example, `factory11` uses index 11,
     * which constructs `GalleryPickerViewModel`. Renumbering a branch without updating its field
     * breaks that pairing.
     */
    companion object {
        /**
         * Each field holds its own `ViewModelFactory` instance, created once when the companion is
         * initialised, and shared by every resolution of that definition.
         */
        @JvmField val factory0: Definition<BaseScreenViewModel> = ViewModelFactory(0).typed()
        @JvmField val factory1: Definition<TemplateListController> = ViewModelFactory(1).typed()
        @JvmField val factory2: Definition<BackgroundRemover> = ViewModelFactory(2).typed()
        @JvmField val factory3: Definition<EditorViewModel2> = ViewModelFactory(3).typed()
        @JvmField val factory4: Definition<InsertLayerViewModel> = ViewModelFactory(4).typed()
        @JvmField val factory5: Definition<GraphicViewModel> = ViewModelFactory(5).typed()
        @JvmField val factory6: Definition<CollectionViewModel> = ViewModelFactory(6).typed()
        @JvmField val factory7: Definition<StockListViewModel> = ViewModelFactory(7).typed()
        @JvmField val factory8: Definition<BackgroundGenerationViewModel> = ViewModelFactory(8).typed()
        @JvmField val factory9: Definition<BitmapBackgroundGenerator> = ViewModelFactory(9).typed()
        @JvmField val factory10: Definition<PopupViewModel> = ViewModelFactory(10).typed()
        @JvmField val factory11: Definition<GalleryPickerViewModel> = ViewModelFactory(11).typed()
        @JvmField val factory12: Definition<CountryAwareViewModel> = ViewModelFactory(12).typed()
        @JvmField val factory13: Definition<NorviTraEditorPreviewViewModel> = ViewModelFactory(13).typed()
        @JvmField val factory14: Definition<NorviTraEditorViewModel> = ViewModelFactory(14).typed()
        @JvmField val factory15: Definition<FeatureViewModel> = ViewModelFactory(15).typed()
        @JvmField val factory16: Definition<NorviTraViewModel> = ViewModelFactory(16).typed()
        @JvmField val factory17: Definition<SaveViewModel> = ViewModelFactory(17).typed()
        @JvmField val factory18: Definition<SurveyViewModel> = ViewModelFactory(18).typed()
        @JvmField val factory19: Definition<WalkthroughViewModel> = ViewModelFactory(19).typed()
        @JvmField val factory20: Definition<EditorViewModel> = ViewModelFactory(20).typed()
        @JvmField val factory21: Definition<ApplicationViewModel> = ViewModelFactory(21).typed()
        @JvmField val factory22: Definition<ImagePickerViewModel> = ViewModelFactory(22).typed()
        @JvmField val factory23: Definition<EnhanceViewModel> = ViewModelFactory(23).typed()
        @JvmField val factory24: Definition<ContextScreenViewModel> = ViewModelFactory(24).typed()
        /**
         * No branch matches 25, so this definition relies on the `else` branch. Adding a new
         * explicit branch 25 would change what `factory25` returns.
         */
        @JvmField val factory25: Definition<SubscriptionViewModel> = ViewModelFactory(25).typed()
    }
}
