/*
 * One click listener type shared by three owners, with $r8$classId choosing the behaviour: 0
 * toggles a row's selection in DetectObjectAdapter, 1 forwards to BackdropController.onItemClick,
 * and any other value forwards to ClothController.onClothItemClick. f$0 holds the owner, f$1 the
 * clicked item and f$2 its position, all fixed when the listener is created.
 */
package ui.detectedobjects;

import android.view.View;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.norvitra.data.ClothItem;
import ixvelio.app.remove.norvitra.screen.editor.backdrop.BackdropController;
import ixvelio.app.remove.norvitra.screen.editor.cloth.ClothController;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final int f$2;

    /**
     * Argument order is owner, item, position, then mode, which differs from the field order.
     */
    public ItemClickListener(Object obj, Object obj2, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = i;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        int i = this.f$2;
        Object obj = this.f$1;
        Object obj2 = this.f$0;
        switch (classId) {
            case 0:
                DetectObjectAdapter detectObjectAdapter = (DetectObjectAdapter) obj2;
                DetectObjectModel detectObjectModel = (DetectObjectModel) obj;
                Intrinsics.checkNotNullParameter(detectObjectAdapter, "this$0");
                Intrinsics.checkNotNullParameter(detectObjectModel, "$obj");
                // Rows whose mask id is in maskIds do nothing on click.
                if (!detectObjectAdapter.maskIds.contains(detectObjectModel.getRequiredMaskId())) {
                    Object obj3 = detectObjectAdapter.items.get(i);
                    // The new state is the opposite of the row at the bound position i; an
                    // unselected row gives true, so selectByIds selects it and the callback
                    // receives the mask id with true.
                    boolean z2 = !((DetectObjectModel) obj3).isSelected();
                    detectObjectAdapter.selectByIds(SetsKt.setOf(detectObjectModel.getRequiredMaskId()), z2);
                    Function2 biCallback = detectObjectAdapter.callback;
                    if (biCallback != null) {
                        biCallback.invoke(detectObjectModel.getRequiredMaskId(), Boolean.valueOf(z2));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BackdropController.onItemClick((BackdropController) obj2, (ClothItem) obj, i, view);
                return;
            default:
                ClothController.onClothItemClick((ClothController) obj2, (ClothItem) obj, i, view);
                return;
        }
    }
}
