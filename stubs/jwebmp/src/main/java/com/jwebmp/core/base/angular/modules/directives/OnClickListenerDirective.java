// Stand-in for com.jwebmp.core.base.angular.modules.directives: the directive that sends a component's click events
// over the web socket; screens name it as a reference.
package com.jwebmp.core.base.angular.modules.directives;

public class OnClickListenerDirective
{
}
