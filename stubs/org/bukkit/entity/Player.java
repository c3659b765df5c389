package org.bukkit.entity;

import java.util.UUID;

import com.comphenix.protocol.*;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import com.google.gson.JsonPrimitive;

import org.bukkit.command.CommandSender;

// Stand-in for Bukkit's Player: its messages go out as CHAT packets.
public class Player extends Entity implements CommandSender {
	final String name;
	final UUID uuid=UUID.randomUUID();

	public Player(String name) {
		this.name=name;
	}
	public String getName() {
		return name;
	}
	public UUID getUniqueId() {
		return uuid;
	}
	/**
	 * Legacy § codes stay in one text field; Bukkit splits them into styled components.
	 */
	public void sendMessage(String message) {
		String json="{\"extra\":[{\"text\":"+new JsonPrimitive(message)+"}],\"text\":\"\"}";
		PacketContainer packet=new PacketContainer(PacketType.Play.Server.CHAT,WrappedChatComponent.fromJson(json));
		ProtocolLibrary.getProtocolManager().sendServerPacket(this,packet);
	}
}
