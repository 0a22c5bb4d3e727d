/*
 * Holds three static int arrays of resource attribute ids, with no other state or behavior.
 */
package app.startup;

public abstract class ResourceIds {
    public static final int[] androidAttrIds = {16842901, 16842904, 16843033, 16843087};
    public static final int[] appAttrIdsB = {2130969630, 2130969631, 2130969632, 2130969633, 2130969634};
    public static final int[] appAttrIdsC = {2130968717, 2130968718, 2130968719, 2130968720, 2130968721};
}
