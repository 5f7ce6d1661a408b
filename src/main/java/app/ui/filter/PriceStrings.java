package app.ui.filter;

/**
 * Price labels shown as text. The fields are not final and can be replaced at runtime.
 */
public final class PriceStrings {
    public static String monthlyPrice = "1,49$";
    public static String yearlyPrice = "4,2$";
}

/*
 * Lớp hiển thị giá:
 *
 * Lưu giá đăng ký theo tháng/năm.
 */
