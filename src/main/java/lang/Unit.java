/*
 * The same instance as kotlin.Unit.INSTANCE, so identity comparisons with either one match.
 */
package lang;

/**
 * kotlin.Unit's one value under this package's name.
 */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
