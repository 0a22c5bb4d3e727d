/*
 * Static helpers for the home template grid. gridItemSize turns a column count given as text into
 * an item's pixel width and height from the screen width. loadThumbnail delivers a cached
 * thumbnail file at once or starts a background job for a missing one. A fixed placeholder
 * template is also defined.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import java.io.File;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import scopes.ViewScopes;
import ixvelio.app.remove.melvovan.data.template.AspectRatio;
import ixvelio.app.remove.melvovan.data.template.Background;
import ixvelio.app.remove.melvovan.data.template.Template;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import tasks.BuildersKt;
import app.fragment.PrefsKt;
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.TemplateThumbnailCacheKt;

public abstract class HomeTemplateHelper {

    /**
     * Returns null when gridCol is not a number. With assumed dp values of 48 px for 16 dp and 24
     * px for 8 dp on a 1080 px screen: "2" gives (1080-96-24)/2 = 480 wide and, at ratio 1.5, 320
     * high; "2.5" gives (1080-48-48)/2.5 = 393.6, truncated to 393. A count of "0" divides by zero
     * in float, and the int cast turns the resulting Infinity into Integer.MAX_VALUE.
     */
    public static Pair gridItemSize(String gridCol, float aspectRatio) {
        Intrinsics.checkNotNullParameter(gridCol, "gridCol");
        Float raw = StringsKt.toFloatOrNull(gridCol);
        if (raw == null) return null;
        float floatValue = raw;
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int padding = PrefsKt.dpToPx(16.0F);
        int spacing = PrefsKt.dpToPx(8.0F);
        // a whole column count keeps padding on both sides, a fractional one only on the leading side
        int extra = floatValue == (int) floatValue ? 2 : 1;
        // Gaps between columns are counted from the rounded-up column count, so 2.5 columns has 2
        // gaps.
        float gaps = (float) Math.ceil(floatValue) - 1;
        float width = (screenWidth - extra * padding - gaps * spacing) / floatValue;
        float height = width / aspectRatio;
        return new Pair((int) width, (int) height);
    }

    public static void loadThumbnail(View imageView, Template templateItem, int layoutSide, Function1 block) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(templateItem, "templateItem");
        String cacheName = TemplateThumbnailCacheKt.getCacheThumbnailName(templateItem);
        File cacheFile = BuildersKt.cacheFile(cacheName);
        // With a cached file, block runs synchronously on the caller's thread with a file URI.
        // Otherwise SaveBackgroundCoroutine is launched on the IO dispatcher in the view's scope,
        // with the cache name and file.
        if (cacheFile.exists()) {
            block.invoke(Uri.fromFile(cacheFile));
        } else {
            kotlinx.coroutines.BuildersKt.launch(ViewScopes.scopeOf(imageView), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveBackgroundCoroutine(templateItem, imageView, layoutSide, block, cacheName, cacheFile, null));
        }
    }
    /**
     * Placeholder template with id "item_more", a 1:1 aspect ratio, an all-null background and an
     * empty list.
     */
    public static final Template moreItemTemplate = new Template("item_more", null, null, null, null, null, null, new AspectRatio(1, 1), new Background(null, null, null, null, null, null), CollectionsKt.emptyList(), null);
}
