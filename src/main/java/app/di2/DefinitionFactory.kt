package app.di2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import ads2.BillingState
import anime.editor.AnimeEditorViewModel
import app.billing.BitmapUtils
import app.billing.EditorDependencies
import app.billing.GalleryDataSource
import app.billing.HomeBannerLoader
import app.billing.ImageProcessor
import app.billing.ImageStorage
import app.billing.ItemSelectionState
import app.common.BaseViewModel
import app.enhance.EnhanceViewModel
import app.belrotro.VelvaVelResultViewModel
import app.belrotro.VelvaVelDependencies
import app.belrotro.VelvaVelEditorViewModel
import app.popup.PremiumViewModel
import app.popup.SubscriptionViewModel
import app.remove.editor.RestorationViewModel
import app.removal.jobs.RemoveBackgroundViewModel
import app.splash.SplashAdViewModel
import app.velvavel.VelvaVelViewModel
import app.ui.cancel.RetrofitBuilder
import app.ui.cancel.RetrofitClient
import app.ui.util.AppUtils
import auth.ApiCallChannel
import auth.ApiService
import callback.BiCallback
import canvas.CanvasViewModel
import converter.JsonConverterFactory
import editor.ui.EditorViewModel
import kotlin.jvm.internal.Lambda
import net.soltezo.HttpClient
import parameters.ParametersHolder
import qualifier.NamedQualifier
import scope.Scope
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.anime.effects.EffectSelectionViewModel
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuViewModel
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel
import ixvelio.app.remove.screen.removebg.crop.CropViewModel
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel
import storage.AppDataStore
import storage.AppPreferences

// Dependency definitions, one per index; each builds its instance from the given scope.
class DefinitionFactory(@JvmField val index: Int) : Lambda<Any>(2), BiCallback<Scope, ParametersHolder, Any> {

    /**
     * Each constant only fixes an index, and the branch for that index in invoke decides what gets
     * built. A new definition needs an unused index and its own branch above else, or it silently
     * builds a BaseViewModel.
     */
    companion object {
        @JvmField val singleLocalStore = DefinitionFactory(0)
        @JvmField val singleBillingClient = DefinitionFactory(1)
        @JvmField val singleBillingHelper = DefinitionFactory(2)
        @JvmField val singleBillingSetup = DefinitionFactory(3)
        @JvmField val singleBillingRepository = DefinitionFactory(4)
        @JvmField val singleBillingUseCase = DefinitionFactory(5)
        @JvmField val singleApiClient = DefinitionFactory(6)
        @JvmField val singleRetrofitService = DefinitionFactory(7)
        @JvmField val viewModelSubscriptionPresenter = DefinitionFactory(8)
        @JvmField val viewModelSubscription = DefinitionFactory(9)
        @JvmField val viewModelTrial = DefinitionFactory(10)
        @JvmField val viewModelPurchase = DefinitionFactory(11)
        @JvmField val viewModelUpgrade = DefinitionFactory(12)
        @JvmField val viewModelSelection = DefinitionFactory(13)
        @JvmField val viewModelStart = DefinitionFactory(14)
        @JvmField val viewModelBackgroundEditor = DefinitionFactory(15)
        @JvmField val viewModelRemoveBackground = DefinitionFactory(16)
        @JvmField val viewModelEditor = DefinitionFactory(17)
        @JvmField val factoryHelper = DefinitionFactory(18)
        @JvmField val viewModelFilter = DefinitionFactory(19)
        @JvmField val viewModelSkyWizard = DefinitionFactory(20)
        @JvmField val viewModelAnimeEffects = DefinitionFactory(21)
        @JvmField val viewModelProfilePhoto = DefinitionFactory(22)
        @JvmField val viewModelCrop = DefinitionFactory(23)
        @JvmField val viewModelAnimeTransform = DefinitionFactory(24)
        @JvmField val factoryImageLoader = DefinitionFactory(25)
        @JvmField val viewModelBackground = DefinitionFactory(26)
        @JvmField val viewModelEditBackground = DefinitionFactory(27)
        @JvmField val viewModelAuth = DefinitionFactory(28)
        @JvmField val viewModelDefault = DefinitionFactory(29)
    }

