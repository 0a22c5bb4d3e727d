/*
 * Builds the app's Koin dependencies from one function object whose integer index picks which
 * instance to create. The companion exposes one typed Definition per index from 0 through 29, and
 * invoke switches on that index. Each branch pulls what it needs from the Scope it is given, so
 * every type it asks for, such as BitmapUtils, SubscriptionRepository, Retrofit, SavedStateHandle
 * or the qualified OkHttpClient, must be registered in Koin before that definition is first
 * resolved. Several branches depend on types that earlier branches build: storage, processing,
 * network channel and the VelvaVel dependencies.
 */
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
import org.koin.android.ext.koin.androidApplication
import auth.ApiCallChannel
import auth.ApiService
import org.koin.android.ext.koin.androidContext
import canvas.CanvasViewModel
import editor.ui.EditorViewModel
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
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
class DefinitionFactory(@JvmField val index: Int) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    /**
     * Each field wraps a new DefinitionFactory with a fixed index. The index must match the branch
     * in invoke that returns the declared type. For example, extra12 passes 12, whose branch
     * builds app.removebg.editor.EditorViewModel, while extra17 passes 17 for
     * editor.ui.EditorViewModel. Swapping the two numbers would return the wrong class under each
     * declared type.
     */
    companion object {
        @JvmField val extra0: Definition<GalleryDataSource> = DefinitionFactory(0).typed()
        @JvmField val extra1: Definition<AppDataStore> = DefinitionFactory(1).typed()
        @JvmField val extra2: Definition<AppPreferences> = DefinitionFactory(2).typed()
        @JvmField val extra3: Definition<ImageStorage> = DefinitionFactory(3).typed()
        @JvmField val extra4: Definition<ImageProcessor> = DefinitionFactory(4).typed()
        @JvmField val extra5: Definition<EditorDependencies> = DefinitionFactory(5).typed()
        @JvmField val extra6: Definition<ApiCallChannel> = DefinitionFactory(6).typed()
        @JvmField val extra7: Definition<ApiService> = DefinitionFactory(7).typed()
        @JvmField val extra8: Definition<PremiumViewModel> = DefinitionFactory(8).typed()
        @JvmField val extra9: Definition<AnimeEditorViewModel> = DefinitionFactory(9).typed()
        @JvmField val extra10: Definition<EffectSelectionViewModel> = DefinitionFactory(10).typed()
        @JvmField val extra11: Definition<SplashAdViewModel> = DefinitionFactory(11).typed()
        @JvmField val extra12: Definition<app.removebg.editor.EditorViewModel> = DefinitionFactory(12).typed()
        @JvmField val extra13: Definition<CanvasViewModel> = DefinitionFactory(13).typed()
        @JvmField val extra14: Definition<RemoveBackgroundViewModel> = DefinitionFactory(14).typed()
        @JvmField val extra15: Definition<EditBackgroundViewModel> = DefinitionFactory(15).typed()
        @JvmField val extra16: Definition<CropViewModel> = DefinitionFactory(16).typed()
        @JvmField val extra17: Definition<EditorViewModel> = DefinitionFactory(17).typed()
        @JvmField val extra18: Definition<ItemSelectionState> = DefinitionFactory(18).typed()
        @JvmField val extra19: Definition<FilterMenuViewModel> = DefinitionFactory(19).typed()
        @JvmField val extra20: Definition<SkyWizardViewModel> = DefinitionFactory(20).typed()
        @JvmField val extra21: Definition<RestorationViewModel> = DefinitionFactory(21).typed()
        @JvmField val extra22: Definition<ProfilePhotoViewModel> = DefinitionFactory(22).typed()
        @JvmField val extra23: Definition<SubscriptionViewModel> = DefinitionFactory(23).typed()
        @JvmField val extra24: Definition<VelvaVelViewModel> = DefinitionFactory(24).typed()
        @JvmField val extra25: Definition<VelvaVelDependencies> = DefinitionFactory(25).typed()
        @JvmField val extra26: Definition<VelvaVelEditorViewModel> = DefinitionFactory(26).typed()
        @JvmField val extra27: Definition<VelvaVelResultViewModel> = DefinitionFactory(27).typed()
        @JvmField val extra28: Definition<EnhanceViewModel> = DefinitionFactory(28).typed()
        /**
         * No case in invoke matches index 29, so this definition takes the else branch and yields
         * a plain BaseViewModel built from the four shared dependencies.
         */
        @JvmField val extra29: Definition<BaseViewModel> = DefinitionFactory(29).typed()
    }

    /**
     * Only the scope supplies dependencies. Each p1.get call resolves by class, with no qualifier
     * unless one is passed. Koin throws if no definition matches, so a missing registration shows
     * up when this branch runs, not when the module is declared.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (index) {
        // Indexes 0 to 5 take the Application from androidApplication(). This needs Koin to have
        // been started with an Android context that is an Application.
        0 -> GalleryDataSource(p1.androidApplication())
        1 -> AppDataStore(p1.androidApplication())
        2 -> AppPreferences(p1.androidApplication())
        // ImageStorage depends on ApiCallChannel, built by index 6, and on AppPreferences, built
        // by index 2. Resolving it therefore triggers those definitions first if they are
        // registered from this factory.
        3 -> ImageStorage(
            p1.androidApplication(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
            p1.get<AppPreferences>(AppPreferences::class, null, null),
        )
        // BitmapUtils is not built by any branch here, so it must come from another registered
        // definition.
        4 -> ImageProcessor(
            p1.androidApplication(),
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
        )
        // EditorDependencies takes the same Application and BitmapUtils as ImageProcessor, plus
        // the ApiCallChannel from index 6.
        5 -> EditorDependencies(
            p1.androidApplication(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
        )
        // ApiCallChannel is created from whatever Retrofit instance the scope provides. Its base
        // URL and client are decided by that Retrofit definition, not by this one.
        6 -> p1.get<Retrofit>(Retrofit::class, null, null).create(ApiCallChannel::class.java)
        // Unlike index 6, ApiService gets its own Retrofit instead of the shared one. This keeps
        // its client and base URL separate from the ApiCallChannel setup.
        7 -> {
            val context = p1.get<Context>(Context::class, null, null)
            // The OkHttpClient is looked up under the "noAuth" qualifier, so an unqualified
            // OkHttpClient registration does not satisfy this call.
            val httpClient = p1.get<OkHttpClient>(OkHttpClient::class, StringQualifier("noAuth"), null)
            val converterFactory = p1.get<GsonConverterFactory>(GsonConverterFactory::class, null, null)
            val builder = Retrofit.Builder()
            builder.client(httpClient)
            // Retrofit rejects a base URL that does not end in a slash, so the string resource
            // must follow that form or build() throws.
            builder.baseUrl(context.getString(R.string.base_endpoint))
            builder.addConverterFactory(converterFactory)
            // Retrofit builds the ApiService interface here, and each resolution of this
            // definition creates a new Retrofit instance.
            builder.build().create(ApiService::class.java)
        }
        // The variable is typed as BaseViewModel so that initialize() can be called through it
        // before the instance is returned.
        8 -> {
            val viewModel: BaseViewModel = PremiumViewModel(
                p1.get<BitmapUtils>(BitmapUtils::class, null, null),
                p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
                p1.androidContext(),
                p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
            )
            // PremiumViewModel is the only view model in this factory that is initialized at
            // creation time. The other branches return their instances without this call.
            viewModel.initialize()
            viewModel
        }
        // Indexes 9, 10 and 21 add ImageStorage (index 3) after the four shared view-model
        // dependencies, which always come in the order BitmapUtils, SubscriptionRepository,
        // context, ApiCallChannel.
        9 -> AnimeEditorViewModel(
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
            p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
            p1.androidContext(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
            p1.get<ImageStorage>(ImageStorage::class, null, null),
        )
        10 -> EffectSelectionViewModel(
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
            p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
            p1.androidContext(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
            p1.get<ImageStorage>(ImageStorage::class, null, null),
        )
        // The splash view model also needs HomeBannerLoader and BillingState, neither of which is
        // built by this factory.
        11 -> SplashAdViewModel(
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
            p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
            p1.androidContext(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
            p1.get<HomeBannerLoader>(HomeBannerLoader::class, null, null),
            p1.get<BillingState>(BillingState::class, null, null),
        )
        // The fully qualified name tells this class apart from the imported
        // editor.ui.EditorViewModel built at index 17. Indexes 12 to 16 all take ImageProcessor
        // from index 4 as a fifth argument.
        12 -> app.removebg.editor.EditorViewModel(
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
            p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
            p1.androidContext(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
            p1.get<ImageProcessor>(ImageProcessor::class, null, null),
        )
        13 -> CanvasViewModel(
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
            p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
            p1.androidContext(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
            p1.get<ImageProcessor>(ImageProcessor::class, null, null),
        )
        14 -> RemoveBackgroundViewModel(
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
            p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
            p1.androidContext(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
            p1.get<ImageProcessor>(ImageProcessor::class, null, null),
        )
        15 -> EditBackgroundViewModel(
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
            p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
            p1.androidContext(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
            p1.get<ImageProcessor>(ImageProcessor::class, null, null),
        )
        16 -> CropViewModel(
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
            p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
            p1.androidContext(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
            p1.get<ImageProcessor>(ImageProcessor::class, null, null),
        )
        // Indexes 17, 19, 20, 22 and 23 take only the four shared dependencies, so they match the
        // else branch in shape but build their own types.
        17 -> EditorViewModel(
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
            p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
            p1.androidContext(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
        )
        // ItemSelectionState has no constructor dependencies, so resolving it never touches the
        // scope.
        18 -> ItemSelectionState()
        19 -> FilterMenuViewModel(
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
            p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
            p1.androidContext(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
        )
        20 -> SkyWizardViewModel(
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
            p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
            p1.androidContext(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
        )
        21 -> RestorationViewModel(
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
            p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
            p1.androidContext(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
            p1.get<ImageStorage>(ImageStorage::class, null, null),
        )
        22 -> ProfilePhotoViewModel(
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
            p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
            p1.androidContext(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
        )
        23 -> SubscriptionViewModel(
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
            p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
            p1.androidContext(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
        )
        // VelvaVelViewModel is built with no arguments, unlike the other VelvaVel view models
        // below.
        24 -> VelvaVelViewModel()
        // VelvaVelDependencies uses androidContext() where the indexes 0 to 5 use
        // androidApplication(), so it accepts any Context that Koin was started with.
        25 -> VelvaVelDependencies(
            p1.androidContext(),
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
        )
        // This needs VelvaVelDependencies, which index 25 builds.
        26 -> VelvaVelEditorViewModel(
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
            p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
            p1.androidContext(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
            p1.get<VelvaVelDependencies>(VelvaVelDependencies::class, null, null),
        )
        // This needs VelvaVelDependencies, which index 25 builds.
        27 -> VelvaVelResultViewModel(
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
            p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
            p1.androidContext(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
            p1.get<VelvaVelDependencies>(VelvaVelDependencies::class, null, null),
        )
        // EnhanceViewModel takes its arguments in a different order from the other view models:
        // context, SavedStateHandle, ApiCallChannel, BitmapUtils, then SubscriptionRepository.
        // Resolving each one into a named local keeps that order explicit.
        28 -> {
            // The SavedStateHandle must be resolvable from this scope, which it is not unless a
            // handle has been registered or provided for it.
            val savedState = p1.get<SavedStateHandle>(SavedStateHandle::class, null, null)
            val bitmapUtils = p1.get<BitmapUtils>(BitmapUtils::class, null, null)
            val subscriptionRepository = p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null)
            val context = p1.androidContext()
            val apiCallChannel = p1.get<ApiCallChannel>(ApiCallChannel::class, null, null)
            // Passing the locals by position means any change to the constructor's parameter order
            // must be made here too, or the wrong value reaches each parameter.
            EnhanceViewModel(context, savedState, apiCallChannel, bitmapUtils, subscriptionRepository)
        }
        else -> BaseViewModel(
            p1.get<BitmapUtils>(BitmapUtils::class, null, null),
            p1.get<SubscriptionRepository>(SubscriptionRepository::class, null, null),
            p1.androidContext(),
            p1.get<ApiCallChannel>(ApiCallChannel::class, null, null),
        )
    }
}
