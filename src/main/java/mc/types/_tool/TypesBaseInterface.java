/*
 * Lets a Types AST node receive a TypesBaseVisitor and choose the visit overload itself.
 */
package mc.types._tool;

public interface TypesBaseInterface {
	public void visit(TypesBaseVisitor v);
}
