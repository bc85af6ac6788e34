// Stand-in for com.jwebmp.core.base.html.attributes: names a component that takes no attribute set of its own.
package com.jwebmp.core.base.html.attributes;

public enum NoAttributes
{
}
