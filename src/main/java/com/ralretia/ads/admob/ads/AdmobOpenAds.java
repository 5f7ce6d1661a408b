/*
 * Loads an app-open ad for an activity and shows it, or reports failure, only once the host
 * lifecycle is resumed. loadAds clears the status flags, attaches lifecycleObserver, arms a
 * main-thread timeout, then builds a request and hands it to the ad client with an
 * OpenAdLoadCallback wrapping this instance. The timeout runnable and the observer share adLoaded,
 * loadFailed, timedOut, errorMessage and lastEvent. Whichever of them sees a final state while
 * resumed reports it to callback and then passes the observer to lifecycle.c.
 */
package com.ralretia.ads.admob.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle.Event;

import c.h.b.c.f.a.em;
import c.h.b.c.f.a.hn;
import c.h.b.c.f.a.km;
import c.h.b.c.f.a.l00;
import c.h.b.c.f.a.mm;
import c.h.b.c.f.a.nl;
import c.h.b.c.f.a.ol;
import c.h.b.c.f.a.uo;
import c.h.b.c.f.a.vo;
import c.h.b.c.f.a.wf;
import c.h.b.c.f.a.wl;

import com.ralretia.ads.AdCallback;
import com.ralretia.ads.admob.core.AdmobAds;
import com.ralretia.ads.admob.core.OpenAdLoadCallback;
import com.ralretia.ads.manager.AdsConfig;
import com.ralretia.ads.manager.AdsManager;
import com.ralretia.ads.model.AdsChild;
import com.ralretia.ads.utils.StateLoadAd;

import l.p.o_2;
import l.p.q_2;

public final class AdmobOpenAds  extends AdmobAds {

    /**
     * Bound to the main looper, so timeoutRunnable runs on the main thread, the same thread that
     * delivers androidx lifecycle events.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public Lifecycle lifecycle;

    public Activity currentActivity;

    public c.h.b.c.a.u.a appOpenAd;

    public final String TAG;

    public boolean timedOut;

    public boolean loadFailed;

    public boolean adLoaded;

    public String errorMessage;

    /**
     * Starts as ON_RESUME in the constructor, so a timeout that fires before any event arrives is
     * handled as if the app were in the foreground.
     */
    public Event lastEvent;

    public AdCallback callback;

    public final Runnable timeoutRunnable;

    public final o_2 lifecycleObserver;

    @Override
    public void loadAds(Activity activity, final AdsChild adsChild, String count, ViewGroup containerAds, View shimmerView, Lifecycle lifecycle, Long timeoutMillis, AdCallback callback) {
        this.callback = callback;
        this.currentActivity = activity;
        // A null timeout falls back to 8000 ms; for example, null gives an 8 s wait and 3000L
        // gives 3 s.
        final long tOut = timeoutMillis != null ? timeoutMillis.longValue() : 8000L;
        this.lifecycle = lifecycle;
        this.callback = callback;
        StateLoadAd stateLoadAd = StateLoadAd.LOADING;
        System.currentTimeMillis();
        final String resolved_id = AdsConfig.useTestAd ? "ca-app-pub-3940256099942544/3419835294" : adsChild.getAdsId();
        // Reset on every call so that flags left by an earlier load cannot make the observer or
        // the timeout act on this one.
        adLoaded = false;
        loadFailed = false;
        timedOut = false;
        errorMessage = null;
        if (lifecycle != null) {
            // Attached before the request goes out so that a resume after the load is seen. With a
            // null lifecycle only the timeout can report, and only while lastEvent is still
            // ON_RESUME.
            lifecycle.a(lifecycleObserver);
        }

        // Drops any timeout still pending from a previous loadAds before arming a new one, so only
        // the latest call's deadline fires.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, tOut);

        final OpenAdLoadCallback ads_callback = new OpenAdLoadCallback(this, lifecycle, activity, adsChild);

        uo build2 =new uo();
        build2.d.add("YOUR_TEST_DEVICE_ID");
        vo request = new vo(build2);
        c.h.b.c.a.x.a.h(activity, "Context cannot be null.");
        c.h.b.c.a.x.a.h(resolved_id, "adUnitId cannot be null.");
        l00 adapterCreator = new l00();
        nl requestConverter = nl.a;
        try {
            // lets the RemoteException handler below compile
            if (false) {
                throw (RemoteException) null;
            }
            ol adSize = ol.v();
            km adClient = mm.f.b;
            hn adManager =(hn) new em(adClient, activity, adSize, resolved_id , adapterCreator).d(activity, false);
            wl options = new wl(1);
            // If d returns null, no request is sent and the timeout armed above is left to end the
            // wait.
            if (adManager != null) {
                adManager.g2(options);
                adManager.q0(new wf(ads_callback, resolved_id));
                adManager.S(requestConverter.a(activity, request));
            }
        } catch (RemoteException e) {
            // A RemoteException from any call above is caught here, loadAds returns normally, and
            // the timeout armed earlier stays pending.
            c.h.b.c.a.x.a.N1("#007 Could not call remote method.", e);
        }
    }

