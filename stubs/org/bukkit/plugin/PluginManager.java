package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for Bukkit's PluginManager.
public class PluginManager {
	public static final List<Object[]> HANDLERS=new ArrayList<>();

	/**
	 * Priority and plugin are ignored; handlers run in registration order.
	 */
	public void registerEvents(Listener listener,JavaPlugin plugin) {
		for(Method m:listener.getClass().getDeclaredMethods()){
			if(!m.isAnnotationPresent(EventHandler.class))continue;
			m.setAccessible(true);
			HANDLERS.add(new Object[]{listener,m});
		}
	}
	public void callEvent(Event event) {
		for(Object[] handler:HANDLERS){
			Method m=(Method)handler[1];
			try{
				if(m.getParameterTypes()[0].isInstance(event))m.invoke(handler[0],event);
			}catch(ReflectiveOperationException e){
				throw new RuntimeException(e);
			}
		}
	}
}
