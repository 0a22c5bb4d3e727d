package ixvelio.app.remove.screen.photoeditor.filter;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;


import java.io.File;


import app.billing.BitmapUtils;

/**
 * Coroutine body that renders one filter's preview and saves it as a temporary file. It yields a
 * file Uri, or null when rendering or saving fails.
 */
public final class FilterThumbnailContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final FilterMenuViewModel viewModel;
  public final FilterItem filter;

  public FilterThumbnailContinuation(FilterMenuViewModel menuViewModel, FilterItem item, Continuation continuation) {
    super(2, continuation);
    this.viewModel = menuViewModel;
    this.filter = item;
  }

  @Override
  public final Continuation create(Object ojbect, Continuation continuation) {
    return new FilterThumbnailContinuation(this.viewModel, this.filter, continuation);
  }

  @Override
  public final Object invoke(Object ojbect, Object obj) {
    FilterThumbnailContinuation FilterThumbnailContinuation = (FilterThumbnailContinuation)create((CoroutineScope)ojbect, (Continuation)obj);
    Object unit = Unit.INSTANCE;
    return FilterThumbnailContinuation.invokeSuspend(unit);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);

    FilterMenuViewModel menuViewModel = this.viewModel;
    FilterItem filterItem = this.filter;
    Bitmap bitmap = null;
    FilterLazyHolder filterLazyHolder = (FilterLazyHolder)menuViewModel.lazyHolder.getValue();
    GPUImageFilter settings = filterItem.filter;

    Lazy lazy = filterLazyHolder.navigationLazy;
    // Any rendering exception is swallowed and leads to the null result below. A single broken
    // filter then only loses its thumbnail.
    try {
      GPUImage image = (GPUImage)lazy.getValue();
      // The settings are applied to the shared renderer before the image is redrawn and read back.
      // Thumbnail jobs running at the same time on the shared instance could otherwise mix up
      // settings.
      image.f = settings;
      GPUImageRenderer renderer = image.b;
      renderer.getClass();
      renderer.setFilter(settings);
      image.requestRender();
      GPUImage image2 = (GPUImage)lazy.getValue();
      Bitmap bitmap2 = image2.b(image2.g);
      bitmap = bitmap2;
    } catch (Exception ex) {
    }

    if (bitmap == null) {
      return null;
    }
    BitmapUtils bitmapUtils = menuViewModel.bitmapUtils;
    Context context = menuViewModel.context;
    Intrinsics.checkNotNullParameter(context, "context");

    String label = context.getString(filterItem.titleRes);
    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");

    // The file name carries the localized label. Two filters with the same label therefore write
    // to the same temp name.
    String filePath = BitmapUtils.saveTempBitmapPath(bitmap, "temp_editor_filter_thumb_".concat(label));
    Object result;
    if (filePath != null) {
      result = Uri.fromFile(new File(filePath));
    } else {
      result = null;
    }
    return result;
  }
}
