package org.bukkit.event;

import org.bukkit.plugin.PluginManager;

// Stand-in for Bukkit's HandlerList.
public class HandlerList {
	public static void unregisterAll(Listener listener) {
		PluginManager.HANDLERS.removeIf(handler->handler[0]==listener);
	}
}
