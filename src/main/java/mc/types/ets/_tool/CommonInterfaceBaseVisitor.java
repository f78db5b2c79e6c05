/*
 * Does nothing on its own. visit(ASTNode) hands the visitor to a node that implements
 * CommonInterfaceBaseInterface, and that node's visit is meant to call back the overload for its
 * concrete type. Every overload here is empty, so subclasses override the ones they need, and no
 * child nodes are visited here.
 */
package mc.types.ets._tool;

import mc.ast.ASTNode;
import mc.ast.DDConcreteVisitor;
import mc.types.ets._ast.ASTAdaptorChain;
import mc.types.ets._ast.ASTArrayType;
import mc.types.ets._ast.ASTCardinalityValue;
import mc.types.ets._ast.ASTParameter;
import mc.types.ets._ast.ASTQualifiedName;
import mc.types.ets._ast.ASTQualifiedNameWithAdaptorChain;
import mc.types.ets._ast.ASTQualifiedType;
import mc.types.ets._ast.ASTReferenceType;
import mc.types.ets._ast.ASTTypeParameter;

public class CommonInterfaceBaseVisitor implements DDConcreteVisitor {
    public void visit(ASTNode node) {
    	// Nodes that do not implement CommonInterfaceBaseInterface, such as lists, are skipped.
    	if(node instanceof CommonInterfaceBaseInterface) ((CommonInterfaceBaseInterface) node).visit(this);
    }

    /**
     * Empty hooks: an override decides itself whether to go on to a node's children.
     */
    public void visit(ASTTypeParameter n) {
    }
    public void visit(ASTParameter n) {
    }
    public void visit(ASTQualifiedType n) {
    }
    public void visit(ASTReferenceType n) {
    }
    public void visit(ASTArrayType n) {
    }
    public void visit(ASTQualifiedName n) {
    }
    public void visit(ASTQualifiedNameWithAdaptorChain n) {
    }
    public void visit(ASTAdaptorChain n) {
    }
    public void visit(ASTCardinalityValue n) {
    }

}
