package com.velmelix.igallery.framework.presentation.choose_theme

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.activity.addCallback
import com.bumptech.glide.Glide
import com.velmelix.igallery.MyApplication
import com.velmelix.igallery.util.DialogUtils
import com.velmelix.iphoto.photoios.iphonegallery.R
import lib.gallery.app.databinding.FragmentChooseThemeBinding
import lib.gallery.app.framework.presentation.base.BaseFragment2
import lib.gallery.app.util.AppState
import lib.gallery.app.util.PrefUtil
import lib.helper.view.extensions.hide
import lib.helper.view.extensions.runDelayed
import lib.helper.view.extensions.setDebouncedClick
import lib.helper.view.extensions.show

class ChooseThemeFragment(
    val prefUtil: PrefUtil
) : BaseFragment2<FragmentChooseThemeBinding>(FragmentChooseThemeBinding::inflate) {
    companion object {
        const val DEFAULT_THEME = 0
    }

    private var selectedTheme = DEFAULT_THEME


    @SuppressLint("SetTextI18n")
    override fun init(view: View) {
        setSelectedTheme(prefUtil.savedTheme)


        // Enabled from the start and tied to this fragment's lifecycle, so system back goes
        // through the same confirmation as the back icon.
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            runDelayed {
                confirmSaveTheme()
            }
        }

        Glide.with(binding.imgDark.context).load(R.drawable.dark).into(binding.imgDark)
        Glide.with(binding.imgLight.context).load(R.drawable.light).into(binding.imgLight)


        // Click handlers are attached after a short delay
        view.postDelayed({
            // Until this runs, taps on the images and buttons do nothing; any exception thrown
            // here is dropped.
            try {
                initOnClick()
            } catch (e: Exception) {
            }
        }, 1000)
    }

    override fun onViewReady(view: View) {

    }

    override fun h0() {
        super.h0()
        // Loads the AppState object
        AppState
    }

    private fun initOnClick() {
        binding.ivBack.setDebouncedClick {
            confirmSaveTheme()
        }
        binding.btnSaveTheme.setDebouncedClick {
            saveThemeIfConnected()
        }


        binding.imgLight.setDebouncedClick {
            setSelectedTheme(DEFAULT_THEME)
        }
        binding.imgDark.setDebouncedClick {
            setSelectedTheme(1)
        }

    }

    private fun confirmSaveTheme(){
        // The dialog appears only when the selection differs from the stored theme; its first
        // action leaves without saving, its second runs the connectivity-dependent save.
        if (selectedTheme != prefUtil.savedTheme) {
            mContext?.let {
                DialogUtils.showDialogConfirm(
                    it,
                    getString(R.string.txt_alert),
                    getString(R.string.confirm_save_theme),
                    {
                        navigate(R.id.chooseThemeFragment)
                    },
                    {
                        saveThemeIfConnected()
                    }
                )
            }
        } else {
            navigate(R.id.chooseThemeFragment)
        }
    }

    private fun saveThemeIfConnected() {
        mContext?.let {
            val connectivityManager =
                it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            // A network counts only when info exists and reports both connected and available.
            val isConnected = activeNetwork != null && activeNetwork.isConnected && activeNetwork.isAvailable

            // Online, the theme is stored, applied and the screen left even when the selection
            // equals the stored theme.
            if (isConnected) {
                prefUtil.saveTheme(selectedTheme)
                MyApplication.themeManager.applyTheme(selectedTheme)
                navigate(R.id.chooseThemeFragment)
            } else {
                // Offline, a save happens only when the selection differs from the stored theme;
                // an unchanged selection keeps the screen open with no navigation.
                if (selectedTheme != prefUtil.savedTheme) {
                    prefUtil.saveTheme(selectedTheme)
                    MyApplication.themeManager.applyTheme(selectedTheme)
                    navigate(R.id.chooseThemeFragment)
                }
            }
        }
    }


    // 0 is the light theme, 1 the dark theme
    private fun setSelectedTheme(theme: Int) {
        selectedTheme = theme
        // Values other than 0 and 1 are still stored in selectedTheme but leave both indicators
        // unchanged.
        when (theme) {
            0 -> {
                binding.selectedDark.hide()
                binding.selectedLight.show()
            }
            1 -> {
                binding.selectedLight.hide()
                binding.selectedDark.show()
            }
        }
    }

}
