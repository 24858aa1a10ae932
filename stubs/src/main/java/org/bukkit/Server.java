/* Stand-in for the Bukkit API, not the real one: written from the calls of this plugin and its stand-in server. */
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();

	Inventory createInventory(InventoryHolder owner, int size, String title);
}
