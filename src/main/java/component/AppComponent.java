package component;

import javax.inject.Singleton;

import dagger.Component;
import module.AppModule;

/**
 * The application's dependency graph; Dagger generates DaggerAppComponent from it.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
}
