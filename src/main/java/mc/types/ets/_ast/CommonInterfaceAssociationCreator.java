package mc.types.ets._ast;

import java.util.HashMap;

import mc.ast.MCAssociation;

/**
 * Creates the map of associations of the ast classes.
 * @generated
 */
@SuppressWarnings("all")
public class CommonInterfaceAssociationCreator extends HashMap<String, MCAssociation> {

	private static final long serialVersionUID = 1L;

	public static HashMap<String, MCAssociation> create() {
    HashMap<String, MCAssociation> ret = new HashMap<String, MCAssociation>();
    return ret;
  }
}
