package com.velmelix.igallery.framework.presentation.setting

import com.test.dialognew.DialogLib
import lib.dialog.rate.RateCallback

class RateAppAction(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        // Creates the shared dialog instance on first use and reuses it afterwards.
        if (DialogLib.instance == null) DialogLib.instance = DialogLib()
        DialogLib.instance!!.showRateDialog(fragment.requireContext(), object : RateCallback {
            // Any rating marks the app as rated; cancelling only logs and leaves the flag
            // unchanged.
            override fun onRate(numberRate: Int) {
                fragment.setRateParam("Album_Rate_Param"){
                    param("rate", "$numberRate")
                }
                fragment.prefUtil.setRated(true)
            }
            override fun onCancel() {
                fragment.setRateParam("Album_Rate_Param"){
                    param("rate", "cancel")
                }
            }
        }, NoOpRateListener())
    }
}
