/*
 * Shared filter constants: a "None" item backed by a plain GPUImageFilter, and a recent-used tab
 * that starts out holding only that item.
 */
package editor.ui;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import ixvelio.app.remove.screen.photoeditor.filter.FilterTab;
import kotlin.collections.CollectionsKt;

public abstract class EditorFilterDefaults {
    /**
     * Created once when the class loads and shared by every user of this class, including the tab
     * below.
     */
    public static final FilterItem noFilter = new FilterItem("None", new GPUImageFilter(), R.string.editor_tool_filter_no_filter, R.drawable.ic_adjustment_none);
    public static final FilterTab recentUsedFilterTab = new FilterTab(R.string.editor_tool_filter_tab_recent_used, CollectionsKt.listOf(noFilter), "Recent Used");
}
