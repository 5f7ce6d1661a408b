/*
 * Lets the user pick a light (0) or dark (1) theme, tracking the pending choice in selectedTheme,
 * which starts from the stored prefUtil.appTheme. Tapping an image updates the choice and its
 * selection marker. Save writes the choice to preferences, applies it through
 * MyApplication.themeChanger and pops the back stack. Leaving through the back arrow or system
 * back asks for confirmation only when the choice differs from the stored theme.
 */
package com.velmelix.igallery.ui.presentation.choose_theme

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.activity.addCallback
import com.bumptech.glide.Glide
import com.velmelix.igallery.MyApplication
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.igallery.databinding.FragmentChooseThemeBinding
import com.velmelix.igallery.ui.presentation.common.BaseFragment
import com.velmelix.igallery.utils.showDialogConfirm
import app.ui.filter.AppState
import app.ui.filter.PreferenceStore
import app.ui.filter.hide
import app.ui.filter.runThrottled
import app.ui.filter.setDebouncedClick
import app.ui.filter.show

class ChooseThemeFragment(
    val prefUtil: PreferenceStore
) : BaseFragment<FragmentChooseThemeBinding>(FragmentChooseThemeBinding::inflate) {
    companion object {
        const val DEFAULT_THEME = 0
    }

    /**
     * Pending choice, compared with prefUtil.appTheme to decide whether leaving needs a
     * confirmation dialog.
     */
    private var selectedTheme = DEFAULT_THEME


    @SuppressLint("SetTextI18n")
    override fun setupViews(view: View) {
        setSelectedTheme(prefUtil.appTheme)


        // Bound to this fragment's lifecycle, so the callback is dropped with the fragment and
        // replaces the default system back behaviour while enabled.
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            runThrottled {
                confirmSaveTheme()
            }
        }

        Glide.with(binding.imgDark.context).load(R.drawable.dark).into(binding.imgDark)
        Glide.with(binding.imgLight.context).load(R.drawable.light).into(binding.imgLight)


        // Click handlers are attached after a short delay
        view.postDelayed({
            // Any exception while attaching handlers is caught and dropped, leaving the screen
            // without click handlers.
            try {
                initOnClick()
            } catch (e: Exception) {
            }
        }, 1000)
    }

    override fun setupListeners(view: View) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Loads the AppState object
        AppState
    }

    private fun initOnClick() {
        val binding = binding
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
        // Example: stored 0 and selected 1 shows the dialog; stored 1 and selected 1 pops straight
        // back.
        if (selectedTheme != prefUtil.appTheme) {
            context?.let {
                it.showDialogConfirm(
                    getString(R.string.txt_alert),
                    getString(R.string.confirm_save_theme),
                    {
                        // This branch leaves without saving.
                        navController.popBackStack()
                    },
                    {
                        saveThemeIfConnected()
                    }
                )
            }
        } else {
            navController.popBackStack()
        }
    }

    private fun saveThemeIfConnected() {
        context?.let {
            val connectivityManager =
                it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            // Counts as online only when a network exists and reports both connected and
            // available; a null activeNetworkInfo means offline.
            val isConnected = activeNetwork != null && activeNetwork.isConnected && activeNetwork.isAvailable

            if (isConnected) {
                prefUtil.editor.putInt("appTheme", selectedTheme).commit()
                MyApplication.themeChanger.changeTheme(selectedTheme)
                navController.popBackStack()
            } else {
                // Offline, an unchanged choice does nothing, so the screen stays open.
                if (selectedTheme != prefUtil.appTheme) {
                    prefUtil.editor.putInt("appTheme", selectedTheme).commit()
                    MyApplication.themeChanger.changeTheme(selectedTheme)
                    navController.popBackStack()
                }
            }
        }
    }


    // 0 is the light theme, 1 the dark theme
    private fun setSelectedTheme(theme: Int) {
        selectedTheme = theme
        // A value other than 0 or 1 is still stored in selectedTheme but leaves both markers as
        // they were.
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
