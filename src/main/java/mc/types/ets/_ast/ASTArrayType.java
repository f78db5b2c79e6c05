/*
 * AST node for an array type: a dimension string plus one child qualified type, usable wherever an
 * ASTComplexType is expected. The child setter keeps parent links consistent, and traversal,
 * cloning, deletion, deep comparison and get_Children all go through that single child. Shallow
 * comparisons look only at the dimension string, while the deep ones also compare the qualified
 * type recursively.
 */
package mc.types.ets._ast;

import java.util.Iterator;

import mc.ast.ASTCNode;
import mc.ast.ASTNode;
import mc.ast.Comment;
import mc.ast.IVisitor;
import mc.ast.MCAssociation;
import mc.types.ets._tool.CommonInterfaceBaseInterface;
import mc.types.ets._tool.CommonInterfaceBaseVisitor;

public  class ASTArrayType extends ASTCNode implements ASTComplexType, CommonInterfaceBaseInterface {
  
  protected String dimension; 
  protected ASTQualifiedType qualifiedType; 
  
  protected ASTArrayType() {}
  
  protected ASTArrayType(String dimension) {
    
    setDimension(dimension);
  }
  
   protected ASTArrayType(String dimension,ASTQualifiedType qualifiedType) {
    
    setDimension(dimension);
    setQualifiedType(qualifiedType);
  }
  
  public String getDimension() {
    return dimension; 
  }
  
  public void setDimension(String dimension) {
    this.dimension=dimension; 
  }
  
  public ASTQualifiedType getQualifiedType() {
    return qualifiedType; 
  }
  
  public void setQualifiedType(ASTQualifiedType qualifiedType) {
    // The old child is detached first so it no longer points here, then a non-null new child gets
    // this node as its parent.
    if(this.qualifiedType != null) this.qualifiedType.set_Parent(null);
    
    this.qualifiedType=qualifiedType; 
    if(this.qualifiedType != null) this.qualifiedType.set_Parent(this);
  }
  
  public void traverse(IVisitor v) {
    v.visit(this);
    	// The child is visited between this node's visit and endVisit, so visitors see it nested;
    	// it is passed even when it is null.
    	v.startVisit(qualifiedType);
    v.endVisit(this);
  }
  
  protected ASTArrayType _construct() {
    return new ASTArrayType();
  }
  
  public  ASTArrayType deepClone() {
    return deepClone(_construct());
  }
  	
  public ASTArrayType deepClone(ASTArrayType result) {
    super.deepClone(result);
    // Strings are immutable, so the dimension can be shared; the child is deep-cloned and attached
    // through the setter, which makes the clone its parent.
    result.dimension=dimension; 
    if (qualifiedType!= null) result.setQualifiedType(qualifiedType.deepClone());
    return result;
  }
  
  public void remove_Child(ASTNode child) {
    
    // Matching is by identity, not equals; a node that is not the current child is ignored.
    if (getQualifiedType() == child) {
      child.set_Parent(null);          
      setQualifiedType((ASTQualifiedType)null);      
      return;
    }
  }
  
  public void delete() {
    // Deletion starts at the child, then this node's own associations and parent link are removed.
    if (getQualifiedType() != null) getQualifiedType().delete();
    if (get_root() != null) {
      java.util.Collection<MCAssociation> assocs = get_root().getAssociations();
      if (assocs != null) {
        for (MCAssociation a: assocs) {
          a.removeAllFrom(this);
          a.removeAllTo(this);
        }
      }
    }
    if (get_Parent() != null)  get_Parent().remove_Child(this);  
  }
  
  public String getLanguageComponent() {
  	if(this.languageComponent == null) return ASTConstantsCommonInterface.LANGUAGE;
  	else return this.languageComponent;
  }
  
  
  public void visit(CommonInterfaceBaseVisitor v) {
    v.visit(this);   
  }
  
   public boolean equalAttributes(Object o) {
   if (o instanceof ASTArrayType) {
         ASTArrayType comp = (ASTArrayType) o;
         // Only the dimension is compared, so a different qualified type is caught only by the
         // deep methods; two null dimensions count as equal.
         if( (this.dimension == null && comp.dimension!= null) || (this.dimension != null && !this.dimension.equals(comp.dimension)))
     	   return false;
         return true;
      }
      return false;
   }
   
   public boolean equalsWithComments(Object o) {
   if (o instanceof ASTArrayType) {
         ASTArrayType comp = (ASTArrayType) o;
         if(!equalAttributes(comp)) return false;
        if(this.get_PreComments().size() == comp.get_PreComments().size()){
        	Iterator<Comment> one = this.get_PreComments().iterator();
        	Iterator<Comment> two = comp.get_PreComments().iterator();
        	while(one.hasNext()){
        		if(!one.next().equals(two.next())) return false;
        	}
        }else return false;
        if(this.get_PostComments().size() == comp.get_PostComments().size()){
        	Iterator<Comment> one = this.get_PostComments().iterator();
        	Iterator<Comment> two = comp.get_PostComments().iterator();
        	while(one.hasNext()){
        		if(!one.next().equals(two.next())) return false;
        	}
        }else return false;
     	  return true;
      }
      return false;
   }
   
   public boolean deepEquals(Object o) {
   if (o instanceof ASTArrayType) {
         ASTArrayType comp = (ASTArrayType) o;
         if(!equalAttributes(comp)) return false;
         // If this child is null the other must be null too; otherwise the child's deepEquals
         // decides.
         if((this.qualifiedType == null && comp.qualifiedType!= null) || (this.qualifiedType != null && !this.qualifiedType.deepEquals(comp.qualifiedType)))
     	   return false;
              
         return true;
      }
      return false;
   }
   
   /**
    * The ordered flag has no effect here.
    */
   public boolean deepEquals(Object o, boolean ordered) {
   if(!ordered) return deepEquals(o);
   else return deepEquals(o);
  }
  
   public boolean deepEqualsWithComments(Object o) {
   if (o instanceof ASTArrayType) {
         ASTArrayType comp = (ASTArrayType) o;
         if(!equalsWithComments(comp)) return false;
         // Same null rule as deepEquals, but the child is compared together with its comments.
         if((this.qualifiedType == null && comp.qualifiedType!= null) || (this.qualifiedType != null && !this.qualifiedType.deepEqualsWithComments(comp.qualifiedType)))
     	   return false;
         return true;
      }
      return false;
   }
   
   public boolean deepEqualsWithComments(Object o, boolean ordered) {
   if(!ordered) return deepEqualsWithComments(o);
   else return deepEqualsWithComments(o);
  }
  
  public java.util.Collection<ASTNode> get_Children() {
  
  java.util.LinkedList<ASTNode> result = new java.util.LinkedList<ASTNode>();
  // Holds one element when a qualified type is set and is empty otherwise.
  if(getQualifiedType()!=null)
  result.add(getQualifiedType());
  return result;
   }
  
}
