/*
 * Models a parameter node in the syntax tree that holds a plain name string and one optional child
 * node of type ASTComplexType. The child setter keeps parent links consistent, and the
 * constructors, deepClone and remove_Child all attach or detach the child through it. Traversal,
 * cloning, equality and get_Children treat complexType as the only child, while name is compared
 * as an attribute but never visited. delete works bottom-up: it deletes the child, then clears the
 * tree root's associations from and to this node, and finally unlinks the node from its parent.
 */
package mc.types.ets._ast;

import mc.ast.ASTCNode;
import mc.ast.ASTNode;
import mc.ast.Comment;
import mc.ast.IVisitor;
import mc.ast.MCAssociation;
import mc.types.ets._tool.CommonInterfaceBaseInterface;
import mc.types.ets._tool.CommonInterfaceBaseVisitor;

public class ASTParameter extends ASTCNode implements CommonInterfaceBaseInterface {
    /**
     * The only child node. It may be null, in which case get_Children returns an empty list.
     */
    protected ASTComplexType complexType;
    protected String name;
    
    protected ASTParameter() {
    }



    protected ASTParameter(String name) {
setName(name);
        
    }

    protected ASTParameter(ASTComplexType complexType,String name) {
setComplexType(complexType);        
setName(name);
        
    }

    public ASTComplexType getComplexType() {
        return complexType;
    }
    
    public void setComplexType(ASTComplexType complexType) {
        // The previous child is detached first, so a replaced node no longer points back to this
        // parameter. The new child, if any, then gets this node as its parent, and passing null
        // only detaches.
        if (this.complexType != null) {
            this.complexType.set_Parent((ASTNode) null);
        }
        this.complexType = complexType;
        if (this.complexType != null) {
            this.complexType.set_Parent(this);
        }
    }

    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }


    

    
    public void traverse(IVisitor visitor) {
        visitor.visit(this);
        // The child is visited between visit and endVisit of this node. The field is passed to
        // startVisit as it is, null included.
        visitor.startVisit(complexType);
        visitor.endVisit(this);
    }

    protected ASTParameter _construct() {
        return new ASTParameter();
    }


    public ASTParameter deepClone() {
        return deepClone(_construct());
    }
        
    public ASTParameter deepClone(ASTParameter result) {
        super.deepClone(result);
        if (this.complexType != null) {
            // The cloned child goes through the setter, so its parent becomes the new result and
            // not this node.
            result.setComplexType((ASTComplexType) this.complexType.deepClone());
        }
        // The name string is shared between the original and the clone, not copied.
        result.name = this.name;
        return result;
    }

    public void remove_Child(ASTNode child) {
        // The check uses identity (==), so a node that is deepEquals-equal but is not this exact
        // child leaves the parameter unchanged.
        if (this.getComplexType() == child) {
            child.set_Parent(null);
            this.setComplexType((ASTComplexType) null);
        }
    }

    public void delete() {
        if (this.getComplexType() != null) {
            this.getComplexType().delete();
        }
        // The associations are cleared while this node is still linked to its parent. Each
        // association drops every link from and to this node.
        if(get_root() != null) {
            java.util.Collection<MCAssociation> assocs = get_root().getAssociations();
            java.util.Iterator<MCAssociation> iter;
            MCAssociation assoc;
            if (assocs != null) {
                iter = assocs.iterator();
                while (iter.hasNext()) {
                    assoc = iter.next();
                    assoc.removeAllFrom(this);
                    assoc.removeAllTo(this);
                }
            }
        }
        if (this.get_Parent() != null) {
            this.get_Parent().remove_Child(this);
        }
    }
    

    public String getLanguageComponent() {
        if (this.languageComponent == null) {
            return "mc.types.ets.CommonInterface";
        }
        return this.languageComponent;
    }

    public void visit(CommonInterfaceBaseVisitor v) {
        v.visit(this);
    }

    public boolean equalAttributes(Object o) {
        if (o instanceof ASTParameter) {
            ASTParameter comp = (ASTParameter) o;
            // The name comparison is null-safe: two null names count as equal, while "x" against
            // null, or "x" against "y", returns false. The child is not compared here.
            if ((this.name == null && comp.name != null) || (this.name != null && !this.name.equals(comp.name))) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    public boolean equalsWithComments(Object o) {
        if (o instanceof ASTParameter) {
            ASTParameter comp = (ASTParameter) o;
            if (!this.equalAttributes(comp)) {
                return false;
            }
            // The comment lists must have the same size and equal entries in the same iteration
            // order, so pre-comments [A, B] against [B, A] fail. Child nodes are not compared.
            if (this.get_PreComments().size() == comp.get_PreComments().size()) {
                java.util.Iterator<Comment> one = this.get_PreComments().iterator();
                java.util.Iterator<Comment> two = comp.get_PreComments().iterator();
                while (one.hasNext()) {
                    if (!one.next().equals(two.next())) {
                        return false;
                    }
                }
            } else {
                return false;
            }
            if (this.get_PostComments().size() == comp.get_PostComments().size()) {
                java.util.Iterator<Comment> one = this.get_PostComments().iterator();
                java.util.Iterator<Comment> two = comp.get_PostComments().iterator();
                while (one.hasNext()) {
                    if (!one.next().equals(two.next())) {
                        return false;
                    }
                }
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean deepEquals(Object o) {
        if (o instanceof ASTParameter) {
            ASTParameter comp = (ASTParameter) o;
            if (!this.equalAttributes(comp)) {
                return false;
            }
            // The same null rule as for the name applies, but the check recurses into the child's
            // deepEquals. Two parameters with equal names and null children are therefore equal.
            if ((this.complexType == null && comp.complexType != null) || (this.complexType != null && !this.complexType.deepEquals(comp.complexType))) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The order flag is ignored, and the call forwards to deepEquals.
     */
    public boolean deepEquals(Object o, boolean forceSameOrder) {
        return this.deepEquals(o);
    }
    
    public boolean deepEqualsWithComments(Object o) {
        if (o instanceof ASTParameter) {
            ASTParameter comp = (ASTParameter) o;
            if (!this.equalsWithComments(comp)) {
                return false;
            }
            if ((this.complexType == null && comp.complexType != null) || (this.complexType != null && !this.complexType.deepEqualsWithComments(comp.complexType))) {
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean deepEqualsWithComments(Object o, boolean forceSameOrder) {
        return this.deepEqualsWithComments(o);
    }


    public java.util.Collection<ASTNode> get_Children() {
        java.util.LinkedList<ASTNode> result = new java.util.LinkedList<ASTNode>();
        if (this.getComplexType() != null) {
            result.add(this.getComplexType());
        }
        return result;
    }


}
