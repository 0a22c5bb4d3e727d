/*
 * Holds one shared TextMenuTab with the recent-used title, no items and id "Recent Used",
 * reachable through two fields.
 */
package editor.tabs;

import kotlin.collections.EmptyList;

import ixvelio.app.remove.R;

public abstract class TextMenuTabType {
   public static final TextMenuTab recentUsedTab = new TextMenuTab(R.string.editor_tool_text_tab_recent_used, EmptyList.INSTANCE, "Recent Used");

   /** The same tab as recentUsedTab. */
   public static final TextMenuTab recent = recentUsedTab;
}
