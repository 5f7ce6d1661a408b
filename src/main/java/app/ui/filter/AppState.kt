/*
 * Holds app-wide flags and selections as JvmField vars on one object, so Java and Kotlin code read
 * and write them directly without getters.
 */
package app.ui.filter

import com.velmelix.igallery.model.domain.Album

/**
 * Process-wide mutable settings. They return to these defaults whenever the process restarts.
 */
object AppState {
    @JvmField var clickCount = 0
    @JvmField var showAds = false

    @JvmField var isDarkTheme = false


    @JvmField var adsRemoved = false

    @JvmField var sortMode = 1

    /**
     * Null until something stores an album; while it is null, checkJalroNex and the Recently
     * deleted row in openAlbumType do nothing.
     */
    @JvmField var selectedAlbum: Album? = null

    // Albums tab: a folder or row grid (or the detail opened from it) is showing; back closes it.
    @JvmField var isDetailOpened = false

    // Splash's dark-background check; the dark flag is adsRemoved (MainActivity sets it from the
    // saved theme).
    val isWhiteBackground get() = adsRemoved
}

/*
 * Lớp trạng thái ứng dụng:
 *
 * Lưu các biến tĩnh xuyên suốt vòng đời ứng dụng.
 */
