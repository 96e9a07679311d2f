package app.di;

public final class ActivityRetainedComponent implements b9.a_2, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2, g9.a_2 {

    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent self = this;
    public w9.a_2 componentBuilderProvider;

    /**
     * The builder provider is created once per instance here and kept in a mutable field.
     */
    public ActivityRetainedComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.componentBuilderProvider = h9.a_2.a(new ComponentBuilderProvider());
    }
}
