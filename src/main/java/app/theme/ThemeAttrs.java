/*
 * Holds one constant, THEME_ATTRS, a twelve-entry int array in ascending order; being abstract,
 * the class is never instantiated directly.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] THEME_ATTRS =
            new int[] {
                16842948,
                16842987,
                16842993,
                2130969115,
                2130969116,
                2130969117,
                2130969118,
                2130969119,
                2130969279,
                2130969598,
                2130969662,
                2130969678
            };
}
