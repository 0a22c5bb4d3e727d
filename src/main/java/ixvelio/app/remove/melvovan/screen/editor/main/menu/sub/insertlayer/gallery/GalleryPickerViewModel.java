package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.content.Context;

import app.lanrevan.PremiumViewModel;

import app.billing.BitmapUtils;
import app.billing.GalleryDataSource;

import auth.ApiCallChannel;

import android.os.Environment;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import eq.ImageItem;

import java.io.File;
import java.io.IOException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.picker.AlbumImagesPagingSource;
import ixvelio.app.remove.screen.picker.ImagePickerUiModel;

/**
 * View model for the image picker; it exposes the picker UI state as a shared state value.
 */
public final class GalleryPickerViewModel extends PremiumViewModel {

    public final MutableStateFlow<ImagePickerUiModel> sharedState;
    public final GalleryDataSource dispatcher;
    public File tempFile;

    public GalleryPickerViewModel(Context context, ApiCallChannel db, BitmapUtils cacheDir, GalleryDataSource dispatcher, SubscriptionRepository remoteConfig) {
        super(cacheDir, remoteConfig, context, db);
        this.dispatcher = dispatcher;
        ImagePickerUiModel model = new ImagePickerUiModel();
        // Starts from an empty ImagePickerUiModel.
        this.sharedState = StateFlowKt.MutableStateFlow(model);
        Boolean valueOf = Boolean.FALSE;
        // A second state holding false is created here but is not stored in any field.
        StateFlowKt.MutableStateFlow(valueOf);
    }

    /** The picker state (the albums and the selected one); the album list updates it. */
    public final MutableStateFlow<ImagePickerUiModel> getState() {
        return this.sharedState;
    }

    /** The device gallery the albums and images are read from. */
    public final GalleryDataSource getGalleryRepository() {
        return this.dispatcher;
    }

    /**
     * Reads the albums again in the view model scope and selects the first one (the state's
     * collector then starts paging its images).
     */
    public final void loadAlbums() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GalleryAlbumsLoader(this));
    }

    /** Pages the images of the album with this id ("-1000L" is all photos), newest first. */
    public final Flow<PagingData<ImageItem>> loadImages(String albumId) {
        Pager pager = new Pager(new PagingConfig(60), () -> new AlbumImagesPagingSource(this.dispatcher, albumId));
        return CachedPagingDataKt.cachedIn((Flow) pager.getFlow(), ViewModelKt.getViewModelScope(this));
    }

    /**
     * A new empty file in the app's external Pictures folder for the camera to write into; it is
     * kept as tempFile, which the camera result reads.
     */
    public final File createTempPhotoFile() throws IOException {
        File file = File.createTempFile("snap_edit_camera", null, this.dispatcher.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        this.tempFile = file;
        return file;
    }
}
