// Stand-in for a value helper of an outside SDK (not available): the truth of a value and number
// comparisons across Integer, Long, Float and Double, as the expression nodes use them.
package cn.com.chinatelecom.account.a;

public final class b {

    /** null and false are false, a number is true when not 0, a text when not empty, anything else is true. */
    public static boolean l0(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String) {
            return !((String) value).isEmpty();
        }
        return true;
    }

    /** l > r, as floating point when either side is a Float or Double. */
    public static Boolean p0(Number l, Number r) {
        if (isFloating(l) || isFloating(r)) {
            return l.doubleValue() > r.doubleValue();
        }
        return l.longValue() > r.longValue();
    }

    /** l == r by value, whatever the two number types. */
    public static boolean k0(Number l, Number r) {
        if (isFloating(l) || isFloating(r)) {
            return l.doubleValue() == r.doubleValue();
        }
        return l.longValue() == r.longValue();
    }

    private static boolean isFloating(Number n) {
        return n instanceof Float || n instanceof Double;
    }
}
