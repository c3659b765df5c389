package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

// Stand-in for Bukkit's ItemStack: getItemMeta hands out a copy.
public class ItemStack {
	String display_name;

	/**
	 * Never null here; Bukkit gives null for air.
	 */
	public ItemMeta getItemMeta() {
		ItemMeta meta=new ItemMeta();
		meta.setDisplayName(display_name);
		return meta;
	}
	public void setItemMeta(ItemMeta meta) {
		display_name=meta.getDisplayName();
	}
	public ItemStack clone() {
		ItemStack copy=new ItemStack();
		copy.display_name=display_name;
		return copy;
	}
	public String toString() {
		return "ItemStack{"+display_name+"}";
	}
}
