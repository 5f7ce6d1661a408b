/*
 * Mutable holder for six typefaces, with a static current instance that stays null until some code
 * assigns it.
 */
package app.theme;

import android.graphics.Typeface;

public final class FontHolder {
    public Typeface firstTypeface;
    public Typeface secondTypeface;
    public Typeface thirdTypeface;
    public Typeface fourthTypeface;
    public Typeface fifthTypeface;
    public Typeface sixthTypeface;

    public static FontHolder current;
}
