/*
 * Implements RateListener by ignoring every rating change it receives.
 */
package com.velmelix.igallery.framework.presentation.setting

import lib.dialog.rate.RateListener

class NoOpRateListener : RateListener {
    override fun onRateChanged(rate: Int) {
        // no-op
    }
}
