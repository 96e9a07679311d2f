package androidx.appcompat.widget;

/**
 * A two-view binding holder shared by several layouts; kind names the layout (28 the main app bar
 * with its toolbar, 29 fragment_settings with its list).
 */
public final class b0_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public b0_2(int kind, Object root, Object child) {
        this.a = kind;
        this.b = root;
        this.c = child;
    }
}
