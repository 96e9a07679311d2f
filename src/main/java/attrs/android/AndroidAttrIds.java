package attrs.android;

// Attribute resource ids of a styleable, in declaration order.
public abstract class AndroidAttrIds {
    /**
     * Indices into this array must follow the styleable's attribute order.
     */
    public static final int[] ids = {16843071, 16843072, 2130968747, 2130968748, 2130968749, 2130968751, 2130968752, 2130968753, 2130968965, 2130968966, 2130968968, 2130968969, 2130968971};
}
