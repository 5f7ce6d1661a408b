/*
 * HiltViewBindingFragment casts its generated component to this to inject JalroNexFragment.
 */
package app.jalronex;

import com.velmelix.igallery.ui.presentation.delete_fragment.JalroNexFragment;

public interface FragmentInjector {
    void inject(JalroNexFragment fragment);
}
