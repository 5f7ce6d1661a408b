package app.theme;

/**
 * Plain holder of three ints; the static current stays null until assigned.
 */
public final class ThemeHolder {
    public int firstValue;
    public int secondValue;
    public int thirdValue;

    public static ThemeHolder current;
}
