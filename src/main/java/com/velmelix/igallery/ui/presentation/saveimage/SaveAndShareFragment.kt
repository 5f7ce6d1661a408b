/*
 * Shows a saved image as a preview and either starts loading a native banner ad or hides the ad
 * area, depending on prefUtil.isPurchased(). newInstance stores the path and Uri in fields and in
 * the arguments Bundle, and setupViews reads them back from the Bundle before Glide loads the
 * preview. The back gesture and both back buttons pop the parent fragment manager's back stack and
 * ignore any exception. inflateAdView fills an ad layout from a NativeBannerAd and registers the
 * title and call-to-action button for clicks.
 */
package com.velmelix.igallery.ui.presentation.saveimage

import app.ui.filter.ViewEffects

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
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import app.ads.SaveAdListener
import app.binding.ItemPhotoViewBinding2
import com.velmelix.igallery.ui.presentation.common.BaseFragment
import app.ui.filter.PreferenceStore
import app.ui.filter.hide
import app.ui.filter.runThrottled
import app.ui.filter.setDebouncedClick
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.bumptech.glide.Glide

class SaveAndShareFragment(val prefUtil: PreferenceStore) :
    BaseFragment<ItemPhotoViewBinding2>(ItemPhotoViewBinding2::inflate) {
    @JvmField
    var bannerAd: NativeBannerAd?=null
    /**
     * imagePath and imageUri are set by newInstance and then replaced from the arguments in
     * setupViews; imageUri feeds the preview on Android 10 (Q) and later, imagePath on older
     * versions.
     */
    var imagePath: String?=null
    var imageUri: Uri?=null
    /**
     * adContainer is looked up in the activity, not in this fragment's binding; adView is the
     * inflated ad row added to it.
     */
    var adContainer: NativeAdLayout?=null
    var adView: LinearLayout?=null

    companion object {
        @JvmStatic
        fun newInstance(
            prefUtil: PreferenceStore,
            imagePath: String?,
            imageUri: Uri?
        ): SaveAndShareFragment {
            val fragment = SaveAndShareFragment(prefUtil)

            Log.e("TAG", "create: $imagePath")
            Log.e("TAG", "create: $imageUri")

            return fragment.apply {
                this.imagePath = imagePath
                this.imageUri = imageUri
                // The arguments keep the image for a fragment that the system recreates.
                arguments = Bundle().apply {
                    // These keys must match the ones read back in setupViews.
                    putString("IMAGE_PATH", imagePath)
                    putParcelable("IMAGE_URI", imageUri)
                }
            }
        }
    }

    override fun setupViews(view: View) {
        if (prefUtil.isPurchased()) {
            bannerAd =  NativeBannerAd(
                context,
                "YOUR_PLACEMENT_ID"
            )
            val listener = SaveAdListener(this)
            bannerAd!!.loadAd(
                bannerAd!!.buildLoadAdConfig().withAdListener(listener).build()
            )
        } else {
            binding.adsnative2.hide()
        }


        // The callback is tied to this fragment's lifecycle and is enabled from the start.
        // popBackStack can throw, for example once the manager has saved its state, and that
        // exception is swallowed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            true,
            onBackPressed = {
                ViewEffects.runThrottled {
                    try {
                        parentFragmentManager.popBackStack()
                    } catch (ignored: Exception) {
                    }
                }
            }
        )


        // Return to the gallery screen, removing it and everything above it from the back stack
        binding.ivBackHome.setDebouncedClick {
            try {
                parentFragmentManager.popBackStack(
                    "PhotoVideoGalleryFragNew",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } catch (ignored: Exception) {
            }
        }

        // Pops only the top entry, unlike the inclusive pop by name above.
        binding.ivBack.setDebouncedClick {
            try {
                parentFragmentManager.popBackStack()
            } catch (ignored: Exception) {
            }
        }

        // Without arguments, the values newInstance placed in the fields stay in use.
        arguments?.let {
            imagePath = it.getString("IMAGE_PATH")
            imageUri = it.getParcelable("IMAGE_URI")
        }
        // Picks the preview source by API level; only the path branch shows a black placeholder
        // while loading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val image = binding!!.imgPreviewEdit
            Glide.with(image.context).asDrawable().load(imageUri).into(image)
        } else {
            val image = binding!!.imgPreviewEdit
            Glide.with(image.context).asDrawable().load(imagePath).placeholder(R.color.black)
                .into(image)
        }
    }

    override fun setupListeners(view: View) {
    }


    fun inflateAdView(nativeBannerAd: NativeBannerAd) {
        // Unregistering first detaches the ad from any views bound on an earlier call.
        nativeBannerAd.unregisterView()
         // If the activity is null or lacks this id, adContainer is null, the !! below throws, and
         // the catch ends the method with no ad shown.
         adContainer = activity?.findViewById(R.id.native_banner_ad_container2)
        try {
            adView = LayoutInflater.from(requireContext())
                .inflate(R.layout.fan_native_light, adContainer, false) as LinearLayout
            adContainer!!.addView(adView)

            val adChoicesContainer = adView!!.findViewById<LinearLayout>(R.id.ad_choices_container)
            val adChoicesView = AdOptionsView(context, nativeBannerAd, adContainer)
            // Clearing the container before adding at index 0 keeps repeated calls from stacking
            // several choice views.
            adChoicesContainer.removeAllViews()
            adChoicesContainer.addView(adChoicesView, 0)

            val nativeAdTitle = adView!!.findViewById<TextView>(R.id.native_ad_title)
            val nativeAdBody = adView!!.findViewById<TextView>(R.id.native_ad_body)
            val sponsoredLabel = adView!!.findViewById<TextView>(R.id.native_ad_sponsored_label)
            val nativeAdIcon = adView!!.findViewById<MediaView>(R.id.native_ad_icon)
            val nativeAdCallToAction =
                adView!!.findViewById<Button>(R.id.native_ad_call_to_action)

            nativeAdCallToAction.text = nativeBannerAd.adCallToAction
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            nativeAdCallToAction.visibility =
                if (nativeBannerAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            nativeAdTitle.text = nativeBannerAd.advertiserName
            nativeAdBody.text = nativeBannerAd.adSocialContext
            sponsoredLabel.text = nativeBannerAd.sponsoredTranslation

            // Only the title and button are clickable; the icon goes in separately as the media
            // view.
            val clickableViews: MutableList<View> = ArrayList()
            clickableViews.add(nativeAdTitle)
            clickableViews.add(nativeAdCallToAction)

            nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIcon, clickableViews
            )
        } catch (ignored: Exception) {
        }
    }


}
