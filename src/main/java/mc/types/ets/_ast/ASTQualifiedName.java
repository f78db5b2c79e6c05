/*
 * Holds a name as an ordered list of string parts and has no child nodes, so it is a leaf in the
 * syntax tree. The list is held by reference: the constructor and setParts store the caller's list
 * and getParts hands out that same list, while deepClone is the only path that copies it. Equality
 * between nodes rests on List.equals over the parts, and traversal visits just this node. delete
 * has no children to remove, so it clears the root's associations from and to this node and then
 * unlinks the node from its parent.
 */
package mc.types.ets._ast;

import mc.ast.ASTCNode;
import mc.ast.ASTNode;
import mc.ast.Comment;
import mc.ast.IVisitor;
import mc.ast.MCAssociation;
import mc.types.ets._tool.CommonInterfaceBaseInterface;
import mc.types.ets._tool.CommonInterfaceBaseVisitor;

public class ASTQualifiedName extends ASTCNode implements CommonInterfaceBaseInterface {
    /**
     * May be null. The no-argument constructor leaves it null.
     */
    protected java.util.List<String> parts;
    
    protected ASTQualifiedName() {
    }



    protected ASTQualifiedName(java.util.List<String> parts) {
setParts(parts);
        
    }

    public java.util.List<String> getParts() {
        return parts;
    }
    
    public void setParts(java.util.List<String> parts) {
        // No copy is made, so later changes to the caller's list show up in this node, and the
        // reverse.
        this.parts = parts;
    }


    

    
    public void traverse(IVisitor visitor) {
        // No children are visited, because parts are plain strings, not nodes.
        visitor.visit(this);
        visitor.endVisit(this);
    }

    protected ASTQualifiedName _construct() {
        return new ASTQualifiedName();
    }


    public ASTQualifiedName deepClone() {
        return deepClone(_construct());
    }
        
    public ASTQualifiedName deepClone(ASTQualifiedName result) {
        super.deepClone(result);
        if (this.parts != null) {
            // The new ArrayList copies the element references, so the strings themselves are
            // shared. A null list stays null in the clone, because _construct leaves parts unset.
            result.parts = new java.util.ArrayList<String>(this.parts);
        }
        return result;
    }

    /**
     * The body is empty because this node holds no child nodes, so any argument is ignored.
     */
    public void remove_Child(ASTNode child) {
        
    }

    public void delete() {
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
        if (o instanceof ASTQualifiedName) {
            ASTQualifiedName comp = (ASTQualifiedName) o;
            // List.equals compares size, order and elements, so [a, b] equals [a, b] but not [b,
            // a] or [a]. A null list equals only another null list.
            if ((this.parts == null && comp.parts != null) || (this.parts != null && !this.parts.equals(comp.parts))) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    public boolean equalsWithComments(Object o) {
        if (o instanceof ASTQualifiedName) {
            ASTQualifiedName comp = (ASTQualifiedName) o;
            if (!this.equalAttributes(comp)) {
                return false;
            }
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
        if (o instanceof ASTQualifiedName) {
            ASTQualifiedName comp = (ASTQualifiedName) o;
            // There are no child nodes, so deep equality reduces to the attribute check.
            if (!this.equalAttributes(comp)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean deepEquals(Object o, boolean forceSameOrder) {
        return this.deepEquals(o);
    }
    
    public boolean deepEqualsWithComments(Object o) {
        if (o instanceof ASTQualifiedName) {
            ASTQualifiedName comp = (ASTQualifiedName) o;
            // Only the parts and the comment lists are checked, since there are no children to
            // recurse into.
            if (!this.equalsWithComments(comp)) {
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
        // A fresh empty list is returned on each call.
        java.util.LinkedList<ASTNode> result = new java.util.LinkedList<ASTNode>();
        return result;
    }


}
