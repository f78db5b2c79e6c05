/*
 * Models a complex type built from a qualified name with an adaptor chain plus a list of reference
 * types. It implements ASTComplexType, so it can serve as the type child of ASTParameter. It has
 * no attributes, so equality of two such types rests on the two children, which deepEquals
 * compares recursively. Both setters keep the parent links in step, and the no-argument
 * constructor starts with an empty reference type list made by CommonInterfaceNodeFactory. delete
 * deletes both children, then clears the root's associations from and to this node, and finally
 * unlinks it from its parent.
 */
package mc.types.ets._ast;

import mc.ast.ASTCNode;
import mc.ast.ASTNode;
import mc.ast.Comment;
import mc.ast.IVisitor;
import mc.ast.MCAssociation;
import mc.types.ets._tool.CommonInterfaceBaseInterface;
import mc.types.ets._tool.CommonInterfaceBaseVisitor;

public class ASTQualifiedType extends ASTCNode implements ASTComplexType, CommonInterfaceBaseInterface {
    protected ASTQualifiedNameWithAdaptorChain qualifiedNameWithAdaptorChain;
    /**
     * The no-argument constructor sets this to an empty list, but the two-argument constructor
     * stores whatever it is given, null included.
     */
    protected ASTReferenceTypeList referenceTypes;
    
    protected ASTQualifiedType() {
        // Going through the setter makes this node the parent of the new empty list.
        setReferenceTypes(CommonInterfaceNodeFactory.createASTReferenceTypeList());
    }



    protected ASTQualifiedType(ASTQualifiedNameWithAdaptorChain qualifiedNameWithAdaptorChain,ASTReferenceTypeList referenceTypes) {
setQualifiedNameWithAdaptorChain(qualifiedNameWithAdaptorChain);        
setReferenceTypes(referenceTypes);
        
    }

    public ASTQualifiedNameWithAdaptorChain getQualifiedNameWithAdaptorChain() {
        return qualifiedNameWithAdaptorChain;
    }
    
    public void setQualifiedNameWithAdaptorChain(ASTQualifiedNameWithAdaptorChain qualifiedNameWithAdaptorChain) {
        // The old child is detached first, so a replaced node no longer points here. Passing null
        // only detaches.
        if (this.qualifiedNameWithAdaptorChain != null) {
            this.qualifiedNameWithAdaptorChain.set_Parent((ASTNode) null);
        }
        this.qualifiedNameWithAdaptorChain = qualifiedNameWithAdaptorChain;
        if (this.qualifiedNameWithAdaptorChain != null) {
            this.qualifiedNameWithAdaptorChain.set_Parent(this);
        }
    }

    public ASTReferenceTypeList getReferenceTypes() {
        return referenceTypes;
    }
    
    public void setReferenceTypes(ASTReferenceTypeList referenceTypes) {
        // Replacing the list, for instance the empty one from the no-argument constructor,
        // detaches the old list from this node.
        if (this.referenceTypes != null) {
            this.referenceTypes.set_Parent((ASTNode) null);
        }
        this.referenceTypes = referenceTypes;
        if (this.referenceTypes != null) {
            this.referenceTypes.set_Parent(this);
        }
    }


    

    
    public void traverse(IVisitor visitor) {
        visitor.visit(this);
        visitor.startVisit(qualifiedNameWithAdaptorChain);
        // The name child is visited first, then the reference type list, both between visit and
        // endVisit. Null fields go to startVisit unchanged.
        visitor.startVisit(referenceTypes);
        visitor.endVisit(this);
    }

    protected ASTQualifiedType _construct() {
        return new ASTQualifiedType();
    }


    public ASTQualifiedType deepClone() {
        return deepClone(_construct());
    }
        
