/*
 * Builds the settings screen: initOnClick wires each row's click handler, sets the dark and light
 * checkboxes from the stored theme, and hides the ad and pro rows for users who are not pro. The
 * stored theme also sets the shared AppState.isDark flag, and when that flag is true
 * applyDarkColors repaints backgrounds, row selectors, arrow icons and labels. Picking a theme
 * goes through applyTheme, which saves it and hands it to the app's theme manager. onResume hides
 * the rate row once isRated is set.
 */
package com.velmelix.igallery.framework.presentation.setting

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.velmelix.igallery.MyApplication
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.igallery.framework.presentation.base.BaseFragment
import com.velmelix.igallery.databinding.FragmentSettingBinding
import com.velmelix.igallery.util.AppState
import com.velmelix.igallery.util.PrefUtil
import common.extension.hideView
import common.extension.setDebouncedClick
import common.extension.setSafeClick

class SettingFragment(private val prefUtil: PrefUtil) : BaseFragment<FragmentSettingBinding>(FragmentSettingBinding::inflate) {

    override fun initViews(view: View) {
    }

    @SuppressLint("SetTextI18n")
    override fun initOnClick(view: View) {
        binding.iapClick.setSafeClick(2000L) {
        }
        binding.rlfeedback.setSafeClick(2000L) {
            // requireActivity throws if the fragment is not attached to an activity when the click
            // arrives.
            Feedback(requireActivity())
        }
        binding.adsAll.setSafeClick {
        }

        binding.rateApp.setSafeClick {
        }
        binding.share.setSafeClick(500L) {
        }
        binding.rateApp2.setSafeClick(500L) {
        }
        binding.privacyApp.setSafeClick(500L) {
        }

        // Only 0 counts as light; any other stored value takes the dark branch, so a stored 2
        // behaves the same as 1.
        if(prefUtil.theme == 0){
            binding.darkOn.isChecked = false
            binding.lightOn.isChecked = true
            AppState.isDark = false
        } else {
            AppState.isDark = true
            binding.darkOn.isChecked = true
            binding.lightOn.isChecked = false
        }
        // applyDarkColors only sets dark values and nothing on this screen restores the light
        // ones, so it runs only when the flag is set.
        if (AppState.isDark) {
            applyDarkColors()
        }
        // The checkbox and its label select the same theme, and both use the same 500L debounce.
        binding.darkOn.setDebouncedClick(500L) { applyTheme(1) }
        binding.tvDark.setDebouncedClick(500L) { applyTheme(1) }
        binding.lightOn.setDebouncedClick(500L) { applyTheme(0) }
        binding.tvLight.setDebouncedClick(500L) { applyTheme(0) }


        // Users who are not pro lose both ad rows and see the pro label text. Pro users keep the
        // layout as inflated.
        if(!prefUtil.isPro){
            binding.adsAll.hideView()
            binding.adsnative2.hideView()
            binding.textpro.text = "Pro Version"
        }
    }

    private fun applyTheme(theme:Int){
        Toast.makeText(requireContext(), getString(R.string.reset_upate), Toast.LENGTH_SHORT).show()
        // commit writes synchronously, so the value is stored before setTheme and the checkbox
        // update below run.
        prefUtil.editor.putInt("appTheme", theme).commit()
        MyApplication.themeManager.setTheme(theme)

        // update UI ngay để user thấy
        if(prefUtil.theme == 0){
            binding.darkOn.isChecked = false
            binding.lightOn.isChecked = true
        } else {
            binding.darkOn.isChecked = true
            binding.lightOn.isChecked = false
        }

        // the dark flag is cleared here, so the palette is not switched on this screen
        AppState.isDark = false
        if (AppState.isDark) applyDarkColors()

    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume, so an isRated change made while this screen was paused
        // hides the rate row when the screen returns.
        if (prefUtil.isRated) {
            binding.rateApp.hideView()
        }
    }

    private fun applyDarkColors(){
        binding.rootSetting.setBackgroundColor(Color.BLACK)

        val views = listOf(binding.view5xx, binding.view5x, binding.view10, binding.view8, binding.view9)

        views.forEach { view ->view.setBackgroundColor(Color.parseColor("#2c2c2e")) }

        val buttons = listOf(
            binding.adsAll   ,
            binding.ll1,
            binding.ll2
        )

        buttons.forEach { btn ->btn.setBackgroundResource(R.drawable.button_selector_dark) }
        val img = listOf<ImageView>(
            binding.imgNext,
            binding.imgNext7,
            binding.imgNext5,
            binding.imgNext6,
            binding.imgNext8,
            binding.imgNext2,
            binding.imgNext72,
            binding.imgBlock,
        )
        // SRC_IN keeps each icon's shape and replaces its colour with the grey tint.
        img.forEach { imv ->imv.setColorFilter(Color.parseColor("#5c5b60"), PorterDuff.Mode.SRC_IN) }

        val text = listOf(
            binding.tvAds1,
            binding.tvDisplay,
            binding.tvDark,
            binding.tvLight,
            binding.tvRate,
            binding.tvRate2,
            binding.tvSharapp,
            binding.tvRateus,
            binding.tvPlo,
        )
        text.forEach { txt ->txt.setTextColor(Color.WHITE) }

    }
}
