// Stand-in for com.dradetor.guicedinjection: builds the program's one Guice injector from the ServiceLoader'd
// modules and runs the start-up hooks in their sort order.
package com.dradetor.guicedinjection;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.*;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;
import io.vertx.core.Future;
import io.vertx.core.Vertx;
import io.vertx.core.spi.cluster.ClusterManager;
import lombok.extern.java.Log;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LoggerContext;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.logging.Level;

@Log
public class GuiceContext implements IGuiceContext
{
	private static final GuiceContext INSTANCE = new GuiceContext();
	/**
	 * Modules (package prefixes) given to IGuiceContext.registerModule.
	 */
	public static final Set<String> registeredModules = ConcurrentHashMap.newKeySet();

	private volatile Injector injector;
	private volatile ScanResult scanResult;
	private Vertx vertx;

	public static GuiceContext instance()
	{
		return INSTANCE;
	}

	@Override
	public Injector inject()
	{
		Injector built = injector;
		if (built != null)
		{
			return built;
		}
		synchronized (this)
		{
			if (injector != null)
			{
				return injector;
			}
			scan();
			for (Log4JConfigurator configurator : ServiceLoader.load(Log4JConfigurator.class))
			{
				configurator.configure(((LoggerContext) LogManager.getContext(false)).getConfiguration());
			}
			vertx = startVertx();
			List<IGuicePreStartup<?>> preStartups = load(IGuicePreStartup.class);
			runInOrder(preStartups, IGuicePreStartup::sortOrder, IGuicePreStartup::onStartup);

			List<Module> modules = new ArrayList<>();
			modules.add(new AbstractModule()
			{
				@Override
				protected void configure()
				{
					bind(Vertx.class).toInstance(vertx);
					bind(ObjectBinderKeys.DefaultObjectMapper).toInstance(IJsonRepresentation.getObjectMapper());
					bind(ObjectMapper.class).toInstance(IJsonRepresentation.getObjectMapper());
				}
			});
			for (IGuiceModule<?> module : GuiceContext.<IGuiceModule<?>>load(IGuiceModule.class))
			{
				modules.add(module);
			}
			injector = Guice.createInjector(modules);

			List<IGuicePostStartup<?>> postStartups = new ArrayList<>();
			for (IGuicePostStartup<?> postStartup : GuiceContext.<IGuicePostStartup<?>>load(IGuicePostStartup.class))
			{
				postStartups.add(injector.getInstance(postStartup.getClass()));
			}
			runInOrder(postStartups, IGuicePostStartup::sortOrder, IGuicePostStartup::postLoad);
			return injector;
		}
	}

	/**
	 * With a cluster manager on the class path (the Hazelcast stand-in's), the program's event bus is one with the other
	 * programs' on this machine; without one it is the program's own.
	 */
	private static Vertx startVertx()
	{
		Optional<ClusterManager> clusterManager = ServiceLoader.load(ClusterManager.class)
		                                                       .findFirst();
		if (clusterManager.isEmpty())
		{
			return Vertx.vertx();
		}
		return Vertx.builder()
		            .withClusterManager(clusterManager.get())
		            .buildClustered()
		            .await();
	}

	@Override
	public ScanResult getScanResult()
	{
		if (scanResult == null)
		{
			scan();
		}
		return scanResult;
	}

	private synchronized void scan()
	{
		if (scanResult != null)
		{
			return;
		}
		GuiceConfig config = new GuiceConfig();
		for (IGuiceConfigurator configurator : ServiceLoader.load(IGuiceConfigurator.class))
		{
			configurator.configure(config);
		}
		Set<String> packages = new TreeSet<>(registeredModules);
		packages.add("com.dradetor");
		for (IGuiceScanModuleInclusions<?> inclusion : GuiceContext.<IGuiceScanModuleInclusions<?>>load(IGuiceScanModuleInclusions.class))
		{
			packages.addAll(inclusion.includeModules());
		}
		log.config("Scanning " + packages);
		scanResult = config.apply(new ClassGraph())
		                   .acceptPackages(packages.toArray(new String[0]))
		                   .scan();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static <T> List<T> load(Class type)
	{
		List<T> out = new ArrayList<>();
		ServiceLoader.load(type)
		             .forEach(a -> out.add((T) a));
		return out;
	}

	/**
	 * Runs the hooks group by group in sort order; each group's futures complete before the next group starts.
	 */
	private static <T> void runInOrder(List<T> hooks, Function<T, Integer> sortOrder, Function<T, List<Future<Boolean>>> run)
	{
		TreeMap<Integer, List<T>> groups = new TreeMap<>();
		for (T hook : hooks)
		{
			groups.computeIfAbsent(sortOrder.apply(hook), k -> new ArrayList<>())
			      .add(hook);
		}
		for (List<T> group : groups.values())
		{
			List<Future<Boolean>> futures = new ArrayList<>();
			for (T hook : group)
			{
				log.config("Starting " + hook.getClass()
				                             .getName());
				List<Future<Boolean>> started = run.apply(hook);
				if (started != null)
				{
					futures.addAll(started);
				}
			}
			for (Future<Boolean> future : futures)
			{
				try
				{
					future.toCompletionStage()
					      .toCompletableFuture()
					      .get();
				}
				catch (Exception e)
				{
					log.log(Level.SEVERE, "A start-up hook failed", e);
				}
			}
		}
	}
}
