package com.comphenix.protocol;

// Stand-in for ProtocolLib's ProtocolLibrary: one manager per JVM.
public class ProtocolLibrary {
	static final ProtocolManager manager=new ProtocolManager();

	public static ProtocolManager getProtocolManager() {
		return manager;
	}
}
