// Stand-in for com.jwebmp.core.base.html.interfaces.events: marks the events a component takes.
package com.jwebmp.core.base.html.interfaces.events;

public interface GlobalEvents<J>
{
}
