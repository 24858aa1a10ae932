package adminmenu;

import org.bukkit.permissions.Permission;

/**
 * The permission nodes the plugin checks, each named staffmenu. plus its field's name.
 */
public class Permisssions {
	public Permission all = new Permission("staffmenu.all");
	public Permission menu = new Permission("staffmenu.menu");
	/**
	 * Nodes from here down are absent from plugin.yml, so only all and menu get registered.
	 */
	public Permission gamemodemenu = new Permission("staffmenu.gamemodemenu");
	public Permission timemenu = new Permission("staffmenu.timemenu");
	public Permission toolsmenu = new Permission("staffmenu.toolsmenu");
	public Permission effectsmenu = new Permission("staffmenu.effectsmenu");
}
