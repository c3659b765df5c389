package org.bukkit.inventory.meta;

// Stand-in for Bukkit's ItemMeta.
public class ItemMeta {
	String display_name;

	public String getDisplayName() {
		return display_name;
	}
	public void setDisplayName(String name) {
		display_name=name;
	}
}
