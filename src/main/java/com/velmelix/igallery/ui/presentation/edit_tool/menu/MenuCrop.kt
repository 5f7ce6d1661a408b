/*
 * A closed set of crop choices, so a when over it can be exhaustive.
 */
package com.velmelix.igallery.ui.presentation.edit_tool.menu

/** The crop aspect ratio chosen on the edit screen. */
enum class MenuCrop {
    CROP_ORIGINAL, CROP_1_1, CROP_3_2, CROP_3_4, CROP_16_9
}
