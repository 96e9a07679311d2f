/*
 * An immutable pair of untyped references; callers cast each one back, and passing the same view
 * twice is allowed.
 */
package app.quiz2;

/**
 * The binding of a row of two views: its root in primary, and the view the row works with in
 * secondary (the same view when the root is a TextView or a button).
 */
public final class AppComponent {
    public final Object primary;
    public final Object secondary;

    public AppComponent(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
