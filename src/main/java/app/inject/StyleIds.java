/*
 * Holds one shared, mutable array of three attribute ids, read by position.
 */
package app.inject;

public final class StyleIds {
    public static final int styleableAttrs[] = {
        16842948, 2130968636, 2130969476
    };
}
