/*
 * Evaluates the GT comparison node, returning null as soon as either side is null; the right side
 * is evaluated only when the left is not null.
 */
package expression.ast;

import java.util.Map;

import org.json.JSONObject;

import expression.type.OperatorKind;

public class GreaterThanNode extends BinaryNode {
    public GreaterThanNode() {
        super(OperatorKind.GT);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> varProvider) {
        Object l = left.evaluate(varProvider);
        if (l == null) {
            return null;
        }
        Object r = right.evaluate(varProvider);
        if (r == null) {
            return null;
        }
        // Only two Number operands are handed to p0; any other pair, such as two strings, gives
        // null rather than an error.
        if (l instanceof Number && r instanceof Number) {
            return cn.com.chinatelecom.account.a.b.p0((Number) l, (Number) r);
        }
        return null;
    }
}
