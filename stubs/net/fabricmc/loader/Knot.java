// Stand-in for Fabric Loader: a system class loader that applies the mixins, and the entrypoints.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Knot extends ClassLoader {
	private static IMixinTransformerFactory factory;
	private static IMixinTransformer transformer;

	public Knot(ClassLoader parent) { super(parent); }

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) return loaded;
			InputStream in = name.matches("(java|javax|jdk|sun|com|org|net\\.fabricmc\\.loader)\\..*") ? null : getResourceAsStream(name.replace('.', '/') + ".class");
			if (in == null) return super.loadClass(name, resolve);
			try (in) {
				if (transformer == null) boot();
				byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
				return defineClass(name, bytes, 0, bytes.length);
			} catch (Exception e) {
				throw new ClassNotFoundException(name, e);
			}
		}
	}

	private static void boot() throws Exception {
		MixinBootstrap.init();
		for (String config : listed("mixins")) Mixins.addConfiguration(config);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		transformer = factory.createTransformer();
	}

	// What the key path lists in each fabric.mod.json.
	private static List<String> listed(String... path) throws IOException {
		List<String> names = new ArrayList<>();
		for (URL url : Collections.list(getSystemResources("fabric.mod.json"))) {
			JsonElement element = new JsonParser().parse(new InputStreamReader(url.openStream()));
			for (String key : path) element = element.getAsJsonObject().get(key);
			for (JsonElement name : element.getAsJsonArray()) names.add(name.getAsString());
		}
		return names;
	}

	/**
	 * Each call builds new instances with the public no-arg constructor of every class listed
	 * under the key in every fabric.mod.json, while Fabric Loader creates each entrypoint once and
	 * also accepts field and method references.
	 */
	public static <T> List<T> getEntrypoints(String key, Class<T> type) throws Exception {
		List<T> entrypoints = new ArrayList<>();
		for (String name : listed("entrypoints", key)) entrypoints.add(type.cast(Class.forName(name, true, getSystemClassLoader()).getConstructor().newInstance()));
		return entrypoints;
	}

	public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
		private final Map<IPropertyKey, Object> properties = new HashMap<>();

		public String getName() { return "Knot"; }
		public boolean isValid() { return true; }
		public IClassProvider getClassProvider() { return null; }
		public IClassBytecodeProvider getBytecodeProvider() { return this; }
		public ITransformerProvider getTransformerProvider() { return null; }
		public IClassTracker getClassTracker() { return null; }
		public IMixinAuditTrail getAuditTrail() { return null; }
		public Collection<String> getPlatformAgents() { return List.of(); }
		public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
		public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }

		@Override
		public void offer(IMixinInternal internal) {
			if (internal instanceof IMixinTransformerFactory offered) factory = offered;
			super.offer(internal);
		}

		public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
		public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }
		/**
		 * runTransformers is ignored and the bytes come untransformed from the class path, unlike
		 * Mixin's bytecode provider contract, which runs the transformers when it is true.
		 */
		public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
			ClassNode node = new ClassNode();
			new ClassReader(name).accept(node, readerFlags);
			return node;
		}

		public IPropertyKey resolveKey(String name) { return new Key(name); }
		public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
		public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
		public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
		public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(properties.get(key), defaultValue); }
	}

	record Key(String name) implements IPropertyKey {}
}
