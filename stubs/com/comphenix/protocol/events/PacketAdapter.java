package com.comphenix.protocol.events;

import java.util.*;

import com.comphenix.protocol.PacketType;

import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for ProtocolLib's PacketAdapter.
public abstract class PacketAdapter {
	public final List<PacketType> types;

	public PacketAdapter(JavaPlugin plugin,PacketType... types) {
		this(plugin,null,types);
	}
	/**
	 * Plugin and priority are ignored.
	 */
	public PacketAdapter(JavaPlugin plugin,ListenerPriority priority,PacketType... types) {
		this.types=Arrays.asList(types);
	}
	public void onPacketReceiving(PacketEvent event) {
	}
	public void onPacketSending(PacketEvent event) {
	}
}
