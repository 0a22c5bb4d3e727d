package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.content.Context;

import app.lanrevan.PremiumViewModel;

import app.billing.BitmapUtils;
import app.billing.GalleryDataSource;

import auth.ApiCallChannel;

import java.io.File;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.picker.ImagePickerUiModel;

/**
 * View model for the image picker; it exposes the picker UI state as a shared state value.
 */
public final class GalleryPickerViewModel extends PremiumViewModel {

    public final MutableStateFlow sharedState;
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
}
