/*
 * Adapts FragmentPhotoVideoGalleryBinding.inflate to a three-argument function type, passing the
 * inflater, optional parent and attach flag through unchanged.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.gallery.main.databinding.FragmentPhotoVideoGalleryBinding

object PhotoVideoGalleryFragNewInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentPhotoVideoGalleryBinding> {
    override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean,
    ) = FragmentPhotoVideoGalleryBinding.inflate(p1, p2, p3)
}
