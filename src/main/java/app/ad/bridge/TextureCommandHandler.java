/*
 * Routes every incoming command message to a ViewDispatcher. The handler holds no logic of its
 * own: it wraps the request, together with itself, in a DeferredCommand whose code is picked by
 * the mode fixed at construction, and hands that to the static ViewDispatcher.handle with the
 * dispatcher it was built for.
 */
package app.ad.bridge;

import dispatch.ViewDispatcher;

public final class TextureCommandHandler implements CommandHandler {

    public final int mode;
    public final ViewDispatcher owner;



    public TextureCommandHandler(ViewDispatcher layout, int mode2) {
        this.mode = mode2;
        this.owner = layout;
    }

    @Override
    public final void handle(CommandMessage request) {
        // Modes 0 through 7 map to codes 19 through 26 (code = mode + 19), so mode 3 yields code
        // 22; any other mode value, including negative ones, falls to the default branch and
        // yields 27.
        switch (this.mode) {
            case 0:
                ViewDispatcher.handle(this.owner, new DeferredCommand(19, this, request));
                return;
            case 1:
                ViewDispatcher.handle(this.owner, new DeferredCommand(20, this, request));
                return;
            case 2:
                ViewDispatcher.handle(this.owner, new DeferredCommand(21, this, request));
                return;
            case 3:
                ViewDispatcher.handle(this.owner, new DeferredCommand(22, this, request));
                return;
            case 4:
                ViewDispatcher.handle(this.owner, new DeferredCommand(23, this, request));
                return;
            case 5:
                ViewDispatcher.handle(this.owner, new DeferredCommand(24, this, request));
                return;
            case 6:
                ViewDispatcher.handle(this.owner, new DeferredCommand(25, this, request));
                return;
            case 7:
                ViewDispatcher.handle(this.owner, new DeferredCommand(26, this, request));
                return;
            default:
                ViewDispatcher.handle(this.owner, new DeferredCommand(27, this, request));
                return;
        }
    }
}
