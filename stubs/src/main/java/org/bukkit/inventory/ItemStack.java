/* Stand-in for the Bukkit API, not the real one: written from the calls of this plugin and its stand-in server. */
package org.bukkit.inventory;

import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta = new Meta();

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	/** Returns a copy: a change to it reaches the stack through setItemMeta. */
	public ItemMeta getItemMeta() {
		// Gives a meta even for AIR; Bukkit returns null there.
		return new Meta(meta);
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = new Meta(meta);
		return true;
	}

	/** Two stacks are equal when type, durability, amount and meta are. */
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemStack))
			return false;
		ItemStack stack = (ItemStack) other;
		return type == stack.type && durability == stack.durability && amount == stack.amount && meta.equals(stack.meta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, durability, amount, meta);
	}

	/** The display name and lore a stack carries. */
	private static class Meta implements ItemMeta {
		private String name;
		private List<String> lore;

		Meta() {
		}

		Meta(ItemMeta meta) {
			name = meta.getDisplayName();
			lore = meta.getLore();
		}

		public String getDisplayName() {
			return name;
		}

		public void setDisplayName(String name) {
			this.name = name;
		}

		public List<String> getLore() {
			return lore;
		}

		public void setLore(List<String> lore) {
			this.lore = lore;
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof Meta && Objects.equals(name, ((Meta) other).name) && Objects.equals(lore, ((Meta) other).lore);
		}

		@Override
		public int hashCode() {
			return Objects.hash(name, lore);
		}
	}
}
