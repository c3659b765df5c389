package org.bukkit.entity;

// Stand-in for Bukkit's Entity.
public class Entity {
	String custom_name;

	public String getCustomName() {
		return custom_name;
	}
	public void setCustomName(String name) {
		custom_name=name;
	}
	public String toString() {
		return "Entity{"+custom_name+"}";
	}
}
