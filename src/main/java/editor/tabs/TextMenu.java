package editor.tabs;

import java.util.List;

/**
 * Keeps the given list as is, without copying it.
 */
public final class TextMenu {
   public final List items;

   public TextMenu(List items) {
      this.items = items;
   }

   /** The menu's tabs (the items list), in order. */
   public final List<TextMenuTab> getTabs() {
      return (List<TextMenuTab>) this.items;
   }
}
