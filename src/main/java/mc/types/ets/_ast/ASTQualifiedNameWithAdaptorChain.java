/*
 * Combines two optional child nodes, an ASTAdaptorChain and an ASTQualifiedName, under one parent
 * and has no attributes of its own. Both setters keep the parent links in step, and the
 * constructors, deepClone and remove_Child all go through them. The adaptor chain comes before the
 * qualified name in traverse, deepEquals and get_Children alike. delete deletes both children,
 * then drops the root's associations involving this node, and then unlinks the node from its
 * parent.
 */
package mc.types.ets._ast;

import mc.ast.ASTCNode;
import mc.ast.ASTNode;
import mc.ast.Comment;
import mc.ast.IVisitor;
import mc.ast.MCAssociation;
import mc.types.ets._tool.CommonInterfaceBaseInterface;
import mc.types.ets._tool.CommonInterfaceBaseVisitor;

public class ASTQualifiedNameWithAdaptorChain extends ASTCNode implements CommonInterfaceBaseInterface {
    protected ASTAdaptorChain adaptorChain;
    protected ASTQualifiedName qualifiedName;
    
    /**
     * Both children are left null. deepClone fills them only where the source has them.
     */
    protected ASTQualifiedNameWithAdaptorChain() {
    }



    protected ASTQualifiedNameWithAdaptorChain(ASTAdaptorChain adaptorChain,ASTQualifiedName qualifiedName) {
setAdaptorChain(adaptorChain);        
setQualifiedName(qualifiedName);
        
    }

    public ASTAdaptorChain getAdaptorChain() {
        return adaptorChain;
    }
    
    public void setAdaptorChain(ASTAdaptorChain adaptorChain) {
        // The old chain is detached before the new one is stored, so a replaced chain no longer
        // points to this node. Passing null only detaches.
        if (this.adaptorChain != null) {
            this.adaptorChain.set_Parent((ASTNode) null);
        }
        this.adaptorChain = adaptorChain;
        if (this.adaptorChain != null) {
            this.adaptorChain.set_Parent(this);
        }
    }

    public ASTQualifiedName getQualifiedName() {
        return qualifiedName;
    }
    
    public void setQualifiedName(ASTQualifiedName qualifiedName) {
        // Follows the same detach-then-attach order as setAdaptorChain, here for the qualified
        // name child.
        if (this.qualifiedName != null) {
            this.qualifiedName.set_Parent((ASTNode) null);
        }
        this.qualifiedName = qualifiedName;
        if (this.qualifiedName != null) {
            this.qualifiedName.set_Parent(this);
        }
    }


    

    
    public void traverse(IVisitor visitor) {
        visitor.visit(this);
        // The children are visited in a fixed order, adaptor chain then qualified name, both
        // between visit and endVisit. Null fields are passed to startVisit unchanged.
        visitor.startVisit(adaptorChain);
        visitor.startVisit(qualifiedName);
        visitor.endVisit(this);
    }

    protected ASTQualifiedNameWithAdaptorChain _construct() {
        return new ASTQualifiedNameWithAdaptorChain();
    }


    public ASTQualifiedNameWithAdaptorChain deepClone() {
        return deepClone(_construct());
    }
        
    public ASTQualifiedNameWithAdaptorChain deepClone(ASTQualifiedNameWithAdaptorChain result) {
        super.deepClone(result);
        if (this.adaptorChain != null) {
            // Cloned children are attached through the setters, so their parent is the clone. An
            // absent child stays null, because _construct creates an empty node.
            result.setAdaptorChain(this.adaptorChain.deepClone());
        }
        if (this.qualifiedName != null) {
            result.setQualifiedName(this.qualifiedName.deepClone());
        }
        return result;
    }

    public void remove_Child(ASTNode child) {
        // Both fields are checked by identity. A node that matches neither leaves this one
        // unchanged.
        if (this.getAdaptorChain() == child) {
            child.set_Parent(null);
            this.setAdaptorChain((ASTAdaptorChain) null);
        }
        if (this.getQualifiedName() == child) {
            child.set_Parent(null);
            this.setQualifiedName((ASTQualifiedName) null);
        }
    }

    public void delete() {
        if (this.getAdaptorChain() != null) {
            this.getAdaptorChain().delete();
        }
        // ASTQualifiedName.delete ends by calling remove_Child on its parent, which sets
        // qualifiedName here to null before the association cleanup below.
        if (this.getQualifiedName() != null) {
            this.getQualifiedName().delete();
        }
        // This runs while the node is still linked to its parent. Each association drops every
        // link from and to this node.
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
        // There are no attributes, so any other node of this class matches. Children and comments
        // are compared by the other methods.
        return o instanceof ASTQualifiedNameWithAdaptorChain;
    }
    
    public boolean equalsWithComments(Object o) {
        if (o instanceof ASTQualifiedNameWithAdaptorChain) {
            ASTQualifiedNameWithAdaptorChain comp = (ASTQualifiedNameWithAdaptorChain) o;
            if (!this.equalAttributes(comp)) {
                return false;
            }
            // The comment lists must match in size and element by element in iteration order.
            // Children are not compared here.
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
        if (o instanceof ASTQualifiedNameWithAdaptorChain) {
            ASTQualifiedNameWithAdaptorChain comp = (ASTQualifiedNameWithAdaptorChain) o;
            if (!this.equalAttributes(comp)) {
                return false;
            }
            // Each child is compared null-safely: both null matches and one null does not.
            // Otherwise the child's own deepEquals decides, first for the adaptor chain and then
            // for the name.
            if ((this.adaptorChain == null && comp.adaptorChain != null) || (this.adaptorChain != null && !this.adaptorChain.deepEquals(comp.adaptorChain))) {
                return false;
            }
            if ((this.qualifiedName == null && comp.qualifiedName != null) || (this.qualifiedName != null && !this.qualifiedName.deepEquals(comp.qualifiedName))) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The order flag is not used, and the call forwards to deepEquals.
     */
    public boolean deepEquals(Object o, boolean forceSameOrder) {
        return this.deepEquals(o);
    }
    
    public boolean deepEqualsWithComments(Object o) {
        if (o instanceof ASTQualifiedNameWithAdaptorChain) {
            ASTQualifiedNameWithAdaptorChain comp = (ASTQualifiedNameWithAdaptorChain) o;
            if (!this.equalsWithComments(comp)) {
                return false;
            }
            // Same null rule as in deepEquals, but each child is compared with its comments
            // included.
            if ((this.adaptorChain == null && comp.adaptorChain != null) || (this.adaptorChain != null && !this.adaptorChain.deepEqualsWithComments(comp.adaptorChain))) {
                return false;
            }
            if ((this.qualifiedName == null && comp.qualifiedName != null) || (this.qualifiedName != null && !this.qualifiedName.deepEqualsWithComments(comp.qualifiedName))) {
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
        // The order matches traverse: adaptor chain first, then qualified name. Absent children
        // are skipped, so the list has zero to two entries.
        java.util.LinkedList<ASTNode> result = new java.util.LinkedList<ASTNode>();
        if (this.getAdaptorChain() != null) {
            result.add(this.getAdaptorChain());
        }
        if (this.getQualifiedName() != null) {
            result.add(this.getQualifiedName());
        }
        return result;
    }


}
