/*
 * AST node for a cardinality: a many flag and a number kept as text, with no child nodes. Clones
 * copy both values, and delete only clears associations and the parent link. Every comparison
 * reduces to equalAttributes, and the WithComments variants add a check of the comments.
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

public  class ASTCardinalityValue extends ASTCNode implements CommonInterfaceBaseInterface {
  
  protected boolean many; 
  /**
   * Kept as a String and never parsed, so comparison treats it as text and "01" differs from "1".
   */
  protected String nUMBER; 
  
  protected ASTCardinalityValue() {}
  
  /**
   * Both values go through the setters; the no-argument constructor leaves many false and nUMBER
   * null.
   */
  protected ASTCardinalityValue(boolean many,String nUMBER) {
    
    setMany(many);
    setNUMBER(nUMBER);
  }
  
  public boolean isMany() {
    return many; 
  }
  
  public void setMany(boolean many) {
    this.many=many; 
  }
  
  public String getNUMBER() {
    return nUMBER; 
  }
  
  public void setNUMBER(String nUMBER) {
    this.nUMBER=nUMBER; 
  }
  
  public void traverse(IVisitor v) {
    v.visit(this);
    v.endVisit(this);
  }
  
  protected ASTCardinalityValue _construct() {
    return new ASTCardinalityValue();
  }
  
  public  ASTCardinalityValue deepClone() {
    return deepClone(_construct());
  }
  	
  public ASTCardinalityValue deepClone(ASTCardinalityValue result) {
    super.deepClone(result);
    // Both fields are copied directly; the String is immutable, so sharing it needs no copy.
    result.many=many; 
    result.nUMBER=nUMBER; 
    return result;
  }
  
  public void remove_Child(ASTNode child) {
    	/*no children*/
  }
  
  public void delete() {
    // Associations are found through the root, so a node with no root skips this step and is only
    // removed from its parent, if it has one.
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
   if (o instanceof ASTCardinalityValue) {
         ASTCardinalityValue comp = (ASTCardinalityValue) o;
         // The flag is checked first; for example, many=true with nUMBER=null against many=true
         // with nUMBER="3" passes this test and then fails the null-safe string check.
         if(this.many != comp.many)
     	   return false;
         if( (this.nUMBER == null && comp.nUMBER!= null) || (this.nUMBER != null && !this.nUMBER.equals(comp.nUMBER)))
     	   return false;
         return true;
      }
      return false;
   }
   
   public boolean equalsWithComments(Object o) {
   if (o instanceof ASTCardinalityValue) {
         ASTCardinalityValue comp = (ASTCardinalityValue) o;
         if(!equalAttributes(comp)) return false;
        // Pre and post comments must match in count and then pairwise in order using
        // Comment.equals; any size mismatch returns false at once.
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
   if (o instanceof ASTCardinalityValue) {
         ASTCardinalityValue comp = (ASTCardinalityValue) o;
         // With no children, this gives the same answer as equalAttributes.
         if(!equalAttributes(comp)) return false;
      
              
         return true;
      }
      return false;
   }
   
   public boolean deepEquals(Object o, boolean ordered) {
   // The ordered flag is ignored.
   if(!ordered) return deepEquals(o);
   else return deepEquals(o);
  }
  
   public boolean deepEqualsWithComments(Object o) {
   if (o instanceof ASTCardinalityValue) {
         ASTCardinalityValue comp = (ASTCardinalityValue) o;
         // Same result as equalsWithComments, since there are no children to compare.
         if(!equalsWithComments(comp)) return false;
        
         return true;
      }
      return false;
   }
   
   public boolean deepEqualsWithComments(Object o, boolean ordered) {
   if(!ordered) return deepEqualsWithComments(o);
   else return deepEqualsWithComments(o);
  }
  
  public java.util.Collection<ASTNode> get_Children() {
  
  // Returns a new empty list on each call.
  java.util.LinkedList<ASTNode> result = new java.util.LinkedList<ASTNode>();
  
  return result;
   }
  
}
