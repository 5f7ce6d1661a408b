package app.theme;

/**
 * Plain holder of three ints and two colours; the static current stays null until assigned.
 */
public final class ThemeHolder {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    // colours read by com.velmelix.common views: BackgroundView fill and IconView tint
    public int secondaryIndex = 0xFFFFFFFF;
    public int accentIndex = 0xFF1E88E5;

    public static ThemeHolder current;
}
