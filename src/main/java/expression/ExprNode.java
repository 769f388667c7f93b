/*
 * Contract for expression nodes: evaluate against named JSON variables, give the node's text and
 * report its ExprType.
 */
package expression;

import java.util.Map;

import org.json.JSONObject;

import expression.type.ExprType;

/**
 * 表达式节点
 */
public interface ExprNode {
    Object evaluate(Map<String, JSONObject> varProvider);

    String expressionText();

    ExprType getType();
}
