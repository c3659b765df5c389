package org.bukkit.event.player;

import org.bukkit.event.Event;

// Stand-in for Bukkit's AsyncPlayerChatEvent.
public class AsyncPlayerChatEvent extends Event {
	String message;

	/**
	 * No player, format or recipients.
	 */
	public AsyncPlayerChatEvent(String message) {
		this.message=message;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message=message;
	}
}
