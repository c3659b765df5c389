package com.comphenix.protocol.reflect;

import java.util.*;

// Stand-in for ProtocolLib's StructureModifier.
public class StructureModifier<T> {
	final Object[] values;
	final List<Integer> indexes=new ArrayList<>();

	public StructureModifier(Object[] values,Class<T> value_class) {
		this.values=values;
		for(int i=0;i<values.length;i++){
			// Matches by runtime value, so null fields are skipped. ProtocolLib matches declared
			// field types.
			if(value_class.isInstance(values[i]))indexes.add(i);
		}
	}
	public T read(int index) {
		return (T)values[indexes.get(index)];
	}
	public void write(int index,T value) {
		values[indexes.get(index)]=value;
	}
	public List<T> getValues() {
		List<T> list=new ArrayList<>();
		for(int i=0;i<indexes.size();i++)list.add(read(i));
		return list;
	}
}
