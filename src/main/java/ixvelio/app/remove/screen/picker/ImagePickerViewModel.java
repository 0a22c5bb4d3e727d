package ixvelio.app.remove.screen.picker;

import android.content.Context;
import android.net.Uri;

import app.lanrevan.PremiumViewModel;
import app.billing.BitmapUtils;
import app.billing.GalleryDataSource;
import auth.ApiCallChannel;
import ej.BuildersKt;
import e3.ViewBindings;
import hk.Intrinsics;
import l6.LoadConfig;
import on.Flow;
import on.MutableStateFlow;
import on.StateFlowKt;
import ixvelio.app.remove.repository.SubscriptionRepository;
import x8.AdCommandHandler;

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
        AdCommandHandler pager = new AdCommandHandler(new LoadConfig(), new PickerDeferredAction(0, this, album));
        // Shared within the view model scope, so several collectors use one pager and it ends when
        // the view model is cleared.
        return ViewBindings.shareInScope((Flow) pager.flow, ViewBindings.getViewModelScope(this));
    }

    /**
     * Loads the albums again in the view model scope; each call starts a new job.
     */
    public final void refreshAlbums() {
        BuildersKt.launch(ViewBindings.getViewModelScope(this), null, 0, new PickerAlbumsLoader(this, null), 3);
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
