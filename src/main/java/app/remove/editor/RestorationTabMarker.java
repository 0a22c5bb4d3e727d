package app.remove.editor;

import com.facebook.appevents.SingletonBase;

/**
 * Two distinct singleton instances, one per tab, compared by identity.
 */
public final class RestorationTabMarker extends SingletonBase {
    public static final RestorationTabMarker imageTab = new RestorationTabMarker();
    public static final RestorationTabMarker videoTab = new RestorationTabMarker();
}
