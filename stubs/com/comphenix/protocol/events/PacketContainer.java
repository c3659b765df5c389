package com.comphenix.protocol.events;

import java.util.Arrays;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

// Stand-in for ProtocolLib's PacketContainer.
public class PacketContainer {
	final PacketType type;
	final Object[] values;

	/**
	 * Values are given directly, not built from the type.
	 */
	public PacketContainer(PacketType type,Object... values) {
		this.type=type;
		this.values=values;
	}
	public PacketType getType() {
		return type;
	}
	public StructureModifier<Object> getModifier() {
		return new StructureModifier<>(values,Object.class);
	}
	public StructureModifier<WrappedChatComponent> getChatComponents() {
		return new StructureModifier<>(values,WrappedChatComponent.class);
	}
	public StructureModifier<ItemStack> getItemModifier() {
		return new StructureModifier<>(values,ItemStack.class);
	}
	public StructureModifier<ItemStack[]> getItemArrayModifier() {
		return new StructureModifier<>(values,ItemStack[].class);
	}
	public StructureModifier<Entity> getEntityModifier(PacketEvent event) {
		return new StructureModifier<>(values,Entity.class);
	}
	/**
	 * Only ItemStacks are copied. Other values, including entities and chat, stay shared, unlike
	 * ProtocolLib's full deep clone.
	 */
	public PacketContainer deepClone() {
		Object[] copy=values.clone();
		for(int i=0;i<copy.length;i++){
			if(copy[i] instanceof ItemStack)copy[i]=((ItemStack)copy[i]).clone();
			if(copy[i] instanceof ItemStack[]){
				copy[i]=Arrays.stream((ItemStack[])copy[i]).map(item->item==null?null:item.clone()).toArray(ItemStack[]::new);
			}
		}
		return new PacketContainer(type,copy);
	}
	public String toString() {
		return Arrays.deepToString(values);
	}
}
