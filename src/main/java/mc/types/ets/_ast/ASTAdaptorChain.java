/*
 * AST node that holds a list of adaptor name strings and has no child nodes. The shallow
 * comparison checks only the list, the WithComments variant also checks pre and post comments in
 * order, and the deep variants add nothing because there are no children. delete removes the node
 * from every association on the root and then detaches it from its parent.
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

public  class ASTAdaptorChain extends ASTCNode implements CommonInterfaceBaseInterface {
  
  protected java.util.List<String> adaptors; 
  
  protected ASTAdaptorChain() {}
  
  protected ASTAdaptorChain(java.util.List<String> adaptors) {
    
    setAdaptors(adaptors);
  }
  
  public java.util.List<String> getAdaptors() {
    return adaptors; 
  }
  
  public void setAdaptors(java.util.List<String> adaptors) {
    this.adaptors=adaptors; 
  }
  
  /**
   * With no children, traversal is only the visit and endVisit callbacks.
   */
  public void traverse(IVisitor v) {
    v.visit(this);
    v.endVisit(this);
  }
  
  protected ASTAdaptorChain _construct() {
    return new ASTAdaptorChain();
  }
  
  public  ASTAdaptorChain deepClone() {
    return deepClone(_construct());
  }
  	
  public ASTAdaptorChain deepClone(ASTAdaptorChain result) {
    super.deepClone(result);
    // The clone gets its own ArrayList, so later changes to one node's list do not show in the
    // other; a null list stays null.
    if (adaptors!= null) result.adaptors= new java.util.ArrayList<String>(adaptors);
    return result;
  }
  
  public void remove_Child(ASTNode child) {
    	/*no children*/
  }
  
  public void delete() {
    if (get_root() != null) {
      java.util.Collection<MCAssociation> assocs = get_root().getAssociations();
      if (assocs != null) {
        for (MCAssociation a: assocs) {
          a.removeAllFrom(this);
          a.removeAllTo(this);
        }
      }
    }
    // The parent link is removed last, after associations pointing from or to this node are
    // cleared.
    if (get_Parent() != null)  get_Parent().remove_Child(this);  
  }
  
  public String getLanguageComponent() {
  	// A languageComponent left null falls back to the CommonInterface language constant.
  	if(this.languageComponent == null) return ASTConstantsCommonInterface.LANGUAGE;
  	else return this.languageComponent;
  }
  
  
  public void visit(CommonInterfaceBaseVisitor v) {
    v.visit(this);   
  }
  
   public boolean equalAttributes(Object o) {
   if (o instanceof ASTAdaptorChain) {
         ASTAdaptorChain comp = (ASTAdaptorChain) o;
         // Null-safe list comparison: both null counts as equal, and List.equals checks elements
         // in order, so ["a","b"] differs from ["b","a"].
         if( (this.adaptors == null && comp.adaptors!= null) || (this.adaptors != null && !this.adaptors.equals(comp.adaptors)))
     	   return false;
         return true;
      }
      return false;
   }
   
   public boolean equalsWithComments(Object o) {
   if (o instanceof ASTAdaptorChain) {
         ASTAdaptorChain comp = (ASTAdaptorChain) o;
         if(!equalAttributes(comp)) return false;
        // The sizes must match before the pairwise walk, which is why two.next() cannot run out;
        // comment order matters.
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
   if (o instanceof ASTAdaptorChain) {
         ASTAdaptorChain comp = (ASTAdaptorChain) o;
         if(!equalAttributes(comp)) return false;
      
              
         return true;
      }
      return false;
   }
   
   public boolean deepEquals(Object o, boolean ordered) {
   // Both branches call the same method, because a chain has no children whose order could matter.
   if(!ordered) return deepEquals(o);
   else return deepEquals(o);
  }
  
   public boolean deepEqualsWithComments(Object o) {
   if (o instanceof ASTAdaptorChain) {
         ASTAdaptorChain comp = (ASTAdaptorChain) o;
         if(!equalsWithComments(comp)) return false;
        
         return true;
      }
      return false;
   }
   
   public boolean deepEqualsWithComments(Object o, boolean ordered) {
   if(!ordered) return deepEqualsWithComments(o);
   else return deepEqualsWithComments(o);
  }
  
  /**
   * Returns a new empty list on each call, never null.
   */
  public java.util.Collection<ASTNode> get_Children() {
  
  java.util.LinkedList<ASTNode> result = new java.util.LinkedList<ASTNode>();
  
  return result;
   }
  
}
