package com.comphenix.protocol;

import java.util.*;

import com.comphenix.protocol.events.*;

import org.bukkit.entity.Player;

// Stand-in for ProtocolLib's ProtocolManager.
public class ProtocolManager {
	final List<PacketAdapter> listeners=new ArrayList<>();

	public void addPacketListener(PacketAdapter listener) {
		listeners.add(listener);
	}
	public void sendServerPacket(Player player,PacketContainer packet) {
		// Prints the packet instead of sending it.
		System.out.println(player.getName()+" sees "+handle(player,packet));
	}
	public void receiveClientPacket(Player player,PacketContainer packet) {
		handle(player,packet);
	}
	PacketContainer handle(Player player,PacketContainer packet) {
		PacketEvent event=new PacketEvent(packet,player);
		for(PacketAdapter listener:listeners){
			if(!listener.types.contains(packet.getType()))continue;
			if(packet.getType().isServer())listener.onPacketSending(event);
			else listener.onPacketReceiving(event);
		}
		return event.getPacket();
	}
}
