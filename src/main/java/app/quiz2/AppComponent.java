package app.quiz2;

/**
 * The two-view binding role of the merged app.binding.AppComponent (its other roles are library
 * code, and its loading-dialog role is dialog.LoadingDialog): a row whose root is primary, with
 * the view the row works with in secondary (the same view when the root is a TextView or a button).
 */
public final class AppComponent {
    public final Object primary;
    public final Object secondary;

    public AppComponent(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
