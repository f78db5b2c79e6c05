/*
 * Represents a void return type as a leaf node with no fields, so its identity comes from the
 * class alone. Its tree operations are the child-free forms of the pattern its sibling nodes use:
 * traversal brackets only itself, removal does nothing, and equality reduces to a class check
 * plus, in the comment-aware variants, a comparison of comments.
 */
package mc.types._ast;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import mc.ast.ASTCNode;
import mc.ast.ASTNode;
import mc.ast.Comment;
import mc.ast.IVisitor;
import mc.ast.MCAssociation;
import mc.types._tool.TypesBaseInterface;
import mc.types._tool.TypesBaseVisitor;

public class ASTVoidType extends ASTCNode  implements ASTReturnType, TypesBaseInterface
 {
	protected ASTVoidType() {
	}
	
	
	/**
	 * There is no startVisit call, since there is no child to descend into.
	 */
	public void traverse(IVisitor visitor) {
		visitor.visit(this);
		visitor.endVisit(this);
	}
	
	protected ASTVoidType _construct() {
		return new ASTVoidType();
	}
	
	@Override
	public ASTVoidType deepClone() {
		return deepClone(_construct());
	}
	
	public ASTVoidType deepClone(ASTVoidType result) {
		super.deepClone(result);
		return result;
	}
	
	/**
	 * Nothing to remove, because this node holds no children.
	 */
	@Override
	public void remove_Child(ASTNode child) {
	
	}
	
	/**
	 * Removes this node from each association held by the root, then asks the parent to drop it.
	 */
	@Override
	public void delete() {
		if(this.get_root() != null && this.get_root().getAssociations() != null){
			for(MCAssociation assoc: this.get_root().getAssociations()){
				assoc.removeAllFrom(this);
				assoc.removeAllTo(this);
			}
		}
		if(this.get_Parent() instanceof ASTNode)
			this.get_Parent().remove_Child(this);
	}
	
	@Override
	public String getLanguageComponent() {
		if(languageComponent == null)
			return "mc.types.Types";
		else
			return languageComponent;
	}
	
	@Override
	public void visit(TypesBaseVisitor v) {
		v.visit(this);
	}
	
	@Override
	public boolean equalAttributes(Object o){
		if(o instanceof ASTVoidType)
			return true;
		else
			return false;
	}
	
	@Override
	public boolean equalsWithComments(Object o) {
		if(o instanceof ASTVoidType){
			ASTVoidType comp = (ASTVoidType)o;
			if(!equalAttributes(comp))
				return false;
			{
				if(this.get_PreComments().size() == comp.get_PreComments().size()){
					Iterator<Comment> one = this.get_PreComments().iterator();
					Iterator<Comment> two = comp.get_PreComments().iterator();
					while(one.hasNext()){
						if(!one.next().equals(two.next()))
							return false;
	}
	
	}
	else
		return false;
	}
	
	{
		if(this.get_PostComments().size() == comp.get_PostComments().size()){
			Iterator<Comment> one = this.get_PostComments().iterator();
			Iterator<Comment> two = comp.get_PostComments().iterator();
			while(one.hasNext()){
				if(!one.next().equals(two.next()))
					return false;
	}
	
	}
	else
		return false;
	}
	
	return true;
	}
	return false;
	}
	
	@Override
	public boolean deepEquals(Object o){
		// Any other ASTVoidType is deeply equal, and comments are ignored here.
		if(o instanceof ASTVoidType){
			return true;
		}
		return false;
	}
	
	@Override
	public boolean deepEquals(Object o, boolean forceSameOrder){
		return deepEquals(o);
	}
	
	@Override
	public boolean deepEqualsWithComments(Object o){
		if(o instanceof ASTVoidType){
			ASTVoidType comp = (ASTVoidType)o;
	
			// With no children, the deep comment-aware comparison is just equalsWithComments.
			if(!equalsWithComments(comp))
				return false;
	
			return true;
		}
		return false;
	}
	
	@Override
	public boolean deepEqualsWithComments(Object o, boolean forceSameOrder){
		return deepEqualsWithComments(o);
	}
	
	/**
	 * Returns a new, empty list, so callers may change it without affecting the node.
	 */
	public Collection<ASTNode> get_Children(){
		LinkedList<ASTNode> result = new LinkedList<ASTNode>();
		return result;
	}
	
	
}
