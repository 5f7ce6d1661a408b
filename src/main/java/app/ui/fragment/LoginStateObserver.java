/*
 * Observes a boolean show-login signal for a BaseFragment. When the signal is true, it logs it and
 * sets the common view model's showLogin back to false, so each true value is handled once.
 */
package app.ui.fragment;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.velmelix.igallery.ui.presentation.common.BaseFragment;
import com.velmelix.igallery.ui.presentation.common.CommonViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class LoginStateObserver implements Observer<Boolean> {
    public final BaseFragment fragment;

    public LoginStateObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean it) {
        BaseFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null emission fails this check before unboxing, and a false emission does nothing.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it) {
            Log.d("vvvz", ": showlogin");
            CommonViewModel value = fragment.getCommonViewModel();
            // Throws if the fragment's CommonViewModel is null, before showLogin is touched.
            Objects.requireNonNull(value);
            value.getShowLogin().setValue(Boolean.FALSE);
        }
    }
}
