/*
 * Expression type for a reference, holding the text that ReferenceToken reports.
 */
package expression.type;

/**
 * 引用，以其文本表示
 */
public class Reference implements ExprType {
    public final String text;

    public Reference(String text) {
        this.text = text;
    }
}
