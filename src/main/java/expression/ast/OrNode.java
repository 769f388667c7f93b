/*
 * Evaluates a logical OR: each side's value is passed through l0 and the two are joined with
 * Java's ||, so the right side is skipped when the left yields true.
 */
package expression.ast;

import java.util.Map;

import org.json.JSONObject;

import expression.type.OperatorKind;

public class OrNode extends BinaryNode {
    public OrNode() {
        super(OperatorKind.DOUBLE_BAR);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> varProvider) {
        return cn.com.chinatelecom.account.a.b.l0(left.evaluate(varProvider))
                || cn.com.chinatelecom.account.a.b.l0(right.evaluate(varProvider));
    }

    @Override
    public String toString() {
        return expressionText();
    }
}
