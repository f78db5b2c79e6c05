/*
 * Models a wildcard type argument with two optional bound children, a lower and an upper type,
 * each attached to this node through its own setter. Unlike its sibling nodes, the no-argument
 * constructor creates no factory-made child, so both bounds start null. Every child-aware
 * operation handles the bounds lower first: traverse, deepClone, remove_Child, delete, the deep
 * comparisons and get_Children. equalAttributes checks the class only, because the bounds are
 * children rather than attributes.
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

public class ASTWildcardType extends ASTCNode  implements ASTTypeArgument, TypesBaseInterface
 {
	protected ASTType lowerBound;
	protected ASTType upperBound;
	/**
	 * Both bounds start null.
	 */
	protected ASTWildcardType() {
	}
	
	protected ASTWildcardType(ASTType lowerBound, ASTType upperBound) {
		this.setLowerBound(lowerBound);
		this.setUpperBound(upperBound);
	}
	
	
	public ASTType getLowerBound() {
		return this.lowerBound;
	}
	
	/**
	 * Clears the replaced bound's parent before attaching the new one; the upper-bound setter
	 * mirrors this.
	 */
	public void setLowerBound(ASTType lowerBound) {
		if (this.lowerBound != null)
			this.lowerBound.set_Parent(null);
	
		this.lowerBound = lowerBound;
	
		if (this.lowerBound != null)
			this.lowerBound.set_Parent(this);
	}
	
	
	public ASTType getUpperBound() {
		return this.upperBound;
	}
	
	public void setUpperBound(ASTType upperBound) {
		if (this.upperBound != null)
			this.upperBound.set_Parent(null);
	
		this.upperBound = upperBound;
	
		if (this.upperBound != null)
			this.upperBound.set_Parent(this);
	}
	
	/**
	 * The visitor sees this node, the lower bound, the upper bound, then endVisit for this node;
	 * startVisit receives null for a missing bound.
	 */
	public void traverse(IVisitor visitor) {
		visitor.visit(this);
		visitor.startVisit(this.lowerBound);
		visitor.startVisit(this.upperBound);
		visitor.endVisit(this);
	}
	
	protected ASTWildcardType _construct() {
		return new ASTWildcardType();
	}
	
	@Override
	public ASTWildcardType deepClone() {
		return deepClone(_construct());
	}
	
	/**
	 * Null bounds are skipped, leaving whatever result already holds, which is null for a node
	 * fresh from _construct. The casts narrow each clone back to ASTType for the setter.
	 */
	public ASTWildcardType deepClone(ASTWildcardType result) {
		super.deepClone(result);
		if (this.lowerBound != null)
			result.setLowerBound((ASTType) this.lowerBound.deepClone());
		if (this.upperBound != null)
			result.setUpperBound((ASTType) this.upperBound.deepClone());
	
		return result;
	}
	
	@Override
	public void remove_Child(ASTNode child) {
		// Both fields are checked by reference, so if one node were stored as both bounds, both
		// would be cleared.
		if(getLowerBound() == child){
			child.set_Parent(null);
			setLowerBound((ASTType) null);
		}
		if(getUpperBound() == child){
			child.set_Parent(null);
			setUpperBound((ASTType) null);
		}
	
	}
	
	@Override
	public void delete() {
		// Deletes the lower bound, then the upper one, then detaches this node from every
		// association at the root and finally from its parent.
		if(this.getLowerBound() != null)
			this.getLowerBound().delete();
	
		if(this.getUpperBound() != null)
			this.getUpperBound().delete();
	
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
		if(o instanceof ASTWildcardType)
			return true;
		else
			return false;
	}
	
	@Override
	public boolean equalsWithComments(Object o) {
		if(o instanceof ASTWildcardType){
			ASTWildcardType comp = (ASTWildcardType)o;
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
		if(o instanceof ASTWildcardType){
			ASTWildcardType comp = (ASTWildcardType)o;
	
			if(!equalAttributes(comp))
				return false;
	
			// For each bound in turn, null matches only null; otherwise this side's bound compares
			// itself against the other's bound, which may be null.
			if(this.lowerBound == null && comp.lowerBound != null ||
					this.lowerBound != null && !this.lowerBound.deepEquals(comp.lowerBound)) return false;
			if(this.upperBound == null && comp.upperBound != null ||
					this.upperBound != null && !this.upperBound.deepEquals(comp.upperBound)) return false;
	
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
		if(o instanceof ASTWildcardType){
			ASTWildcardType comp = (ASTWildcardType)o;
	
			// This node's comments are checked first, then each bound recursively along with its
			// comments.
			if(!equalsWithComments(comp))
				return false;
	
			if(this.lowerBound == null && comp.lowerBound != null ||
					this.lowerBound != null && !this.lowerBound.deepEqualsWithComments(comp.lowerBound)) return false;
			if(this.upperBound == null && comp.upperBound != null ||
					this.upperBound != null && !this.upperBound.deepEqualsWithComments(comp.upperBound)) return false;
	
			return true;
		}
		return false;
	}
	
	@Override
	public boolean deepEqualsWithComments(Object o, boolean forceSameOrder){
		return deepEqualsWithComments(o);
	}
	
	/**
	 * Yields zero, one or two entries, lower bound before upper, skipping nulls.
	 */
	public Collection<ASTNode> get_Children(){
		LinkedList<ASTNode> result = new LinkedList<ASTNode>();
		if(getLowerBound() != null)
			result.add(getLowerBound());
		if(getUpperBound() != null)
			result.add(getUpperBound());
		return result;
	}
	
	
}
