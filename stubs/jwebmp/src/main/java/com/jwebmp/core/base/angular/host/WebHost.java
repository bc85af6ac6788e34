// Stand-in for the web host of com.jwebmp: serves each @NgRoutable screen's HTML at its path, and runs the calls pages
// send over the web socket. A call is JSON naming a data service ("type": "data" runs getData, "receive" runs
// receiveData) or an event class ("type": "event"); with its parameters, local and session storage, attributes and
// other fields it becomes the AjaxCall, and the AjaxResponse goes back to the calling socket. A call naming a "route"
// joins the socket to the WebSocketGroupsDirective groups of that route's screens and of the app's boot component (the
// shell around them, e.g. the top bar), and to the groups named by the data services their components use (the groups
// those services answer on).
package com.jwebmp.core.base.angular.host;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedservlets.websockets.GuicedWebSocket;
import com.dradetor.guicedservlets.websockets.IWebRoutes;
import com.dradetor.guicedservlets.websockets.IWebSocketMessageReceiver;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.google.inject.Inject;
import com.jwebmp.core.Event;
import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.AppUtils;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgApp;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.angular.NgServiceProvider;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;
import io.github.classgraph.ClassInfo;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.handler.FileSystemAccess;
import io.vertx.ext.web.handler.StaticHandler;
import lombok.extern.java.Log;

import java.util.*;
import java.util.logging.Level;

