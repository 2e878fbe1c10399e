/*
 * A single callback that InterstitialCloseLayout fires when it is clicked.
 */
package unnamed;

public interface CloseListener
{
	public abstract void onCloseClicked();
}
