/*
 * Declares one callback, onExpand, with no arguments and no result.
 */
package unnamed;

public interface ExpandListener
{
	public abstract void onExpand();
}
