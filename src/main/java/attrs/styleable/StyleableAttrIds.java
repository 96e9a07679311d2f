/*
 * Five public static int arrays with eleven, four, four, one and three entries. One id value
 * appears in both the first and the last array, so the arrays are separate lists and do not split
 * one set between them.
 */
package attrs.styleable;

// Attribute resource ids of several styleables, in declaration order.
public abstract class StyleableAttrIds {
    public static final int[] primaryIds = {16842960, 2130969022, 2130969075, 2130969086, 2130969275, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969597};
    public static final int[] secondaryIds = {16842755, 16843245, 2130968636, 2130969508};
    public static final int[] tertiaryIds = {16844014, 2130968578, 2130969439, 2130969913};
    public static final int[] quaternaryIds = {2130969680};
    public static final int[] quinaryIds = {16842753, 16842960, 2130969603};
}
