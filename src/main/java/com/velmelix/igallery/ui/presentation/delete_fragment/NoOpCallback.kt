/*
 * An empty action for dialog buttons that need no response.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

internal fun noOpCallback(): () -> Unit = {}
