package org.bukkit.event.player;

import org.bukkit.event.Event;

// Stand-in for Bukkit's PlayerCommandPreprocessEvent.
public class PlayerCommandPreprocessEvent extends Event {
	String message;

	/**
	 * Takes no player, unlike Bukkit.
	 */
	public PlayerCommandPreprocessEvent(String message) {
		this.message=message;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message=message;
	}
}
