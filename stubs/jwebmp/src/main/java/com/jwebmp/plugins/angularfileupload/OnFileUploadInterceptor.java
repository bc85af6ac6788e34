// Stand-in for com.jwebmp.plugins.angularfileupload: takes a file uploaded by a page (ServiceLoader, built by Guice);
// FileUploadRoutes hands it each file posted under its name.
package com.jwebmp.plugins.angularfileupload;

import io.vertx.ext.web.FileUpload;

public interface OnFileUploadInterceptor<J extends OnFileUploadInterceptor<J>>
{
	/**
	 * The name of the uploads this interceptor takes: the name of the page's file input.
	 */
	String name();

	void onUploadCompleted(FileUpload file, byte[] bytes);
}
