package app.insertlayer;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Hands a picked graphic, collection shape or stock photo to the editor: each pick goes out on the
 * view model's result channel (which drops the oldest buffered value, so a pick never waits).
 */
public final class ShapeEvents {
    private final MutableSharedFlow channel;

    public ShapeEvents(MutableSharedFlow channel) {
        this.channel = channel;
    }

    public final boolean emit(Object item) {
        return channel.tryEmit(item);
    }

    public final boolean insert(Object item) {
        return emit(item);
    }

    public final boolean send(Object item) {
        return emit(item);
    }
}
