/*
 * Shows a preview of a saved image and, when prefUtil.shouldShowAds() allows, loads a native
 * banner ad that showNativeBannerAd lays out. newInstance stores the image path and Uri both in
 * fields and in the arguments Bundle. setupViews reads them back and picks the Uri on Android Q
 * and later, or the path on older versions. The ad is loaded with a SaveAndShareAdListener that
 * receives this fragment; showNativeBannerAd is public and nothing in this class calls it. The
 * system back callback, the back arrow and the home icon each pop the parent fragment manager's
 * back stack.
 */
package com.velmelix.igallery.framework.presentation.saveAndShare

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.common.view.ext.hide
import com.common.view.ext.runAfter
import com.common.view.ext.setOnClickWithDelay
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.igallery.databinding.FragmentSaveAndShareBinding
import com.velmelix.igallery.framework.presentation.common.BaseFragment
import com.velmelix.igallery.util.PrefUtil

class SaveAndShareFragment(
    private val prefUtil: PrefUtil,
) : BaseFragment<FragmentSaveAndShareBinding>(FragmentSaveAndShareBinding::inflate) {
    /**
     * Null when ads are turned off; set only in setupViews.
     */
    private var bannerAd: NativeBannerAd? = null
    /**
     * Looked up from the activity, not from this fragment's binding, each time showNativeBannerAd
     * runs.
     */
    var adContainer: NativeAdLayout? = null
    private var adView: LinearLayout? = null
    private var imagePath: String? = null
    private var imageUri: Uri? = null

    override fun setupViews(view: View) {
        if (prefUtil.shouldShowAds()) {
            bannerAd = NativeBannerAd(context, "YOUR_PLACEMENT_ID")
           // The listener gets this fragment; loading is asynchronous, so the ad view is not built
           // here.
           bannerAd?.let { it.loadAd(it.buildLoadAdConfig().withAdListener(SaveAndShareAdListener(this)).build()) }
        } else {
            binding.adsnative2.hide()
        }
        // This fragment is the lifecycle owner, so the callback is removed when the fragment is
        // destroyed; true makes it active from the start.
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            runAfter {
                try {
                    // parentFragmentManager throws if the fragment is not attached; the empty
                    // catch drops that and the screen stays as it is.
                    parentFragmentManager.popBackStack()
                } catch (e: Exception) {
                }

            }
        }


        binding.ivBackHome.setOnClickWithDelay {
            try {
                // Pops every entry down to and including the one named PhotoVideoGalleryFragNew,
                // so that screen goes too; if no entry has that name, nothing is popped.
                parentFragmentManager.popBackStack(
                    "PhotoVideoGalleryFragNew",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } catch (e: Exception) {


            }

        }

        // Pops only the top entry, the same as the system back callback.
        binding.ivBack.setOnClickWithDelay {
            try {
                parentFragmentManager.popBackStack()
            } catch (e: Exception) {
            }
        }



        // When arguments is null the fields keep what newInstance set; a missing key sets the
        // field to null.
        arguments?.let {
            imagePath = it.getString("IMAGE_PATH")
            imageUri = it.getParcelable("IMAGE_URI")
        }
        // On API 29 imageUri is shown and imagePath is ignored, even if only the path was passed;
        // only the pre-Q branch sets a black placeholder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            Glide.with(binding.imgPreviewEdit.context).load(imageUri).into(binding.imgPreviewEdit)


        } else {

            Glide.with(binding.imgPreviewEdit.context).load(imagePath)
                .placeholder(R.color.black)
                .into(binding.imgPreviewEdit)


        }

    }

    /**
     * Left empty; all click handlers are attached in setupViews.
     */
    override fun setupListeners(view: View) {

    }

    companion object {
        /**
         * Writes the values both to the fields and to the Bundle, so setupViews finds them either
         * way.
         */
        fun newInstance(
            prefUtil: PrefUtil,
            imgPath: String?,
            imgUri: Uri?,
        ): SaveAndShareFragment {
            val saveAndShareFragment = SaveAndShareFragment(prefUtil)

            Log.e("TAG", "create: $imgPath")
            Log.e("TAG", "create: $imgUri")
            saveAndShareFragment.imagePath = imgPath
            saveAndShareFragment.imageUri = imgUri
            // The arguments keep the image for a fragment that the system recreates.
            saveAndShareFragment.arguments = Bundle().apply {
                putString("IMAGE_PATH", imgPath)
                putParcelable("IMAGE_URI", imgUri)
            }

            return saveAndShareFragment
        }
    }


    /**
     * unregisterView first drops any earlier view registration, so the ad ends up bound only to
     * the view built here.
     */
    fun showNativeBannerAd(nativeBannerAd: NativeBannerAd) {
        nativeBannerAd.unregisterView()
        // Add the Ad view into the ad container.
        adContainer = activity?.findViewById<NativeAdLayout>(R.id.native_banner_ad_container2)
        // Any failure, such as a null adContainer at the !! below or requireContext with no
        // attached fragment, is swallowed and the remaining setup is skipped.
        try {
            val inflater = LayoutInflater.from(requireContext())
            // Inflate the Ad view.
            adView = inflater.inflate(
                R.layout.fan_native_light,
                adContainer,
                false
            ) as LinearLayout
            // The inflate passed false for attachToRoot, so the view gets the container's layout
            // params but is attached only by this call.
            adContainer!!.addView(adView)

            // Create native UI using the ad metadata.
            val adChoicesContainer = adView!!.findViewById<LinearLayout>(R.id.ad_choices_container)

            val adOptionsView =
                AdOptionsView(context, nativeBannerAd, adContainer)
            adChoicesContainer.removeAllViews()
            // Index 0 puts the AdOptionsView first in the container that was just emptied.
            adChoicesContainer.addView(adOptionsView, 0)

            val nativeAdTitle = adView!!.findViewById<TextView>(R.id.native_ad_title)
            val nativeAdSocialContext = adView!!.findViewById<TextView>(R.id.native_ad_body)
            val sponsoredLabel = adView!!.findViewById<TextView>(R.id.native_ad_sponsored_label)
            val nativeAdIconView: MediaView = adView!!.findViewById(R.id.native_ad_icon)
            val nativeAdCallToAction: Button = adView!!.findViewById(R.id.native_ad_call_to_action)

            // Setting the Text.
            nativeAdCallToAction.text = nativeBannerAd.adCallToAction
            // INVISIBLE, not GONE, keeps the button's space, so the layout does not shift when the
            // ad has no call to action.
            nativeAdCallToAction.visibility =
                if (nativeBannerAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            nativeAdTitle.text = nativeBannerAd.advertiserName
            // The view with id native_ad_body shows the social context text, not the ad body.
            nativeAdSocialContext.text = nativeBannerAd.adSocialContext
            sponsoredLabel.text = nativeBannerAd.sponsoredTranslation

            // You can use the following to specify the clickable areas.
            val clickableViews = arrayListOf<View>(nativeAdTitle, nativeAdCallToAction)
            // Only the title and the call-to-action button are clickable; nativeAdIconView is
            // passed as the icon view.
            nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews
            )
        } catch (e: Exception) {
        }


    }

}
