/*
 * Deletion callback that ignores the media list it receives and does nothing.
 */
package com.velmelix.igallery.framework.presentation.main

import com.velmelix.igallery.business.domain.Media

object CheckJalroNexCallback : (List<Media>?) -> Unit {
    override fun invoke(list: List<Media>?) {

    }
}
