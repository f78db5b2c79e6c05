/*
 * Models a declared type variable: a name held as a plain string attribute and a list of upper
 * bounds held as a child node with a parent link. The name takes part in equalAttributes and is
 * copied by deepClone, but it is never a child, so traverse, get_Children, remove_Child and delete
 * touch only the bounds list. Every change to the bounds here goes through setUpperBounds, which
 * moves the parent link.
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

public class ASTTypeVariableDeclaration extends ASTCNode  implements TypesBaseInterface
 {
	protected String name;
	protected ASTTypeList upperBounds;
	/**
	 * Both the no-argument and the name-only forms give the node a fresh bounds list from
	 * TypesNodeFactory, so a bounds list is attached from the start.
	 */
	protected ASTTypeVariableDeclaration() {
		this.setUpperBounds(TypesNodeFactory.createASTTypeList());
	}
	
	protected ASTTypeVariableDeclaration(String name) {
		this.setName(name);
		this.setUpperBounds(TypesNodeFactory.createASTTypeList());
	}
	
	protected ASTTypeVariableDeclaration(String name, ASTTypeList upperBounds) {
		this.setName(name);
		this.setUpperBounds(upperBounds);
	}
	
	
	public String getName() {
		return this.name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	
	public ASTTypeList getUpperBounds() {
		return this.upperBounds;
	}
	
	/**
	 * Detaches the old bounds list before storing and attaching the new one; passing null only
	 * detaches.
	 */
	public void setUpperBounds(ASTTypeList upperBounds) {
		if (this.upperBounds != null)
			this.upperBounds.set_Parent(null);
	
		this.upperBounds = upperBounds;
	
		if (this.upperBounds != null)
			this.upperBounds.set_Parent(this);
	}
	
	/**
	 * Visits this node, then the bounds list via startVisit, then endVisit; the name is not
	 * visited.
	 */
	public void traverse(IVisitor visitor) {
		visitor.visit(this);
		visitor.startVisit(this.upperBounds);
		visitor.endVisit(this);
	}
	
	protected ASTTypeVariableDeclaration _construct() {
		return new ASTTypeVariableDeclaration();
	}
	
	@Override
	public ASTTypeVariableDeclaration deepClone() {
		return deepClone(_construct());
	}
	
	/**
	 * The name is assigned directly because it is a string attribute, while the bounds list is
	 * deep-copied and attached through the setter, replacing the list that result got from
	 * _construct.
	 */
	public ASTTypeVariableDeclaration deepClone(ASTTypeVariableDeclaration result) {
		super.deepClone(result);
		result.name = this.name;
		if (this.upperBounds != null)
			result.setUpperBounds(this.upperBounds.deepClone());
		else
			result.setUpperBounds(null);
	
		return result;
	}
	
	@Override
	public void remove_Child(ASTNode child) {
		// Only the bounds list can be removed, and only when it is the very same object.
		if(getUpperBounds() == child){
			child.set_Parent(null);
			setUpperBounds(null);
		}
	
	}
	
	@Override
	public void delete() {
		if(this.getUpperBounds() != null)
			this.getUpperBounds().delete();
	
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
	
	/**
	 * Two declarations match when their names are both null or equal by String.equals; a null name
	 * never matches a non-null one, in either direction.
	 */
	@Override
	public boolean equalAttributes(Object o){
		if(o instanceof ASTTypeVariableDeclaration){
			ASTTypeVariableDeclaration comp = (ASTTypeVariableDeclaration)o;
	
			if(this.name == null && comp.name != null ||
					this.name != null && !this.name.equals(comp.name)) return false;
	
			return true;
		}
		return false;
	}
	
	/**
	 * Requires equal names, plus pre-comment and post-comment lists of the same size whose entries
	 * are equal in order; the bounds are not compared here.
	 */
	public boolean equalsWithComments(Object o) {
		if(o instanceof ASTTypeVariableDeclaration){
			ASTTypeVariableDeclaration comp = (ASTTypeVariableDeclaration)o;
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
		if(o instanceof ASTTypeVariableDeclaration){
			ASTTypeVariableDeclaration comp = (ASTTypeVariableDeclaration)o;
	
			if(!equalAttributes(comp))
				return false;
	
			// A missing bounds list on this side matches only a missing one on the other;
			// otherwise the list's own deepEquals decides.
			if(this.upperBounds == null && comp.upperBounds != null ||
					this.upperBounds != null && !this.upperBounds.deepEquals(comp.upperBounds)) return false;
	
			return true;
		}
		return false;
	}
	
	public boolean deepEquals(Object o, boolean forceSameOrder){
		return deepEquals(o);
	}
	
	public boolean deepEqualsWithComments(Object o){
		if(o instanceof ASTTypeVariableDeclaration){
			ASTTypeVariableDeclaration comp = (ASTTypeVariableDeclaration)o;
	
			if(!equalsWithComments(comp))
				return false;
	
			if(this.upperBounds == null && comp.upperBounds != null ||
					this.upperBounds != null && !this.upperBounds.deepEqualsWithComments(comp.upperBounds)) return false;
	
			return true;
		}
		return false;
	}
	
	public boolean deepEqualsWithComments(Object o, boolean forceSameOrder){
		return deepEqualsWithComments(o);
	}
	
	/**
	 * Returns a new list on each call, with the bounds list as its only possible entry; the name
	 * never appears.
	 */
	public Collection<ASTNode> get_Children(){
		LinkedList<ASTNode> result = new LinkedList<ASTNode>();
		if(getUpperBounds() != null)
			result.add(getUpperBounds());
		return result;
	}
	
	
}
