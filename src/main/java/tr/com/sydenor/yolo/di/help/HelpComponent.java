/*
 * Subcomponent under HelpScope that fills the injectable members of HelpFragment and also returns
 * the HelpPresenter bound by HelpModule.
 */
package tr.com.sydenor.yolo.di.help;

import dagger.Subcomponent;

import tr.com.sydenor.yolo.presentation.help.HelpFragment;
import tr.com.sydenor.yolo.presentation.help.presenters.HelpPresenter;

@HelpScope
@Subcomponent(modules = HelpModule.class)
public interface HelpComponent {
    void inject(HelpFragment fragment);

    HelpPresenter helpPresenter();
}
