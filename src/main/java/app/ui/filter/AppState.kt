package app.ui.filter;

import com.velmelix.igallery.model.domain.Album;

import java.util.ArrayList;

/**
 * Process-wide mutable settings. They return to these defaults whenever the process restarts.
 */
public final class AppState {
    public static final AppState INSTANCE = null;
    public static int clickCount = 0;
    public static boolean showAds;

    public static boolean isDarkTheme = false;


    public static boolean adsRemoved = false;

    public static int sortMode = 1;

    public static Album selectedAlbum = null;

    static {
        // Danh sách được tạo nhưng không được lưu lại
        new ArrayList<String>();
    }
}

/*
 * Lớp trạng thái ứng dụng:
 *
 * Lưu các biến tĩnh xuyên suốt vòng đời ứng dụng.
 */
