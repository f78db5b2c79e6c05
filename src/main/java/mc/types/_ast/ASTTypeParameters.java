/*
 * Models a node holding at most one child, a list of type variable declarations, whose parent link
 * is kept in step by setTypeVariableDeclarations. The constructors, deepClone and remove_Child all
 * change the child through that setter, and delete clears the child before detaching this node.
 * Equality comes in layers: equalAttributes checks only the class, equalsWithComments adds the
 * comments, and the deep variants recurse into the list.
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

public class ASTTypeParameters extends ASTCNode  implements TypesBaseInterface
 {
	protected ASTTypeVariableDeclarationList typeVariableDeclarations;
	/**
	 * Starts with a fresh list from TypesNodeFactory instead of null, so a new node already has a
	 * child attached.
	 */
	protected ASTTypeParameters() {
		this.setTypeVariableDeclarations(TypesNodeFactory.createASTTypeVariableDeclarationList());
	}
	
	protected ASTTypeParameters(ASTTypeVariableDeclarationList typeVariableDeclarations) {
		this.setTypeVariableDeclarations(typeVariableDeclarations);
	}
	
	
	public ASTTypeVariableDeclarationList getTypeVariableDeclarations() {
		return this.typeVariableDeclarations;
	}
	
	/**
	 * Clears the old list's parent before storing the new one and attaching it, so a replaced list
	 * keeps no stale back-reference; passing null leaves no child.
	 */
	public void setTypeVariableDeclarations(ASTTypeVariableDeclarationList typeVariableDeclarations) {
		if (this.typeVariableDeclarations != null)
			this.typeVariableDeclarations.set_Parent(null);
	
		this.typeVariableDeclarations = typeVariableDeclarations;
	
		if (this.typeVariableDeclarations != null)
			this.typeVariableDeclarations.set_Parent(this);
	}
	
	/**
	 * The visitor sees this node, then the child list through startVisit, then endVisit for this
	 * node.
	 */
	public void traverse(IVisitor visitor) {
		visitor.visit(this);
		visitor.startVisit(this.typeVariableDeclarations);
		visitor.endVisit(this);
	}
	
	protected ASTTypeParameters _construct() {
		return new ASTTypeParameters();
	}
	
	@Override
	public ASTTypeParameters deepClone() {
		return deepClone(_construct());
	}
	
	/**
	 * After the superclass copies base state, the setter swaps result's factory-made list for a
	 * deep copy, or for null, which keeps parent links correct on both nodes.
	 */
	public ASTTypeParameters deepClone(ASTTypeParameters result) {
		super.deepClone(result);
		if (this.typeVariableDeclarations != null)
			result.setTypeVariableDeclarations(this.typeVariableDeclarations.deepClone());
		else
			result.setTypeVariableDeclarations(null);
	
		return result;
	}
	
	@Override
	public void remove_Child(ASTNode child) {
		// Matches by reference, so an equal but distinct list is left in place.
		if(getTypeVariableDeclarations() == child){
			child.set_Parent(null);
			setTypeVariableDeclarations(null);
		}
	
	}
	
	/**
	 * The child is deleted first, then this node is removed from each association held by the
	 * root, and last the parent is asked to drop it.
	 */
	@Override
	public void delete() {
		if(this.getTypeVariableDeclarations() != null)
			this.getTypeVariableDeclarations().delete();
	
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
		if(o instanceof ASTTypeParameters)
			return true;
		else
			return false;
	}
	
	/**
	 * Beyond the class check, the pre-comments and the post-comments must match in count and
	 * pairwise in order; the child list is not compared here.
	 */
	public boolean equalsWithComments(Object o) {
		if(o instanceof ASTTypeParameters){
			ASTTypeParameters comp = (ASTTypeParameters)o;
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
		if(o instanceof ASTTypeParameters){
			ASTTypeParameters comp = (ASTTypeParameters)o;
	
			if(!equalAttributes(comp))
				return false;
	
			// Two null lists count as equal, and a null list here against a list there fails;
			// otherwise this side's list decides.
			if(this.typeVariableDeclarations == null && comp.typeVariableDeclarations != null ||
					this.typeVariableDeclarations != null && !this.typeVariableDeclarations.deepEquals(comp.typeVariableDeclarations)) return false;
	
			return true;
		}
		return false;
	}
	
	public boolean deepEquals(Object o, boolean forceSameOrder){
		return deepEquals(o);
	}
	
	public boolean deepEqualsWithComments(Object o){
		if(o instanceof ASTTypeParameters){
			ASTTypeParameters comp = (ASTTypeParameters)o;
	
			if(!equalsWithComments(comp))
				return false;
	
			if(this.typeVariableDeclarations == null && comp.typeVariableDeclarations != null ||
					this.typeVariableDeclarations != null && !this.typeVariableDeclarations.deepEqualsWithComments(comp.typeVariableDeclarations)) return false;
	
			return true;
		}
		return false;
	}
	
	public boolean deepEqualsWithComments(Object o, boolean forceSameOrder){
		return deepEqualsWithComments(o);
	}
	
	public Collection<ASTNode> get_Children(){
		LinkedList<ASTNode> result = new LinkedList<ASTNode>();
		if(getTypeVariableDeclarations() != null)
			result.add(getTypeVariableDeclarations());
		return result;
	}
	
	
}
