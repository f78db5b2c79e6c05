/*
 * Supplies an empty HashMap from String keys to MCAssociation values; each create call returns a
 * new instance.
 */
package mc.types._ast;

import java.util.HashMap;

import mc.ast.MCAssociation;

public class TypesAssociationCreator extends HashMap<String, MCAssociation>{
	private static final long serialVersionUID = 1L;
	public static HashMap<String, MCAssociation> create() {
			HashMap<String, MCAssociation> ret = new HashMap<String, MCAssociation>();
			return ret;
	}
}
