/*
 * Shared do-nothing lambda for places that need a () -> Unit callback.
 */
package com.velmelix.igallery.framework.presentation.gallery.adapter

internal val AdapterMediaGalleryNoOp = {}
