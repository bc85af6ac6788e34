// Stand-in for com.dradetor.client: the static face of the one injection context of a program.
package com.dradetor.client;

import com.dradetor.guicedinjection.GuiceContext;
import com.google.inject.Injector;
import com.google.inject.Key;
import io.github.classgraph.ScanResult;

import java.util.LinkedHashSet;
import java.util.ServiceLoader;
import java.util.Set;

public interface IGuiceContext
{
	static IGuiceContext instance()
	{
		return GuiceContext.instance();
	}

	static <T> T get(Class<T> type)
	{
		return GuiceContext.instance().inject().getInstance(type);
	}

	static <T> T get(Key<T> key)
	{
		return GuiceContext.instance().inject().getInstance(key);
	}

	/**
	 * Adds a module (taken as a package prefix) to the class scan.
	 */
	static void registerModule(String moduleName)
	{
		GuiceContext.registeredModules.add(moduleName);
	}

	/**
	 * The providers a ServiceLoader finds, as instances from the injector (members injected).
	 */
	@SuppressWarnings("unchecked")
	static <T> Set<T> loaderToSet(ServiceLoader<T> loader)
	{
		Set<T> out = new LinkedHashSet<>();
		loader.forEach(provider -> out.add((T) get(provider.getClass())));
		return out;
	}

	Injector inject();

	ScanResult getScanResult();
}
