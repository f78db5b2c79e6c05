/*
 * Gives an empty visit method for each Types AST node class, so a subclass overrides only the node
 * kinds it handles. The generic visit(ASTNode) hands the visitor to any node that implements
 * TypesBaseInterface, so that node can pick the typed overload itself.
 */
package mc.types._tool;

import mc.ast.ASTNode;
import mc.ast.DDConcreteVisitor;
import mc.types._ast.ASTArrayType;
import mc.types._ast.ASTComplexType;
import mc.types._ast.ASTPrimitiveType;
import mc.types._ast.ASTQualifiedName;
import mc.types._ast.ASTQualifiedType;
import mc.types._ast.ASTSimpleReferenceType;
import mc.types._ast.ASTTypeArguments;
import mc.types._ast.ASTTypeParameters;
import mc.types._ast.ASTTypeVariableDeclaration;
import mc.types._ast.ASTVoidType;
import mc.types._ast.ASTWildcardType;

public class TypesBaseVisitor implements DDConcreteVisitor {
    public void visit(ASTNode node) {
    	// Nodes that do not implement TypesBaseInterface are skipped without any callback.
    	if(node instanceof TypesBaseInterface) ((TypesBaseInterface) node).visit(this);
    }

    public void visit(ASTQualifiedName n) {
    }
    public void visit(ASTArrayType n) {
    }
    public void visit(ASTVoidType n) {
    }
    public void visit(ASTPrimitiveType n) {
    }
    public void visit(ASTComplexType n) {
    }
    public void visit(ASTSimpleReferenceType n) {
    }
    public void visit(ASTQualifiedType n) {
    }
    public void visit(ASTTypeArguments n) {
    }
    public void visit(ASTWildcardType n) {
    }
    public void visit(ASTTypeParameters n) {
    }
    public void visit(ASTTypeVariableDeclaration n) {
    }

}
