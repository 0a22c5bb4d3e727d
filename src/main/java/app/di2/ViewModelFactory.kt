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
import removebg.ConfigRepository
import app.lanrivel.EditorViewModel
import org.koin.core.parameter.ParametersHolder
import app.enhance2.EnhanceViewModel
import kotlin.jvm.internal.Lambda
import app.home.popup.PopupViewModel
import app.melvovan.StockDataSource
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
import t7.EnhanceService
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
     * The params holder is never read, so any parameters passed at resolution are ignored; every
     * dependency comes from the scope. Each call builds a new instance, and nothing is cached
     * here.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            0 -> BaseScreenViewModel(scope.get<TemplateHost>(), scope.get<ConfigRepository>(), scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            1 -> TemplateListController(scope.get<TemplateHost>(), scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            2 -> BackgroundRemover(scope.get<ConfigRepository>(), scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            3 -> EditorViewModel2(scope.get<TemplateImageCache>(), scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            4 -> InsertLayerViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            5 -> GraphicViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            6 -> CollectionViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            7 -> StockListViewModel(scope.get<StockDataSource>(), scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            8 -> BackgroundGenerationViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            9 -> BitmapBackgroundGenerator(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            // PopupViewModel also needs a SavedStateHandle, a HomeBannerLoader and a BillingState
            // from the scope, beyond the shared set.
            10 -> PopupViewModel(scope.get<SavedStateHandle>(), scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>(), scope.get<HomeBannerLoader>(), scope.get<BillingState>())
            // The dependencies are fetched into locals first because the fetch order differs from
            // the constructor's argument order. Inlining the gets into the call would change the
            // order in which the scope resolves them.
            11 -> {
                val galleryDataSource = scope.get<GalleryDataSource>()
                val bitmapUtils = scope.get<BitmapUtils>()
                val repository = scope.get<SubscriptionRepository>()
                val context = scope.androidContext()
                val apiCallChannel = scope.get<ApiCallChannel>()
                // The constructor takes context and channel first, unlike the other branches. Keep
                // this argument order in step with GalleryPickerViewModel's signature.
                GalleryPickerViewModel(context, apiCallChannel, bitmapUtils, galleryDataSource, repository)
            }
            12 -> CountryAwareViewModel(scope.get<RemoveRepository>(), scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            13 -> NorviTraEditorPreviewViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            14 -> NorviTraEditorViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            15 -> FeatureViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            16 -> NorviTraViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            17 -> SaveViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            18 -> SurveyViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
            19 -> {
                val bitmapUtils = scope.get<BitmapUtils>()
                val repository = scope.get<SubscriptionRepository>()
                val context = scope.androidContext()
                val apiCallChannel = scope.get<ApiCallChannel>()
                val savedStateHandle = scope.get<SavedStateHandle>()
                // Arguments are passed in a different order from the fetch order above, with the
                // SavedStateHandle second. This handle is resolved from the scope, so the scope
                // must be able to supply one.
                WalkthroughViewModel(context, savedStateHandle, apiCallChannel, bitmapUtils, repository)
            }
            // EditorViewModel adds EditorDependencies and ItemSelectionState after the four
            // dependencies shared by most branches.
            20 -> EditorViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>(), scope.get<EditorDependencies>(), scope.get<ItemSelectionState>())
            // This branch alone uses androidApplication rather than androidContext, so
            // ApplicationViewModel receives the application object.
            21 -> ApplicationViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidApplication(), scope.get<ApiCallChannel>())
            22 -> {
                val galleryDataSource = scope.get<GalleryDataSource>()
                val repository = scope.get<SubscriptionRepository>()
                val bitmapUtils = scope.get<BitmapUtils>()
                // Indices 22 to 24 resolve Context through a plain typed lookup rather than
                // androidContext. A scope must therefore expose a Context binding for these
                // branches to resolve.
                val context = scope.get<Context>()
                val apiCallChannel = scope.get<ApiCallChannel>()
                // The argument order here is the same as in branch 11: context, channel, bitmap
                // utils, gallery source, repository.
                ImagePickerViewModel(context, apiCallChannel, bitmapUtils, galleryDataSource, repository)
            }
            23 -> EnhanceViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.get<Context>(), scope.get<ApiCallChannel>(), scope.get<EnhanceService>())
            24 -> ContextScreenViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.get<Context>(), scope.get<ApiCallChannel>())
            else -> {
                // The else branch catches index 25 and also any index outside 0 to 24. A factory
                // built with an unexpected index silently yields a SubscriptionViewModel instead
                // of failing, so a new entry needs its own branch added above this one.
                val vm: PremiumViewModel = SubscriptionViewModel(scope.get<BitmapUtils>(), scope.get<SubscriptionRepository>(), scope.androidContext(), scope.get<ApiCallChannel>())
                // loadUsage runs before the instance is returned, so the caller always receives a
                // view model on which it has already been called. Moving this call after the
                // return, or into another branch, changes that guarantee.
                vm.loadUsage()
                vm
            }
        }
    }

    /**
     * One shared instance exists per index, 0 to 25, and each constant's number matches the branch
     * it selects. FACTORY_25 reaches the else branch.
     */
    companion object {
        @JvmField val FACTORY_0 = ViewModelFactory(0)
        @JvmField val FACTORY_1 = ViewModelFactory(1)
        @JvmField val FACTORY_2 = ViewModelFactory(2)
        @JvmField val FACTORY_3 = ViewModelFactory(3)
        @JvmField val FACTORY_4 = ViewModelFactory(4)
        @JvmField val FACTORY_5 = ViewModelFactory(5)
        @JvmField val FACTORY_6 = ViewModelFactory(6)
        @JvmField val FACTORY_7 = ViewModelFactory(7)
        @JvmField val FACTORY_8 = ViewModelFactory(8)
        @JvmField val FACTORY_9 = ViewModelFactory(9)
        @JvmField val FACTORY_10 = ViewModelFactory(10)
        @JvmField val FACTORY_11 = ViewModelFactory(11)
        @JvmField val FACTORY_12 = ViewModelFactory(12)
        @JvmField val FACTORY_13 = ViewModelFactory(13)
        @JvmField val FACTORY_14 = ViewModelFactory(14)
        @JvmField val FACTORY_15 = ViewModelFactory(15)
        @JvmField val FACTORY_16 = ViewModelFactory(16)
        @JvmField val FACTORY_17 = ViewModelFactory(17)
        @JvmField val FACTORY_18 = ViewModelFactory(18)
        @JvmField val FACTORY_19 = ViewModelFactory(19)
        @JvmField val FACTORY_20 = ViewModelFactory(20)
        @JvmField val FACTORY_21 = ViewModelFactory(21)
        @JvmField val FACTORY_22 = ViewModelFactory(22)
        @JvmField val FACTORY_23 = ViewModelFactory(23)
        @JvmField val FACTORY_24 = ViewModelFactory(24)
        @JvmField val FACTORY_25 = ViewModelFactory(25)
    }
}
