/* Stand-in for the Bukkit API, not the real one: written from the calls of this plugin and its stand-in server. */
package org.bukkit.entity;

/** What clicks in an inventory: the plugin casts it to Player. */
public interface HumanEntity {
}
