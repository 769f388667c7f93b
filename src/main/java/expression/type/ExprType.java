package expression.type;

/**
 * 表达式节点的类型
 */
public interface ExprType {
}
