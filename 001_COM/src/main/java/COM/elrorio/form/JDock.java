/*
 * Three callbacks, each taking the dockable concerned, through which a dockable asks its holder to
 * show it, hide it or refresh it.
 */
package COM.elrorio.form;

/**
 * A holder of JDockable objects. The dockable tells its dock when it comes in, when it leaves and
 * when its size changes; the dock places or removes it. A window that docks toolbars also receives
 * their ACTION_EVENT and TOOLTIP events.
 */
public interface JDock
{
	public void showDockable(JDockable dockable);

	public void hideDockable(JDockable dockable);

	public void dockableUpdated(JDockable dockable);
}
