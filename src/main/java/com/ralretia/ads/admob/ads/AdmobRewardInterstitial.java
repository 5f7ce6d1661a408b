/*
 * Loads a rewarded interstitial ad and shows it once the host lifecycle is resumed, using the same
 * flow as the rewarded variant. loadAndShow clears the outcome flags, can show a loading dialog,
 * posts a timeout on the main-thread handler and starts the request through a
 * RewardedInterstitialLoadCallback that is given this instance. The timeout runnable and the
 * lifecycle observer share loaded, failed, failMessage, timedOut and lifecycleEvent to decide
 * between reporting "TimeOut", reporting failMessage, or showing the ad. rewardListener turns each
 * reward into an onRewarded call.
 */
package com.ralretia.ads.admob.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import c.h.b.c.a.e0.a;
import c.h.b.c.a.o_2;
import c.h.b.c.f.a.nl;
import c.h.b.c.f.a.o70;
import c.h.b.c.f.a.p70;
import c.h.b.c.f.a.u60;
import c.h.b.c.f.a.uo;
import c.h.b.c.f.a.vo;

import com.lib.ads.AdCallback;
import com.lib.ads.admob.base.AdmobBase;
import com.lib.ads.admob.base.RewardedInterstitialLoadCallback;
import com.lib.ads.utils.AdsConfig;
import com.lib.ads.utils.LoadingDialogManager;
import com.ralretia.ads.model.AdsChild;
import com.ralretia.ads.utils.StateLoadAd;

import l.p.q_2;

public final class AdmobRewardInterstitial extends AdmobBase {
   public final String tag = "AdmobInterstitial";
   public AdCallback callback;
   public a rewardedInterstitialAd;
   /**
    * The observer checks loaded before failed, so if both are set the ad is shown and no failure
    * is reported.
    */
   public boolean loaded;
   public boolean failed;
   public String failMessage;
   /**
    * Zero at start, so the first call always passes the 500 ms gap check. It is changed only when
    * a load goes ahead.
    */
   public long lastLoadTime;
   public Activity activity;
   public Handler handler = new Handler(Looper.getMainLooper());
   /**
    * Once set, it takes priority in the observer, so a late-arriving ad is not shown for this
    * load.
    */
   public boolean timedOut;
   public Lifecycle lifecycle;
   /**
    * Starts as ON_RESUME. Without a lifecycle the observer never updates it, so the timeout
    * reports the failure directly when it fires.
    */
   public Lifecycle.Event lifecycleEvent;
   public final l.p.o_2 lifecycleObserver;
   public final Runnable timeoutRunnable;
   public final o_2 rewardListener;

   public AdmobRewardInterstitial() {
      this.lifecycleEvent = Lifecycle.Event.ON_RESUME;
      StateLoadAd state = StateLoadAd.NONE;
      // Reports a timeout when neither a load nor a failure arrived in time
      this.timeoutRunnable = new Runnable() {
         @Override
         public final void run() {
            if (!AdmobRewardInterstitial.this.loaded && !AdmobRewardInterstitial.this.failed) {
               AdmobRewardInterstitial.this.timedOut = true;
               // While the host is paused or stopped, the failure is held in timedOut and reported
               // by the observer on the next ON_RESUME. For example, a 5000 ms timeout that fires
               // while paused is reported only on return.
               if (AdmobRewardInterstitial.this.lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                  AdCallback adCallback = AdmobRewardInterstitial.this.callback;
                  if (adCallback != null) {
                     adCallback.onAdFailed("TimeOut");
                  }

                  Lifecycle currentLifecycle = AdmobRewardInterstitial.this.lifecycle;
                  if (currentLifecycle != null) {
                     currentLifecycle.c(AdmobRewardInterstitial.this.lifecycleObserver);
                  }
               }

            }
         }
      };
      this.rewardListener = new o_2() {
         @Override
         public final void c(c.h.b.c.a.d0.a rewardItem) {
            StateLoadAd state = StateLoadAd.HAS_BEEN_OPENED;
            AdCallback adCallback = AdmobRewardInterstitial.this.callback;
            if (adCallback != null) {
               adCallback.onRewarded("google", "reward_video");
            }

         }
      };
      // On resume: reports a timeout or failure, or shows the loaded ad
      this.lifecycleObserver = new l.p.o_2() {
         @Override
         public void d(q_2 source, Lifecycle.Event event) {
            AdmobRewardInterstitial.this.lifecycleEvent = event;
            // Non-resume events only update lifecycleEvent. No dialog, callback or lifecycle call
            // happens for them.
            if (event == Lifecycle.Event.ON_RESUME) {
               if (LoadingDialogManager.instance == null) {
                  LoadingDialogManager.instance = new LoadingDialogManager();
               }
               LoadingDialogManager.instance.hide();
               // timedOut is tested before loaded and failed, so once the timeout has fired, a
               // success or failure arriving later is not reported by this observer.
               if (AdmobRewardInterstitial.this.timedOut) {
                  if (LoadingDialogManager.instance == null) {
                     LoadingDialogManager.instance = new LoadingDialogManager();
                  }
                  LoadingDialogManager.instance.hide();
                  AdCallback adCallback = AdmobRewardInterstitial.this.callback;
                  if (adCallback != null) {
                     adCallback.onAdFailed("TimeOut");
                  }
               } else if (AdmobRewardInterstitial.this.failed || AdmobRewardInterstitial.this.loaded) {
                  if (LoadingDialogManager.instance == null) {
                     LoadingDialogManager.instance = new LoadingDialogManager();
                  }
                  LoadingDialogManager.instance.hide();
                  // If the activity or rewardedInterstitialAd is null, nothing is shown or
                  // reported, yet the observer is still passed to lifecycle.c below.
                  if (AdmobRewardInterstitial.this.loaded) {
                     Activity currentActivity = AdmobRewardInterstitial.this.activity;
                     if (currentActivity != null) {
                        a ad = AdmobRewardInterstitial.this.rewardedInterstitialAd;
                        if (ad != null) {
                           ad.e(currentActivity, AdmobRewardInterstitial.this.rewardListener);
                        }
                     }
                  } else {
                     AdCallback adCallback = AdmobRewardInterstitial.this.callback;
                     if (adCallback != null) {
                        adCallback.onAdFailed(AdmobRewardInterstitial.this.failMessage);
                     }
                  }
               } else {
                  // Without an outcome, this early return skips lifecycle.c, so the observer
                  // handles later ON_RESUME events until a result or timeout arrives.
                  return;
               }

               Lifecycle currentLifecycle = AdmobRewardInterstitial.this.lifecycle;
               if (currentLifecycle != null) {
                  currentLifecycle.c(this);
               }

            }
         }
      };
   }

