/*
 * Three tool choices, a closed set for exhaustive when branches.
 */
package com.velmelix.igallery.ui.presentation.edit_tool.menu

/** The edit tool whose panel is shown: filters, crop ratios or rotation. */
enum class MenuEdit {
    FILTER, CROP, ROTATION
}