@Log
public class WebHost
		implements IWebRoutes, IWebSocketMessageReceiver
{
	private static final ThreadLocal<AjaxCall<?>> CURRENT_CALL = new ThreadLocal<>();

	@Inject
	private Vertx vertx;
	@Inject
	private GuicedWebSocket webSocket;

	/**
	 * The call being run on this thread.
	 */
	public static AjaxCall<?> currentCall()
	{
		return CURRENT_CALL.get();
	}

	@Override
	public void addRoutes(Router router)
	{
		for (ClassInfo app : IGuiceContext.instance()
		                                  .getScanResult()
		                                  .getClassesWithAnnotation(NgApp.class.getName()))
		{
			router.route("/assets/*")
			      .handler(StaticHandler.create(FileSystemAccess.ROOT, AppUtils.getAssetsDirectory(app.loadClass())
			                                                                   .toString()));
		}
		router.get()
		      .handler(this::serveScreen);
	}

	private void serveScreen(RoutingContext context)
	{
		String path = context.normalizedPath()
		                     .replaceAll("^/+|/+$", "");
		Class<?> screen = screens().get(path);
		if (screen == null)
		{
			NgRoutable other = screens().values()
			                            .stream()
			                            .map(type -> type.getAnnotation(NgRoutable.class))
			                            .filter(routable -> routable.path()
			                                                        .equals("**") && !routable.redirectTo()
			                                                                                  .isEmpty())
			                            .findFirst()
			                            .orElse(null);
			if (other == null)
			{
				context.response()
				       .setStatusCode(404)
				       .end();
			}
			else
			{
				context.redirect(other.redirectTo());
			}
			return;
		}
		vertx.executeBlocking(() -> ((ComponentHTMLAttributeBase<?>) IGuiceContext.get(screen)).toString(0))
		     .onSuccess(html -> context.response()
		                               .putHeader("content-type", "text/html; charset=utf-8")
		                               .end(html))
		     .onFailure(context::fail);
	}

	@Override
	public void receive(String socketId, String message)
	{
		AjaxResponse<?> response = new AjaxResponse<>();
		AjaxCall<?> call;
		try
		{
			call = IJsonRepresentation.getObjectMapper()
			                          .readValue(message, AjaxCall.class);
		}
		catch (Exception e)
		{
			log.log(Level.WARNING, "Not a call: " + message, e);
			return;
		}
		CURRENT_CALL.set(call);
		try
		{
			if (call.getRoute() != null)
			{
				joinGroups(socketId, call.getRoute());
			}
			if ("event".equals(call.getType()))
			{
				Class<?> type = Class.forName(call.getClassName(), false, WebHost.class.getClassLoader());
				if (!Event.class.isAssignableFrom(type))
				{
					throw new IllegalArgumentException("Not an event: " + call.getClassName());
				}
				((Event) IGuiceContext.get(type)).fireEvent(call, response);
			}
			else if ("data".equals(call.getType()) || "receive".equals(call.getType()))
			{
				INgDataService<?> service = (INgDataService<?>) IGuiceContext.get(dataService(call.getClassName()));
				if ("data".equals(call.getType()))
				{
					DynamicData data = service.getData(call, response);
					if (data != null)
					{
						response.addDataResponse(call.getClassName(), data);
					}
				}
				else
				{
					service.receiveData(call, response);
				}
			}
			else if (call.getClassName() != null)
			{
				throw new IllegalArgumentException("Unknown call type: " + call.getType());
			}
		}
		catch (Exception e)
		{
			log.log(Level.WARNING, "Call failed: " + message, e);
			response.setSuccess(false);
		}
		finally
		{
			CURRENT_CALL.remove();
		}
		webSocket.broadcastMessage(socketId, response.toJson());
	}

	/**
	 * The data service class named by its @NgDataService name or by its class name.
	 */
	private static Class<?> dataService(String name)
	{
		List<Class<?>> found = new ArrayList<>();
		for (ClassInfo service : IGuiceContext.instance()
		                                      .getScanResult()
		                                      .getClassesWithAnnotation(NgDataService.class.getName()))
		{
			Class<?> type = service.loadClass();
			if (service.getName()
			           .equals(name))
			{
				return type;
			}
			if (!service.isAbstract() && type.getAnnotation(NgDataService.class)
			                                 .value()
			                                 .equals(name))
			{
				found.add(type);
			}
		}
		if (found.size() != 1)
		{
			throw new IllegalArgumentException(found.isEmpty() ? "No data service " + name : "More than one data service " + name
					+ ": name the class");
		}
		return found.getFirst();
	}

	/**
	 * Joins the socket to the groups of the app's boot component (the shell shown around every screen), of the route's
	 * screen and of the screens it sits in.
	 */
	private void joinGroups(String socketId, String route)
	{
		Map<String, Class<?>> screens = screens();
		List<Class<?>> shown = new ArrayList<>();
		for (ClassInfo app : IGuiceContext.instance()
		                                  .getScanResult()
		                                  .getClassesWithAnnotation(NgApp.class.getName()))
		{
			shown.add(app.loadClass()
			             .getAnnotation(NgApp.class)
			             .bootComponent());
		}
		String path = route.replaceAll("^/+|/+$", "");
		while (!path.isEmpty())
		{
			Class<?> screen = screens.get(path);
			if (screen != null)
			{
				shown.add(screen);
			}
			path = path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : "";
		}
		for (Class<?> type : shown)
		{
			Set<String> groups = new LinkedHashSet<>();
			ComponentHTMLAttributeBase<?> component = (ComponentHTMLAttributeBase<?>) IGuiceContext.get(type);
			component.init();
			collectGroups(component, groups);
			groups.forEach(group -> webSocket.addToGroup(group, socketId));
		}
	}

	private static void collectGroups(ComponentHTMLAttributeBase<?> component, Set<String> groups)
	{
		groups.addAll(component.getGroups());
		for (Class<?> type = component.getClass(); type != null; type = type.getSuperclass())
		{
			for (NgComponentReference reference : type.getAnnotationsByType(NgComponentReference.class))
			{
				NgServiceProvider provider = reference.value()
				                                      .getAnnotation(NgServiceProvider.class);
				for (Class<?> service : provider == null ? new Class<?>[]{reference.value()} : provider.value())
				{
					if (service.isAnnotationPresent(NgDataService.class))
					{
						groups.add(service.getAnnotation(NgDataService.class)
						                  .value());
					}
				}
			}
		}
		for (Object child : component.getChildren())
		{
			if (child instanceof ComponentHTMLAttributeBase<?> childComponent)
			{
				collectGroups(childComponent, groups);
			}
		}
	}

	/**
	 * The routable screens by their full path (parent paths first); the first in sort order wins a path.
	 */
	private static Map<String, Class<?>> screens()
	{
		List<Class<?>> routables = new ArrayList<>();
		IGuiceContext.instance()
		             .getScanResult()
		             .getClassesWithAnnotation(NgRoutable.class.getName())
		             .forEach(info -> routables.add(info.loadClass()));
		routables.sort(Comparator.comparingInt(type -> type.getAnnotation(NgRoutable.class)
		                                                   .sortOrder()));
		Map<String, Class<?>> out = new LinkedHashMap<>();
		for (Class<?> type : routables)
		{
			paths(type).forEach(path -> out.putIfAbsent(path, type));
		}
		return out;
	}

	/**
	 * The screen's full paths, one under each parent screen.
	 */
	private static List<String> paths(Class<?> type)
	{
		NgRoutable routable = type.getAnnotation(NgRoutable.class);
		String own = routable.path()
		                     .replaceAll("^/+|/+$", "");
		if (routable.parent().length == 0)
		{
			return List.of(own);
		}
		List<String> out = new ArrayList<>();
		for (Class<?> parent : routable.parent())
		{
			paths(parent).forEach(parentPath -> out.add(parentPath + "/" + own));
		}
		return out;
	}
}
