/*
 * Builds expression trees by hand, with no parser, and checks what they evaluate to, how they
 * print and which type tags they report. The helpers put a binary node's operands straight into
 * its public fields and evaluate against an empty map, so only literals and operators take part.
 * The cases cover comparison and subtraction across Integer, Long, Float and Double literals, and
 * the truth of values behind && and ||. They also follow how the null from comparing text with a
 * number passes on through != and the ternary.
 */
package expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;

import cn.com.chinatelecom.account.a.b;
import expression.ast.AndNode;
import expression.ast.BinaryNode;
import expression.ast.GreaterThanNode;
import expression.ast.LessEqualNode;
import expression.ast.NotEqualNode;
import expression.ast.NumberLiteral;
import expression.ast.OperatorToken;
import expression.ast.OrNode;
import expression.ast.StringLiteral;
import expression.ast.SubtractNode;
import expression.ast.TernaryNode;
import expression.type.OperatorKind;
import expression.type.ValueKind;

public class ExpressionTest {

    /**
     * Returns the same node typed as its own subclass, so calls can nest inside one another and
     * inside the ternary's fields.
     */
    private static <T extends BinaryNode> T bin(T node, ExprNode left, ExprNode right) {
        node.left = left;
        node.right = right;
        return node;
    }

    private static NumberLiteral num(String s) {
        return new NumberLiteral(s);
    }

    private static Object eval(ExprNode node) {
        return node.evaluate(Collections.emptyMap());
    }

    @Test
    public void evaluatesATreeBuiltByACaller() {
        // 10-2.5>7 && 'a'!='b' ? 'yes' : 'no'
        TernaryNode ternary = new TernaryNode();
        // 10-2.5 is 7.5, which is above 7, and 'a'!='b' is true, so && is true and the ternary
        // picks 'yes'.
        ternary.condition = bin(new AndNode(),
                bin(new GreaterThanNode(), bin(new SubtractNode(), num("10"), num("2.5")), num("7")),
                bin(new NotEqualNode(), new StringLiteral("a"), new StringLiteral("b")));
        ternary.ifTrue = new StringLiteral("yes");
        ternary.ifFalse = new StringLiteral("no");
        assertEquals("yes", eval(ternary));
        assertEquals("10-2.5>7&&'a'!='b'?'yes':'no'", ternary.expressionText());
        assertEquals(ValueKind.OPERATOR_RESULT, ternary.getType());
        assertEquals(OperatorKind.DOUBLE_AMP, new OperatorToken(OperatorKind.DOUBLE_AMP).getType());
        assertEquals("||", new OperatorToken(OperatorKind.DOUBLE_BAR).expressionText());
    }

    @Test
    public void comparisonsWorkAcrossNumberTypes() {
        assertEquals(Boolean.TRUE, eval(bin(new GreaterThanNode(), num("3000000000"), num("5"))));
        assertEquals(Boolean.FALSE, eval(bin(new GreaterThanNode(), num("2"), num("2.5"))));
        // Cut to whole numbers both sides would be 2 and the answer false, so true shows the
        // comparison is done in floating point.
        assertEquals(Boolean.TRUE, eval(bin(new GreaterThanNode(), num("2.75"), num("2.5"))));
        assertEquals(Boolean.TRUE, eval(bin(new LessEqualNode(), num("2"), num("2.0"))));
        assertEquals(Boolean.FALSE, eval(bin(new LessEqualNode(), num("3"), num("2"))));
        // Equality is by value, not by boxed type, so Integer 2 and Float 2.0 are equal and !=
        // answers false.
        assertEquals(Boolean.FALSE, eval(bin(new NotEqualNode(), num("2"), num("2.0"))));
        assertTrue(b.k0(2, 2L));
        assertFalse(b.k0(2, 3L));
        assertFalse(b.p0(1.5, 2));
        // a text operand gives null, not an answer
        assertNull(eval(bin(new GreaterThanNode(), new StringLiteral("3"), num("2"))));
    }

    @Test
    public void truthOfValuesDrivesAndOr() {
        assertTrue(b.l0(Boolean.TRUE));
        assertFalse(b.l0(null));
        assertFalse(b.l0(0));
        assertTrue(b.l0(0.5f));
        assertFalse(b.l0(""));
        assertTrue(b.l0("x"));
        // || answers a Boolean, not the deciding operand: 0 is false and "x" is true, so the
        // result is TRUE rather than "x".
        assertEquals(Boolean.TRUE, eval(bin(new OrNode(), num("0"), new StringLiteral("x"))));
        assertEquals(Boolean.FALSE, eval(bin(new AndNode(), num("1"), num("0"))));
        // || stops at a true left side: the right side is an operator token that throws if evaluated
        assertEquals(Boolean.TRUE, eval(bin(new OrNode(), num("1"), new OperatorToken(OperatorKind.GT))));
    }

    @Test
    public void nullsAndLiteralTypes() {
        TernaryNode nullCondition = new TernaryNode();
        nullCondition.condition = bin(new GreaterThanNode(), new StringLiteral("a"), num("1"));
        assertNull(eval(nullCondition));
        // The inner comparison gives null, and 'a' against null counts as not equal.
        assertEquals(Boolean.TRUE, eval(bin(new NotEqualNode(), new StringLiteral("a"), bin(new GreaterThanNode(), new StringLiteral("a"), num("1")))));
        assertEquals(Long.class, num("3000000000").value.getClass());
        // 3.5e38 is past the largest float, about 3.4e38, so this literal is a Double.
        assertEquals(Double.class, num("3.5e38").value.getClass());
        // Integer minus Integer stays in int and wraps: -2147483648 - 1 gives 2147483647 rather
        // than widening to Long.
        assertEquals(Integer.MAX_VALUE, eval(bin(new SubtractNode(), num(String.valueOf(Integer.MIN_VALUE)), num("1"))));
        assertEquals(2.5f, eval(bin(new SubtractNode(), num("5"), num("2.5"))));
    }
}
