/*
 * Immutable tab description holding an id, a string-resource title and a sticker list. equals
 * checks id, title and stickers in that order, and toString labels it TextTab.
 */
package editor.tabs;

import java.util.List;
import java.util.Objects;

public final class TextMenuTab {
   public final String tabId;
   public final int titleResId;
   public final List stickers;

   /**
    * Argument order differs from field order: title resource, list, then the id string.
    */
   public TextMenuTab(int titleResId, List stickers, String tabId) {
      this.tabId = tabId;
      this.titleResId = titleResId;
      this.stickers = stickers;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof TextMenuTab) ? false : (!Objects.equals(this.tabId, ((TextMenuTab)other).tabId) ? false : (this.titleResId != ((TextMenuTab)other).titleResId ? false : Objects.equals(this.stickers, ((TextMenuTab)other).stickers)));
      }
   }

   @Override
   public int hashCode() {
      // tabId and stickers are dereferenced here, so both must be non-null, though equals would
      // accept null.
      return (this.tabId.hashCode() * 31 + this.titleResId) * 31 + this.stickers.hashCode();
   }

   @Override
   public String toString() {
      return "TextTab(id=" + this.tabId + ", titleResId=" + this.titleResId + ", stickers=" + this.stickers + ")";
   }

   /** The tab's title, a string resource. */
   public final int getTitle() {
      return this.titleResId;
   }

   /** The text styles the tab lists. */
   public final List getItems() {
      return this.stickers;
   }
}
