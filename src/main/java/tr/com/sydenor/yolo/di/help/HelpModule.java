/*
 * Binds HelpPresenter for the help scope; it builds the trips interactor and its repository by
 * hand around the REST interface instead of taking them from the graph.
 */
package tr.com.sydenor.yolo.di.help;

import dagger.Provides;

import tr.com.sydenor.yolo.model.interactors.TripsInteractor;
import tr.com.sydenor.yolo.model.repositories.TripsRepository;
import tr.com.sydenor.yolo.model.source.remote.api.GoogleApiInterface;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.presentation.help.presenters.HelpPresenter;

@dagger.Module
public class HelpModule {

    /**
     * Because this binding is scoped, one component gives every request the same presenter, so the
     * TripsInteractor and TripsRepository inside it are also one per component.
     */
    @HelpScope
    @Provides
    HelpPresenter provideHelpPresenter(GoogleApiInterface googleApiInterface, RestApiInterface restApiInterface) {
        return new HelpPresenter(googleApiInterface, new TripsInteractor(new TripsRepository(restApiInterface)));
    }
}