   @Override
   public void loadAndShow(Activity activity, AdsChild adsChild, String layoutId, ViewGroup adsView, View indicatorHolder, Lifecycle lifecycle, Long timeout, AdCallback adCallback) {
      // These assignments run before the gap check, so even a skipped call replaces the callback
      // and activity that a running load will use.
      this.callback = adCallback;
      this.activity = activity;
      // A null timeout means 8000 ms. For example, 2000L posts the runnable for 2 s after this
      // call.
      long timeoutMillis = timeout != null ? timeout : 8000L;
      this.lifecycle = lifecycle;
      // Requests closer than 500 ms to the previous one are ignored
      if (System.currentTimeMillis() - this.lastLoadTime >= 500) {
         if (layoutId != null) {
            if (LoadingDialogManager.instance == null) {
               LoadingDialogManager.instance = new LoadingDialogManager();
            }
            LoadingDialogManager.instance.show(activity, layoutId);
         }

         // Clearing the flags before posting the new timeout keeps an earlier result from counting
         // for this load.
         this.loaded = false;
         this.failed = false;
         this.failMessage = null;
         this.timedOut = false;
         if (lifecycle != null) {
            lifecycle.a(this.lifecycleObserver);
         }

         // Any earlier pending timeout is dropped first, so only the newest accepted load can time
         // out.
         this.handler.removeCallbacks(this.timeoutRunnable);
         this.handler.postDelayed(this.timeoutRunnable, timeoutMillis);
         StateLoadAd state = StateLoadAd.LOADING;
         this.callback = adCallback;
         this.lastLoadTime = System.currentTimeMillis();
         String adUnitId;
         if (AdsConfig.testMode) {
            adUnitId = "ca-app-pub-3940256099942544/5354046379";
         } else {
            adUnitId = adsChild.getAdsId();
         }

         // The toast shows adsChild.getAdsId() even when test mode sends the request to the fixed
         // test unit.
         String text = "Admob ReWard Interstitial id: " + adsChild.getAdsId();
         if (AdsConfig.showToast) {
            Toast.makeText(activity, text, 1).show();
         }

         // The load callback is built before the request and receives this instance and the
         // lifecycle.
         RewardedInterstitialLoadCallback callback = new RewardedInterstitialLoadCallback(this, lifecycle);
         uo builder = new uo();
         builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
         vo request = new vo(builder);
         c.h.b.c.a.x.a.h(activity, "Context cannot be null.");
         c.h.b.c.a.x.a.h(adUnitId, "AdUnitId cannot be null.");
         c.h.b.c.a.x.a.h(callback, "LoadCallback cannot be null.");
         p70 adLoader = new p70(activity, adUnitId);

         try {
            u60 service = adLoader.b;
            // If the loader's b field is null, the method returns without a request. The posted
            // timeout still runs, and reports "TimeOut" unless a result flag gets set.
            if (service == null) {
               return;
            }

            service.i1(nl.a.a(adLoader.c_4, request), new o70(callback, adLoader));
         } catch (RemoteException e) {
            c.h.b.c.a.x.a.N1("#007 Could not call remote method.", e);
         }

      }
   }
}
