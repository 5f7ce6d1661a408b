/*
 * Shows a splash screen that first asks for storage read and write permissions through Dexter,
 * then fills a progress bar over six seconds while routing onward. When permission is granted, a
 * first run with ivAv visible posts a SplashCheckTask; otherwise the fragment hides tvSp and tries
 * to navigate to the main fragment. Both granted branches call
 * splashRouter().onPermissionGranted(). A denial shows a toast and finishes the activity. The
 * navigatePending flag links navigation attempts to onResume, which schedules navigateHome to try
 * the same navigation again after 500 ms.
 */
package com.velmelix.igallery.ui.presentation.splash

import android.Manifest
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.activity.addCallback
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.velmelix.igallery.databinding.FragmentSplashBinding
import app.ui.filter.AppState as AppConfig
import app.ui.filter.PermissionListener
import app.ui.filter.PreferenceStore as PrefUtil
import app.ui.filter.hide as gone
import app.ui.filter.isVisible
import com.karumi.dexter.Dexter
import com.velmelix.igallery.ui.presentation.common.BaseFragment
import com.velmelix.iphoto.photoios.iphonegallery.R

@Suppress("DEPRECATION")
class SplashFragment(
    val prefUtil: PrefUtil
) : BaseFragment<FragmentSplashBinding>(FragmentSplashBinding::inflate) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private var navigatePending = false

    override fun setupViews(view: View) {
        // Back press is swallowed on the splash screen
        activity?.onBackPressedDispatcher?.apply {
            // The empty callback is enabled and bound to the view lifecycle, so back presses do
            // nothing while the view exists.
            addCallback(viewLifecycleOwner, true) { }
        }

        context?.let { ctx ->
            Dexter.withContext(ctx)
                .withPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
                .withListener(
                    PermissionListener(
                        onGranted = {
                            var currentValue = INITIAL_VALUE
                            val totalTime = 6000L
                            object : CountDownTimer(totalTime, totalTime / 100) {
                                /**
                                 * Ticks arrive about every totalTime / 100 = 60 ms.
                                 */
                                override fun onTick(millisUntilFinished: Long) {
                                    // This is the elapsed share as a percentage, for example 3000
                                    // ms remaining gives (6000 - 3000) * 100 / 6000 = 50.
                                    currentValue = ((totalTime - millisUntilFinished) * 100 / totalTime).toInt()
                                    binding.sbSplash.progress = currentValue
                                }

                                override fun onFinish() {
                                    // onTick is not called at zero, so the last tick stays below
                                    // 100 and the bar is filled here.
                                    binding.sbSplash.progress = 100
                                }
                            }.start()

                            if (prefUtil.isFirstRun() && binding.ivAv.isVisible()) {
                                // The task runs after 100 ms, but the router call below runs at
                                // once without waiting for it.
                                Handler(Looper.getMainLooper()).postDelayed(
                                    SplashCheckTask(this), 100L
                                )
                                splashRouter().onPermissionGranted()
                            } else {
                                binding.tvSp.gone()
                                try {
                                    // The flag is set before the attempt, so the next onResume
                                    // calls navigateHome whether or not this navigation succeeded.
                                    navigatePending = true
                                    findNavController().currentDestination?.let {
                                        // The action belongs to the splash destination, so
                                        // navigating from anywhere else would throw; the check
                                        // also stops a second navigation once the main fragment is
                                        // shown.
                                        if (it.id == R.id.splashFragment) {
                                            findNavController().navigate(
                                                R.id.action_splashFragment_to_mainFragment,
                                                null
                                            )
                                        }
                                    }
                                } catch (e: Exception) {

                                }
                                splashRouter().onPermissionGranted()
                            }
                        },
                        onDenied = {
                            activity?.let {
                                Toast.makeText(
                                    it, "Please grant permission", Toast.LENGTH_LONG
                                ).show()
                                // Finishing the host activity closes the screen when permission is
                                // refused.
                                it.finish()
                            }
                        })).check()
        }

        /**
         * Check Background isWhite?
         */
        if (AppConfig.isWhiteBackground) {
            // The dark colour and white text are applied only when AppConfig.isWhiteBackground is
            // true.
            binding.root.setBackgroundColor(Color.parseColor("#323131"))
            binding.tvSp.setTextColor(Color.WHITE)
        }
    }

    override fun setupListeners(view: View) {
    }

    /**
     * navigateHome repeats the granted-branch navigation after a 500 ms delay and first sets the
     * bar to full.
     */
    fun navigateHome() {
        Handler(Looper.getMainLooper()).postDelayed(DelayedAction {
            try {
                // The delayed action may run after the view is gone, so binding access is wrapped
                // and any failure is ignored.
                binding.sbSplash.progress = 100
            } catch (_: Throwable) {
            }

            try {
                // The flag is set again here, so a later onResume schedules yet another attempt.
                navigatePending = true
                findNavController().currentDestination?.let {
                    if (it.id == R.id.splashFragment) {
                        findNavController().navigate(R.id.action_splashFragment_to_mainFragment, null)
                    }
                }
            } catch (e: Exception) {
            }
        }, 500L)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared right after scheduling, before the delayed action sets it back to
        // true.
        if (navigatePending) {
            navigateHome()
            navigatePending = false
        }
    }
}
