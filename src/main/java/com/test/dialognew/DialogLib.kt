/*
 * Shows a five-star rating prompt either as a full-screen Dialog that cannot be cancelled
 * (showDialogRate) or as a panel added to a caller's ViewGroup (showLayoutRate). In both, tapping
 * star N fills stars 1 to N, records N and reveals a rate button. That button refuses 0 with a
 * toast, opens the store page through openMarketPage for 5, then closes the prompt and reports N
 * to dialogInterface.onRate. The dialog path disables the stars and runs star-scale and wave
 * animations, then posts RateIntroStep and RateIntroEnd at 800 and 2000 ms. dialogInterface is
 * shared by both paths, so whichever show method ran last receives every later onRate or onCancel.
 */
package com.test.dialognew

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast

import com.velmelix.iphoto.photoios.iphonegallery.R

import app.ui.filter.setDelayedTouchListener
import app.ui.filter.showIfInvisible

import app.rating.dialog.DelayedClickListener
import app.rating.dialog.DialogNewInterface
import app.rating.dialog.RateCallback
import app.rating.dialog.RateIntroEnd
import app.rating.dialog.RateIntroStep

import kotlin.jvm.internal.Ref

// The views of dialog_rate and layout_rate, looked up by their ids.
private val View.ivStar1: ImageView get() = findViewById(R.id.ivStar1)
private val View.ivStar2: ImageView get() = findViewById(R.id.ivStar2)
private val View.ivStar3: ImageView get() = findViewById(R.id.ivStar3)
private val View.ivStar4: ImageView get() = findViewById(R.id.ivStar4)
private val View.ivStar5: ImageView get() = findViewById(R.id.ivStar5)
private val View.ivWave1: ImageView get() = findViewById(R.id.ivWave1)
private val View.ivWave2: ImageView get() = findViewById(R.id.ivWave2)
private val View.ivWave3: ImageView get() = findViewById(R.id.ivWave3)
private val View.ivWave4: ImageView get() = findViewById(R.id.ivWave4)
private val View.ivWave5: ImageView get() = findViewById(R.id.ivWave5)
private val View.btnClose: View get() = findViewById(R.id.btnClose)
private val View.btnRate: View get() = findViewById(R.id.btnRate)
private val View.btnRate2: View get() = findViewById(R.id.btnRate2)

class DialogLib {
    // dialogInterface and rateCallback are overwritten on every showDialogRate call, so the latest
    // caller gets all later events. showLayoutRate sets dialogInterface and layoutRateCallback.
    var dialogInterface: DialogNewInterface? = null
    // Kept apart from rateCallback so a panel and a dialog each report star taps to their own
    // callback, even though they share dialogInterface.
    var layoutRateCallback: RateCallback? = null
    var rateCallback: RateCallback? = null

