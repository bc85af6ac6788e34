// Stand-in for com.jwebmp.plugins.angularfileupload: takes the files a page's upload form posts (multipart/form-data,
// POST to the page's path) and hands each, with its bytes, to the OnFileUploadInterceptor providers named like the
// file's input. Answers 200 when an interceptor took a file, else 404.
package com.jwebmp.plugins.angularfileupload;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedservlets.websockets.IWebRoutes;
import com.google.inject.Inject;
import io.vertx.core.Vertx;
import io.vertx.ext.web.FileUpload;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.handler.BodyHandler;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

public class FileUploadRoutes
		implements IWebRoutes
{
	@Inject
	private Vertx vertx;

	private final List<OnFileUploadInterceptor<?>> interceptors = new ArrayList<>();

	@Override
	public void addRoutes(Router router)
	{
		ServiceLoader.load(OnFileUploadInterceptor.class)
		             .forEach(interceptor -> interceptors.add(IGuiceContext.get(interceptor.getClass())));
		router.post()
		      .handler(BodyHandler.create(Path.of(System.getProperty("java.io.tmpdir"), "pelbeto-uploads")
		                                      .toString())
		                          .setDeleteUploadedFilesOnEnd(true))
		      .handler(this::upload);
	}

	private void upload(RoutingContext context)
	{
		List<FileUpload> files = List.copyOf(context.fileUploads());
		vertx.executeBlocking(() -> {
			     int taken = 0;
			     for (FileUpload file : files)
			     {
				     byte[] bytes = Files.readAllBytes(Path.of(file.uploadedFileName()));
				     for (OnFileUploadInterceptor<?> interceptor : interceptors)
				     {
					     if (interceptor.name()
					                    .equals(file.name()))
					     {
						     interceptor.onUploadCompleted(file, bytes);
						     taken++;
					     }
				     }
			     }
			     return taken;
		     })
		     .onSuccess(taken -> context.response()
		                                .setStatusCode(taken == 0 ? 404 : 200)
		                                .end())
		     .onFailure(context::fail);
	}
}
