package ixvelio.app.remove.screen.picker;

import androidx.lifecycle.ViewModelKt;
import android.content.Context;
import android.net.Uri;

import app.lanrevan.PremiumViewModel;
import app.billing.BitmapUtils;
import app.billing.GalleryDataSource;
import auth.ApiCallChannel;
import kotlinx.coroutines.BuildersKt;
import androidx.paging.CachedPagingDataKt;
import kotlin.jvm.internal.Intrinsics;
import l6.LoadConfig;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import ixvelio.app.remove.repository.SubscriptionRepository;
import androidx.paging.Pager;

import java.io.File;

/**
 * Holds the picker's album list and loading flag as StateFlows, plus the camera capture target.
 */
public final class ImagePickerViewModel extends PremiumViewModel {

    public final GalleryDataSource galleryDataSource;

    public final SubscriptionRepository subscriptionRepository5;

    public final BitmapUtils albumRepository;

    public final Context context5;

    public final ApiCallChannel fileManager;
    public final MutableStateFlow albumsState;
    public final MutableStateFlow loadingState;
    public Uri cameraUri;
    public File cameraFile;

    public ImagePickerViewModel(Context context, ApiCallChannel fileManager, BitmapUtils rep, GalleryDataSource galleryRepository, SubscriptionRepository subscriptionRepository) {
        super(rep, subscriptionRepository, context, fileManager);
        this.galleryDataSource = galleryRepository;
        this.subscriptionRepository5 = subscriptionRepository;
        this.albumRepository = rep;
        this.context5 = context;
        this.fileManager = fileManager;
        // Begins with an empty model so collectors get a value straight away.
        this.albumsState = StateFlowKt.MutableStateFlow(new ImagePickerUiModel());
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    /**
     * Pages the images of the named album; album must not be null.
     */
    public final Flow loadAlbumFlow(String album) {
        Intrinsics.checkNotNullParameter(album, "album");
        Pager pager = new Pager(new LoadConfig(), new PickerDeferredAction(0, this, album));
        // Shared within the view model scope, so several collectors use one pager and it ends when
        // the view model is cleared.
        return CachedPagingDataKt.cachedIn((Flow) pager.getFlow(), ViewModelKt.getViewModelScope(this));
    }

    /**
     * Loads the albums again in the view model scope; each call starts a new job.
     */
    public final void refreshAlbums() {
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new PickerAlbumsLoader(this, null), 3, null);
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
