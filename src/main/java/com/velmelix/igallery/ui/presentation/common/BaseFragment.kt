package com.velmelix.igallery.ui.presentation.common

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.velmelix.igallery.model.domain.Album
import com.velmelix.igallery.ui.presentation.select.UpdateDataViewModel
import com.velmelix.igallery.ui.presentation.viewmodel.AlbumActionViewModel
import com.velmelix.igallery.ui.presentation.viewmodel.MediaActionViewModel
import com.velmelix.igallery.utils.ImageViewModel
import app.ui.filter.hideKeyboard
import app.ui.fragment.FragmentMarker
import app.ui.fragment.LoginStateObserver

/**
 * Base class for all fragments in the app.
 *
 * This class provides common functionality such as:
 * - ViewBinding handling
 * - Safe Navigation
 * - Keyboard management
 * - Firebase Analytics tracking
 * - Common ViewModel observation (SharedViewModels)
 *
 * Usage:
 * ```
 * class MyFragment : BaseFragment<MyBinding>(MyBinding::inflate) {
 *     override fun setupViews(view: View) { ... }
 *     override fun setupListeners(view: View) {}
 * }
 * ```
 */
abstract class BaseFragment<Binding : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> Binding,
) : Fragment() {

    // Set in onCreateView, before any subclass reads it; Java reads it as a field.
    lateinit var binding: Binding
    lateinit var navController: NavController
    lateinit var listener: FragmentMarker
    var firebaseAnalytics: FirebaseAnalytics? = null

    val albumActionViewModel: AlbumActionViewModel by activityViewModels()
    val mediaActionViewModel: MediaActionViewModel by activityViewModels()
    val commonViewModel: CommonViewModel by activityViewModels()
    val updateDataViewModel: UpdateDataViewModel by activityViewModels()
    val imageViewModel: ImageViewModel by activityViewModels()

    /**
     * Called when views have been created.
     * override this method to setup your views here (similar to onViewCreated).
     */
    abstract fun setupViews(view: View)

    /**
     * Called to setup listeners.
     * override this method to setup your listeners here.
     */
    abstract fun setupListeners(view: View)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as FragmentMarker
        } catch (e: ClassCastException) {
            Log.e(
                "BaseFragment",
                "$context must implement DataStateChangeListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // hide the soft keyboard
        view?.let { it.hideKeyboard() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before setupViews so subclasses can navigate from their setup code.
        navController = findNavController()

        firebaseAnalytics = Firebase.analytics

        setupViews(view)
        setupListeners(view)

        // Tied to viewLifecycleOwner, so the observer is dropped with the view and not duplicated
        // when the view is recreated.
        commonViewModel.loading.observe(viewLifecycleOwner, LoginStateObserver(this))
    }

    // --- Helper Methods ---

    /**
     * Safe navigation helper.
     * Example: safeNavigate(R.id.currentDestinationId, MyFragmentDirections.actionToNext())
     */
    fun safeNavigate(destinationId: Int, navDirections: NavDirections) {
        val destination = navController.currentDestination
        // Navigates only while the current destination is the caller's, so a second tap after the
        // first navigation has moved on is logged instead of navigating twice.
        if (destination != null && destination.id == destinationId) {
            // The navigation waits until ON_RESUME. A lifecycle observer added while already
            // resumed receives ON_RESUME at once, so a resumed fragment navigates immediately.
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // Removed before navigating so it fires only once, even if the fragment
                        // resumes again later.
                        lifecycle.removeObserver(this)
                        // navigate throws IllegalArgumentException when the action is unknown from
                        // the current destination. This logs the error instead of crashing.
                        try {
                            navController.navigate(
                                navDirections.actionId,
                                navDirections.arguments
                            )
                        } catch (e: IllegalArgumentException) {
                            Log.e(
                                "BaseFragment",
                                "safeNav: ${e.message}"
                            )
                        }
                    }
                }
            })
        } else {
            Log.e(
                "BaseFragment",
                "safeNav: ${navController.currentDestination?.label}"
            )
        }
    }

    /**
     * Tracks a screen view in Firebase.
     */
    fun trackScreen(screenName: String) {
        // Any failure while setting the screen is swallowed.
        try {
            activity?.let { activity ->
                firebaseAnalytics?.setCurrentScreen(
                    activity,
                    screenName.trim().replace(" ", ""),
                    screenName
                )
            }
        } catch (ex: Exception) {
            // Ignore
        }
    }

    /**
     * Tracks a custom event in Firebase using type-safe builder.
     */
    inline fun trackEvent(eventName: String, crossinline block: ParametersBuilder.() -> Unit) {
        // firebaseAnalytics is null until onViewCreated, so earlier events are dropped.
        firebaseAnalytics?.let {
            // Spaces are stripped, so "Share Photo" is logged as "SharePhoto". logEvent sends its
            // name as given.
            val cleanName = eventName.trim().replace(" ", "")
            val bundle = ParametersBuilder().apply(block).bundle
            it.logEvent(cleanName, bundle)
        }
    }

    /**
     * Logs a simple event without parameters.
     */
    fun logEvent(eventName: String) {
        firebaseAnalytics?.logEvent(eventName, Bundle.EMPTY)
    }

    /**
     * Helper to generate unique names for albums/folders.
     */
    fun generateUniqueName(newName: String, list: List<Album>): String {
        var uniqueName = newName
        // Reset and check
        var i = 0
        var counter = 1

        // The scan restarts from the first album after every rename, because the new candidate may
        // match an entry already passed. Matching ignores case. The counter is always appended to
        // the original name, so with "Trip" and "trip(1)" in the list, "Trip" becomes "Trip(2)".
        // An empty list returns the name unchanged.
        while (i < list.size) {
            if (list[i].nameAlbum.equals(uniqueName, ignoreCase = true)) {
                uniqueName = "$newName($counter)"
                counter++
                i = 0 // Restart check with new name
            } else {
                i++
            }
        }
        return uniqueName
    }

    // --- Private Helper Classes ---
    class SafeNavObserver(
        private val fragment: BaseFragment<*>,
        private val destinationId: Int,
    ) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                fragment.lifecycle.removeObserver(this)
                try {
                    fragment.navController.navigate(destinationId, null)
                } catch (e: IllegalArgumentException) {
                    Log.e("BaseFragment", "safeNav: ${e.message}")
                }
            }
        }
    }
}
