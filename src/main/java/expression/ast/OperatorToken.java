/*
 * Represents a bare operator as a node, reporting its symbol as text and its OperatorKind as type;
 * it has no value, so it must not reach evaluation.
 */
package expression.ast;

import java.util.Map;

import org.json.JSONObject;

import expression.ExprNode;
import expression.type.ExprType;
import expression.type.OperatorKind;

/**
 * 操作符
 */
public class OperatorToken implements ExprNode {
    public final OperatorKind operator;

    public OperatorToken(OperatorKind operator) {
        this.operator = operator;
    }

    /**
     * Always throws, because an operator on its own has no operands to compute with.
     */
    @Override
    public Object evaluate(Map<String, JSONObject> varProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return operator.symbol;
    }

    @Override
    public String expressionText() {
        return operator.symbol;
    }

    @Override
    public ExprType getType() {
        return operator;
    }
}
