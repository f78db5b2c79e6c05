/*
 * Builds TemplateOperator instances through one shared factory object: each static create method
 * first calls init, which makes a default factory only when none is set, then forwards its
 * arguments to the matching overridable doCreate. A subclass placed in the factory field before
 * the first create thus decides which TemplateOperator type every call returns, including the
 * child operators that TemplateOperator.createTemplateOperator requests for sub-templates.
 */
package mc.codegen;

import freemarker.template.SimpleHash;

import java.util.Set;

import mc.DSLRoot;
import mc.refactoring.Refactorizer;

/**
 * This factory is used to allow
 * extending the normally used TemplateOperator used for
 * code-generation. This particulary makes sense, if you use the
 * code in another context.
 */
public class TemplateOperatorFactory
{
	/**
	 * Stays null until the first create; assigning a subclass instance here beforehand keeps init
	 * from installing the default.
	 */
	protected static TemplateOperatorFactory factory = null;

	protected TemplateOperatorFactory()
	{

	}

	protected static void init()
	{
		if (factory == null)
		{
			factory = new TemplateOperatorFactory();
		}
	}

	public static TemplateOperator create(DSLRoot<?> root)
	{
		init();

		return factory.doCreate(root);
	}

	protected TemplateOperator doCreate(DSLRoot<?> root)
	{
		return new TemplateOperator(root);
	}

	public static TemplateOperator create(DSLRoot<?> root, SimpleHash data)
	{
		init();

		return factory.doCreate(root, data);
	}

	protected TemplateOperator doCreate(DSLRoot<?> root, SimpleHash data)
	{
		return new TemplateOperator(root, data);
	}

	/**
	 * Used for sub-template operators; parent links the new operator to its caller so it inherits
	 * the caller's generation features.
	 */
	protected static TemplateOperator create(DSLRoot<?> root,
	    SimpleHash data,
	    Set<String> constantSet,
	    Refactorizer refactorizer,
	    String templatename,
	    String defaultfileextension,
	    TemplateOperator parent,
	    boolean tracing,
	    String commentstart,
	    String commentend,
	    ClassLoader loader)
	{
		init();

		return factory.doCreate(root,
		    data,
		    constantSet,
		    refactorizer,
		    templatename,
		    defaultfileextension,
		    parent,
		    tracing,
		    commentstart,
		    commentend,
		    loader);
	}

	protected TemplateOperator doCreate(DSLRoot<?> root,
	    SimpleHash data,
	    Set<String> constantSet,
	    Refactorizer refactorizer,
	    String templatename,
	    String defaultfileextension,
	    TemplateOperator parent,
	    boolean tracing,
	    String commentstart,
	    String commentend,
	    ClassLoader loader)
	{
		return new TemplateOperator(root,
		    data,
		    constantSet,
		    refactorizer,
		    templatename,
		    defaultfileextension,
		    parent,
		    tracing,
		    commentstart,
		    commentend,
		    loader);

	}

}
