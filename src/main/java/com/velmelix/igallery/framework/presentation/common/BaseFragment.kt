/*
 * Provides a generic fragment base that inflates a view binding through the constructor-supplied
 * inflate function, then, once the view exists, resolves the NavController and Firebase Analytics
 * before calling the subclass hooks setupViews and setupListeners and observing a shared loading
 * flag. The view models are scoped to the hosting activity, so every fragment of that activity
 * sees the same instances. The navigation helpers act only when the controller's current
 * destination equals an expected id, and they catch IllegalArgumentException from navigate. The
 * analytics helpers do nothing until onViewCreated has set the analytics instance.
 */
package com.velmelix.igallery.framework.presentation.common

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
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.velmelix.igallery.business.domain.Album
import com.velmelix.igallery.framework.presentation.action.AlbumActionViewModel
import com.velmelix.igallery.framework.presentation.action.MediaActionViewModel
import com.velmelix.igallery.framework.presentation.select.UpdateDataViewModel
import com.velmelix.igallery.util.ImageViewModel
import com.gallery.app.ui.common.state.DataStateChangeListener
import com.gallery.app.ui.common.state.DataStateObserver
import h.h.a.d.a

/**
 * inflate receives the inflater, the container and an attach flag; onCreateView always passes
 * false, so the fragment framework attaches the returned root itself.
 */
abstract class BaseFragment<Binding : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> Binding) :
    Fragment() {

    /**
     * Private and used only to observe isLoading; it is shared with the activity through
     * activityViewModels.
     */
    private val commonViewModel: CommonViewModel by activityViewModels()

    val albumActionViewModel: AlbumActionViewModel by activityViewModels()
    val mediaActionViewModel: MediaActionViewModel by activityViewModels()
    val updateDataViewModel: UpdateDataViewModel by activityViewModels()
    val imageViewModel: ImageViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated, so calling any navigation helper earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /**
     * Stays null until onViewCreated, so logEvent and logCustomEvent called before then are
     * silently dropped.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    fun logEvent(eventName: String) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics!!.logEvent(eventName, Bundle.EMPTY)
        }
    }

    /**
     * Appends "(n)" until no album matches case-insensitively, restarting the scan after each
     * rename; with "Trip" against albums "trip" and "Trip(1)", the first pass yields "Trip(1)",
     * the rescan hits it and yields "Trip(2)", which is returned. An empty list returns newName
     * unchanged.
     */
    fun generateUniqueAlbumName(
        newName: String,
        list: List<Album>
    ): String {
        var name = newName
        var counter = 1
        var i = 0
        while (i < list.size) {
            val existingAlbumName = list[i]
            if (existingAlbumName.nameAlbum.equals(name, ignoreCase = true)) {
                // The suffix is built from the original newName, so the second collision gives
                // "Trip(2)" rather than "Trip(1)(2)".
                name = "$newName($counter)"
                counter++
                i = -1 // Reset the index to recheck the new name
            }
            i++
        }
        return name
    }

    private var binding: Binding? = null
    fun getBinding(): Binding {
        // Throws NullPointerException if called before onCreateView has stored the binding.
        return binding!!
    }

    abstract fun setupViews(view: View)
    abstract fun setupListeners(view: View)

    var dataStateListener: DataStateChangeListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, the error is logged and dataStateListener
        // stays null.
        try {
            dataStateListener = context as DataStateChangeListener // Ensure context is a valid interface implementation
        } catch (e: ClassCastException) {
            Log.e("BaseFragment", "$context must implement DataStateChangeListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs only while a view still exists.
        view?.let { a.E0(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These two assignments come before the subclass hooks so setupViews and setupListeners
        // can already navigate and log.
        navController = findNavController()
        firebaseAnalytics = Firebase.analytics
        setupViews(view)
        setupListeners(view)
        observeLoading()
    }

    private fun observeLoading() {
        // Bound to viewLifecycleOwner, so the observation ends with the view and is registered
        // again for each new view.
        commonViewModel.isLoading.observe(viewLifecycleOwner, DataStateObserver(this))
    }

    /**
     * Log custom events with parameters built by [block]
     */
    protected fun logCustomEvent(trackingName: String, block: ParametersBuilder.() -> Unit) {
        // Spaces are removed to form the event name, for example " Photo Saved " becomes
        // "PhotoSaved".
        firebaseAnalytics?.logEvent(trackingName.trim().replace(" ", ""), block)
    }


    /**
     * log screen view from fragment to firebase Analytics current screen
     */
    protected fun logScreenView(screenName: String) {
        try {
            val activity = activity ?: return
            // The space-stripped name is the screen name and the raw text is passed as the class
            // argument; any exception is swallowed and a detached fragment returns early.
            firebaseAnalytics?.setCurrentScreen(activity, screenName.trim().replace(" ",""), screenName)
        } catch (e: Exception) {
        }
    }


    fun popBackStackIfCurrent(expectedDestinationId: Int) {
        if (navController.currentDestination?.id == expectedDestinationId) {
            navController.popBackStack()
        }
    }

    /**
     * safe navigate with navigate action (waits until the fragment is resumed before navigating)
     */
    fun navigateSafelyOnResume(currentDestinationId: Int, navDirections: NavDirections) {
        if (navController.currentDestination?.id == currentDestinationId) {
            // A newly added observer is brought up to the current state, so if the fragment is
            // already resumed ON_RESUME arrives at once.
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // Removing itself first makes the navigation happen once instead of on
                        // every later resume.
                        lifecycle.removeObserver(this)
                        try {
                            navController.navigate(navDirections)
                        } catch (e: IllegalArgumentException) {
                            Log.e("BaseFragment", "safeNav: ${e.message}")
                        }
                    }
                }
            })
        } else {
            Log.e("BaseFragment", "safeNav: ${navController.currentDestination?.label}")
        }
    }

    /**
     * Navigates by a raw id on the first ON_RESUME after removing itself, casting the fragment's
     * lifecycle to LifecycleRegistry.
     */
    private class SafeNavObserver(
        private val fragment: BaseFragment<*>,
        private val currentFragmentId: Int
    ) : LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                // Hủy đăng ký Observer
                (fragment.lifecycle as LifecycleRegistry).removeObserver(this)
                try {
                    fragment.navController.navigate(currentFragmentId)
                } catch (e : IllegalArgumentException){
                    Log.e("BaseFragment", "safeNav: ${e.message}")
                }
            }
        }
    }


    /**
     * safe navigate with action
     */
    fun navigateSafely(currentDestinationId: Int, navDirections: NavDirections) {
        // Kiểm tra đích đến hiện tại trước khi điều hướng
        val currentDestination = navController.currentDestination?.id
        // On a mismatch nothing happens and, unlike navigateSafelyOnResume, nothing is logged.
        if (currentDestination == currentDestinationId) {
            try {
                // Navigation uses the action id together with the arguments carried by
                // navDirections.
                navController.navigate(navDirections)
            } catch ( e : IllegalArgumentException){
                Log.e("BaseFragment", "safeNav: ${e.message}")
            }
        }
    }


}
