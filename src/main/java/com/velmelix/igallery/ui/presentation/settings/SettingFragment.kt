/*
 * Builds the settings screen and keeps its light/dark toggles in step with the stored theme.
 * setupViews first wires the action rows, then reads prefUtil.appTheme to check one toggle and set
 * the shared AppState.adsRemoved flag, which decides whether applyDarkColors repaints the views.
 * Tapping either toggle or its label calls applyTheme, which saves the mode, hands it to
 * MyApplication.themeChanger and re-syncs the toggles. The isPurchased preference chooses between
 * loading card icons and hiding the ad rows, and onResume hides the rate row once isRated is set.
 */
package com.velmelix.igallery.ui.presentation.settings

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.Toast
import app.ui.base.SettingHiltFragment
import app.ui.filter.AppState
import app.ui.filter.PreferenceStore
import app.ui.filter.hide
import app.ui.filter.setGlobalDebouncedClick
import com.bumptech.glide.Glide
import com.velmelix.igallery.MyApplication
import com.velmelix.igallery.databinding.FragmentSettingBinding
import com.velmelix.iphoto.photoios.iphonegallery.R

/**
 * The fragment reads appTheme, isPurchased and isRated from prefUtil and writes appTheme through
 * its editor.
 */
class SettingFragment(
    val prefUtil: PreferenceStore
) : SettingHiltFragment<FragmentSettingBinding>(FragmentSettingBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun setupViews(view: View) {

        initOnClick()
        //theme

        // Set initial state and colors
        if (prefUtil.appTheme == 0) {
            binding.darkOn.isChecked = false
            binding.lightOn.isChecked = true
            AppState.adsRemoved =false
        } else {
            AppState.adsRemoved =true
            binding.darkOn.isChecked = true
            binding.lightOn.isChecked = false
        }

        // Apply colors based on current theme
        if (AppState.adsRemoved) {
            applyDarkColors()
        }

        // Dark mode switch
        binding.darkOn.setGlobalDebouncedClick(500) {
            applyTheme(1)
        }

        binding.tvDark.setGlobalDebouncedClick(500) {
            applyTheme(1)
        }

        // Light mode switch
        binding.lightOn.setGlobalDebouncedClick(500) {
            applyTheme(0)

        }

        binding.tvLight.setGlobalDebouncedClick(500) {
            applyTheme(0)

        }

        // When purchased, the four cards get drawables through Glide, each load made only while
        // the fragment still has a context. Otherwise the ad rows are hidden and textpro gets its
        // text.
        if(prefUtil.isPurchased ){
            context?.let {
                Glide.with(it).load(R.drawable.ic_app).into(binding.card1)
            }
            context?.let {
                Glide.with(it).load(R.drawable.up_icon).into(binding.card2)
            }
            context?.let {
                Glide.with(it).load(R.drawable.ic_ghichu).into(binding.card3)
            }
            context?.let {
                Glide.with(it).load(R.drawable.favorite_icon).into(binding.card4)
            }
        }else{
            binding.adsAll.hide()
            binding.adsnative2.hide()
            binding.textpro.setText("Pro Version")
        }

    }

    override  fun setupListeners(view: View){

    }

    // The rows run version A's setting actions.
    private fun initOnClick() {
        // Each row gets an action object built with this fragment. The IAP and feedback rows pass
        // 2000 ms, adsAll and rateApp take the helper's default, and the rest pass 500 ms.
        binding.iapClick.setGlobalDebouncedClick(2000L, OpenIapAction(this))
        binding.rlfeedback.setGlobalDebouncedClick(2000L, SendFeedbackAction(this))
        binding.adsAll.setGlobalDebouncedClick(action = OpenIapAction(this))
        binding.rateApp.setGlobalDebouncedClick(action = RateAppAction(this))
        binding.share.setGlobalDebouncedClick(500L, ShareAppAction(this))
        binding.rateApp2.setGlobalDebouncedClick(500L, RateAppAction(this))
        binding.privacyApp.setGlobalDebouncedClick(500L, PrivacyPolicyAction(this))
        // The "More apps" row: the binding has no field for it.
        binding.root.findViewById<View>(R.id.moreApps).setGlobalDebouncedClick(500L, OpenPlayStoreAction(this))
    }

    private fun applyTheme(mode: Int) {
        Toast.makeText(requireContext(), getString(R.string.reset_upate), Toast.LENGTH_SHORT).show()
        // commit() writes the value before returning, so the save is finished before the theme
        // changer runs and the toggles are re-read from prefUtil.appTheme.
        prefUtil.editor.putInt("appTheme" , mode).commit()
        MyApplication.themeChanger.changeTheme(mode)
        if (prefUtil.appTheme == 0) {
            binding.darkOn.isChecked = false
            binding.lightOn.isChecked = true
            AppState.adsRemoved =false
        } else {
            binding.darkOn.isChecked = true
            binding.lightOn.isChecked = false
            AppState.adsRemoved =false
        }
        if (AppState.adsRemoved) {
            applyDarkColors()
        }
    }

    /**
     * Root background goes black, divider views one gray, rows the dark selector drawable, arrow
     * icons a gray tint with SRC_IN, and labels white.
     */
    private fun applyDarkColors() {
        binding.rootSetting.setBackgroundColor(Color.BLACK)
        arrayOf(
                binding.view10,binding.view5x,binding.view5xx,binding.view8,binding.view9).forEach {
            val color2 = Color.parseColor("#2c2c2e")
            it.setBackgroundColor(color2)
        }

        arrayOf(
                binding.adsAll, binding.ll1,binding.ll2).forEach {
            it.setBackgroundResource(R.drawable.button_selector_dark)
        }

        arrayOf(
                binding.imgBlock,
                binding.imgNext, binding.imgNext2, binding.imgNext5, binding.imgNext6,binding.imgNext7,binding.imgNext72,binding.imgNext8).forEach {
            val color = Color.parseColor("#5c5b60")
            it.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        arrayOf(
                binding.tvPlo,
                binding.tvDisplay, binding.tvDark,binding.tvLight,binding.tvRate,binding.tvRate2,binding.tvRateus,binding.tvSharapp,binding.tvAds1).forEach {
            it.setTextColor(Color.WHITE)
        }
    }

    override fun onResume() {
        super.onResume()
        // This check runs on each resume, so the rate row hides after isRated becomes true while
        // the screen was in the background.
        if (prefUtil.isRated) {
            binding.rateApp.hide()
        }
    }
}
