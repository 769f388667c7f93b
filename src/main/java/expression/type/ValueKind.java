/*
 * Value kinds an expression node can have: an operator's result, a number or a string.
 */
package expression.type;

/**
 * 值的类型
 */
public enum ValueKind implements ExprType {
    OPERATOR_RESULT,
    NUMBER,
    STRING
}
