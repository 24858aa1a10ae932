/* Stand-in for the Bukkit API, not the real one: written from the calls of this plugin and its stand-in server. */
package org.bukkit;

public enum Material {
	AIR, BOOK, BREWING_STAND_ITEM, CHEST, COMMAND, FEATHER, FIRE, GLASS, GRASS, MILK_BUCKET, POTION, STONE, WATCH, WOOL
}
