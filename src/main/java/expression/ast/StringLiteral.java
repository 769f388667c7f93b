/*
 * Holds a constant string whose evaluation is the raw value, while its text form adds single
 * quotes around it; its type is always STRING.
 */
package expression.ast;

import java.util.Map;

import org.json.JSONObject;

import expression.ExprNode;
import expression.type.ExprType;
import expression.type.ValueKind;

/**
 * 字符串常量
 */
public class StringLiteral implements ExprNode {
    public final String value;

    public StringLiteral(String value) {
        this.value = value;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> varProvider) {
        return value;
    }

    @Override
    public String toString() {
        return expressionText();
    }

    /**
     * Quotes are added only for display, with no escaping, so the value abc prints as 'abc'.
     */
    @Override
    public String expressionText() {
        return '\'' + value + "'";
    }

    @Override
    public ExprType getType() {
        return ValueKind.STRING;
    }
}
