package mc.literals._ast;

import mc.ast.ASTNode;

/**
 * A number literal: an int, long, float or double literal.
 */
public interface ASTNumericLiteral extends ASTNode {
}
