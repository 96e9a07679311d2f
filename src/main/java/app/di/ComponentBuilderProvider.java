package app.di;

/**
 * Returns a new e9.i_2 on every get() call and never reuses an instance.
 */
public final class ComponentBuilderProvider implements w9.a_2 {

    @Override
    public final Object get() {
        return new e9.i_2();
    }
}
