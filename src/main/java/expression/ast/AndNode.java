/*
 * Evaluates a logical AND: each side's value is passed through l0 and the two are joined with
 * Java's &&, so the right side is not evaluated at all when the left yields false.
 */
package expression.ast;

import java.util.Map;

import org.json.JSONObject;

import expression.type.OperatorKind;

public class AndNode extends BinaryNode {
    public AndNode() {
        super(OperatorKind.DOUBLE_AMP);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> varProvider) {
        return cn.com.chinatelecom.account.a.b.l0(left.evaluate(varProvider))
                && cn.com.chinatelecom.account.a.b.l0(right.evaluate(varProvider));
    }

    @Override
    public String toString() {
        return expressionText();
    }
}
