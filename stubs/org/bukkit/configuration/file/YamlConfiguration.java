package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's YamlConfiguration, through SnakeYAML.
public class YamlConfiguration {
	Map<String,Object> root=new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg=new YamlConfiguration();
		if(!file.exists())return cfg;
		try(Reader in=Files.newBufferedReader(file.toPath())){
			Map<String,Object> map=new Yaml().load(in);
			if(map!=null)cfg.root=map;
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
		return cfg;
	}
	Object get(String path) {
		Object value=root;
		for(String key:path.split("\\.")){
			value=value instanceof Map?((Map<?,?>)value).get(key):null;
		}
		return value;
	}
	public String getString(String path) {
		return Objects.toString(get(path),null);
	}
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
	public List<String> getStringList(String path) {
		List<String> list=new ArrayList<>();
		Object value=get(path);
		if(value instanceof List)for(Object o:(List<?>)value)list.add(String.valueOf(o));
		return list;
	}
	public void set(String path,Object value) {
		String[] keys=path.split("\\.");
		Map<String,Object> map=root;
		for(int i=0;i<keys.length-1;i++){
			map=(Map<String,Object>)map.computeIfAbsent(keys[i],k->new LinkedHashMap<>());
		}
		// A null value is stored, where Bukkit removes the key.
		map.put(keys[keys.length-1],value);
	}
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try(Writer out=Files.newBufferedWriter(file.toPath())){
			// Default SnakeYAML options write lists inline, such as [en_US, zh_TW], where Bukkit
			// writes block style.
			new Yaml().dump(root,out);
		}
	}
}
