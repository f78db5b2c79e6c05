/*
 * Overrides the typed visit methods so each Types node that holds an identifier sends it to the
 * client. Each call passes the value, the node, the root kept by IdentVisitor and the attribute
 * name as a string, so the client can tell which field a value came from.
 */
package mc.types._tool;

import mc.ident.IdentVisitor;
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

/**
 * Reports the identifier attributes of the Types AST nodes to the client,
 * together with the node and the name of the attribute.
 */
public class TypesIdentVisitor extends IdentVisitor  {

	public void visit(ASTQualifiedName astNode) {
		// A qualified name is reported once, with its whole parts value under "parts", not once
		// for each part.
		this.client.visited(astNode.getParts(), astNode, this.root, "parts");
	}

	/**
	 * Array, void, primitive, complex, wildcard, argument and parameter nodes have no identifier
	 * attribute to report, so these methods stay empty.
	 */
	public void visit(ASTArrayType astNode) {
	}

	public void visit(ASTVoidType astNode) {
	}

	public void visit(ASTPrimitiveType astNode) {
	}

	public void visit(ASTComplexType astNode) {
	}

	public void visit(ASTSimpleReferenceType astNode) {
		this.client.visited(astNode.getName(), astNode, this.root, "name");
	}

	public void visit(ASTQualifiedType astNode) {
		this.client.visited(astNode.getName(), astNode, this.root, "name");
	}

	public void visit(ASTTypeArguments astNode) {
	}

	public void visit(ASTWildcardType astNode) {
	}

	public void visit(ASTTypeParameters astNode) {
	}

	public void visit(ASTTypeVariableDeclaration astNode) {
		this.client.visited(astNode.getName(), astNode, this.root, "name");
	}

}
