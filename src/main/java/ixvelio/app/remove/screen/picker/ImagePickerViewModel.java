/*
 * View model of the image picker. It holds the album state, a loading flag and camera capture
 * fields, derives the paged images of the selected album, and starts one processing job per tool
 * on a picked image. Album state feeds imageItems through flatMapLatest, so the screen observes
 * only the pages of the latest selected album. Every job runs in the view model scope, so all of
 * them are cancelled when the view model is cleared.
 */
package ixvelio.app.remove.screen.picker;

import androidx.lifecycle.ViewModelKt;
import android.content.Context;
import android.net.Uri;

import app.lanrevan.PremiumViewModel;
import app.billing.BitmapUtils;
import app.billing.GalleryDataSource;
import auth.ApiCallChannel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.paging.CachedPagingDataKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.paging.PagingConfig;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import ixvelio.app.remove.repository.SubscriptionRepository;
import androidx.paging.Pager;

import app.lanrevan.LanriVelProcessorKt;
import app.lanrevan.PickImageProcessorKt;
import app.lanrevan.ProcessEnhanceTask;
import app.lanrevan.ProcessPickEditorTask;
import app.lanrevan.ProcessPickedImageTask;
import app.lanrevan.ProcessRestyleImageKt;
import app.lanrevan.ProcessSkyWizardImageKt;
import app.lanrevan.RemoveBackgroundProcessorKt;
import app.lanrevan.RestorationProcessorKt;
import app.lanrevan.TextRemovalProcessorKt;
import app.lanrevan.WireRemovalProcessorKt;
import java.io.File;
import androidx.paging.PagingData;
import eq.Album;
import eq.ImageItem;
import kotlinx.coroutines.flow.FlowKt;

public final class ImagePickerViewModel extends PremiumViewModel {

    /**
     * Source of the gallery images; each paging source built for an album reads from it.
     */
    public final GalleryDataSource galleryDataSource;

    /**
     * Returned by getSubscriptionRepository; the same object is also passed to the parent
     * constructor.
     */
    public final SubscriptionRepository subscriptionRepository5;

    /**
     * Returned by getBitmapHandler; the parent constructor receives it as well.
     */
    public final BitmapUtils albumRepository;

    public final Context context5;

    public final ApiCallChannel fileManager;
    /**
     * Starts as an empty model. As with any MutableStateFlow, a value equal to the current one
     * does not reach collectors.
     */
    public final MutableStateFlow<ImagePickerUiModel> albumsState;
    /**
     * Holds a Boolean, false at start.
     */
    public final MutableStateFlow loadingState;
    /**
     * The pages of the selected album's images; a new selection (or a reload of the albums) starts
     * a new pager and drops the old one. No album, no images.
     */
    public final Flow<PagingData<ImageItem>> imageItems;
    /**
     * Both start null; nothing in this class sets them.
     */
    public Uri cameraUri;
    public File cameraFile;

    public ImagePickerViewModel(Context context, ApiCallChannel fileManager, BitmapUtils rep, GalleryDataSource galleryRepository, SubscriptionRepository subscriptionRepository) {
        super(rep, subscriptionRepository, context, fileManager);
        this.galleryDataSource = galleryRepository;
        this.subscriptionRepository5 = subscriptionRepository;
        this.albumRepository = rep;
        this.context5 = context;
        this.fileManager = fileManager;
        this.albumsState = StateFlowKt.MutableStateFlow(new ImagePickerUiModel());
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // flatMapLatest cancels the pager flow of the previous state whenever a new state arrives,
        // so pages of an album that is no longer selected stop loading. A state without an album
        // maps to a single empty set of pages.
        this.imageItems = (Flow<PagingData<ImageItem>>) (Flow) FlowKt.flatMapLatest((Flow) this.albumsState, (state, continuation) -> {
            Album album = ((ImagePickerUiModel) state).selectedAlbum;
            return album == null ? FlowKt.flowOf(PagingData.Companion.empty()) : loadAlbumFlow(album.id);
        });
    }

    public final Flow loadAlbumFlow(String album) {
        // The album id must be non-null; a null throws before any pager is made.
        Intrinsics.checkNotNullParameter(album, "album");
        // Pages hold 60 items. The factory builds a new paging source each time the pager asks for
        // one, such as after the old one is invalidated.
        Pager pager = new Pager(new PagingConfig(60), () -> new AlbumImagesPagingSource(galleryDataSource, album));
        // cachedIn keeps the loaded pages in the view model scope. A collector that subscribes
        // again, for example after the activity is recreated, gets the cached pages instead of a
        // fresh load.
        return CachedPagingDataKt.cachedIn((Flow) pager.getFlow(), ViewModelKt.getViewModelScope(this));
    }

    public final void refreshAlbums() {
        // Each call starts a new loader job, and earlier ones are not cancelled, so two quick
        // calls run side by side.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PickerAlbumsLoader(this));
    }

    /**
     * Prepares the picked image for the tool named by the picker's service type, in the view model
     * scope; each step reports on purchaseChannel (a PickupImageState), and the activity routes on
     * it. The bodies are the steps in app/lanrevan.
     */
    public final void processNorviTra(Uri uri) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PickImageProcessorKt.pickImageProcessor(this, uri, continuation));
    }

    public final void processEditor(Uri uri) {
        // The Job returned by launch is dropped, here and in the other process methods. A started
        // job therefore ends only by finishing or by the view model being cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessPickEditorTask(this, uri));
    }

    public final void processEnhanceImage(Uri uri) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessEnhanceTask(this, uri));
    }

    public final void processRemoveText(Uri uri) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> TextRemovalProcessorKt.textRemovalProcessor(this, uri, continuation));
    }

    public final void processRemoveWire(Uri uri) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> WireRemovalProcessorKt.wireRemovalProcessor(this, uri, continuation));
    }

    public final void processAnime(Uri uri) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessPickedImageTask(this, uri));
    }

    public final void processRemoveBackground(Uri uri) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RemoveBackgroundProcessorKt.removeBackgroundProcessor(this, uri, continuation));
    }

    public final void processRestoration(Uri uri) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RestorationProcessorKt.restorationProcessor(this, uri, continuation));
    }

    public final void processSkyWizard(Uri uri) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ProcessSkyWizardImageKt.ProcessSkyWizardImage(this, uri, continuation));
    }

    public final void processRemoveObject(Uri uri) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LanriVelProcessorKt.lanriVelProcessor(this, uri, continuation));
    }

    /**
     * Any other service; the one left is restyle.
     */
    public final void processImage(Uri uri) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ProcessRestyleImageKt.ProcessRestyleImage(this, uri, continuation));
    }

    @Override
    public final BitmapUtils getBitmapHandler() {
        return this.albumRepository;
    }

    @Override
    public final SubscriptionRepository getSubscriptionRepository() {
        return this.subscriptionRepository5;
    }
}
