/*
 * setDock and setUndock both take a JDock, so the same interface serves as the docking holder and
 * as the undocked one.
 */
package COM.elrorio.form;

/**
 * An object that can sit in a JDock or be undocked into a frame of its own. The dockable keeps
 * control of its own state and tells its dock and its undock holder about every change.
 */
public interface JDockable
{
	public void setDock(JDock dock);

	public void setUndock(JDock undock);

	public void dock();

	public void undock();

	public void dockDestroyed();

	public void undockClosed();
}