    fun showDialogRate(
        context: Context,
        dialogNewInterface1: DialogNewInterface,
        rateCallback1: RateCallback,
    ) {
        rateCallback = rateCallback1
        dialogInterface = dialogNewInterface1

        AnimationUtils.loadAnimation(context, R.anim.anim_rate)

        // 0 means no star chosen yet; the star listeners write 1 to 5 into this captured local and
        // btnRate reads it, so each dialog keeps its own rating.
        var numRate = 0

        // Inflated with no parent because setContentView makes the Dialog its container.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_rate, null)
        val dialog = Dialog(context, R.style.FullScreen)

        dialog.setContentView(view)
        // Neither back press nor an outside touch closes it, so closing goes through btnClose or
        // btnRate, and each of them reports to dialogInterface.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        if (!dialog.isShowing) {
            dialog.show()
            // Stars start disabled during the intro, and the star-scale step also sets all five
            // stars filled.
            setStarsEnabled(view,false)
            showStarScaleAnimation(view,context)
            showWaveAnimation(view,context)
            // Both runnables receive this DialogLib and the dialog's view, and run on the main
            // thread 800 ms and 2000 ms after show.
            Handler(Looper.getMainLooper()).postDelayed(RateIntroStep(this,view), 800)
            Handler(Looper.getMainLooper()).postDelayed(RateIntroEnd(this,view), 2000)
        }
        // Tapping star N reveals btnRate, passes N to the current rateCallback's a, stores N, and
        // shows stars 1 to N filled and the rest empty; e.g. star 3 after star 5 empties stars 4
        // and 5 and sets numRate to 3.
        view.ivStar1.setDelayedTouchListener(300) {
            view.btnRate.showIfInvisible()
            rateCallback?.a(1)
            numRate = 1
            view.ivStar1.setImageResource(R.drawable.ic_star_up2)
            view.ivStar2.setImageResource(R.drawable.ic_un_star_up)
            view.ivStar3.setImageResource(R.drawable.ic_un_star_up)
            view.ivStar4.setImageResource(R.drawable.ic_un_star_up)
            view.ivStar5.setImageResource(R.drawable.ic_un_star_up)
        }
        view.ivStar2.setDelayedTouchListener(300) {
            view.btnRate.showIfInvisible()
            numRate = 2
            rateCallback?.a(2)
            view.ivStar1.setImageResource(R.drawable.ic_star_up2)
            view.ivStar2.setImageResource(R.drawable.ic_star_up2)
            view.ivStar3.setImageResource(R.drawable.ic_un_star_up)
            view.ivStar4.setImageResource(R.drawable.ic_un_star_up)
            view.ivStar5.setImageResource(R.drawable.ic_un_star_up)
        }
        view.ivStar3.setDelayedTouchListener(300) {
            view.btnRate.showIfInvisible()
            numRate = 3
            rateCallback?.a(3)
            view.ivStar1.setImageResource(R.drawable.ic_star_up2)
            view.ivStar2.setImageResource(R.drawable.ic_star_up2)
            view.ivStar3.setImageResource(R.drawable.ic_star_up2)
            view.ivStar4.setImageResource(R.drawable.ic_un_star_up)
            view.ivStar5.setImageResource(R.drawable.ic_un_star_up)
        }
        view.ivStar4.setDelayedTouchListener(300) {
            view.btnRate.showIfInvisible()
            numRate = 4
            rateCallback?.a(4)
            view.ivStar1.setImageResource(R.drawable.ic_star_up2)
            view.ivStar2.setImageResource(R.drawable.ic_star_up2)
            view.ivStar3.setImageResource(R.drawable.ic_star_up2)
            view.ivStar4.setImageResource(R.drawable.ic_star_up2)
            view.ivStar5.setImageResource(R.drawable.ic_un_star_up)
        }
        view.ivStar5.setDelayedTouchListener(300) {
            view.btnRate.showIfInvisible()
            numRate = 5
            rateCallback?.a(5)
            view.ivStar1.setImageResource(R.drawable.ic_star_up2)
            view.ivStar2.setImageResource(R.drawable.ic_star_up2)
            view.ivStar3.setImageResource(R.drawable.ic_star_up2)
            view.ivStar4.setImageResource(R.drawable.ic_star_up2)
            view.ivStar5.setImageResource(R.drawable.ic_star_up2)
        }
        // Closes without a rating even if a star was chosen; dismiss runs before onCancel.
        view.btnClose.setOnClickListener(DelayedClickListener(300) {
            dialog.dismiss()
            dialogInterface?.onCancel()
        })
        view.btnRate.setOnClickListener(DelayedClickListener(300) {
            // With no star chosen the dialog stays open and nothing is reported.
            if (numRate == 0) {
                Toast.makeText(context, "You must choose star", Toast.LENGTH_SHORT).show()
                return@DelayedClickListener
            }
            // Only a 5-star rating opens the store page. Any rating from 1 to 5 then dismisses the
            // dialog and is passed to dialogInterface.onRate.
            if (numRate > 4) {
                openMarketPage(context, context.packageName)
            }
            // e.g. 4 skips the store page, dismisses and reports 4; 5 opens the store, dismisses
            // and reports 5.
            dialog.dismiss()
            dialogInterface?.onRate(numRate)
        })
    }

    // The rating panel (layout_rate) added to viewGroup. Star N fills stars 1 to N and reveals
    // btnRate2; btnRate2 hides viewGroup and passes the rating on (5 opens the store page first).
    fun showLayoutRate(
        context: Context,
        viewGroup: ViewGroup,
        dialogNewInterface1: DialogNewInterface,
        rateCallback1: RateCallback,
    ) {
        layoutRateCallback = rateCallback1
        dialogInterface = dialogNewInterface1
        // A boxed int starting at 0 that is shared by the six LayoutRateAction objects, so the
        // btnRate2 action sees the last star chosen; each call gets a fresh one.
        val numRate = Ref.IntRef()
        // Inflated with viewGroup for its layout params but not attached, then added explicitly,
        // so every call appends another panel.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_rate, viewGroup, false)
        viewGroup.addView(view)
        // LayoutRateAction3 takes (view, this, numRate), while 4 to 7 take (view, numRate, this).
        view.ivStar1.setDelayedTouchListener(300, LayoutRateAction3(view, this, numRate))
        view.ivStar2.setDelayedTouchListener(300, LayoutRateAction4(view, numRate, this))
        view.ivStar3.setDelayedTouchListener(300, LayoutRateAction5(view, numRate, this))
        view.ivStar4.setDelayedTouchListener(300, LayoutRateAction6(view, numRate, this))
        view.ivStar5.setDelayedTouchListener(300, LayoutRateAction7(view, numRate, this))
        view.btnRate2.setOnClickListener(DelayedClickListener(300, LayoutRateAction8(numRate, context, this, viewGroup)))
    }

     // Each wave view is set VISIBLE whatever its state in the layout and gets its own Animation
     // instance, from anim_alpha1 to anim_alpha5.
     fun showWaveAnimation(view:View,context: Context) {
         val anim1 = AnimationUtils.loadAnimation(context, R.anim.anim_alpha1)
         val anim2 = AnimationUtils.loadAnimation(context, R.anim.anim_alpha2)
         val anim3 = AnimationUtils.loadAnimation(context, R.anim.anim_alpha3)
         val anim4 = AnimationUtils.loadAnimation(context, R.anim.anim_alpha4)
         val anim5 = AnimationUtils.loadAnimation(context, R.anim.anim_alpha5)

         view.ivWave1.visibility = View.VISIBLE
         view.ivWave2.visibility = View.VISIBLE
         view.ivWave3.visibility = View.VISIBLE
         view.ivWave4.visibility = View.VISIBLE
         view.ivWave5.visibility = View.VISIBLE

         view.ivWave1.startAnimation(anim1)
         view.ivWave2.startAnimation(anim2)
         view.ivWave3.startAnimation(anim3)
         view.ivWave4.startAnimation(anim4)
         view.ivWave5.startAnimation(anim5)
    }

     // Starts anim_scale1 to anim_scale5 on the five stars and sets every star filled, so the
     // dialog opens with five filled stars until a tap replaces them.
     fun showStarScaleAnimation(view:View,context: Context) {
         val anim1 = AnimationUtils.loadAnimation(context, R.anim.anim_scale1)
         val anim2 = AnimationUtils.loadAnimation(context, R.anim.anim_scale2)
         val anim3 = AnimationUtils.loadAnimation(context, R.anim.anim_scale3)
         val anim4 = AnimationUtils.loadAnimation(context, R.anim.anim_scale4)
         val anim5 = AnimationUtils.loadAnimation(context, R.anim.anim_scale5)

         view.ivStar1.startAnimation(anim1)
         view.ivStar2.startAnimation(anim2)
         view.ivStar3.startAnimation(anim3)
         view.ivStar4.startAnimation(anim4)
         view.ivStar5.startAnimation(anim5)

         view.ivStar1.setImageResource(R.drawable.ic_star_up2)
         view.ivStar2.setImageResource(R.drawable.ic_star_up2)
         view.ivStar3.setImageResource(R.drawable.ic_star_up2)
         view.ivStar4.setImageResource(R.drawable.ic_star_up2)
         view.ivStar5.setImageResource(R.drawable.ic_star_up2)
    }

    // Both branches set all five stars to isEnable; showDialogRate calls it with false before the
    // intro.
    fun setStarsEnabled(view: View, isEnable: Boolean) {
        if (isEnable) {
            view.ivStar1.isEnabled = true
            view.ivStar2.isEnabled = true
            view.ivStar3.isEnabled = true
            view.ivStar4.isEnabled = true
            view.ivStar5.isEnabled = true
        }
       else {
            view.ivStar1.isEnabled = false
           view.ivStar2.isEnabled = false
           view.ivStar3.isEnabled = false
           view.ivStar4.isEnabled = false
           view.ivStar5.isEnabled = false
        }
    }

    // Sets all five stars to the empty image, the state a star tap leaves on the stars above the
    // one chosen.
    fun resetStarImages(view: View) {
        view.ivStar1.setImageResource(R.drawable.ic_un_star_up)
        view.ivStar2.setImageResource(R.drawable.ic_un_star_up)
        view.ivStar3.setImageResource(R.drawable.ic_un_star_up)
        view.ivStar4.setImageResource(R.drawable.ic_un_star_up)
        view.ivStar5.setImageResource(R.drawable.ic_un_star_up)
    }

    fun openMarketPage(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        try {
            intent.data = Uri.parse("market://details?id=$packageName")
            context.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            // Ignored when no app can open the store link
        }
    }

    companion object {
        @JvmField
        var instance: DialogLib? = null

        // The shared instance, created on first use.
        fun getInstance(): DialogLib {
            if (instance == null) instance = DialogLib()
            return instance!!
        }
    }
}