    public AdmobOpenAds(){
        StateLoadAd stateLoadAd = StateLoadAd.NONE;
        this.TAG = "AdmobOpenAds";
        this.lastEvent = Event.ON_RESUME;
        // Reports a timeout when the ad has neither loaded nor failed in time
        this.timeoutRunnable = (new Runnable() {
            @Override
            public final void run() {
                 // Does nothing if the load already finished either way. If the app is not
                 // resumed, timedOut stays set and the observer reports the timeout on the next
                 // ON_RESUME.
                 if (!adLoaded && !loadFailed) {
                    timedOut = true;
                    if (lastEvent == Event.ON_RESUME) {
                        AdCallback currentCallback = callback;
                        if (currentCallback != null) {
                            currentCallback.onAdFailed("TimeOut");
                        }
                        Lifecycle l;
                        if ((l = lifecycle) != null) {
                           l.c(AdmobOpenAds.this.lifecycleObserver);
                        }
                     }
                 }
            }});
        // Once the app is resumed, shows the loaded ad or reports the failure
        this.lifecycleObserver = (new o_2() {
            @Override
            public void d(q_2 source, Event event) {
                 // Every event is recorded so the timeout can tell whether the app is in the
                 // foreground, but only ON_RESUME triggers any work.
                 lastEvent = event;
                if (event == Event.ON_RESUME) {
                    if (AdsManager.instance == null) {
                        AdsManager.instance = new AdsManager();
                     }

                 AdsManager.instance.refresh();
                 // timedOut is checked first, so it wins over a load that finished later. If none
                 // of timedOut, loadFailed or adLoaded is set, the observer stays attached and
                 // waits for a later resume.
                 if (timedOut) {
                     if (AdsManager.instance == null) {
                        AdsManager.instance = new AdsManager();
                     }

                     AdsManager.instance.refresh();
                     if (callback != null) {
                        callback.onAdFailed("TimeOut");
                     }

                     Lifecycle currentLifecycle = lifecycle;
                    if (currentLifecycle == null) {
                        return;
                     }

                     currentLifecycle.c(this);
                 } else if (loadFailed || adLoaded) {
                     if (AdsManager.instance == null) {
                        AdsManager.instance = new AdsManager();
                     }

                     AdsManager.instance.refresh();
                     if (adLoaded) {
                        Activity activity = currentActivity;
                        if (activity != null) {
                           c.h.b.c.a.u.a appOpenAd = AdmobOpenAds.this.appOpenAd;
                          if (appOpenAd != null) {
                             // The ad is shown only when both an activity and a loaded ad exist,
                             // and this path calls no callback method.
                             appOpenAd.b(activity);
                          }
                        }
                     } else {
                        if (callback != null) {
                           callback.onAdFailed(errorMessage);
                        }
                     }

                     Lifecycle currentLifecycle = lifecycle;
                    if (currentLifecycle == null) {
                        return;
                     }

                     currentLifecycle.c(this);
                 }
                 }
            }
        });
    }
}
