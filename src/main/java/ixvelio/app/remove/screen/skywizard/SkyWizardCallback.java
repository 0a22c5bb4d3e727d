/*
 * One class serving four callback interfaces. Each instance holds a target object and an integer
 * type, which picks a branch and the class the target is cast to. As a span-size callback it
 * divides the total span count by the target controller's span count. As an activity-result
 * callback it acts only on RESULT_OK: it refreshes the sky wizard, passes a camera photo to the
 * gallery, or runs a template list's stored premium callback. As a click and fragment-result
 * listener it forwards colour picker clicks or applies a chosen aspect ratio. The target must
 * match the branch in use, or the cast throws ClassCastException.
 */
package ixvelio.app.remove.screen.skywizard;

import com.google.firebase.analytics.AnalyticsKt;
import androidx.fragment.app.FragmentResultListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.google.firebase.Firebase;
import appcontext.AppContextHolder;
import android.app.Application;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import com.google.gson.Gson;
import timber.log.Timber;
import app.util.IxveLioUtils;
import ys.TemplateListFragment;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController;
import ixvelio.app.remove.melvovan.customview.ColorPickItemView;
import ixvelio.app.remove.melvovan.customview.ColorPickerItemViewModel;
import ixvelio.app.remove.melvovan.data.MelvoVanResizeCustomSize;
import ixvelio.app.remove.melvovan.data.template.AspectRatio;
import ixvelio.app.remove.melvovan.data.template.Template;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionController;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockPhotoController;
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity;
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeController;

public final class SkyWizardCallback implements ActivityResultCallback, EpoxyModel.SpanSizeOverrideCallback, OnModelClickListener, FragmentResultListener {
    public final int type;
    public final Object target;

    public SkyWizardCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 2:
                CollectionEpoxyController collectionController = (CollectionEpoxyController) obj;
                return i / collectionController.getSpanCount();
            case 4:
                GraphicEpoxyController graphicController = (GraphicEpoxyController) obj;
                return i / graphicController.getSpanCount();
            case 5:
                StockCollectionController stockCollectionController = (StockCollectionController) obj;
                return i / stockCollectionController.getSpanCount();
            default:
                StockPhotoController stockPhotoController = (StockPhotoController) obj;
                return i / stockPhotoController.getSpanCount();
        }
    }

    @Override
    public final void onActivityResult(Object value) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                SkyWizardActivity activity = (SkyWizardActivity) obj;
                ActivityResult result = (ActivityResult) value;
                int i2 = SkyWizardActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // -1 is Activity.RESULT_OK; any other result, such as a cancel, is ignored.
                if (result.getResultCode() == -1) {
                    activity.getViewModel().startRefresh();
                    return;
                }
                return;
            case 3:
                GalleryFragment galleryFragment = (GalleryFragment) obj;
                ActivityResult activityResult = (ActivityResult) value;
                int i3 = 0;
                Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    // Uses the file held by the fragment's view model. With no file, or no Uri for
                    // it, nothing is picked and no event is logged.
                    File tempFile = galleryFragment.getViewModel().tempFile;
                    if (tempFile != null) {
                        Uri fromFile = Uri.fromFile(tempFile);
                        if (fromFile == null) {
                            return;
                        }
                        // The analytics event is logged only after the image has been handed to
                        // onImagePicked.
                        galleryFragment.onImagePicked(fromFile, false);
                        Bundle params = new Bundle();
                        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("IMAGE_PICKER_CAMERA", params);
                        return;
                    }
                    return;
                }
                return;
            default:
                TemplateListFragment templateListFragment = (TemplateListFragment) obj;
                ActivityResult result2 = (ActivityResult) value;
                int i4 = TemplateListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(templateListFragment, "this$0");
                if (result2.getResultCode() == -1) {
                    // A successful result runs the stored callback if there is one and then clears
                    // it, so it runs at most once. A non-OK result keeps it for a later try.
                    Function0 function0 = templateListFragment.premiumCallback;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    templateListFragment.premiumCallback = null;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onClick(EpoxyModel model, Object parentView, View view, int i) {
        ColorEpoxyController.Callbacks callbacks = ((ColorEpoxyController) this.target).getCallbacks();
        if (callbacks != null) {
            callbacks.onColorPickerItemClicked();
        }
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        Object obj;
        ResizeActivity activity = (ResizeActivity) this.target;
        int i = ResizeActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundleResult");
        AspectRatio aspectRatio = (AspectRatio) bundle.getParcelable("data");
        if (aspectRatio != null) {
            activity.applyAspectRatio(aspectRatio);
            int width = aspectRatio.getWidth();
            int height = aspectRatio.getHeight();
            // Builds a template for the chosen size, then scans the controller's items for one
            // with the same id.
            Template template = ResizeActivity.createCustomTemplate(width, height);
            Iterator it = ((Iterable) activity.getController().getItems()).iterator();
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    Template template2 = (Template) obj;
                    if (Intrinsics.areEqual(template2.getId(), template.getId())) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            if (obj == null) {
                ResizeController controller = activity.getController();
                List list = CollectionsKt.toMutableList((Collection) activity.getController().getItems());
                // Inserts into a mutable copy at index 1, so the new template comes second. An id
                // already in the list is not added again. Index 1 needs at least one existing
                // item, or add throws IndexOutOfBoundsException.
                list.add(1, template);
                controller.setItems(list);
            }
            // Selects the newly built template object, even when an item with the same id was
            // found.
            activity.getController().setSelectedTemplate(template);
            // Saves width, height and the current time in milliseconds as JSON under
            // RESIZE_CUSTOM_SIZE. A failure there is only logged, and the applied ratio and
            // selection remain.
            MelvoVanResizeCustomSize value = new MelvoVanResizeCustomSize(width, height, System.currentTimeMillis());
            IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
            Application instance = AppContextHolder.getApplication();
            try {
                IxveLioUtils.putStringPref(instance, "RESIZE_CUSTOM_SIZE", new Gson().toJson(value));
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }
}
