/* Stand-in for the Bukkit API, not the real one: written from the calls of this plugin and its stand-in server. */
package org.bukkit.plugin;

import java.util.Set;

import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;

public interface PluginManager {
	/** Registers the listener's @EventHandler methods. */
	void registerEvents(Listener listener, Plugin plugin);

	/** Takes the registered permission of that name away. */
	void removePermission(Permission perm);

	Set<Permission> getPermissions();
}
