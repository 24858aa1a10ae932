/* Stand-in for the Bukkit API, not the real one: written from the calls of this plugin and its stand-in server. */
package org.bukkit.inventory;

public interface Inventory {
	int getSize();

	String getTitle();

	/** Returns the stack in the slot, or null when it is empty. */
	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	void clear();
}
