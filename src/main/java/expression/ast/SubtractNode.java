/*
 * Evaluates subtraction of two numeric subexpressions, returning null if either side is null. The
 * result type follows Java's numeric promotion of the two operand types.
 */
package expression.ast;

import java.util.Map;

import org.json.JSONObject;

import expression.type.OperatorKind;

public class SubtractNode extends BinaryNode {
    public SubtractNode() {
        super(OperatorKind.MINUS);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> varProvider) {
        // The right side is evaluated only when the left side is non-null.
        Object l1 = left.evaluate(varProvider);
        if (l1 == null) {
            return null;
        }
        Object r1 = right.evaluate(varProvider);
        if (r1 == null) {
            return null;
        }
        // The casts assume Number operands; a string operand throws ClassCastException here.
        return minus((Number) l1, (Number) r1);
    }

    /**
     * Picks primitive arithmetic from the runtime classes of both operands and boxes the result:
     * int minus int stays Integer, a Long makes it Long, a Float makes it Float unless the other
     * side is Double, and any Double makes it Double.
     */
    private Number minus(Number l, Number r) {
        // Short and Byte are widened to int, so Short 5 minus Byte 2 gives Integer 3.
        if (l instanceof Integer || l instanceof Short || l instanceof Byte) {
            int ll = l.intValue();
            if (r instanceof Integer || r instanceof Short || r instanceof Byte) {
                // Integer subtraction wraps on overflow, so Integer.MIN_VALUE minus 1 gives
                // Integer.MAX_VALUE rather than a Long.
                return ll - r.intValue();
            } else if (r instanceof Long) {
                return ll - r.longValue();
            } else if (r instanceof Float) {
                return ll - r.floatValue();
            } else if (r instanceof Double) {
                return ll - r.doubleValue();
            } else {
                // Number subclasses outside the four handled kinds, such as BigDecimal, are
                // rejected with an exception rather than converted.
                throw new UnsupportedOperationException(r + "不支持该类型的加操作");
            }
        } else if (l instanceof Long) {
            long ll = l.longValue();
            if (r instanceof Integer || r instanceof Short || r instanceof Byte) {
                return ll - r.intValue();
            } else if (r instanceof Long) {
                return ll - r.longValue();
            } else if (r instanceof Float) {
                // Long 5 minus Float 1.5 is computed in float and gives Float 3.5, so large longs
                // can lose precision here.
                return ll - r.floatValue();
            } else if (r instanceof Double) {
                return ll - r.doubleValue();
            } else {
                throw new UnsupportedOperationException(r + "不支持该类型的加操作");
            }
        } else if (l instanceof Float) {
            float ll = l.floatValue();
            if (r instanceof Integer || r instanceof Short || r instanceof Byte) {
                return ll - r.intValue();
            } else if (r instanceof Long) {
                return ll - r.longValue();
            } else if (r instanceof Float) {
                return ll - r.floatValue();
            } else if (r instanceof Double) {
                return ll - r.doubleValue();
            } else {
                throw new UnsupportedOperationException(r + "不支持该类型的加操作");
            }
        } else if (l instanceof Double) {
            double ll = l.doubleValue();
            if (r instanceof Integer || r instanceof Short || r instanceof Byte) {
                return ll - r.intValue();
            } else if (r instanceof Long) {
                return ll - r.longValue();
            } else if (r instanceof Float) {
                return ll - r.floatValue();
            } else if (r instanceof Double) {
                return ll - r.doubleValue();
            } else {
                throw new UnsupportedOperationException(r + "不支持该类型的加操作");
            }
        } else {
            // The left operand's class is checked first, so an unsupported left operand fails even
            // if the right one is supported.
            throw new UnsupportedOperationException(l + "不支持该类型的加操作");
        }
    }
}
