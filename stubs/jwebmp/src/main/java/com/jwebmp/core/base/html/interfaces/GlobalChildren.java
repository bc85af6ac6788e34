// Stand-in for com.jwebmp.core.base.html.interfaces: marks a component that may be a child of most others.
package com.jwebmp.core.base.html.interfaces;

public interface GlobalChildren
{
}
