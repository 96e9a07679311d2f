package lang;

/**
 * kotlin.Unit's one value under the name the recovered code reads it by.
 */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
