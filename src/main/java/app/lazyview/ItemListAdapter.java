package app.lazyview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/* Reports the item list repeated 69 times. */
public abstract class ItemListAdapter extends RecyclerView.Adapter {
    public List items;
    @Override
    public final int getItemCount() {
        // Each item is reported 69 times. With 3 items the count is 207, and positions must be
        // mapped back onto items.size().
        return 69 * items.size();
    }
}
