/*
 * Holds five fields that all point to one empty map.
 */
package app.remove.util;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class DefaultMaps {

    public final Map defaultMap = MapsKt.emptyMap();

    /**
     * Initializers run in order; moving this above defaultMap would leave it null.
     */
    public final Map anime = defaultMap;

    public final Map removeImage = anime;

    public final Map enhance = removeImage;

    public final Map restyle = enhance;
}
