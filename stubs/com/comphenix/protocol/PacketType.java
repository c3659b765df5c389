package com.comphenix.protocol;

// Stand-in for ProtocolLib's PacketType.
public class PacketType {
	public boolean isServer() {
		// Only SETTINGS counts as client-sent; ProtocolLib reads each type's sender.
		return this!=Play.Client.SETTINGS;
	}
	public static class Play {
		public static class Client {
			public static final PacketType SETTINGS=new PacketType();
		}

		public static class Server {
			public static final PacketType CHAT=new PacketType();
			public static final PacketType SPAWN_ENTITY_LIVING=new PacketType();
			public static final PacketType SET_SLOT=new PacketType();
			public static final PacketType WINDOW_ITEMS=new PacketType();
		}
	}
}
