/*
 * Evaluates a conditional expression: the condition is evaluated first, and only the chosen branch
 * is then evaluated. All three child nodes are public fields set after construction, so each must
 * be assigned before evaluate or expressionText is called.
 */
package expression.ast;

import java.util.Map;

import org.json.JSONObject;

import expression.ExprNode;
import expression.type.ExprType;
import expression.type.ValueKind;

public class TernaryNode implements ExprNode {
    public ExprNode condition;
    public ExprNode ifTrue;
    public ExprNode ifFalse;

    public TernaryNode() {

    }

    @Override
    public Object evaluate(Map<String, JSONObject> varProvider) {
        Object evaluate = condition.evaluate(varProvider);
        // A null condition yields null without evaluating either branch.
        if (evaluate == null) {
            return null;
        } else {
            // The cast assumes a Boolean condition; any other value, such as a number, throws
            // ClassCastException.
            if ((Boolean) evaluate) {
                return ifTrue.evaluate(varProvider);
            } else {
                return ifFalse.evaluate(varProvider);
            }
        }
    }

    @Override
    public String toString() {
        return expressionText();
    }

    @Override
    public String expressionText() {
        // Prints without spaces or parentheses, for example a>1?'x':'y'.
        return condition.expressionText() + '?' + ifTrue.expressionText() + ':' + ifFalse.expressionText();
    }

    @Override
    public ExprType getType() {
        return ValueKind.OPERATOR_RESULT;
    }
}
