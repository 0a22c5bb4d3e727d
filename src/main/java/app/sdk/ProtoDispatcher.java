/*
 * Combines several protobuf-style callbacks in one class, and the int kind set at construction
 * selects the branch each method runs. findValueByNumber maps wire numbers to enum constants for
 * the enum map role. isInitialized and getSerializedSize forward to EditorEvent or SizedMessage,
 * and writeTo calls either skipBytes or readBytes on a CodedWriter. The static build ignores kind:
 * it fills a LazyModes through a callback and copies its fields into a LazyModesConfig.
 */
package app.sdk;

import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.OutputStream;

import mg.ActivityClickListener;
import mg.ShowEditorLambda;

import uk.DrawingCallback;

import vi.EditorUiState2;
import vi.MessageHost;
import vi.OperativeEvent;
import vi.PopupQueueState;

import xh.LazyModes;
import xh.LazyModesConfig;

import xi.EditorEvent;
import xi.ProtoMessage;
import xi.SizedMessage;

import yi.CodedWriter;
import yi.ProtoSerializer;
import yi.VideoStarter;

public final class ProtoDispatcher implements Internal.EnumLiteMap, ProtoMessage, VideoStarter, ProtoSerializer {

    public static ProtoDispatcher instance;
    /**
     * Each switch below tests this, and kinds it does not name fall to its default, so kind 27
     * from the no-arg constructor takes the SizedMessage, readBytes and OperativeEvent branches.
     */
    public int kind;

    public ProtoDispatcher() {
        this(27);
    }

    public ProtoDispatcher(int i10) {
        this.kind = i10;
    }

    /**
     * value is seeded with NaN and enabled with true before the callback runs, so a callback that
     * leaves them alone yields a config holding NaN and true; the copy happens only after the
     * callback returns, so its changes are captured.
     */
    public static LazyModesConfig build(DrawingCallback drawingCallback) {
        LazyModes lazyModes = new LazyModes();
        lazyModes.value = Float.NaN;
        lazyModes.enabled = true;
        drawingCallback.invoke(lazyModes);
        return new LazyModesConfig(lazyModes.value, lazyModes.listener, lazyModes.finishListener, lazyModes.count,
                lazyModes.formatter, lazyModes.mode, lazyModes.step, lazyModes.flags, lazyModes.enabled);
    }

    /**
     * Kind 26 casts to EditorEvent and every other kind to SizedMessage, so an object of the other
     * type throws ClassCastException.
     */
    @Override
    public final boolean isInitialized(Object obj) {
        switch (this.kind) {
            case 26:
                return ((EditorEvent) obj).isComplete();
            default:
                return ((SizedMessage) obj).isComplete();
        }
    }

    /**
     * Uses the same cast rule as isInitialized, keeping both answers about the same message type
     * for a given kind.
     */
    @Override
    public final int getSerializedSize(Object obj) {
        switch (this.kind) {
            case 26:
                return ((EditorEvent) obj).computeSize();
            default:
                return ((SizedMessage) obj).computeSize();
        }
    }

    /**
     * Both branches return 0 whatever was processed, and i11 is not read.
     */
    @Override
    public final int writeTo(CodedWriter codedWriter, int i10, Object obj, int i11) throws IOException {
        switch (this.kind) {
            case 28:
                // Void has no instances, so obj must be null here or the cast throws; only the i10
                // count matters in this branch.
                Void ignored = (Void) obj;
                codedWriter.skipBytes(i10);
                return 0;
            default:
                codedWriter.readBytes((OutputStream) obj, i10);
                return 0;
        }
    }

    /**
     * Kinds 1, 2, 3 and 16 delegate to a forNumber lookup, while 15, 17, 18 and the default
     * compare numbers one by one and return null for any number they do not list.
     */
    @Override
    public final Internal.EnumLite findValueByNumber(int i10) {
        switch (this.kind) {
            case 1:
                return ShowEditorLambda.forNumber(i10);
            case 2:
                return ActivityClickListener.forNumber(i10);
            case 3:
                return mg.ProtoEnum.forNumber(i10);
            case 15:
                if (i10 == 0) {
                    return PopupQueueState.DEVELOPER_CONSENT_TYPE_UNSPECIFIED;
                }
                if (i10 == 1) {
                    return PopupQueueState.DEVELOPER_CONSENT_TYPE_CUSTOM;
                }
                if (i10 == 2) {
                    return PopupQueueState.DEVELOPER_CONSENT_TYPE_NON_BEHAVIORAL;
                }
                if (i10 == 3) {
                    return PopupQueueState.DEVELOPER_CONSENT_TYPE_PIPL_CONSENT;
                }
                if (i10 == 4) {
                    return PopupQueueState.DEVELOPER_CONSENT_TYPE_PRIVACY_CONSENT;
                }
                if (i10 == 5) {
                    return PopupQueueState.DEVELOPER_CONSENT_TYPE_GDPR_CONSENT;
                }
                // Numbers 0 through 6 each map to one constant; anything else, such as 7 or -1,
                // gives null.
                if (i10 != 6) {
                    return null;
                }
                return PopupQueueState.DEVELOPER_CONSENT_TYPE_USER_OVER_AGE_LIMIT;
            case 16:
                return vi.ProtoEnumValue.forNumber(i10);
            case 17:
                if (i10 == 0) {
                    return MessageHost.DIAGNOSTIC_TAG_TYPE_UNSPECIFIED;
                }
                if (i10 != 1) {
                    return null;
                }
                return MessageHost.DIAGNOSTIC_TAG_TYPE_CUSTOM;
            case 18:
                if (i10 == 0) {
                    return EditorUiState2.CONNECTION_TYPE_UNSPECIFIED;
                }
                if (i10 == 1) {
                    return EditorUiState2.CONNECTION_TYPE_WIFI;
                }
                if (i10 == 2) {
                    return EditorUiState2.CONNECTION_TYPE_CELLULAR;
                }
                return null;
            // Every kind except 1, 2, 3, 15, 16, 17 and 18 lands here, including 26, 27 and 28.
            default:
                if (i10 == 0) {
                    return OperativeEvent.OPERATIVE_EVENT_TYPE_UNSPECIFIED;
                }
                if (i10 == 1) {
                    return OperativeEvent.OPERATIVE_EVENT_TYPE_SPECIFIED_BY_AD_PLAYER;
                }
                if (i10 == 2) {
                    return OperativeEvent.OPERATIVE_EVENT_TYPE_LOAD_ERROR;
                }
                if (i10 != 3) {
                    return null;
                }
                return OperativeEvent.OPERATIVE_EVENT_TYPE_SHOW_ERROR;
        }
    }
}
