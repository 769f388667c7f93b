/*
 * Evaluates the LT_EQ node as the negation of p0 on the same operands the GT node uses, returning
 * null when either side is null.
 */
package expression.ast;

import java.util.Map;

import org.json.JSONObject;

import expression.type.OperatorKind;

public class LessEqualNode extends BinaryNode {
    public LessEqualNode() {
        super(OperatorKind.LT_EQ);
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
        // There is no instanceof check here, so a non-Number operand throws ClassCastException at
        // the cast instead of giving null.
        return !cn.com.chinatelecom.account.a.b.p0((Number) l, (Number) r);
    }
}
