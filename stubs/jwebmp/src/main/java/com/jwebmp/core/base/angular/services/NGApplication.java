// Stand-in for com.jwebmp.core.base.angular.services: the application page, a head and a body rendered as HTML.
package com.jwebmp.core.base.angular.services;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.angular.client.services.interfaces.INgApp;
import com.jwebmp.core.base.html.Body;
import com.jwebmp.core.base.servlets.enumarations.DevelopmentEnvironments;

@SuppressWarnings("unchecked")
public class NGApplication<J extends NGApplication<J>>
		extends ComponentHTMLAttributeBase<J>
		implements INgApp
{
	private final Head head = new Head();
	private final PageOptions options = new PageOptions();
	private DevelopmentEnvironments runningEnvironment = DevelopmentEnvironments.Development;

	public NGApplication()
	{
		super("html");
		add(head);
	}

	public Head getHead()
	{
		return head;
	}

	public PageOptions getOptions()
	{
		return options;
	}

	public void setBody(Body<?, ?> body)
	{
		add(body);
	}

	public void setRunningEnvironment(DevelopmentEnvironments runningEnvironment)
	{
		this.runningEnvironment = runningEnvironment;
	}

	@Override
	public void init()
	{
		if (!isInitialized())
		{
			head.add(new Element("title").setText(options.title));
			head.add(new Element("meta").addAttribute("name", "author")
			                            .addAttribute("content", options.author));
			head.add(new Element("link").addAttribute("rel", "icon")
			                            .addAttribute("href", options.favIcon));
		}
		super.init();
	}

	public static class Head
			extends ComponentHTMLAttributeBase<Head>
	{
		Head()
		{
			super("head");
		}
	}

	public static class PageOptions
	{
		private String title = "";
		private String author = "";
		private String favIcon = "";

		public void setTitle(String title)
		{
			this.title = title;
		}

		public void setAuthor(String author)
		{
			this.author = author;
		}

		public void setFavIcon(String favIcon)
		{
			this.favIcon = favIcon;
		}
	}

	private static class Element
			extends ComponentHTMLAttributeBase<Element>
	{
		Element(String tag)
		{
			super(tag);
		}
	}
}
