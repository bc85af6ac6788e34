// Stand-in for com.jwebmp.plugins.angularfileupload: takes a file uploaded by a page. This stand-in's web host serves
// no uploads.
package com.jwebmp.plugins.angularfileupload;

public interface OnFileUploadInterceptor<J extends OnFileUploadInterceptor<J>>
{
}
