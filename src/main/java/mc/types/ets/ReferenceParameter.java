/*
 * Holds a type entry together with two flags that mark it as an upper or lower bound, with plain
 * getters and setters for all three.
 */
package mc.types.ets;

import mc.types.ets.entries.TypeEntry;

public class ReferenceParameter<Type extends TypeEntry> {
    protected boolean isUpperBound;
    protected boolean isLowerBound;
    protected Type type;
    
    /**
     * Starts with both flags false and no type, so a caller must set the type before reading it.
     */
    public ReferenceParameter(){
        isUpperBound = false;
        isLowerBound = false;
        type = null;
    }
    
    /**
     * The argument order is lower bound first, then upper bound, which is the reverse of the field
     * order.
     */
    public ReferenceParameter(boolean isLowerBound, boolean isUpperBound, Type type){
        this.isUpperBound = isUpperBound;
        this.isLowerBound = isLowerBound;
        this.type = type;
    }
    
    public Type getType() {
        return type;
    }
    
    public void setType(Type type) {
        this.type = type;
    }

    public boolean isUpperBound() {
        return isUpperBound;
    }

    public void setUpperBound(boolean isUpperBound) {
        this.isUpperBound = isUpperBound;
    }
    
    public boolean isLowerBound() {
        return isLowerBound;
    }

    public void setLowerBound(boolean isLowerBound) {
        this.isLowerBound = isLowerBound;
    }
}
