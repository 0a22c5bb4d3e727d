/*
 * Renders a preview of one filter and saves it as a temporary file, returning a file Uri. It
 * returns null when rendering throws or no path comes back. The filter's settings are applied to
 * the object taken from the view model's lazy holder, a bitmap is read back from it, and the file
 * is named after the filter's localized label.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import hk.a0_2;

import java.io.File;

import ln.d0_2;

import app.billing.BitmapUtils;

public final class FilterThumbnailContinuation extends nk.i_2 implements uk.n_2 {
  public final FilterMenuViewModel viewModel;
  public final FilterItem filter;

  public FilterThumbnailContinuation(FilterMenuViewModel menuViewModel, FilterItem item, lk.f_2 continuation) {
    super(2, continuation);
    this.viewModel = menuViewModel;
    this.filter = item;
  }

  @Override
  public final lk.f_2 create(Object ojbect, lk.f_2 continuation) {
    return new FilterThumbnailContinuation(this.viewModel, this.filter, continuation);
  }

  @Override
  public final Object invoke(Object ojbect, Object obj) {
    FilterThumbnailContinuation FilterThumbnailContinuation = (FilterThumbnailContinuation)create((d0_2)ojbect, (lk.f_2)obj);
    Object unit = a0_2.a;
    // Unlike the cleanup body, this returns what invokeSuspend produces, so the caller receives
    // the Uri or null.
    return FilterThumbnailContinuation.invokeSuspend(unit);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    mk.a_2 coroutineSingletons = mk.a_2.COROUTINE_SUSPENDED;
    aa.f_2.l(obj);

    FilterMenuViewModel menuViewModel = this.viewModel;
    FilterItem filterItem = this.filter;
    Bitmap bitmap = null;
    FilterLazyHolder filterLazyHolder = (FilterLazyHolder)menuViewModel.lazyHolder.getValue();
    fk.s_2 settings = filterItem.settings;

    hk.n_2 lazy = filterLazyHolder.navigationLazy;
    // Any exception while applying settings or reading the bitmap is caught. bitmap then stays
    // null and the method returns null before any file work.
    try {
      ek.o_2 image = (ek.o_2)lazy.getValue();
      image.f = settings;
      ek.q_2 renderer = image.b;
      renderer.getClass();
      renderer.d(new ek.p_2(0, renderer, settings));
      image.c();
      ek.o_2 image2 = (ek.o_2)lazy.getValue();
      Bitmap bitmap2 = image2.b(image2.g);
      bitmap = bitmap2;
    } catch (Exception ex) {
    }

    if (bitmap == null) {
      return null;
    }
    BitmapUtils bitmapUtils = menuViewModel.bitmapUtils;
    Context context = menuViewModel.context;
    hk.p_2.h(context, "context");

    // The label comes from the current locale, so one filter can give different names under
    // different languages. For example, a label "Vivid" yields the name
    // temp_editor_filter_thumb_Vivid.
    String label = context.getString(filterItem.labelRes);
    hk.p_2.g(label, "getString(...)");

    String filePath = BitmapUtils.saveTempBitmapPath(bitmapUtils, bitmap, "temp_editor_filter_thumb_".concat(label), null, 4);
    Object result;
    // A null path from saveTempBitmapPath makes the result null instead of a Uri. The null and 4
    // above are passed to it unchanged.
    if (filePath != null) {
      result = Uri.fromFile(new File(filePath));
    } else {
      result = null;
    }
    return result;
  }
}
