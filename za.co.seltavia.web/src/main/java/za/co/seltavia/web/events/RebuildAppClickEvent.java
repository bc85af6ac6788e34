package za.co.seltavia.web.events;

import com.dradetor.client.IGuiceContext;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.services.interfaces.INgApp;
import com.jwebmp.core.base.angular.services.compiler.JWebMPTypeScriptCompiler;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import java.io.IOException;
import java.io.UncheckedIOException;

import za.co.seltavia.web.app.UWEApp;

public class RebuildAppClickEvent extends ClickAdapter<RebuildAppClickEvent> {

	public RebuildAppClickEvent() { }

	public RebuildAppClickEvent(IComponentHierarchyBase<?, ?> component) {
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response) {
		// Renders the app TypeScript again on click. The compiler gets a new UWEApp, while the
		// rendered app comes from the Guice context. An IOException is printed and rethrown unchecked.
		try {
			final var tsCompiler = new JWebMPTypeScriptCompiler(new UWEApp());
			tsCompiler.renderAppTS((INgApp) IGuiceContext.get(UWEApp.class));
		} catch (IOException ex) {
			ex.printStackTrace();
			throw new UncheckedIOException(ex);
		}
	}
}
