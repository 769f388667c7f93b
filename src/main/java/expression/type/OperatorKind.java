/*
 * Operator kinds usable as expression node types, each carrying its source symbol.
 */
package expression.type;

/**
 * 操作符
 */
public enum OperatorKind implements ExprType {
    DOUBLE_AMP("&&"),
    DOUBLE_BAR("||"),
    GT(">"),
    LT_EQ("<="),
    NOT_EQ("!="),
    MINUS("-");

    /**
     * The operator's exact text; for example, MINUS holds "-".
     */
    public final String symbol;

    OperatorKind(String symbol) {
        this.symbol = symbol;
    }
}
