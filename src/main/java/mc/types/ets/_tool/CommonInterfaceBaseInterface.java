package mc.types.ets._tool;

/**
 * CommonInterface nodes implement this so CommonInterfaceBaseVisitor can dispatch on their
 * concrete class.
 */
public interface CommonInterfaceBaseInterface {
	/**
	 * Implementations call back the visitor overload for their own class.
	 */
	public void visit(CommonInterfaceBaseVisitor v);
}
