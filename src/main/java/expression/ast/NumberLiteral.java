/*
 * Holds a numeric constant parsed from source text once, in the constructor; evaluate returns that
 * same boxed value every time, and its type is always NUMBER.
 */
package expression.ast;

import java.util.Map;

import org.json.JSONObject;

import expression.ExprNode;
import expression.type.ExprType;
import expression.type.ValueKind;

public class NumberLiteral implements ExprNode {
    public Number value;
    public NumberLiteral(String s) {
        // Any text containing a dot becomes a Float, and a Double only if the float overflows:
        // "1.0e40" gives Float infinity, so it is re-parsed as Double 1.0E40.
        if (s.indexOf('.') > -1) {
            value = Float.valueOf(s);
            if (Float.isInfinite(((Float) value).floatValue())) {
                value = Double.valueOf(s);
            }
        } else {
            // Text without a dot tries int first; "3000000000" overflows, so it falls back to
            // Long, and text that is not a number throws NumberFormatException from Long.valueOf.
            try {
                value = Integer.valueOf(s);
            } catch (NumberFormatException e) {
                value = Long.valueOf(s);
            }
        }
    }

    @Override
    public Object evaluate(Map<String, JSONObject> varProvider) {
        return value;
    }

    @Override
    public String toString() {
        return expressionText();
    }

    @Override
    public String expressionText() {
        return value.toString();
    }

    @Override
    public ExprType getType() {
        return ValueKind.NUMBER;
    }
}
