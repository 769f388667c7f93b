/*
 * Expression node for a reference. toString and expressionText both return the wrapped Reference's
 * text, and getType returns that Reference itself.
 */
package expression.ast;

import java.util.Map;

import org.json.JSONObject;

import expression.ExprNode;
import expression.type.ExprType;
import expression.type.Reference;

public class ReferenceToken implements ExprNode {
    /**
     * Public and non-final, so the text and type reported follow whatever Reference the field
     * holds at call time.
     */
    public Reference type;

    public ReferenceToken(Reference type) {
        this.type = type;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> varProvider) {
        // Like an operator token, this node cannot be evaluated and always throws. Its text and
        // type come from the wrapped Reference.
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return type.text;
    }

    @Override
    public String expressionText() {
        return type.text;
    }

    @Override
    public ExprType getType() {
        return type;
    }
}