    /**
     * The empty list made by _construct is replaced by a clone of this list, or by null if this
     * list is null.
     */
    public ASTQualifiedType deepClone(ASTQualifiedType result) {
        super.deepClone(result);
        if (this.qualifiedNameWithAdaptorChain != null) {
            // The name child is set only if present. _construct leaves it null, so an absent child
            // stays absent in the clone.
            result.setQualifiedNameWithAdaptorChain(this.qualifiedNameWithAdaptorChain.deepClone());
        }
        if (this.referenceTypes != null) {
            result.setReferenceTypes(this.referenceTypes.deepClone());
        } else {
            // This branch is needed because _construct fills the result with an empty list.
            // Without it, a source with a null list would clone into one with an empty list, and
            // deepEquals between the two would return false.
            result.setReferenceTypes(null);
        }
        return result;
    }

    public void remove_Child(ASTNode child) {
        // Each field is matched by identity. Any other node leaves this type unchanged.
        if (this.getQualifiedNameWithAdaptorChain() == child) {
            child.set_Parent(null);
            this.setQualifiedNameWithAdaptorChain((ASTQualifiedNameWithAdaptorChain) null);
        }
        if (this.getReferenceTypes() == child) {
            child.set_Parent(null);
            this.setReferenceTypes((ASTReferenceTypeList) null);
        }
    }

    public void delete() {
        if (this.getQualifiedNameWithAdaptorChain() != null) {
            this.getQualifiedNameWithAdaptorChain().delete();
        }
        // The list is deleted after the name child and before the association cleanup.
        if (this.getReferenceTypes() != null) {
            this.getReferenceTypes().delete();
        }
        // This runs while the node is still linked to its parent. Each association drops all links
        // from and to this node.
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
        // There are no attributes, so any ASTQualifiedType passes here. The children decide in
        // deepEquals.
        return o instanceof ASTQualifiedType;
    }
    
    public boolean equalsWithComments(Object o) {
        if (o instanceof ASTQualifiedType) {
            ASTQualifiedType comp = (ASTQualifiedType) o;
            if (!this.equalAttributes(comp)) {
                return false;
            }
            // The pre- and post-comment lists must be equal in size and element by element in
            // order. Children are not looked at here.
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
        if (o instanceof ASTQualifiedType) {
            ASTQualifiedType comp = (ASTQualifiedType) o;
            if (!this.equalAttributes(comp)) {
                return false;
            }
            if ((this.qualifiedNameWithAdaptorChain == null && comp.qualifiedNameWithAdaptorChain != null) || (this.qualifiedNameWithAdaptorChain != null && !this.qualifiedNameWithAdaptorChain.deepEquals(comp.qualifiedNameWithAdaptorChain))) {
                return false;
            }
            // The check is null-safe: two null lists match and one null does not. Otherwise the
            // list's own deepEquals decides, so an empty list and a null list differ.
            if ((this.referenceTypes == null && comp.referenceTypes != null) || (this.referenceTypes != null && !this.referenceTypes.deepEquals(comp.referenceTypes))) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * forceSameOrder is not passed on, so the reference type list is compared with its plain
     * deepEquals.
     */
    public boolean deepEquals(Object o, boolean forceSameOrder) {
        return this.deepEquals(o);
    }
    
    public boolean deepEqualsWithComments(Object o) {
        if (o instanceof ASTQualifiedType) {
            ASTQualifiedType comp = (ASTQualifiedType) o;
            if (!this.equalsWithComments(comp)) {
                return false;
            }
            if ((this.qualifiedNameWithAdaptorChain == null && comp.qualifiedNameWithAdaptorChain != null) || (this.qualifiedNameWithAdaptorChain != null && !this.qualifiedNameWithAdaptorChain.deepEqualsWithComments(comp.qualifiedNameWithAdaptorChain))) {
                return false;
            }
            // Same rule as in deepEquals, but the list is compared with comments included.
            if ((this.referenceTypes == null && comp.referenceTypes != null) || (this.referenceTypes != null && !this.referenceTypes.deepEqualsWithComments(comp.referenceTypes))) {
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
        // The order is the same as in traverse. Absent children are skipped.
        java.util.LinkedList<ASTNode> result = new java.util.LinkedList<ASTNode>();
        if (this.getQualifiedNameWithAdaptorChain() != null) {
            result.add(this.getQualifiedNameWithAdaptorChain());
        }
        if (this.getReferenceTypes() != null) {
            result.add(this.getReferenceTypes());
        }
        return result;
    }

}
