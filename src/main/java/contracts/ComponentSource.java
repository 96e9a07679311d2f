package contracts;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * The view-model component builder role (Hilt's ViewModelComponentBuilder) that SecurePrefs kind 6 plays.
 */
public interface ComponentSource extends ViewModelComponentBuilder {
}
