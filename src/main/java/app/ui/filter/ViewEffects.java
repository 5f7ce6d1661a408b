/*
 * Kotlin-style helpers on View: fades, a spin, visibility shortcuts, a media-type check, and click
 * or touch listeners that ignore repeats inside a delay. The per-view listeners each keep their
 * own last-run time. runThrottled and setGlobalDebouncedClick share the static
 * lastGlobalClickTime, so an action run through either blocks both for the delay. Each $default
 * method maps bit 0 of its mask to a 500 ms delay before delegating.
 */
package app.ui.filter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ViewEffects {

    // Last click time shared by all views using setGlobalDebouncedClick.
    public static long lastGlobalClickTime;

    public static final void fadeOut(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Alpha goes to 0 over 300 ms and only onAnimationEnd sets GONE (8), so the view keeps its
        // space while fading. The listener stays on the view's one shared animator, so later
        // animate() calls on this view fire it too until another listener replaces it.
        view.animate().alpha(0.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                view.setVisibility(8);
            }
        });
    }

    public static final void fadeIn(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // VISIBLE (0) is set as the animation starts, so a view left GONE by fadeOut appears and
        // fades from its current alpha up to 1 over 300 ms; an alpha already at 1 shows no fade.
        view.animate().alpha(1.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                view.setVisibility(0);
            }
        });
    }

    public static final void spin(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Pivots at 0.5f, 0.5f of the view itself, so it turns about its centre.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1500);
        // With fill enabled and fill-after, the rotation reached is kept when the animation ends
        // rather than reset.
        rotateAnimation.setFillEnabled(true);
        // One full turn every 1500 ms until the animation is cleared.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

    public static final void runThrottled(long delay, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Example with delay 500: last run at 10,000 ms and now 10,400 gives 400 < 500, so the
        // action is skipped; at 10,500 it runs.
        if (SystemClock.elapsedRealtime() - lastGlobalClickTime < delay) {
            return;
        }
        action.invoke();
        // The time is stamped after the action returns, so the quiet window starts when the action
        // finishes, and clicks through setGlobalDebouncedClick are blocked by it too.
        lastGlobalClickTime = SystemClock.elapsedRealtime();
    }

    public static void runThrottled$default(long delay, Function0 action, int defaults) {
        // Bit 0 of the mask set means the caller gave no delay, so 500 ms is used.
        if ((defaults & 1) != 0) {
            delay = 500;
        }
        runThrottled(delay, action);
    }

    // Kotlin callers leave out the delay: 500 ms, as in the $default forms.
    public static final void runThrottled(Function0<Unit> action) {
        runThrottled(500, action);
    }

    public static final void setDebouncedClick(View view, Function0<Unit> action) {
        // Per-view window of 500 ms, unlike runThrottled's shared one.
        setDebouncedClick(view, 500, action);
    }

    public static final void hide(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // 8 is View.GONE: hidden and taking no layout space.
        view.setVisibility(8);
    }

    public static final void makeInvisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // 4 is View.INVISIBLE: hidden but still holding its layout space.
        view.setVisibility(4);
    }

    // Returns 2 when the extension is a known image type, otherwise 1.
    public static final int classifyMediaType(String typeMedia) {
        // Matches a bare extension ignoring case: "JPG" and "webp" give 2, while ".jpg",
        // "image.png" or an empty string give 1.
        Intrinsics.checkNotNullParameter(typeMedia, "typeMedia");
        ArrayList arrayList = new ArrayList();
        arrayList.add("jpg");
        arrayList.add("jpeg");
        arrayList.add("gif");
        arrayList.add("png");
        arrayList.add("svg");
        arrayList.add("webp");
        arrayList.add("pds");
        arrayList.add("ai");
        Iterator it = arrayList.iterator();
        Object match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            Object next = it.next();
            String extension = (String) next;
            // The input is lowercased with the default locale on every pass of the loop; the list
            // entries are already lower case.
            String lowerCase = typeMedia.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            if (Intrinsics.areEqual(extension, lowerCase)) {
                match = next;
                break;
            }
        }
        if (match == null) {
            return 1;
        }
        return 2;
    }

    public static final void setDebouncedClick(View view, long delay, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        // Replaces any click listener already on the view; lastClickTime starts at 0 and
        // elapsedRealtime() counts from boot, so the first click passes.
        view.setOnClickListener(new View.OnClickListener() {

            public long lastClickTime;

            @Override
            public void onClick(View clicked) {
                // Each listener keeps its own time, so two views set up this way never block each
                // other; the time is stamped after the action returns.
                if (SystemClock.elapsedRealtime() - this.lastClickTime >= delay) {
                    action.invoke();
                    this.lastClickTime = SystemClock.elapsedRealtime();
                }
            }
        });
    }

    public static void setDebouncedClick$default(View view, long delay, Function0 action, int defaults) {
        if ((defaults & 1) != 0) {
            delay = 500;
        }
        setDebouncedClick(view, delay, action);
    }

    public static final void setGlobalDebouncedClick(View view, long delay, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clicked) {
                // Reads and writes the static time shared with runThrottled and every other view
                // set up this way, so one click blocks all of them for delay ms.
                if (SystemClock.elapsedRealtime() - ViewEffects.lastGlobalClickTime >= delay) {
                    action.invoke();
                    ViewEffects.lastGlobalClickTime = SystemClock.elapsedRealtime();
                }
            }
        });
    }

    public static void setGlobalDebouncedClick$default(View view, long delay, Function0 action, int defaults) {
        if ((defaults & 1) != 0) {
            delay = 500;
        }
        setGlobalDebouncedClick(view, delay, action);
    }

    public static final void setScaleOnPressTouch(View view, long delay, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this listener, and
        // the action runs only on ACTION_UP.
        view.setOnTouchListener(new View.OnTouchListener() {

            public long lastClickTime;
            public Rect pressedBounds;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Intrinsics.checkNotNullParameter(v, "v");
                Intrinsics.checkNotNullParameter(event, "event");
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The bounds are stored in parent coordinates from left, top, right and
                    // bottom, and the view shrinks to 90% while pressed.
                    this.pressedBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    v.setScaleX(0.9f);
                    v.setScaleY(0.9f);
                } else {
                    Rect rect = this.pressedBounds;
                    // pressedBounds stays null until the first ACTION_DOWN, so the bounds test is
                    // skipped before any press.
                    if (rect != null) {
                        Intrinsics.checkNotNull(rect);
                        // Event X and Y are relative to the view, so adding left and top moves
                        // them into the parent coordinates of the stored bounds; for example, left
                        // 100 with x 30 gives 130. A point outside restores full size and returns
                        // false, so a release outside never runs the action. Rect.contains
                        // excludes the right and bottom edges.
                        if (!rect.contains(v.getLeft() + ((int) event.getX()), v.getTop() + ((int) event.getY()))) {
                            v.setScaleX(1.0f);
                            v.setScaleY(1.0f);
                            return false;
                        }
                    }
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        v.setScaleX(1.0f);
                        v.setScaleY(1.0f);
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.setScaleX(1.0f);
                        v.setScaleY(1.0f);
                        // Unlike the click helpers, the time is stamped before the action runs.
                        if (SystemClock.elapsedRealtime() - this.lastClickTime >= delay) {
                            this.lastClickTime = SystemClock.elapsedRealtime();
                            action.invoke();
                        }
                    }
                }
                return true;
            }
        });
    }

    public static void setScaleOnPressTouch$default(View view, long delay, Function0 action, int defaults) {
        if ((defaults & 1) != 0) {
            delay = 500;
        }
        setScaleOnPressTouch(view, delay, action);
    }

    /**
     * Same gesture handling as setScaleOnPressTouch, but the view shrinks only to 96%.
     */
    public static final void setLightScaleOnPressTouch(View view, long delay, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        view.setOnTouchListener(new View.OnTouchListener() {

            public long lastClickTime;
            public Rect pressedBounds;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Intrinsics.checkNotNullParameter(v, "v");
                Intrinsics.checkNotNullParameter(event, "event");
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    this.pressedBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    v.setScaleX(0.96f);
                    v.setScaleY(0.96f);
                } else {
                    Rect rect = this.pressedBounds;
                    if (rect != null) {
                        Intrinsics.checkNotNull(rect);
                        if (!rect.contains(v.getLeft() + ((int) event.getX()), v.getTop() + ((int) event.getY()))) {
                            v.setScaleX(1.0f);
                            v.setScaleY(1.0f);
                            return false;
                        }
                    }
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        v.setScaleX(1.0f);
                        v.setScaleY(1.0f);
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.setScaleX(1.0f);
                        v.setScaleY(1.0f);
                        if (SystemClock.elapsedRealtime() - this.lastClickTime >= delay) {
                            this.lastClickTime = SystemClock.elapsedRealtime();
                            action.invoke();
                        }
                    }
                }
                return true;
            }
        });
    }

    public static final void show(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // 0 is View.VISIBLE.
        view.setVisibility(0);
    }
}
