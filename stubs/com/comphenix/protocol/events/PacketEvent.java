package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import org.bukkit.entity.Player;

// Stand-in for ProtocolLib's PacketEvent.
public class PacketEvent {
	PacketContainer packet;
	final Player player;

	public PacketEvent(PacketContainer packet,Player player) {
		this.packet=packet;
		this.player=player;
	}
	public PacketContainer getPacket() {
		return packet;
	}
	/**
	 * Accepts null, unlike ProtocolLib, which rejects a null packet.
	 */
	public void setPacket(PacketContainer packet) {
		this.packet=packet;
	}
	public Player getPlayer() {
		return player;
	}
	public PacketType getPacketType() {
		return packet.getType();
	}
}
