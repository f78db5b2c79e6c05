package mc.ast;

/**
 * A visitor whose visit(ASTNode) dispatches to a hook for the node's own class (double dispatch).
 */
public interface DDConcreteVisitor extends IVisitor {
}
