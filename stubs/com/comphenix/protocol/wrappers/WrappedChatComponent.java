package com.comphenix.protocol.wrappers;

// Stand-in for ProtocolLib's WrappedChatComponent.
public class WrappedChatComponent {
	final String json;

	WrappedChatComponent(String json) {
		this.json=json;
	}
	public static WrappedChatComponent fromJson(String json) {
		// Kept as given, unparsed.
		return new WrappedChatComponent(json);
	}
	public String getJson() {
		return json;
	}
	public String toString() {
		return json;
	}
}
