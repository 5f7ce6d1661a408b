/*
 * Two static arrays of attribute ids, with four and one entries, read by position.
 */
package app.theme;

public final class AttrIds {
    public static final int styleableAttrs[] = {
        2130968678, 2130968679, 2130969043, 2130969044
    };
    public static final int toolbarAttrs[] = {
        2130969572
    };
}
