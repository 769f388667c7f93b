/*
 * Base for two-operand nodes: each subclass fixes its operator in the constructor, while left and
 * right are assigned afterwards and must be set before evaluate or expressionText is called.
 */
package expression.ast;

import expression.ExprNode;
import expression.type.ExprType;
import expression.type.OperatorKind;
import expression.type.ValueKind;

/**
 * 双目操作符
 */
public abstract class BinaryNode implements ExprNode {
    public OperatorKind operator;
    public ExprNode left;
    public ExprNode right;

    public BinaryNode(OperatorKind operator) {
        this.operator = operator;
    }

    @Override
    public ExprType getType() {
        return ValueKind.OPERATOR_RESULT;
    }

    @Override
    public String toString() {
        return expressionText();
    }

    /**
     * Joins both sides with the operator symbol and adds no spaces or parentheses, so the nesting
     * of a tree is not visible in the resulting text.
     */
    @Override
    public String expressionText() {
        return left.expressionText() + operator.symbol + right.expressionText();
    }
}