    /**
     * The index alone picks the branch, and each call constructs a new object; whether that object
     * is reused is left to the container holding the definition. Index 29, and any index without
     * its own branch, falls through to the else branch and builds a plain BaseViewModel.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (index) {
        // Indexes 0 to 5 are built from the application, while the view model branches use
        // resolveContext instead.
        0 -> GalleryDataSource(AppUtils.resolveApplication(p1))
        1 -> AppDataStore(AppUtils.resolveApplication(p1))
        2 -> AppPreferences(AppUtils.resolveApplication(p1))
        // ImageStorage needs ApiCallChannel and AppPreferences from the scope, so both must be
        // resolvable before this definition is requested.
        3 -> ImageStorage(
            AppUtils.resolveApplication(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
            p1.get<AppPreferences>(null, AppPreferences::class, null),
        )
        4 -> ImageProcessor(
            AppUtils.resolveApplication(p1),
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
        )
        5 -> EditorDependencies(
            AppUtils.resolveApplication(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
        )
        // This branch builds no client of its own. It asks the scope for a RetrofitClient and
        // creates the ApiCallChannel interface from it.
        6 -> p1.get<RetrofitClient>(null, RetrofitClient::class, null).create(ApiCallChannel::class.java)
        7 -> {
            val context = p1.get<Context>(null, Context::class, null)
            // This lookup uses the "noAuth" qualifier, unlike every other lookup here, so it
            // resolves the client registered under that name and not an unqualified one.
            val httpClient = p1.get<HttpClient>(null, HttpClient::class, NamedQualifier("noAuth"))
            val converterFactory = p1.get<JsonConverterFactory>(null, JsonConverterFactory::class, null)
            val builder = RetrofitBuilder()
            builder.client = httpClient
            // The base URL comes from a string resource, which is why this branch needs a Context
            // from the scope rather than the application helper.
            builder.baseUrl(context.getString(R.string.base_endpoint))
            // The converter has to be added before build(), since the service is created from the
            // built instance.
            builder.converterFactories.add(converterFactory)
            builder.build().create(ApiService::class.java)
        }
        8 -> {
            // The variable is typed as BaseViewModel so initialize() can be called on it before it
            // is returned.
            val viewModel: BaseViewModel = PremiumViewModel(
                p1.get<BitmapUtils>(null, BitmapUtils::class, null),
                p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
                AppUtils.resolveContext(p1),
                p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
            )
            // Only this branch calls initialize() before returning; every other branch returns its
            // object as constructed.
            viewModel.initialize()
            viewModel
        }
        // The view model branches pass the same first four arguments in the same order:
        // BitmapUtils, SubscriptionRepository, the resolved context and ApiCallChannel. Only the
        // extra trailing argument differs.
        9 -> AnimeEditorViewModel(
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
            p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
            AppUtils.resolveContext(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
            p1.get<ImageStorage>(null, ImageStorage::class, null),
        )
        10 -> EffectSelectionViewModel(
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
            p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
            AppUtils.resolveContext(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
            p1.get<ImageStorage>(null, ImageStorage::class, null),
        )
        11 -> SplashAdViewModel(
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
            p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
            AppUtils.resolveContext(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
            p1.get<HomeBannerLoader>(null, HomeBannerLoader::class, null),
            p1.get<BillingState>(null, BillingState::class, null),
        )
        12 -> app.removebg.editor.EditorViewModel(
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
            p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
            AppUtils.resolveContext(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
            p1.get<ImageProcessor>(null, ImageProcessor::class, null),
        )
        13 -> CanvasViewModel(
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
            p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
            AppUtils.resolveContext(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
            p1.get<ImageProcessor>(null, ImageProcessor::class, null),
        )
        14 -> RemoveBackgroundViewModel(
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
            p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
            AppUtils.resolveContext(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
            p1.get<ImageProcessor>(null, ImageProcessor::class, null),
        )
        15 -> EditBackgroundViewModel(
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
            p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
            AppUtils.resolveContext(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
            p1.get<ImageProcessor>(null, ImageProcessor::class, null),
        )
        16 -> CropViewModel(
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
            p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
            AppUtils.resolveContext(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
            p1.get<ImageProcessor>(null, ImageProcessor::class, null),
        )
        17 -> EditorViewModel(
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
            p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
            AppUtils.resolveContext(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
        )
        // This takes no dependencies, so it can be built without touching the scope.
        18 -> ItemSelectionState()
        19 -> FilterMenuViewModel(
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
            p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
            AppUtils.resolveContext(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
        )
        20 -> SkyWizardViewModel(
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
            p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
            AppUtils.resolveContext(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
        )
        21 -> RestorationViewModel(
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
            p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
            AppUtils.resolveContext(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
            p1.get<ImageStorage>(null, ImageStorage::class, null),
        )
        22 -> ProfilePhotoViewModel(
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
            p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
            AppUtils.resolveContext(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
        )
        23 -> SubscriptionViewModel(
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
            p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
            AppUtils.resolveContext(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
        )
        // This takes no dependencies, so it can be built without touching the scope.
        24 -> VelvaVelViewModel()
        25 -> VelvaVelDependencies(
            AppUtils.resolveContext(p1),
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
        )
        // This needs VelvaVelDependencies, which index 25 builds.
        26 -> VelvaVelEditorViewModel(
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
            p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
            AppUtils.resolveContext(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
            p1.get<VelvaVelDependencies>(null, VelvaVelDependencies::class, null),
        )
        // This needs VelvaVelDependencies, which index 25 builds.
        27 -> VelvaVelResultViewModel(
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
            p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
            AppUtils.resolveContext(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
            p1.get<VelvaVelDependencies>(null, VelvaVelDependencies::class, null),
        )
        // Dependencies are fetched into locals first, then passed in a different order from the
        // shared one (BitmapUtils, SubscriptionRepository, context, ApiCallChannel). Keep the
        // argument positions as written, because the types differ per slot.
        28 -> {
            // The b1_2 instance is taken from the scope like any other binding, so it must be
            // resolvable wherever this definition is used.
            val savedState = p1.get<SavedStateHandle>(null, SavedStateHandle::class, null)
            val bitmapUtils = p1.get<BitmapUtils>(null, BitmapUtils::class, null)
            val subscriptionRepository = p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null)
            val context = AppUtils.resolveContext(p1)
            val apiCallChannel = p1.get<ApiCallChannel>(null, ApiCallChannel::class, null)
            EnhanceViewModel(context, savedState, apiCallChannel, bitmapUtils, subscriptionRepository)
        }
        else -> BaseViewModel(
            p1.get<BitmapUtils>(null, BitmapUtils::class, null),
            p1.get<SubscriptionRepository>(null, SubscriptionRepository::class, null),
            AppUtils.resolveContext(p1),
            p1.get<ApiCallChannel>(null, ApiCallChannel::class, null),
        )
    }
}
