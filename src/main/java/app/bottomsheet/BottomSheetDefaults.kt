/*
 * Holds a bottom sheet's default and actual peek heights in Delegates.notNull properties. Reading
 * either one before it has been assigned throws IllegalStateException.
 */
package app.bottomsheet

import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import kotlin.properties.Delegates

class BottomSheetDefaults {
    private val defaultPeekHeightDelegate = Delegates.notNull<Int>()
    /**
     * Only this module can assign it, while actualPeekHeight can be set from anywhere.
     */
    internal var defaultPeekHeight: Int by defaultPeekHeightDelegate
    private val actualPeekHeightDelegate = Delegates.notNull<Int>()
    var actualPeekHeight: Int by actualPeekHeightDelegate

    companion object {
        // Never assigned, so reading it always fails like an uninitialized lateinit property.
        private val BottomSheetDefaults.buttonsLayout: DialogActionButtonLayout
            get() {
                throw UninitializedPropertyAccessException("lateinit property buttonsLayout has not been initialized")
            }
    }
}
