/*
 * Evaluates the NOT_EQ node without ever returning null: both sides are always evaluated, and null
 * operands are handled before any value comparison is made.
 */
package expression.ast;

import java.util.Map;

import org.json.JSONObject;

import expression.type.OperatorKind;

public class NotEqualNode extends BinaryNode {
    public NotEqualNode() {
        super(OperatorKind.NOT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> varProvider) {
        Object l = left.evaluate(varProvider);
        Object r = right.evaluate(varProvider);
        // Two nulls count as equal (false); exactly one null counts as unequal (true).
        if (l == null && r == null) {
            return Boolean.FALSE;
        } else if (l == null && r != null) {
            return Boolean.TRUE;
        } else if (l != null && r == null) {
            return Boolean.TRUE;
        } else {
            // Numbers are compared through k0, and anything else through equals, so Integer 1
            // against the string "1" yields true.
            if (l instanceof Number && r instanceof Number) {
                return !cn.com.chinatelecom.account.a.b.k0((Number) l, (Number) r);
            } else {
                return !l.equals(r);
            }
        }
    }
}
